package app.listener;

/**
 * Callback interface that receives a boolean availability flag through onStateChanged.
 */
public interface NetworkChangeListener {
    void onStateChanged(boolean available);
}
