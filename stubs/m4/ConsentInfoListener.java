// Stand-in (stubs/) for the UMP consent SDK's OnConsentInfoUpdateSuccessListener under the name the first commit uses.
package m4;

public interface ConsentInfoListener {
    void onConsentInfoUpdateSuccess();
}
