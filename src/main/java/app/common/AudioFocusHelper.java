package app.common;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.host.core.log.Logger2;

/**
 * Requests and abandons audio focus for the play stream and tells every listener when the focus
 * changes, with the stream it was requested for.
 */
public class AudioFocusHelper {
    public interface AudioFocusListener {
        void onFocusChange(int streamType, int state);
    }

    /**
     * Null until the first getInstance call, which sets instance and focusHandler to the same
     * object.
     */
    private static AudioFocusHelper instance;
    public static AudioFocusHelper focusHandler;

    private final AudioManager audioManager;
    /**
     * Copy-on-write lets the focus callback walk the list while another thread adds a listener,
     * without a ConcurrentModificationException.
     */
    private final List<AudioFocusListener> listeners = new CopyOnWriteArrayList<>();
    private int streamType = AudioManager.STREAM_MUSIC;

    private final AudioManager.OnAudioFocusChangeListener changeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            for (AudioFocusListener listener : listeners) {
                // streamType is the stream of the latest request; abandoning focus does not change
                // it.
                listener.onFocusChange(streamType, focusChange);
            }
        }
    };

    private AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no Activity; the given
            // context is used only when that is null.
            instance = new AudioFocusHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            focusHandler = instance;
        }
        return instance;
    }

    public void addListener(AudioFocusListener listener) {
        // The contains check means a listener added twice is told once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Requests focus for the stream when request is true, else abandons it; true when granted.
     */
    public boolean updateFocus(int streamType, boolean request) {
        int result;
        if (request) {
            // Set before the request so a change reported during requestAudioFocus already carries
            // the new stream.
            this.streamType = streamType;
            result = audioManager.requestAudioFocus(changeListener, streamType, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            result = audioManager.abandonAudioFocus(changeListener);
        }
        Logger2.debug("AudioFocusHelper", "updateFocus stream=" + streamType + ", request=" + request + ", result=" + result);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
