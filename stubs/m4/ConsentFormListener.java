// Stand-in (stubs/) for the UMP consent SDK's OnConsentFormDismissedListener under the name the first commit uses: told the form's error, or null.
package m4;

public interface ConsentFormListener {
    void handleResult(FormError formError);
}
