// Stand-in for Google Play's in-app update exception: a failed request with the store's error code
// (-9: the store service is not available).
package update;

public class UpdateException extends RuntimeException {
    public final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
