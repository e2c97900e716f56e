package app.protocol;

/**
 * Base of the responses that carry a result code; 200 is success.
 */
public abstract class UploadResponse implements Message2 {
    public int resCode;

    public boolean isSuccess() {
        // Any other code, 0 included, counts as failure.
        return resCode == 200;
    }
}
