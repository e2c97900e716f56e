package app.audio;

import android.content.Context;
import android.media.AudioManager;

import app.common.Logger2;

/**
 * Holds Bluetooth audio settings with fixed defaults. The constructor only keeps the context; no
 * field here is read from the system.
 */
public class BluetoothConfig {
    public boolean enabled = true;    
    public int scoMode = AudioManager.MODE_IN_CALL;
    public int headsetMode = AudioManager.MODE_IN_CALL;
    public int a2dpVolume = 3;
    public int voiceVolume = 3;
    public int ringVolume = 3;
    public int musicVolume = 3;
    public int retryCount = 0;
    /**
     * Stream type 7 is kept as a raw number and is not one of the named AudioManager constants
     * used above.
     */
    public int streamType = 7;
    public Context context;

    public BluetoothConfig(Context context) {
    	Logger2.error("StartSeq","BluetoothConfig constructor");
    	this.context = context;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
