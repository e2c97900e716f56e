/*
 * Relays media-engine events from any calling thread to listener callbacks on one background
 * thread. A caller passes an event code and its arguments to sendMessage, which wraps them as an
 * Object array in a Message and sends it through a Messenger bound to EventHandler. EventHandler
 * runs on the HandlerThread started in the constructor, unpacks the array by position according to
 * the code, and invokes whichever listener is registered for that event at that moment. Listeners
 * live in volatile fields that setters write from any thread and the handler thread reads. Once
 * shutdown has run, the thread is stopped and sendMessage refuses further events.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.nio.ByteBuffer;
import java.util.HashMap;

import sdk.host.core.log.Logger2;

/**
 * Each instance owns its own handler thread, so constructing one starts a thread that keeps
 * running until shutdown is called.
 */
public class MediaMessageHandler {
    public static final boolean Debug = false;
    public static final String TAG = "MediaMessageHandler";

    /**
     * Event codes carried as Message.what. Senders and the switch in EventHandler must agree on
     * each code and on the order and boxed types of its arguments. The codes are not declared in
     * numeric order.
     */
    public static final int MSG_OF_MEDIA_CONNECTION_STATUS_LISTENER = 1;
    public static final int MSG_OF_SPEAKER_CHANGE_LISTENER = 2;
    public static final int MSG_OF_LOCAL_SPEAKER_CHANGE_LISTENER = 3;
    public static final int MSG_OF_LOCAL_SPEAK_VOL_LISTENER = 4;
    public static final int MSG_OF_RINGTONE_COMPLETION_LISTENER = 5;

    /**
     * The four karaoke codes 6, 7, 14 and 15 all end in the single onAudioMixingStateChanged
     * callback, told apart by the first argument the handler passes.
     */
    public static final int MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTART = 6;
    public static final int MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTOP = 7;
    public static final int MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONPAUSE = 14;
    public static final int MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONPROGRESS = 15;

    /**
     * The effect-file player codes span 16 to 19 but are declared out of order: stop is 19, pause
     * 17 and progress 18.
     */
    public static final int MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONSTART = 16;
    public static final int MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONSTOP = 19;
    public static final int MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONPAUSE = 17;
    public static final int MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONPROGRESS = 18;

    /**
     * Shares the five-element frame layout of codes 20 and 21.
     */
    public static final int MSG_OF_EFFECT_FILE_AUDIO_FRAME = 22;

    public static final int MSG_OF_STAT_EVENT_LISTENER = 8;
    public static final int MSG_OF_VOICE_DETECT_LISTENER = 9;
    public static final int MSG_OF_CALLER_FEE_USEOUT_LISTENER = 10;
    public static final int MSG_OF_ON_RECV_TRANSMISSION_DATA_LISTENER = 11;
    public static final int MSG_OF_GAME_DATA_RECV_LISTERNER = 13;
    public static final int MSG_OF_AUDIO_VOLUME_INDICATION = 23;
    public static final int MSG_OF_AUDIO_ACTIVE_SPEAKER = 24;
    public static final int MSG_OF_RECORD_AUDIO_FRAME = 20;
    public static final int MSG_OF_PLAYBACK_AUDIO_FRAME = 21;
    public static final int MSG_OF_ON_RECV_MEDIA_SIDE_INFO = 25;

    /**
     * Wraps mEventHandler; sendMessage posts through it rather than calling the handler directly.
     */
    public Messenger mMessager = null;

    /**
     * Both are created once in the constructor and never replaced; mEventHandler consumes every
     * message sent through mMessager.
     */
    public HandlerThread mEventHandlerThread = null;
    public Handler mEventHandler = null;
    /**
     * Volatile so that a shutdown on one thread is seen by sendMessage on others; after shutdown
     * sets it to true, nothing in this class sets it back to false.
     */
    public volatile boolean mShuteddown = false;

    /**
     * Every listener field is volatile and may be swapped or set to null from any thread. Most
     * dispatch cases copy the field into a local before the null check, so the reference they
     * check is the one they invoke.
     */
    public volatile YYMedia.OnMediaConnectionStatusListener mMediaConnectionStatusListener = null;
    public volatile YYMedia.OnSpeakerChangeListener mOnSpeakerChangeListener = null;
    public volatile YYMedia.OnRecvTransmissionDataListener mRecvTransmissionDataListener = null;
    public volatile YYMedia.OnGameDataRecvListener mRecvGameDataLister = null;

    public volatile YYMedia.LocalSpeakChangeListener mLocalSpeakChangeListener = null;
    public volatile YYMedia.LocalSpeakVolListener mLocalSpeakVolListener = null;
    public volatile YYMedia.onRingtoneCompletionListener mRingtoneCompletingListener = null;
    public volatile YYMedia.onKaraokePlayerStatusListener mKaraokePlayerStatusListener=null;
    public volatile YYMedia.IMediaSideCallback mMediaSideCallback = null;
    public volatile YYMedia.onAudioFrameListener mOnAudioFrameListener = null;
    public volatile YYMedia.onAudioEffectFilePlayerStatusListener mAudioEffectFilePlayerStatusListener=null;
    public volatile YYMedia.onAudioVolumeInfoListener mOnAudioVolumeInfoListener=null;

    public volatile YYMedia.StatEventListener mStatEventListener = null;
    public volatile YYMedia.VoiceDetectListener mVoiceDetectListener = null;
    public volatile YYMedia.CallerFeeUseoutListener mCallerFeeUseoutListener = null;

    /**
     * Reinterprets the 32 bits of an int as an unsigned value in a long, e.g. -1 becomes
     * 4294967295 and 5 stays 5; masking with a long literal stops the sign from extending.
     */
    public static long toUnsigned(int value) {
        return value & 0xFFFFFFFFL;
    }

    /**
     * The body is empty, so callers build debug strings that are never written anywhere.
     */
    private void logd(String msg) {
    }

    /**
     * Builds a comma-terminated list of the first volumeCount entries, each printed unsigned. For
     * {3, -1} with volumeCount 5, the count is clamped to 2 and the result is "3,4294967295,". A
     * zero or negative count gives an empty string, and a null array throws.
     */
    public static String intArr2Str(int[] volume, int volumeCount) {
        // Clamping to the array length keeps the loop in bounds when the reported count is larger
        // than the data actually present.
        if (volume.length <= volumeCount) {
            volumeCount = volume.length;
        }
        String arrStr = "";
        for (int i = 0; i < volumeCount; i++) {
            arrStr += toUnsigned(volume[i]) + ",";
        }

        return arrStr;
    }

    /**
     * Works like intArr2Str but prints the longs signed; {7, 9} with uidCount 1 gives "7,".
     */
    public static String longArr2Str(long[] uidArr, int uidCount) {
        if (uidArr.length <= uidCount) {
            uidCount = uidArr.length;
        }
        String arrStr = "";
        for (int i = 0; i < uidCount; i++) {
            arrStr += uidArr[i] + ",";
        }

        return arrStr;
    }

    /**
     * Inner, non-static class, so each dispatch reads the enclosing instance's listener fields
     * when the message is handled, not when it was sent.
     */
    public class EventHandler extends Handler {

        public EventHandler(Looper lp) {
            super(lp);
        }

        /**
         * Runs only on the handler thread, one message at a time in send order. Every listener
         * callback therefore executes there, and a slow callback delays every event queued behind
         * it.
         */
        @Override
        public void handleMessage(Message msg) {
            int cmd = msg.what;
            // msg.obj is the varargs array built by sendMessage; an event sent with no arguments
            // arrives as an empty array. Each case reads fixed positions and casts them to the
            // boxed types the sender must supply, throwing ClassCastException on a wrong type or
            // NullPointerException when unboxing null.
            Object[] objs = (Object[]) msg.obj;

            switch (cmd) {
                // Status events carry the status code in objs[0] and a status-specific argument
                // list after it, so the listener overload chosen depends on both the code and the
                // array length.
                case MSG_OF_MEDIA_CONNECTION_STATUS_LISTENER: {
                    int connStatus = (Integer) objs[0];
                    logd("MSG_OF_MEDIA_CONNECTION_STATUS_LISTENER connStatus:" + connStatus);
                    YYMedia.OnMediaConnectionStatusListener mediaListener = mMediaConnectionStatusListener;
                    if (mediaListener != null) {

                        // The loop body ends in an unconditional break, so it runs exactly once.
                        do {
                            switch (connStatus) {
                                // Status 929 needs exactly ten elements, the status plus nine
                                // arguments; any other length drops the event without calling the
                                // listener.
                                case 929: {
                                    if (10 == objs.length) {
                                        mediaListener.onMediaConnectionStatusChange(connStatus,
                                                (Integer) objs[1],
                                                (int[]) objs[2],
                                                (short[][]) objs[3],
                                                (short[][]) objs[4],
                                                (Long) objs[5],
                                                (Long) objs[6],
                                                (byte[]) objs[7],
                                                (Integer) objs[8],
                                                (Integer) objs[9]);
                                    }

                                    break;
                                }

                                // Statuses 1004 to 1008 share one layout, the status and a long
                                // array, two elements in all; other lengths are dropped.
                                case 1004:
                                case 1005:
                                case 1006:
                                case 1007:
                                case 1008: {
                                    if (2 == objs.length) {
                                        mediaListener.onMediaConnectionStatusChange(connStatus, (long[]) objs[1]);
                                    }
                                    break;
                                }

                                // Status 930 expects the status, two Longs and a Short, four
                                // elements in all; other lengths are dropped.
                                case 930: {
                                    if (4 == objs.length) {
                                        mediaListener.onMediaConnectionStatusChange(connStatus,
                                                (Long) objs[1],
                                                (Long) objs[2],
                                                (Short) objs[3]);
                                    }
                                    break;
                                }

                                // Status 1010 expects a String and two HashMaps after the status.
                                // The casts check only that each object is a HashMap, not its key
                                // or value types, so a map of the wrong contents shows up only
                                // inside the listener.
                                case 1010: {
                                    if (4 == objs.length) {
                                        mediaListener.onMediaConnectionStatusChange(
                                                connStatus,
                                                (String) objs[1],
                                                (HashMap) objs[2],
                                                (HashMap) objs[3]);
                                    }
                                    break;
                                }

                                default: {
                                    // Any other status uses the two-argument overload: objs[1]
                                    // unboxed when present, otherwise 0, so a bare status event
                                    // arrives as (status, 0). The conditional has type long
                                    // because the int 0 and the unboxed Long are promoted
                                    // together.
                                    mediaListener.onMediaConnectionStatusChange(connStatus, objs.length >= 2 ? (Long) objs[1] : 0);
                                    break;
                                }
                            }

                            break;
                        } while (true);
                    }

                    break;
                }

                case MSG_OF_SPEAKER_CHANGE_LISTENER: {
                    // speakerCount is passed to the listener unchanged; only the log helper clamps
                    // it to the array length, so the listener must bound its own reads.
                    long[] speakers = (long[]) objs[0];
                    int speakerCount = (Integer) objs[1];
                    logd("MSG_OF_SPEAKER_CHANGE_LISTENER uids:" + longArr2Str(speakers, speakerCount));
                    YYMedia.OnSpeakerChangeListener speakerListener = mOnSpeakerChangeListener;
                    if (speakerListener != null) {
                        speakerListener.onSpeakerChange(speakers, speakerCount);
                    }
                    break;
                }

                case MSG_OF_LOCAL_SPEAKER_CHANGE_LISTENER: {
                    int speaking = (Integer) objs[0];
                    logd("MSG_OF_LOCAL_SPEAKER_CHANGE_LISTENER  " + "speaking:" + speaking);
                    YYMedia.LocalSpeakChangeListener localSpeakerListener = mLocalSpeakChangeListener;
                    if (localSpeakerListener != null) {
                        localSpeakerListener.onLocalSpeakChange(speaking);
                    }
                    break;
                }

                case MSG_OF_LOCAL_SPEAK_VOL_LISTENER: {
                    int vol = (Integer) objs[0];
                    logd("MSG_OF_LOCAL_SPEAK_VOL_LISTENER" + "  vol:" + vol);
                    YYMedia.LocalSpeakVolListener localSpeakVol = mLocalSpeakVolListener;
                    if (localSpeakVol != null) {
                        localSpeakVol.onLocalSpeakVol(vol);
                    }
                    break;
                }

                case MSG_OF_RINGTONE_COMPLETION_LISTENER: {
                    logd("MSG_OF_RINGTONE_COMPLETION_LISTENER");
                    YYMedia.onRingtoneCompletionListener completionListener = mRingtoneCompletingListener;
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    break;
                }

                case MSG_OF_STAT_EVENT_LISTENER: {
                    // The timestamp is taken on the handler thread at dispatch, so it trails the
                    // moment the event was sent by however long the queue was busy.
                    YYMedia.StatEvent event = new YYMedia.StatEvent();
                    event.time = System.currentTimeMillis();
                    event.type = (Integer) objs[0];
                    event.value = (Float) objs[1];
                    logd("MSG_OF_STAT_EVENT_LISTENER time:" + event.time + " type:" + event.type
                            + " value:" + event.value);
                    YYMedia.StatEventListener statListener = mStatEventListener;
                    if (statListener != null) {
                        statListener.onStatEvent(event);
                    }
                    break;
                }

                case MSG_OF_VOICE_DETECT_LISTENER: {
                    int[] volume = (int[]) objs[0];
                    int volumeCount = (Integer) objs[1];

                    YYMedia.VoiceDetectListener vdListener = mVoiceDetectListener;
                    logd("MSG_OF_VOICE_DETECT_LISTENER:" + intArr2Str(volume, volumeCount));

                    if (vdListener != null) {
                        vdListener.onVoiceDetect(volume, volumeCount);
                    }
                    break;
                }

                case MSG_OF_GAME_DATA_RECV_LISTERNER: {
                    // data and dataLen are forwarded exactly as sent; dataLen is not checked
                    // against the array length here.
                    byte[] data = (byte[]) objs[0];
                    int dataLen = (Integer) objs[1];
                    logd("MSG_OF_GAME_DATA_RECV_LISTERNER size:" + dataLen);
                    if (mRecvGameDataLister != null) {
                        mRecvGameDataLister.OnGameDataRecv(data, dataLen);
                    }
                    break;
                }

                case MSG_OF_CALLER_FEE_USEOUT_LISTENER: {
                    // Both slots must hold Long objects; an Integer in either throws
                    // ClassCastException. Unlike most cases, this event is logged through Logger2
                    // on every dispatch.
                    long channelId = (Long) objs[0];
                    long senderId = (Long) objs[1];

                    Logger2.f(TAG, "MSG_OF_CALLER_FEE_USEOUT_LISTENER,uid:" + channelId
                            + ",sid:" + senderId);

                    YYMedia.CallerFeeUseoutListener cfListener = mCallerFeeUseoutListener;
                    if (cfListener != null) {
                        cfListener.onCallerFeeUseout(channelId, senderId);
                    }
                    break;
                }

                case MSG_OF_ON_RECV_TRANSMISSION_DATA_LISTENER: {
                    // The third argument is read and logged, but the listener receives only the
                    // data and its length.
                    byte[] data = (byte[]) objs[0];
                    int dataLen = (Integer) objs[1];
                    int uri = (Integer) objs[2];
                    logd("MSG_OF_ON_RECV_TRANSMISSION_DATA_LISTENER size:" + dataLen
                            + ",uri:" + uri);
                    YYMedia.OnRecvTransmissionDataListener transmisionLister = mRecvTransmissionDataListener;
                    if (transmisionLister != null) {
                        transmisionLister.onRecvTransmissionData(data, dataLen);
                    }
                    break;
                }
                // Pause maps to state 711, with the pause position as the second argument.
                case MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONPAUSE:
                {
                    int time=(Integer)objs[0];
                    logd("MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONPAUSE currentPauseMs:"+time);
                    YYMedia.onKaraokePlayerStatusListener onKaraokeListener = mKaraokePlayerStatusListener;
                    if(onKaraokeListener!=null)
                    {
                        onKaraokeListener.onAudioMixingStateChanged(711, time);
                    }
                    break;
                }
                // Progress maps to state 715, with the current play position as the second
                // argument.
                case MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONPROGRESS:
                {
                    int playPos=(Integer)objs[0];
                    logd("MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_PROGRESS currentMs:"+playPos);
                    YYMedia.onKaraokePlayerStatusListener onKaraokeListener = mKaraokePlayerStatusListener;
                    if(onKaraokeListener!=null)
                    {
                        onKaraokeListener.onAudioMixingStateChanged(715, playPos);
                    }
                    break;
                }
                // Start maps to state 710, with the file length in milliseconds as the second
                // argument.
                case MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTART: {
                    int fileLengthMs = (Integer) objs[0];
                    logd("MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTART fileLengthInMs:" + fileLengthMs);
                    YYMedia.onKaraokePlayerStatusListener onKaraokeListener = mKaraokePlayerStatusListener;
                    if (onKaraokeListener != null) {
                        onKaraokeListener.onAudioMixingStateChanged(710, fileLengthMs);
                    }
                    break;
                }

                // Reason -1 maps to (714, 701), 0 to (713, 704) and 1 to (713, 705); any other
                // reason produces no callback.
                case MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTOP: {
                    int reason = (Integer) objs[0];
                    logd("MSG_OF_KARAOKE_PLAYER_STATUS_LISTENER_ONSTOP reason:" + reason);
                    YYMedia.onKaraokePlayerStatusListener onKaraokeListener = mKaraokePlayerStatusListener;
                    if (onKaraokeListener != null) {
                        if (reason == -1) {
                            onKaraokeListener.onAudioMixingStateChanged(714, 701);
                        } else if (reason == 0) {
                            onKaraokeListener.onAudioMixingStateChanged(713, 704);
                        } else if (reason == 1) {
                            onKaraokeListener.onAudioMixingStateChanged(713, 705);
                        }
                    }
                    break;
                }

                // objs[0] must be a Long; the single speaker id is forwarded as is.
                case MSG_OF_AUDIO_ACTIVE_SPEAKER: {
                    long speaker = (Long) objs[0];
                    YYMedia.onAudioVolumeInfoListener onAudioVolumeInfoListener = mOnAudioVolumeInfoListener;
                    if (onAudioVolumeInfoListener != null) {
                        onAudioVolumeInfoListener.onActiveSpeaker(speaker);
                    }
                    break;
                }
                // Six positional arguments are forwarded to one callback; the three arrays are
                // passed without any check of their lengths against each other.
                case MSG_OF_AUDIO_VOLUME_INDICATION: {
                    long[] speakers = (long[]) objs[0];
                    int[] volume = (int[]) objs[1];
                    int[] vad = (int[]) objs[2];
                    String[] appDatas = (String[]) objs[3];
                    int micVolume=(Integer)objs[4];
                    int micVad=(Integer)objs[5];
                    YYMedia.onAudioVolumeInfoListener onAudioVolumeInfoListener = mOnAudioVolumeInfoListener;
                    if (onAudioVolumeInfoListener != null) {
                        onAudioVolumeInfoListener.onAudioVolumeIndication(speakers, volume, vad, appDatas,micVolume,micVad);
                    }
                    break;
                }
                // Effect-file events carry the file id first, then the same value the matching
                // karaoke case carries. Start forwards (710, file, length in milliseconds).
                case MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONSTART: {
                    int file = (Integer) objs[0];
                    int fileLengthMs = (Integer) objs[1];
                    YYMedia.onAudioEffectFilePlayerStatusListener onAudioEffectFilePlayerStatusListener = mAudioEffectFilePlayerStatusListener;
                    if (onAudioEffectFilePlayerStatusListener != null) {
                        onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(710, file,fileLengthMs);
                    }
                    break;
                }

                // Uses the same reason mapping as the karaoke stop case, with the file id inserted
                // as the second argument; any reason other than -1, 0 or 1 produces no callback.
                case MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONSTOP: {
                    int file = (Integer) objs[0];
                    int reason = (Integer) objs[1];
                    logd("MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONSTOP file:" + file);
                    YYMedia.onAudioEffectFilePlayerStatusListener onAudioEffectFilePlayerStatusListener = mAudioEffectFilePlayerStatusListener;
                    if (onAudioEffectFilePlayerStatusListener != null) {
                        if (reason == -1) {
                            onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(714, file,701);
                        } else if (reason == 0) {
                            onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(713, file,704);
                        } else if (reason == 1) {
                            onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(713, file,705);
                        }
                    }
                    break;
                }
                // Pause forwards (711, file, pause position).
                case MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONPAUSE: {
                    int file = (Integer) objs[0];
                    int time=(Integer)objs[1];
                    YYMedia.onAudioEffectFilePlayerStatusListener onAudioEffectFilePlayerStatusListener = mAudioEffectFilePlayerStatusListener;
                    if(onAudioEffectFilePlayerStatusListener!=null)
                    {
                        onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(711, file,time);
                    }
                    break;
                }
                // Progress forwards (715, file, play position).
                case MSG_OF_AUDIO_EFFECT_FILE_PLAYER_STATUS_LISTENER_ONPROGRESS: {
                    int file = (Integer) objs[0];
                    int playPos=(Integer)objs[1];
                    YYMedia.onAudioEffectFilePlayerStatusListener onAudioEffectFilePlayerStatusListener = mAudioEffectFilePlayerStatusListener;
                    if(onAudioEffectFilePlayerStatusListener!=null)
                    {
                        onAudioEffectFilePlayerStatusListener.onAudioEffectStateChange(715, file,playPos);
                    }
                    break;
                }

                // ByteBuffer.wrap shares infoBuf without copying, with position 0 and limit at the
                // full array length, so infoLen is passed separately to say how many bytes are
                // valid.
                case MSG_OF_ON_RECV_MEDIA_SIDE_INFO: {
                    long chid = (Long) objs[0];
                    byte[] infoBuf = (byte[]) objs[1];
                    int infoLen = (Integer) objs[2];
                    logd("MSG_OF_ON_RECV_MEDIA_SIDE_INFO dataLen:" + infoLen);
                    if (null != mMediaSideCallback) {
                        mMediaSideCallback.onRecvMediaSideInfo(chid, ByteBuffer.wrap(infoBuf), infoLen);
                    }
                    break;
                }
                // Frame events share a five-element layout: byte buffer, valid length, bytes per
                // sample, sample rate and channel count. Casting an Object straight to int unboxes
                // through Integer, so each numeric slot must hold an Integer.
                case MSG_OF_RECORD_AUDIO_FRAME: {
                    logd(" MSG_OF_RECORD_AUDIO_FRAME ");
                    byte[] dataBuffer = (byte[]) objs[0];
                    int length = (int) objs[1];
                    int bytes_per_sample=(int)objs[2];
                    int samples_per_sec=(int)objs[3];
                    int channels=(int)objs[4];
                    YYMedia.onAudioFrameListener audioFrameListener = mOnAudioFrameListener;
                    if(audioFrameListener!=null)
                    {
                        audioFrameListener.onRecordFrame(dataBuffer,length,bytes_per_sample,samples_per_sec,channels);
                    }
                    break;
                }
                // Uses the same layout as the record frame and dispatches to onPlaybackFrame.
                case MSG_OF_PLAYBACK_AUDIO_FRAME: {
                    logd(" MSG_OF_PLAYBACK_AUDIO_FRAME ");
                    byte[] dataBuffer = (byte[]) objs[0];
                    int length = (int) objs[1];
                    int bytes_per_sample=(int)objs[2];
                    int samples_per_sec=(int)objs[3];
                    int channels=(int)objs[4];
                    YYMedia.onAudioFrameListener audioFrameListener = mOnAudioFrameListener;
                    if(audioFrameListener!=null)
                    {
                        audioFrameListener.onPlaybackFrame(dataBuffer,length,bytes_per_sample,samples_per_sec,channels);
                    }
                    break;
                }
                // Uses the same layout as the record frame and dispatches to onEffectFileFrame.
                case MSG_OF_EFFECT_FILE_AUDIO_FRAME: {
                    logd("MSG_OF_EFFECT_FILE_AUDIO_FRAME file ");
                    byte[] dataBuffer = (byte[]) objs[0];
                    int length = (int) objs[1];
                    int bytes_per_sample=(int)objs[2];
                    int samples_per_sec=(int)objs[3];
                    int channels=(int)objs[4];
                    YYMedia.onAudioFrameListener audioFrameListener = mOnAudioFrameListener;
                    if(audioFrameListener!=null)
                    {
                        audioFrameListener.onEffectFileFrame(dataBuffer,length,bytes_per_sample,samples_per_sec,channels);
                    }
                    break;
                }
                // Unknown codes are logged and otherwise ignored, so an event whose code has no
                // case here is lost apart from the log line.
                default:
                    Logger2.e(TAG, "unrecognized cmd=" + cmd);
                    break;
            }

            // Handler's own handleMessage does nothing, so this call adds no behaviour beyond the
            // switch.
            super.handleMessage(msg);
        }
    }


    /**
     * getLooper blocks until the new thread has prepared its looper, so mEventHandler is bound
     * before the constructor returns and sendMessage can be used at once.
     */
    public MediaMessageHandler() {
        mShuteddown = false;
        mEventHandlerThread = new HandlerThread("YYMedia Handler Thread");
        mEventHandlerThread.start();
        mEventHandler = new EventHandler(mEventHandlerThread.getLooper());
        mMessager = new Messenger(mEventHandler);
    }

    /**
     * Returns false only after shutdown. A send failure is logged and the method still returns
     * true, so true means the event was handed off, not that a listener received it.
     */
    public boolean sendMessage(int cmd, Object... objs) {
        if (mShuteddown) {
            Logger2.e(TAG, "already shuted down");
            return false;
        }

        // objs becomes msg.obj without copying, so after this call the sender must not modify the
        // array or the buffers inside it until the event is dispatched.
        Message msg = Message.obtain(null, cmd, objs);

        try {
            mMessager.send(msg);
        } catch (RemoteException e) {
            Logger2.e(TAG, String.format("send event failed, cmd=%u, args=%s", cmd, objs));
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Each setter takes effect from the next message dispatched. Passing null unregisters the
     * listener, and later events of that type are dropped.
     */
    public void setAudioVolumeInfoListener(YYMedia.onAudioVolumeInfoListener audioVolumeInfoListener) {
        mOnAudioVolumeInfoListener = audioVolumeInfoListener;
    }

    public void setAudioEffectFilePlayerStatusListener(YYMedia.onAudioEffectFilePlayerStatusListener audioEffectFilePlayerStatusListener) {
        mAudioEffectFilePlayerStatusListener = audioEffectFilePlayerStatusListener;
    }

    public void setKaraokePlayerStatusListener(YYMedia.onKaraokePlayerStatusListener karaokePlayerStatusListener) {
        mKaraokePlayerStatusListener = karaokePlayerStatusListener;
    }

    public void setMediaSideCallback(YYMedia.IMediaSideCallback sideCallback) {
        mMediaSideCallback = sideCallback;
    }

    public void setAudioFrameListener(YYMedia.onAudioFrameListener audioFrameListener){mOnAudioFrameListener=audioFrameListener;}

    /**
     * Sets the connection-status listener that the MSG_OF_MEDIA_CONNECTION_STATUS_LISTENER case
     * reads.
     */
    public void setMediaReadyListener(YYMedia.OnMediaConnectionStatusListener mediaReadyListener) {
        mMediaConnectionStatusListener = mediaReadyListener;
    }

    public void setOnSpeakerChangeListener(YYMedia.OnSpeakerChangeListener lister) {
        mOnSpeakerChangeListener = lister;
    }

    public void setRecvTransmissionDataListener(YYMedia.OnRecvTransmissionDataListener lister) {
        mRecvTransmissionDataListener = lister;
    }

    public void setLocalSpeakChangeListener(YYMedia.LocalSpeakChangeListener lister) {
        mLocalSpeakChangeListener = lister;
    }

    public void setLocalSpeakVolListener(YYMedia.LocalSpeakVolListener lister) {
        mLocalSpeakVolListener = lister;
    }

    public void setStatEventListener(YYMedia.StatEventListener lister) {
        mStatEventListener = lister;
    }

    public void setVoiceDetectListener(YYMedia.VoiceDetectListener lister) {
        mVoiceDetectListener = lister;
    }

    public void setCallerFeeUseoutListener(YYMedia.CallerFeeUseoutListener lister) {
        mCallerFeeUseoutListener = lister;
    }

    public void setRingtoneCompletingListener(YYMedia.onRingtoneCompletionListener ringtoneLister){
         mRingtoneCompletingListener = ringtoneLister;
    }

    public void setOnGameDataRecvListener(YYMedia.OnGameDataRecvListener lister) {
        mRecvGameDataLister = lister;
    }

    /**
     * A second call returns at once. It must not be called from a listener callback, because join
     * would then make the handler thread wait on itself and never return.
     */
    public void shutdown() {
        if (mShuteddown) {
            return;
        }

        logd("shutdown +");
        // Set before quitting, so new sendMessage calls are refused rather than posted to a looper
        // that is stopping.
        mShuteddown = true;

        // quit discards messages still queued, so events sent but not yet dispatched are never
        // delivered; join then waits for the message in progress to finish.
        mEventHandlerThread.quit();

        try {
            mEventHandlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Listeners are cleared only after the thread has ended, so no callback can still be
        // running on a listener as it is removed. These ten calls leave the media-side,
        // audio-frame, effect-file and volume-info listener fields as they were set.
        setMediaReadyListener(null);
        setOnSpeakerChangeListener(null);
        setRecvTransmissionDataListener(null);
        setLocalSpeakChangeListener(null);
        setLocalSpeakVolListener(null);
        setRingtoneCompletingListener(null);
        setKaraokePlayerStatusListener(null);
        setStatEventListener(null);
        setVoiceDetectListener(null);
        setCallerFeeUseoutListener(null);
        logd("shutdown -");
    }
}
