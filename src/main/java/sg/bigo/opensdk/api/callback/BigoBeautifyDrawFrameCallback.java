/*
 * Receives two string arrays for each beautify draw frame.
 */
package sg.bigo.opensdk.api.callback;

public interface BigoBeautifyDrawFrameCallback {
    void onBeautifyFrame(String[] first, String[] second);
}
