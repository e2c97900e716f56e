/*
 * Chooses and applies the audio output and input route on Android and keeps it current from a
 * background thread. The constructor builds the shared static helpers and publishes itself as the
 * singleton that the route code reads back through getInstance. AudioRouteThread fills a target
 * AudioConfig with computeAudioRoute from headset, Bluetooth, USB and mode flags, and compares it
 * with the last applied config. On a difference it hands both configs to applyAudioRoute, which
 * changes speakerphone, stream volume, player, recorder and system mode and notifies listeners.
 * changeSpeakerType cuts the thread's two-second sleep short, and stopAudioThread ends the loop,
 * which then tears down its Bluetooth controller.
 */
package app.audio;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.mediasdk.YYMedia;
import com.ralbevan.mobile.mediasdk.YYMediaInterface;
import com.ralbevan.mobile.util.AppType;

import audio.play.AudioPlayConfig;
import media.sdk.core.audio.AudioModeConfig;
import media.sdk.core.audio.record.AudioRecordConfig;
import sdk.host.core.audio.AudioEventObserver;
import sdk.host.core.log.Logger2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class AudioDeviceManager {

    /**
     * Device models for which isUseCommunicationMode returns false whatever the flags; filled in
     * the static initializer and matched against Build.MODEL.
     */
    public static final HashSet<String> unsupportedModels;

    /**
     * Set by the constructor, so the newest manager wins; computeAudioRoute reads it back through
     * getInstance rather than using this.
     */
    public static AudioDeviceManager instance;
    /**
     * These static helpers are rebuilt by every constructor call and used by the static
     * applyAudioRoute, so all managers share the latest set.
     */
    public static AudioRecordConfig recorder;
    public static AudioPlayConfig player;
    public static AudioVolumeController volumeController;
    public static AudioFocusManager routeController;
    public static BluetoothConfig headsetHelper;
    /** The same object as headsetHelper, under the type the server config writes. */
    public static AudioModeConfig audioModeConfig;
    public static AudioHeadsetDetector wiredHeadsetHelper;

    public Context context;
    public AudioManager audioManager;

    /**
     * Bound to the main looper; notifyAudioRecorderStatus posts its ten-second follow-up here.
     */
    public Handler handler;

    // worker thread
    public AudioRouteThread audioThread;

    /**
     * Starts null; while null, every Bluetooth branch in route computation and in the thread is
     * skipped, and the thread sets it back to null when it exits.
     */
    public BluetoothController bluetoothController = null;

    // flags that will alter route resolution
    public boolean started = false;
    public boolean audioStarted = false;
    /**
     * Host or audience status makes muteMe trigger a route pass; a host in a GroupBroadcast app
     * also turns on communication mode.
     */
    public boolean karaokeHost = false;
    public boolean karaokeAudience = false;
    public boolean micEnabled = true;
    /**
     * When set, the thread and computeAudioRouteAndApply overwrite the computed channelConfig with
     * -1, a value no route branch produces.
     */
    public boolean routeDisabled = false;
    public boolean routeChanging;
    public boolean volumeSyncEnabled = false;

    public boolean scoRequested = false;
    public boolean pendingScoSwitch = false;

    /**
     * Makes isUseCommunicationMode true while forcedAudioMode is 0, unless the model is listed in
     * unsupportedModels.
     */
    public boolean communicationModeForced = false;
    public int forcedAudioMode = 0; // 0 = auto, 1 = force comm, -1 = force normal
    public boolean isGroupCall = false;
    public boolean ready = false;
    /**
     * Starts true; while true, a status of 912 is reported as 919 and a retry is scheduled ten
     * seconds later, which clears this flag first.
     */
    public Boolean errorNotified = true;

    /**
     * Together with recorder.looping or onMic, decides whether the thread lets computeAudioRoute
     * pick the Bluetooth headset.
     */
    public boolean speakerEnabled = true;
    public boolean onMic;
    /**
     * While true, the thread skips the comparison and apply block, so only the mode sync at the
     * end of each pass runs.
     */
    public boolean inSystemCall = false;
    /**
     * Lets computeAudioRoute pick the earpiece (channel 1) when speakerphone is off; otherwise the
     * built-in fallback is the speaker.
     */
    public boolean earPhoneSupport = false;

    public volatile AppType appType = AppType.Unknown;
    public volatile YYMediaInterface mediaInterface = null;
    public YYMedia.OnMediaConnectionStatusListener mediaStatusListener = null;
    public AudioEventObserver observer;
    public HashMap<Integer, Integer> callConfigMap = new HashMap<>();

    /**
     * The observer of device events; a false enable clears it.
     */
    public void setObserver(AudioEventObserver observer, boolean enable) {
        this.observer = enable ? observer : null;
    }

    /**
     * Returns the last constructed manager; with none built it logs an error and still returns
     * null.
     */
    public static AudioDeviceManager getInstance() {
        if (instance == null) {
            Logger2.e("AudioDeviceManager", "Warning! AudioDeviceManager has no instance!");
        }
        return instance;
    }

    /**
     * Must run before any route code, since applyAudioRoute and computeAudioRoute go through the
     * static helpers and the instance set here.
     */
    public AudioDeviceManager(Context context) {
        Logger2.i("StartSeq", "AudioDeviceManager constructor");
        Logger2.d("AudioDeviceManager", "ADM constructing. 160725 allinone lianmai" );
        this.context = context;
        recorder = new AudioRecordConfig(this.context);
        player = new AudioPlayConfig(this.context);
        volumeController = new AudioVolumeController(this.context);
        routeController = new AudioFocusManager(this.context);
        audioModeConfig = headsetHelper = new BluetoothConfig(this.context);
        wiredHeadsetHelper = new AudioHeadsetDetector(this.context);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        handler = new Handler(this.context.getMainLooper());
        instance = this;
    }

    /**
     * Each pass recomputes the target route, applies it when it differs from last, syncs the
     * system mode, sleeps two seconds and then checks volume; after stopped is set, it releases
     * Bluetooth.
     */
    public class AudioRouteThread extends Thread {

        /**
         * Set by stopAudioThread; the loop checks it before each pass and right after a SCO
         * connect attempt.
         */
        public boolean stopped = false;
        /**
         * True only during the two-second sleep, which is the only time changeSpeakerType
         * interrupts the thread.
         */
        public boolean sleeping = false;

        @Override
        public void run() {
            // last holds what was applied and target what should be; each applied pass copies
            // target into last, so the next comparison sees only new changes.
            AudioConfig last = new AudioConfig();
            AudioConfig target = new AudioConfig();
            // last starts with values computeAudioRoute never assigns, so the first comparison
            // differs from any real target.
            last.micSource = -1;
            last.channelConfig = -1;

            // Baseline for the volume sync at the end of each pass; only later changes from this
            // value are reported.
            int lastVolume = volumeController.audioManager.getStreamVolume(volumeController.getStreamType());

            computeAudioRoute(target, shouldUseSpeakerphone());
            if (routeDisabled) {
                target.channelConfig = -1;
            }
            // Before the first pass, in a non-normal mode and outside a system call, speakerphone
            // is matched to whether the target is the speaker (channel 0).
            if (audioManager.getMode() != AudioManager.MODE_NORMAL &&
                    !inSystemCall) {
                audioManager.setSpeakerphoneOn(target.channelConfig == 0);
            }

            // Name of the Bluetooth headset last seen; a different name resets the one-try SCO
            // budget.
            String deviceName = "";
            int scoSwitchTryCount = 0;
            while (!stopped) {
                computeAudioRoute(target, shouldUseSpeakerphone());
                if (routeDisabled) {
                    target.channelConfig = -1;
                }
                if (!inSystemCall) {

                    // 从外接设备(2,3,4,5)切回扬声器或听筒(0,1)时，先打开扬声器再重新计算路由
                    boolean lastOnExternalDevice = last.channelConfig == 3 || last.channelConfig == 2
                            || last.channelConfig == 5 || last.channelConfig == 4;
                    boolean targetOnBuiltInDevice = target.channelConfig == 1 || target.channelConfig == 0;
                    if (lastOnExternalDevice && targetOnBuiltInDevice) {
                        audioManager.setSpeakerphoneOn(true);
                        // Speakerphone is now on, so the recomputation's speakerphone checks see
                        // it on, and passing false keeps the Bluetooth headset branch out.
                        computeAudioRouteAndApply(AudioDeviceManager.this, target, false);
                    }

                    // apply audio route
                    if (player.paramsChanged(last, target)
                            || recorder.paramsChanged(last, target)
                            || last.sampleRateMode != target.sampleRateMode
                            || target.sampleRateMode != audioManager.getMode()
                            || (target.channelConfig == 0) !=
                            audioManager.isSpeakerphoneOn()) {

                        // Reaching here means player or recorder parameters, the wanted mode, the
                        // actual system mode or the speakerphone state disagree with target; the
                        // Bluetooth path is taken when target's input or output is the Bluetooth
                        // headset (4).
                        boolean needBluetoothConnect =
                                bluetoothController != null
                                        && (target.micSource == 4
                                        || target.channelConfig == 4);

                        if (needBluetoothConnect) {
                            // SCO state before any attempt; if it is already on, the route is
                            // applied without reconnecting.
                            boolean bRet = audioManager.isBluetoothScoOn();
                            String devname = "";
                            // The name of the last connected headset-profile device wins; an
                            // exception or a null name yields an empty name.
                            if (!bluetoothController.initFailed) {
                                if (bluetoothController.headsetProfile != null) {
                                    try {
                                        for (BluetoothDevice device : bluetoothController.headsetProfile.getConnectedDevices()) {
                                            Log.d("BluetoothController", "headset device:" + device.getName());
                                            devname = device.getName();
                                        }
                                        if (devname == null) {
                                            devname = "";
                                        }
                                    } catch (Exception e) {
                                        devname = "";
                                    }
                                }
                            }

                            Logger2.i(P_TAG, "bIsUsingSco:" + audioManager.isBluetoothScoOn() + ", devname:" + devname);

                            if (!deviceName.equals(devname)) {
                                deviceName = devname;
                                scoSwitchTryCount = 0;
                            }

                            // Only one connect attempt per headset name while SCO is off; once it
                            // is spent, nothing is applied and last is kept, so later passes enter
                            // this block but do nothing until the name changes or SCO comes on.
                            if (scoSwitchTryCount < 1 && !bRet) {
                                Logger2.w(P_TAG, "switching to bluetooth sco");
                                applyAudioRoute(AudioDeviceManager.this, last, target);
                                boolean switchResult = bluetoothController.connectSco();
                                // If a stop was requested while connectSco ran, the loop exits at
                                // once without copying target into last and goes to teardown.
                                if (stopped) break;
                                if (!switchResult) {
                                    bluetoothController.disconnectSco();
                                    ++scoSwitchTryCount;
                                    Logger2.i(P_TAG,
                                            "Switch to bluetooth sco failed, tried " + scoSwitchTryCount
                                                    + "/1");

                                    // On failure, the route is recomputed with the speaker-channel
                                    // flag false, so the Bluetooth headset cannot be picked, and
                                    // that fallback is applied instead.
                                    computeAudioRouteAndApply(AudioDeviceManager.this, target, false);
                                    applyAudioRoute(AudioDeviceManager.this, last, target);
                                }
                                // target is recorded as applied after the attempt, whether SCO
                                // came up or the fallback was applied.
                                last.copyFrom(target);
                            } else if (bRet) {
                                applyAudioRoute(AudioDeviceManager.this, last, target);
                                last.copyFrom(target);
                            }
                        } else if (bluetoothController != null
                                && (last.micSource == 4
                                || last.channelConfig == 4)) {
                            // When leaving a Bluetooth route, SCO is disconnected before the new
                            // route is applied.
                            bluetoothController.disconnectSco();
                            applyAudioRoute(AudioDeviceManager.this, last, target);
                            last.copyFrom(target);
                        } else {
                            applyAudioRoute(AudioDeviceManager.this, last, target);
                            last.copyFrom(target);
                        }

                        Logger2.w("AudioDeviceManager",
                                player.describe() + "\n" + recorder.describe()
                                        + "\nmode:" + audioManager.getMode()
                        );
                    }
                }

                // Runs even when inSystemCall skips the apply block, so the audio mode
                // always follows the computed target.
                if (target.sampleRateMode != audioManager.getMode()) {
                    Logger2.w(P_TAG, "not match mode setMode:"
                                    + target.sampleRateMode
                    );
                    audioManager.setMode(target.sampleRateMode);
                }
                this.sleeping = true;
                try {
                    // The interrupt from changeSpeakerType or stopAudioThread only ends the sleep
                    // early; the pass still finishes its volume checks before stopped is checked
                    // again.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                this.sleeping = false;

                // When player.mode is 0, a stream volume above 1 is recorded as unmuted, and a
                // drop to 1 or less from a recorded level above 1 goes through setVolumeLevel(0);
                // for example, recorded 5 and read 1 gives setVolumeLevel(0), while read 3 stores
                // 3.
                if (player.mode == 0) {
                    int currentVolume = volumeController.audioManager.getStreamVolume(volumeController.getStreamType());
                    if (currentVolume > 1) {
                        volumeController.muted = false;
                        volumeController.currentVolume = currentVolume;
                    } else if (currentVolume <= 1 && volumeController.currentVolume > 1) {
                        volumeController.setVolumeLevel(0);
                    }
                }

                // Reports each change of the system volume to AudioParams together with the stream
                // maximum, for example 6 of 15.
                if (volumeSyncEnabled) {
                    int newVolume = volumeController.audioManager.getStreamVolume(volumeController.getStreamType());
                    if (newVolume != lastVolume) {
                        AudioParams.inst().changeSystemVol(newVolume,
                                volumeController.audioManager.getStreamMaxVolume(volumeController.getStreamType()));
                        lastVolume = newVolume;
                    }
                }
            }

            Logger2.w(P_TAG, "LastDeviceInfo " + player.describe() + "\n" + recorder.describe()
                            + "\nmode:" + audioManager.getMode()
                            + " isSpeakerphoneOn " + audioManager.isSpeakerphoneOn()
            );

            Logger2.w(P_TAG, "LastDeviceInfo mIsOnMic " + onMic + " isUseCommunicationMode " + isUseCommunicationMode()
                    + " isRecorderLooping " + recorder.looping
                    + " isPlayerLooping " + player.looping);

            // SCO is disconnected only when scoState is 1, and the receiver is unregistered only
            // if registered; scoPending is set, and the controller is then dropped, so later route
            // computations skip Bluetooth.
            if (bluetoothController != null) {
                if (bluetoothController.scoState == 1) {
                    bluetoothController.disconnectSco();
                }

                // 注销蓝牙广播接收器
                BluetoothController controller = bluetoothController;
                if (!controller.initFailed) {
                    Log.d("BluetoothController", "Unregister bluetooth receiver");
                    if (!controller.initFailed) {
                        Context receiverContext = controller.context;
                        if (receiverContext != null && controller.receiverRegistered) {
                            receiverContext.unregisterReceiver(controller.scoReceiver);
                            controller.receiverRegistered = false;
                        }
                    }
                }
                controller.scoPending = true;
            }
            bluetoothController = null;
            stopped = true;
        }
    }

    /**
     * Sets scoWaiting on the controller, marks the thread stopped, interrupts its sleep and waits
     * up to one second; the reference is cleared even if the join times out.
     */
    public void stopAudioThread() {
        if (audioThread != null) {
            if (!audioThread.stopped) {
                if (bluetoothController != null) {
                    bluetoothController.scoWaiting = true;
                }
                audioThread.stopped = true;
                audioThread.interrupt();

                try {
                    audioThread.join(1000);
                } catch (Exception e) {
                }
            }

            audioThread = null;
        }
    }

    /**
     * True when the speaker is allowed and the recorder loops or the user is on mic; the thread
     * passes it as computeAudioRoute's flag that permits the Bluetooth headset route.
     */
    public boolean shouldUseSpeakerphone() {
        return speakerEnabled && (recorder.looping || onMic);
    }

    /**
     * A forcedAudioMode of 1 gives true and -1 gives false; at 0, the result is true when
     * communicationModeForced is set or a GroupBroadcast app is karaoke host. Any true result
     * turns false on models in unsupportedModels.
     */
    public boolean isUseCommunicationMode() {
        boolean bCond2 = !unsupportedModels.contains(Build.MODEL);
        return this.forcedAudioMode != 0 ? this.forcedAudioMode > 0 && bCond2 :
                            (this.communicationModeForced || (this.appType == AppType.GroupBroadcast && this.karaokeHost))
                            && bCond2;
    }

    /**
     * Does nothing before start; it wakes the thread only while it sleeps, so the route is
     * recomputed now rather than after the rest of the two seconds.
     */
    public void changeSpeakerType() {
        Logger2.d(P_TAG, "Change speaker type");
        if (!started) {
            Logger2.e(P_TAG, "AudioDeviceManager not started.");
            return;
        }

        if (audioThread != null && audioThread.sleeping) {
            audioThread.interrupt();
        }
    }

    /**
     * Stores the argument in micEnabled; when it changes and the user is a karaoke host or
     * audience member, an immediate route pass is requested.
     */
    public void muteMe(boolean muted) {
        if (this.micEnabled != muted) {
            this.micEnabled = muted;
            if (this.karaokeHost || this.karaokeAudience) {
                changeSpeakerType();
            }
        }
        Logger2.i(P_TAG, "muteMe: " + muted);
    }

    /**
     * Resets the system mode to MODE_NORMAL (0), then forwards the status to mediaStatusListener.
     * For a first 912 with errorNotified true, the listener gets 919, and ten seconds later a
     * runnable clears errorNotified and routeChanging and calls again with 912, which now passes
     * through unchanged.
     */
    public void notifyAudioRecorderStatus(int statusCode) {
        Logger2.i(P_TAG, "notifyAudioRecorderStatus state=" + statusCode);
        if (audioManager != null)
            audioManager.setMode(0);

        synchronized(this.errorNotified) {
            if (this.errorNotified == true && statusCode == 912) {
                this.handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                errorNotified = false;
                                routeChanging = false;
                                Logger2.i(P_TAG, "10s timeout after error notified.");
                                notifyAudioRecorderStatus(912);
                            }
                        }, 10000
                );

                statusCode = 919;
            }
        }

        YYMedia.OnMediaConnectionStatusListener listener = this.mediaStatusListener;
        if (listener != null) {
            listener.onMediaConnectionStatusChange(statusCode);
        }

    }

    /**
     * Moves the device from one applied AudioConfig to another. Player-side work runs only when
     * player parameters differ or speakerphone disagrees with to; recorder parameters and the
     * system mode are checked afterwards, so they update even when the player side is unchanged.
     */
    public static void applyAudioRoute(AudioDeviceManager adm, AudioConfig from, AudioConfig to) {
        if (player.paramsChanged(from, to) || ((to.channelConfig == 0) != adm.audioManager.isSpeakerphoneOn())) {
            // Carries volume across a stream change at the same fraction of the maximum, using
            // channelCount as the stream; skipped when from is the blank initial or disabled route
            // (-1).
            if (from.channelConfig != -1 && from.streamType != to.streamType) {
                int currentVolume = adm.audioManager.getStreamVolume(from.channelCount);
                int maxVolume = adm.audioManager.getStreamMaxVolume(from.channelCount);
                int newMaxVolume = adm.audioManager.getStreamMaxVolume(to.channelCount);
                // Example: 5 of 15 on the old stream with a new maximum of 7 gives 2, while 1 of
                // 15 gives 0, which is raised to 1 below.
                int newVolume = (int) ((float)currentVolume * 1.0f / (float)maxVolume * (float)newMaxVolume);
                if (newVolume <= 0) {
                    newVolume = 1;
                }

                AudioParams.inst().resetExtraVol();
                adm.audioManager.setStreamVolume(to.channelCount, newVolume, 0);
            }

            if ((to.channelConfig == 0) != adm.audioManager.isSpeakerphoneOn()) {
                adm.audioManager.setSpeakerphoneOn(to.channelConfig == 0);
            }

            player.applyParams(to);
            // Route notices go to AudioParams and the player's listener only when the output
            // channel changes. Channel 0 maps to out route 1 and listener 3, channel 1 to 0 and 1,
            // channels 2 and 3 to 3 and 0, channel 4 to 2 and 5, and channel 5 to 4 and 5.
            if (from.channelConfig != to.channelConfig) {
                // 通知SDK和监听者新的输出路由
                AudioParams params = AudioParams.inst();
                if (params != null) {
                    YYMedia.onAudioRouteChangeListener listener;
                    switch (to.channelConfig) {
                        case 0:
                            params.changeAudioOutRoute(1);
                            listener = player.routeChangeListener;
                            if (listener != null) {
                                listener.onAudioRouteChanged(3);
                            }
                            break;
                        case 1:
                            params.changeAudioOutRoute(0);
                            listener = player.routeChangeListener;
                            if (listener != null) {
                                listener.onAudioRouteChanged(1);
                            }
                            break;
                        case 2:
                        case 3:
                            listener = player.routeChangeListener;
                            if (listener != null) {
                                listener.onAudioRouteChanged(0);
                            }
                            params.changeAudioOutRoute(3);
                            break;
                        case 4:
                            listener = player.routeChangeListener;
                            if (listener != null) {
                                listener.onAudioRouteChanged(5);
                            }
                            params.changeAudioOutRoute(2);
                            break;
                        case 5:
                            listener = player.routeChangeListener;
                            if (listener != null) {
                                listener.onAudioRouteChanged(5);
                            }
                            params.changeAudioOutRoute(4);
                            break;
                        default:
                            break;
                    }
                }
            }

            // frameCount carries the player's channelConfig, or 4 in communication mode; on a
            // change, the media interface is told whether the player is stereo, judged by
            // player.channelConfig being 12.
            if (from.frameCount != to.frameCount && adm.mediaInterface != null) {
                adm.mediaInterface.setStereoPlayer(player.channelConfig == 12);
            }

            // OpenSL is told STREAM_MUSIC (3) when the player uses it and STREAM_VOICE_CALL (0)
            // for any other stream.
            AudioParams.inst().setOpenslStreamType(player.streamType == 3 ? 3 : 0);

            // Each sdk_check line logs the current value next to a fixed reference value, in the
            // form name, actual, reference.
            AudioParams audioParams = AudioParams.inst();
            if (audioParams != null && adm.audioManager != null && player != null && recorder != null) {
                YYMedia.writeLog("sdk_check, mode, " + adm.audioManager.getMode() + ", 0");
                YYMedia.writeLog("sdk_check, Karaoke, "
                        + (adm.karaokeHost ? "Host" : adm.karaokeAudience ? "Audience" : "None") + ", None");
                YYMedia.writeLog("sdk_check, BluetoothSco, " + (adm.audioManager.isBluetoothScoOn() ? 1 : 0) + ", 0");
                YYMedia.writeLog("sdk_check, OpenSLPlay, " + audioParams.isUsingOpenslPlay() + ", False");
                YYMedia.writeLog("sdk_check, PlayDevice, " + AudioPlayConfig.deviceName(player.device)
                        + ", " + AudioPlayConfig.deviceName(0));
                YYMedia.writeLog("sdk_check, PlayStream, " + AudioPlayConfig.streamName(player.streamType)
                        + ", " + AudioPlayConfig.streamName(3));
                YYMedia.writeLog("sdk_check, PlayChannel, " + AudioPlayConfig.channelName(player.channelConfig)
                        + ", " + AudioPlayConfig.channelName(12));
                YYMedia.writeLog("sdk_check, PlaySampleRate, " + AudioPlayConfig.sampleRateName(player.sampleRate)
                        + ", " + AudioPlayConfig.sampleRateName(44100));
                YYMedia.writeLog("sdk_check, RecordDevice, " + AudioRecordConfig.deviceName(recorder.device)
                        + ", " + AudioRecordConfig.deviceName(5));
                YYMedia.writeLog("sdk_check, RecordSource, " + AudioRecordConfig.sourceName(recorder.source)
                        + ", " + AudioRecordConfig.sourceName(0));
                YYMedia.writeLog("sdk_check, RecordChannel, " + AudioRecordConfig.channelName(recorder.channelConfig)
                        + ", " + AudioRecordConfig.channelName(16));
                YYMedia.writeLog("sdk_check, RecordSampleRate, " + AudioRecordConfig.sampleRateName(recorder.sampleRate)
                        + ", " + AudioRecordConfig.sampleRateName(44100));
            }
        }

        if (recorder.paramsChanged(from, to)) {
            recorder.applyParams(to);
        }

        // The mode is set when it changed between configs or when the system mode no longer
        // matches to.
        if (from.sampleRateMode != to.sampleRateMode ||
                              to.sampleRateMode != adm.audioManager.getMode()) {
            adm.audioManager.setMode(to.sampleRateMode);
            Logger2.w(P_TAG, "set mode:" + to.sampleRateMode +
                    " current mode:" + adm.audioManager.getMode());
        }

    }

    /**
     * Fills config with the wanted route and pushes it into player and recorder through
     * applyParams. Output tries the wired headset with mic, the Bluetooth headset, A2DP, the wired
     * headset without mic, then speaker or earpiece. For example, a wired headset with mic, player
     * not started, communication mode on and speakerphone off gives channel 2, STREAM_VOICE_CALL,
     * frameCount 4, micSource 2, sampleRate 16000, 16 buffers and record source 7.
     */
    public final AudioConfig computeAudioRoute(AudioConfig config, boolean useSpeakerphoneChannel) {
        // 获取AudioDeviceManager
        AudioDeviceManager adm = AudioDeviceManager.getInstance();

        BluetoothConfig headsetHelper = adm.headsetHelper;
        BluetoothController bluetoothController = adm.bluetoothController;
        AudioHeadsetDetector headsetDetector = adm.wiredHeadsetHelper;

        if (headsetDetector.isHeadsetPlugged() && headsetDetector.hasHeadsetMic()) {
            // 如果插入了带麦克风的耳机，则设置channelConfig为2
            config.channelConfig = 2;
        // 否则，如果useSpeakerphoneChannel为真且蓝牙耳机可用，则设置channelConfig为4
        } else if (useSpeakerphoneChannel && bluetoothController != null
                && bluetoothController.startHeadsetConnect()) {
            config.channelConfig = 4;
        // 否则，如果启用了A2DP且蓝牙A2DP已连接，则设置channelConfig为5
        } else if (headsetHelper.enabled && bluetoothController != null
                && bluetoothController.bluetoothA2dpIsConnected()) {
            config.channelConfig = 5;
        // 否则，如果耳机online且没有麦克风，则设置channelConfig为3
        } else if (headsetDetector.isHeadsetPlugged() && !headsetDetector.hasHeadsetMic()) {
            config.channelConfig = 3;
        // 否则，如果系统在扬声器模式下，但是earPhoneSupport为假，则设置channelConfig为扬声器
        } else if (player.audioManager.isSpeakerphoneOn() && !adm.earPhoneSupport) {
            config.channelConfig = 0;
        } else {
            // Earpiece is chosen only when earPhoneSupport is set and speakerphone is off;
            // every other case falls back to speaker.
            if (adm.earPhoneSupport && !player.audioManager.isSpeakerphoneOn()) {
                config.channelConfig = 1;
            } else {
                config.channelConfig = 0;
            }

        }

        // 如果player.started为真，channelConfig设置为扬声器
        if (player.started) {
            // This override comes after all device checks, so a started player puts output on the
            // speaker even with a headset plugged in.
            config.channelConfig = 0;
        }

        // 根据config的channelConfig和adm的useCommunicationMode方法的结果，设置config的streamType
        int channelConfig = config.channelConfig;
        adm = AudioDeviceManager.getInstance();
        if (channelConfig == 0
                || channelConfig == 1
                || channelConfig == 2
                || channelConfig == 3) {
            config.streamType = adm.isUseCommunicationMode() ?
                    AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        } else if (channelConfig == 4) {
            // The Bluetooth headset route uses the stream type configured on headsetHelper; A2DP
            // (5) falls to STREAM_MUSIC below.
            config.streamType = headsetHelper.scoStreamType;
        } else {
            config.streamType = AudioManager.STREAM_MUSIC;
        }

        // channelCount is the stream that applyAudioRoute reads and sets volume on: 6 for the
        // Bluetooth headset route, otherwise the stream type just chosen.
        if (config.channelConfig == 4) {
            config.channelCount = 6;
        } else {
            config.channelCount = config.streamType;
        }

        config.frameCount = player.channelConfig;
        if (getInstance().isUseCommunicationMode()) {
            config.frameCount = 4;
        }
        // The Bluetooth headset route plays at 8000 Hz; other routes follow the player's sample
        // rate.
        if (config.channelConfig == 4) {
            config.captureRate = 8000;
        }
        else {
            config.captureRate = player.sampleRate;
        }

        // The output half is pushed into the player before the input half is computed.
        player.applyParams(config);


        // 调整音频输入信息
        adm = AudioDeviceManager.getInstance();
        headsetHelper = AudioDeviceManager.headsetHelper;
        bluetoothController = adm.bluetoothController;
        headsetDetector = AudioDeviceManager.wiredHeadsetHelper;

        boolean modeDecided = false;
        // Input priority differs from output: speakerphone on comes first and forces mic 0 even
        // with a headset plugged in.
        if (recorder.audioManager.isSpeakerphoneOn()) {
            config.micSource = 0;
        } else if (headsetDetector.isHeadsetPlugged() && headsetDetector.hasHeadsetMic()) {
            config.micSource = 2;
        } else if (useSpeakerphoneChannel && bluetoothController != null
                && bluetoothController.startHeadsetConnect()) {
            config.micSource = 4;
        } else if (headsetHelper.enabled && bluetoothController != null
                && bluetoothController.bluetoothA2dpIsConnected()) {
            // A2DP时不改变输入设备，模式直接设为普通模式
            config.sampleRateMode = 0;
            // A2DP leaves micSource at whatever this config held before and fixes the mode at
            // normal; modeDecided keeps resolveMode from overriding it, even if USB audio then
            // sets micSource 6.
            modeDecided = true;
        } else if (headsetDetector.isHeadsetPlugged() && !headsetDetector.hasHeadsetMic()) {
            config.micSource = 1;
        } else {
            config.micSource = 0;
        }

        // 检测USB音频设备（音频类1，音频流子类2）
        boolean usbAudioFound = false;
        UsbManager usbManager = (UsbManager) recorder.context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (deviceList != null) {
                Iterator<UsbDevice> iterator = deviceList.values().iterator();
                // The scan stops at the first device with an audio-class, streaming-subclass
                // interface and checks no device when recorder.usbDetectionEnabled is false; the
                // result is stored on the recorder either way.
                while (!usbAudioFound && recorder.usbDetectionEnabled && iterator.hasNext()) {
                    UsbDevice device = iterator.next();
                    for (int i = 0; i < device.getInterfaceCount(); i++) {
                        UsbInterface usbInterface = device.getInterface(i);
                        int interfaceClass = usbInterface.getInterfaceClass();
                        int interfaceSubclass = usbInterface.getInterfaceSubclass();
                        if (interfaceClass == 1 && interfaceSubclass == 2) {
                            usbAudioFound = true;
                            break;
                        }
                    }
                }
            }
        }
        recorder.usbAudioConnected = usbAudioFound;
        if (usbAudioFound) {
            // A USB audio device overrides every earlier input choice.
            config.micSource = 6;
        }

        if (!modeDecided) {
            config.sampleRateMode = recorder.resolveMode(config.micSource);
        }

        // Bluetooth headset input records at 8000 Hz, otherwise 16000 in communication mode and
        // 44100 outside it; USB input uses 12 buffers, every other input 16.
        if (config.micSource == 4) {
            config.sampleRate = 8000;
        } else {
            config.sampleRate = getInstance() != null && getInstance().isUseCommunicationMode() ? 16000 : 44100;
        }
        config.bufferCount = config.micSource == 6 ? 12 : 16;

        // The record source is the SCO source configured on headsetHelper for Bluetooth input, 7
        // in communication mode, and otherwise 0.
        int recordSource = 0;
        adm = AudioDeviceManager.getInstance();
        if (config.micSource == 4 && adm != null) {
            if (AudioDeviceManager.headsetHelper != null) {
                recordSource = AudioDeviceManager.headsetHelper.scoAudioSource;
            }
        } else if (adm != null && adm.isUseCommunicationMode()) {
            recordSource = 7;
        }
        config.encoding = recordSource;
        recorder.applyParams(config);

        return config;
    }

    /**
     * Computes a route into c with b as the speaker-channel flag, then blanks the output channel
     * when routing is disabled; changing speakerphone, volume and mode is left to applyAudioRoute.
     */
    public static void computeAudioRouteAndApply(AudioDeviceManager adm, AudioConfig c, boolean b) {
        adm.computeAudioRoute(c, b);
        if (adm.routeDisabled) {
            c.channelConfig = -1;
        }
    }

    private static final String P_TAG = "AudioDeviceManager";

   static {
        unsupportedModels = new HashSet<>();
        unsupportedModels.add("Pixel 3");
    }
}
