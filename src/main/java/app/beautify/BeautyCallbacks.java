/*
 * Groups beauty callback interfaces; FaceNumCallback delivers an integer faceNum through
 * onProgress.
 */
package app.beautify;

public abstract class BeautyCallbacks {

    public interface FaceNumCallback {
        void onProgress(int faceNum);
    }
}
