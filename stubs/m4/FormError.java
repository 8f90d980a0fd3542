// Stand-in (stubs/) for the UMP consent SDK's FormError under the name the first commit uses: an error code and its message.
package m4;

public class FormError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
