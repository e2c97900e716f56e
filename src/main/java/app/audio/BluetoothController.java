/*
 * Follows Bluetooth headset and A2DP profile proxies and the SCO audio link state, and starts or
 * stops SCO on request. The constructor asks for both proxies, which arrive later on listener
 * callbacks, then registers scoReceiver, which keeps scoState current. connectSco blocks its
 * caller with fixed sleeps and rechecks scoState, which the receiver updates. It returns early
 * when the public scoPending flag is set, and skips some waits when scoWaiting is set. Any
 * exception during construction sets initFailed, after which every operation returns false or -3.
 */
package app.audio;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class BluetoothController {
    public Context context = null;
    public BluetoothAdapter adapter = null;
    public BluetoothProfile headsetProfile = null;
    public BluetoothProfile a2dpProfile = null;
    public AudioManager audioManager = null;
    /**
     * Read between connectSco's waits; when true, connectSco stops and returns false.
     */
    public boolean scoPending = false;
    public boolean initFailed = false;
    public boolean receiverRegistered = false;
    /**
     * When true, connectSco skips the second 2 s wait on the reconnect path and the extra 4 s wait
     * for CONNECTING.
     */
    public boolean scoWaiting = false;
    /**
     * Holds -3 before any broadcast, -1 for error or unknown states, and otherwise the
     * AudioManager SCO state constant.
     */
    public int scoState = -3; // Unregistered
    /**
     * This thread is interrupted when SCO reports connected, so a sleep inside connectSco() on this thread
     * ends early.
     */
    public Thread scoThread;

    public BluetoothController(Context context, Thread scoCtrlThread) {
        this.context = context;
        scoThread = scoCtrlThread;

        // A null context leaves audioManager null, so connectSco and disconnectSco return false
        // and receiver registration returns -3.
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        try {
            adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                // Proxies arrive asynchronously, so headsetProfile and a2dpProfile stay null until
                // the service connects. connectSco() and disconnectSco() do nothing until then.
                adapter.getProfileProxy(this.context, new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        // A null proxy is ignored and leaves the stored profile unchanged.
                        if (proxy == null) {
                            Log.w("BluetoothController", "HEADSET proxy is null");
                            return;
                        }
                        Log.d("BluetoothController", "HEADSET service connected");

                        if (profile == BluetoothProfile.HEADSET) {
                            headsetProfile = proxy;
                            List<BluetoothDevice> btDevList = headsetProfile.getConnectedDevices();
                            if (btDevList.isEmpty()) {
                                Log.e("BluetoothController", "btDevList is empty!");
                            }
                            for (BluetoothDevice device : btDevList) {
                                Log.d("BluetoothController", "connected dev name:" + device.getName());
                            }
                        }
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {
                        Log.d("BluetoothController", "HEADSET service disconnected:" + profile);
                        if (profile == BluetoothProfile.HEADSET) {
                            headsetProfile = null;
                        }
                    }
                }, BluetoothProfile.HEADSET);

                adapter.getProfileProxy(this.context, new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        if (proxy == null) {
                            Log.w("BluetoothController", "A2DP proxy is null");
                            return;
                        }
                        if (profile == BluetoothProfile.A2DP) {
                            Log.d("BluetoothController", "A2DP service connected");
                            a2dpProfile = proxy;
                            List<BluetoothDevice> btDevList = a2dpProfile.getConnectedDevices();
                            if (btDevList.isEmpty()) {
                                Log.e("BluetoothController", "btDevList is empty!");
                            }
                            for (BluetoothDevice device : btDevList) {
                                Log.d("BluetoothController", "connected dev name:" + device.getName());
                            }
                        }
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {
                        Log.d("BluetoothController", "A2DP service disconnected:" + profile);
                        if (profile == BluetoothProfile.A2DP) {
                            a2dpProfile = null;
                        }
                    }
                }, BluetoothProfile.A2DP);
            }

            // Runs after both proxy requests; an exception earlier in the try block skips
            // registration.
            this.registerBluetoothReceiver();

        } catch (Exception e) {
            // Any exception here, including a missing Bluetooth permission, disables the whole
            // controller through initFailed.
            Log.wtf("BluetoothController", "Unexcepted error, may be bluetooth permission problem.");
            initFailed = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final int registerBluetoothReceiver() {
        Log.v("BluetoothController", "registerBluetoothReceiver()");

        int retState = -3; // Unregistered

        if (initFailed) {
            return retState;
        }

        if (context == null) {
            return retState;
        }

        try {
            IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);

            Intent intent = context.registerReceiver(scoReceiver, intentFilter);
            if (intent != null) {
                retState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            }

            receiverRegistered = true;

        } catch (Exception e) {
            Log.e("BluetoothController", "registerBluetoothReceiver error");
        }

        return retState;
    }

    /**
     * Field initializers run before the constructor body, so this receiver exists when the
     * constructor registers it.
     */
    public ScoStateReceiver scoReceiver = new ScoStateReceiver();

    public class ScoStateReceiver extends BroadcastReceiver {
        @TargetApi(14)
        @Override
        public void onReceive(Context context, Intent intent) {

            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            Log.v("BluetoothController", "BluetoothSco broadcast received, state = "
                    + (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED ? "DISCONNECTED" : (state == AudioManager.SCO_AUDIO_STATE_CONNECTING ? "CONNECTING" : (state == AudioManager.SCO_AUDIO_STATE_CONNECTED ? "CONNECTED" : (state == AudioManager.SCO_AUDIO_STATE_ERROR ? "ERROR" : (state == -3 ? "Unregistered" : "Unknown"))))));

            // CONNECTED interrupts scoThread, which must be non-null by then, so a connectSco
            // sleeping on that thread resumes at once.
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                scoState = AudioManager.SCO_AUDIO_STATE_CONNECTED;
                // wake up the thread waiting in connectSco()
                scoThread.interrupt();

            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH && state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {

                // Reached only on API 14 and above; on older releases a CONNECTING value falls to
                // the last branch and becomes -1.
                scoState = AudioManager.SCO_AUDIO_STATE_CONNECTING;

            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                scoState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
            } else {
                // ERROR and any unexpected value become -1, which connectSco treats as failure.
                scoState = -1;
            }

        }

    }

    /**
     * Only queries whether the adapter reports the HEADSET profile as connected and starts
     * nothing. An exception sets initFailed permanently.
     */
    public boolean startHeadsetConnect() {
        if (initFailed) {
            return false;
        }
        if (adapter != null) {
            try {
                return BluetoothProfile.STATE_CONNECTED == adapter
                        .getProfileConnectionState(BluetoothProfile.HEADSET);
            } catch (Exception e) {
                initFailed = true;
            }
        }
        return false;
    }

    /**
     * Same as startHeadsetConnect() for the A2DP profile.
     */
    public boolean bluetoothA2dpIsConnected() {
        if (initFailed) {
            return false;
        }
        if (adapter != null) {
            try {
                return BluetoothProfile.STATE_CONNECTED == adapter
                        .getProfileConnectionState(BluetoothProfile.A2DP);
            } catch (Exception e) {
                initFailed = true;
            }
        }
        return false;
    }

    /**
     * Returns true once the stop is requested, not when the link is down; scoState changes only
     * when the broadcast arrives.
     */
    public boolean disconnectSco() {
        if (initFailed) {
            return false;
        }

        Log.d("BluetoothController", "disconnect sco");

        if (headsetProfile != null && audioManager != null) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            return true;
        }
        return false;
    }

    /**
     * Returns true only if scoState reads CONNECTED at one of its checks, and then turns SCO
     * routing on. Worst case it blocks about 6 s from a fresh start (2 s, then 4 s while
     * CONNECTING) or 8 s on reconnect (2 s, 2 s, 4 s). Sleeps end early only when the caller is
     * scoThread and a CONNECTED broadcast interrupts it.
     */
    public boolean connectSco() {
        if (initFailed) {
            return false;
        }
        if (headsetProfile != null && audioManager != null) {
            // The link is stopped first and given 2 s. If the stop broadcast arrives in that time,
            // scoState leaves CONNECTED before the restart.
            if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                Log.d("BluetoothController", "sco already connected, shutdown and reconnect");
                // sco already connected, shutdown and reconnect
                try {
                    audioManager.stopBluetoothSco();
                } catch (Exception e) {
                    Log.wtf("BluetoothController", "stopBluetoothSco caught an unexcepted error");
                }
                try {
                    Thread.sleep(2000); // Delay
                } catch (InterruptedException e) {
                }
                // Each check between waits gives a caller that set scoPending a point to abandon
                // the attempt.
                if (scoPending) {
                    // cancelled
                    return false;
                }

                try {
                    audioManager.startBluetoothSco();
                } catch (Exception e) {
                    Log.wtf("BluetoothController",
                            "stopBluetoothSco caught an unexcepted error");
                }
                Log.d("BluetoothController", "startBluetoothSco");

                if (!scoWaiting) {
                    try {
                        Thread.sleep(2000); // Delay
                    } catch (InterruptedException e) {
                    }
                }

                if (scoPending) {
                    // cancelled
                    return false;
                }

                // scoState is read after the waits, so a CONNECTED broadcast received during the
                // sleeps counts as success.
                if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    Log.d("BluetoothController", "sco started");
                    audioManager.setBluetoothScoOn(true);
                    return true;
                } else if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTING
                        && !scoWaiting) {
                    // maybe connecting
                    try {
                        // An interrupt here means a CONNECTED broadcast woke scoThread early; the
                        // recheck below picks up the new state.
                        Thread.sleep(4000); // Delay
                    } catch (InterruptedException e) {
                        Log.e("BluetoothController",
                                "mBluetoothScoLastState equal AudioManager.SCO_AUDIO_STATE_CONNECTED");
                    }
                    if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        audioManager.setBluetoothScoOn(true);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // failed
                    Log.d("BluetoothController", "start sco failed");
                    return false;
                }
            } else {
                // Link not connected: start SCO directly, using one fixed 2 s wait that scoWaiting
                // does not skip.
                try {
                    audioManager.startBluetoothSco();
                } catch (Exception e) {
                    Log.wtf("BluetoothController", "stopBluetoothSco caught an unexcepted error");
                }
                Log.d("BluetoothController", "startBluetoothSco");
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }

                if (scoPending) {
                    // cancelled
                    return false;
                }
                if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    Log.d("BluetoothController", "sco started");
                    audioManager.setBluetoothScoOn(true);
                    return true;
                } else if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTING
                        && !scoWaiting) {
                    // maybe connecting
                    try {
                        Thread.sleep(4000); // Delay
                    } catch (InterruptedException e) {
                        Log.e("BluetoothController",
                                "mBluetoothScoLastState equal AudioManager.SCO_AUDIO_STATE_CONNECTED1");
                    }
                    if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        audioManager.setBluetoothScoOn(true);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    Log.d("BluetoothController", "start sco failed");
                    return false;
                }
            }
        } else {
            // Also reached before the asynchronous headset proxy has been delivered.
            Log.d("BluetoothController", "sco proxy is null or mAM is null");
            return false;
        }
    }
}
