// Stand-in (stubs/) for the UMP consent SDK's OnConsentInfoUpdateFailureListener under the name the first commit uses.
package m4;

public interface ConsentStatusListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
