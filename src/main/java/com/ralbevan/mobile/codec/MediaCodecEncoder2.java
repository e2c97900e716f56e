/*
 * Wraps one Android MediaCodec hardware video encoder that gets raw frames from a native proxy and
 * hands encoded output back to it. open() picks the codec name, mime type and color format from
 * the config entry whose level matches the encoder type, then configures and starts the codec.
 * resetParams(), resetEncodeSize() and requseIFrame() only record "next" values; the next
 * putFrame() applies them through ReSetParamsIfNeeded(), either by rebuilding the codec or by
 * adjusting it in place, before filling an input buffer. getFrame() drains output buffers. Every
 * codec access runs under encoderLock, which also carries the wait/notify handshake used to drain
 * end-of-stream before a rebuild.
 */
package com.ralbevan.mobile.codec;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import com.ralbevan.mobile.videosdk.YYVideoJniProxy;

import java.nio.ByteBuffer;

import app.hwcodec.HardwareCodecConfig;
import sdk.host.core.log.Logger2;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecEncoder2 {

    /**
     * Returned by putFrame() when there is no codec or the codec throws IllegalStateException; it
     * differs from the -1 that dequeueInputBuffer gives when no input buffer is free.
     */
    public static final int K_ENCODE_ERR_FATAL = -2;
    public final static boolean qcomNewFirwareIsAvailable = true;

    /**
     * Stores the proxy and config entries; no codec is created until open().
     */
    public MediaCodecEncoder2(YYVideoJniProxy proxy, HardwareCodecConfig.CodecEntry[] configEntry) {
        Logger2.verbose("yy-audio", "MediaCodecEncoder2 init");
        mProxy = proxy;
        mConfigEntry = configEntry;
    }

    /**
     * Releases a codec on its own thread, so close() and resetEncoder() can drop a codec whose
     * stop() failed without waiting for release() to finish.
     */
    public static class EncoderReleaserThread extends Thread {
        public MediaCodec encoder = null;

        /**
         * Does nothing when no codec was handed over; otherwise releases it and drops the
         * reference.
         */
        public void run() {
            if (encoder == null) {
                return;
            }
            Logger2.info("yy-videoencoder", "start to release");
            encoder.release();
            Logger2.info("yy-videoencoder", "finished releasing");
            encoder = null;
        }
    }

    /**
     * Only delegates to close(); no separate thread is stopped here.
     */
    public void stopEncodeThread() {
        close();
    }

    public static final int MAX_INPUT_SIZE = 1382400;
    /**
     * Integer arithmetic gives 1382400 * 2 / 3 = 921600.
     */
    public static final int MAX_OUTPUT_SIZE = MAX_INPUT_SIZE * 2 / 3;

    public MediaCodec encoder;
    public ByteBuffer[] encodeInputBuffers;
    public ByteBuffer[] encodeOutputBuffers;
    /**
     * Reused by every getFrame() call; dequeueOutputBuffer overwrites its offset, size and flags.
     */
    public MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public int mColorFormat = -1;
    public MediaFormat format;
    public String mEncoderName = null;
    public String mType = null;
    public int mEncType = 0;
    public EncoderReleaserThread releaserThread = null;
    /**
     * Guards the encoder field and its buffer arrays, and is the monitor that
     * ReSetParamsIfNeeded() and putFrame() wait on and getFrame() notifies.
     */
    public Object encoderLock = new Object();
    public boolean mUseHighProfile = false;

    /**
     * Returns 0 once the codec is started, or -1 if there are no config entries, no codec name, or
     * creation or configuration throws. The current and "next" settings are both set to the
     * arguments so the first putFrame() sees nothing to change. iFramesInterval is in seconds and
     * iFramesInterval_f in frames: with frameRate 15 and no clamping, getFixFrameRate() gives 15
     * and iFramesInterval_f becomes 15 * 2 - 1 = 29.
     */
    public int open(int type, int width, int height, int colorFormat, int gop, int bitRate, int frameRate) {
        IpresentationTimeUs = 0;
        nextEncWidth = width;
        encWidth = width;
        nextEncHeight = height;
        encHeight = height;
        nextFrameRate = frameRate;
        this.frameRate = frameRate;
        nextCodeRate = bitRate;
        codeRatePass2Encoder = bitRate;
        aimCodeRate = bitRate;
        nextIFramesInterval = 2;
        iFramesInterval = 2;
        newRequestCodeRate = 0;
        ptsStepFactor = 1.0f;
        mEncType = type;
        int fixFrameRate = 0;
        fixFrameRate = getFixFrameRate();
        // getFixFrameRate() reads mEncType, frameRate and iFramesInterval, so it must run after
        // those are set above.
        iFramesInterval_f = fixFrameRate * 2 - 1;
        nextIFramesInterval_f = iFramesInterval_f;

        // setConfig() or the constructor must have supplied entries before open() runs.
        if (mConfigEntry == null || mConfigEntry.length == 0) {
            return -1;
        }

        // No break: when several entries share the level, the last one wins. The fields are not
        // cleared first, so a name left by an earlier open() without close() survives a missing
        // match.
        for (int i = 0; i < mConfigEntry.length; i++) {
            if (mConfigEntry[i].level == mEncType) {

                mType = mConfigEntry[i].mimeType;
                mEncoderName = mConfigEntry[i].codecName;
                mColorFormat = mConfigEntry[i].colorFormat;
                mUseHighProfile = mConfigEntry[i].enabled;
            }
        }

        int ret = 0;
        Logger2.info("yy-videoencoder", "hardware encoder name:" + mEncoderName);
        Logger2.info("yy-videoencoder", "open:[" + width + ", " + height + "]");
        Logger2.info("yy-videoencoder", "open:[BR:" + bitRate + ", Format: " + mColorFormat + "]");
        Logger2.info("yy-videoencoder", "open:[FR:" + frameRate + "(" + fixFrameRate + "), IFrameval: " + iFramesInterval + "]");
        Logger2.info("yy-videoencoder", "mUseHighProfile : " + mUseHighProfile);

        // mEncoderName stays null when no entry matched after close() or on first use, and open()
        // then fails.
        if (mEncoderName == null) {
            return -1;
        }

        usingQcomNew265Firware = mEncType == 5 && mUseQcomLogicIn1v1Mode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        usingQcomNew264Firware = mEncType == 2 && mUseQcomLogicIn1v1Mode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Both vendor-specific modes are switched off regardless of the checks above.
        usingQcomNew264Firware = false;
        usingQcomNew265Firware = false;

        Logger2.warn("yy-video", "[ccc]Set BR factor: 1");

        // Holding the lock keeps putFrame() and getFrame() from using a codec that is being
        // replaced.
        synchronized (encoderLock) {
            try {
                // A codec from an earlier open() is stopped and released first; if stop() throws,
                // the catch below releases it and open() fails.
                if (encoder != null) {
                    encoder.stop();
                    encoder.release();
                    encoder = null;
                }
                encoder = MediaCodec.createByCodecName(mEncoderName);
                format = MediaFormat.createVideoFormat(
                        mType, width, height);
                // mBRFactor scales the rate the codec gets, for example 800000 * 1.0 = 800000;
                // aimCodeRate and codeRatePass2Encoder keep the unscaled value.
                format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (bitRate * mBRFactor));
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, fixFrameRate);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFramesInterval);

                // Profile and level are only set on API levels above M; otherwise the codec
                // chooses its own.
                if (mUseHighProfile && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                    format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel32);
                    Logger2.info("yy-videoencoder", "use HighProfile");
                }
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                encoder.start();
                // Clearing the countdown makes updatePtsStepFactor() restart it from
                // iFramesInterval_f on the first frame.
                iItvlRst = false;
                mFramesUntilNextI = 0;

            } catch (Exception e) {
                Logger2.error("yy-videodecoder", "failed to start hardware encoder: " + mEncoderName + " message: " + e.getMessage(), e);
                if (encoder != null) {
                    encoder.release();
                    encoder = null;
                }
                ret = -1;
            }

            if (ret < 0) {
                return ret;
            }
            Logger2.info("yy-videoencoder", "open:" + encoder + ", format:" + format);
            // The arrays are indexed by the buffer indices that dequeueInputBuffer and
            // dequeueOutputBuffer return.
            encodeInputBuffers = encoder.getInputBuffers();
            encodeOutputBuffers = encoder.getOutputBuffers();
        }
        // stride follows the width and gap is kept at 0, as resetEncodeSize() also does.
        stride = width;
        gap = 0;
        return 0;
    }

    /**
     * Stops and frees the codec, then clears the chosen name, type, color format and encoder type
     * so the next open() has to pick them from the config again.
     */
    public void close() {
        synchronized (encoderLock) {
            if (encoder != null) {
                boolean failed = false;
                try {
                    // If flush or stop throws IllegalStateException, release() is moved to a
                    // background thread so close() returns without waiting on a codec in a bad
                    // state.
                    encoder.flush();
                    encoder.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    failed = true;
                }

                if (failed) {
                    releaserThread = new EncoderReleaserThread();
                    releaserThread.encoder = encoder;
                    encoder = null;
                    releaserThread.start();
                } else {
                    encoder.release();
                    encoder = null;
                }
            }
        }

        // These are cleared outside the lock; after this, resetEncoder() finds no name and builds
        // no new codec.
        mEncoderName = null;
        this.mColorFormat = -1;
        mType = null;
        mEncType = 0;
    }

    /**
     * Queues one empty input buffer flagged end-of-stream without blocking, and returns its index,
     * or -1 if no buffer was free, there is no codec, or the codec threw. A non-negative result
     * tells the caller an EOS is on its way to getFrame().
     */
    private int PutEOS() {
        int index = -1;
        try {
            if (encoder != null) {
                index = encoder.dequeueInputBuffer(0);
                if (index >= 0) {
                    encodeInputBuffers[index].clear();
                    // Length 0 and timestamp 0: the buffer carries only the end-of-stream flag.
                    encoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    boolean verbose;
                    synchronized (Logger2.class) {
                        verbose = Logger2.verboseEnabled;
                    }
                    if (verbose)
                        Logger2.verbose("yy-videoencoder", "EOS put");
                }
                else {
                    boolean verbose;
                    synchronized (Logger2.class) {
                        verbose = Logger2.verboseEnabled;
                    }
                    if (verbose)
                        Logger2.verbose("yy-videoencoder", "get media encoder input buffer failed!");
                }
            }
            else {
                boolean verbose;
                synchronized (Logger2.class) {
                    verbose = Logger2.verboseEnabled;
                }
                if (verbose)
                    Logger2.verbose("yy-videoencoder", "no media encoder instance!");
            }
        } catch (IllegalStateException e) {
            // Records when the failure happened; the volatile field lets another thread read it
            // without taking the lock.
            lastFailTs = System.currentTimeMillis();
            Logger2.info("yy-videoencoder", "Something wrong happend in HW encoder resetting.");
            index = -1;
        }
        return index;
    }

    /**
     * Applies pending changes and returns true only when the codec was torn down and rebuilt, in
     * which case encoder may now be null. It calls encoderLock.wait(), so it must run with
     * encoderLock held, as it does inside putFrame().
     */
    @SuppressLint("NewApi")
    private boolean ReSetParamsIfNeeded() {
        // These two modes are set by open() and may also be set through the public fields; they
        // compare the new bitrate against the requested target, so small changes are handled by
        // timestamp scaling in updatePtsStepFactor() rather than a rebuild.
        if (usingQcomNew265Firware || usingQcomNew264Firware) {
            boolean reset = false;

            if (usingQcomNew265Firware) {
                smallIFrameModeAim = false;
                smallIFrameModeNow = false;
                if (smallIFrameModeAim != smallIFrameModeNow
                        && nextCodeRate != aimCodeRate) {
                    reset = true;
                } else if (smallIFrameModeNow == false
                        && (nextCodeRate * 2.5 <= aimCodeRate || nextCodeRate > 3 * codeRatePass2Encoder)) {
                    // With small-I-frame mode off, a rebuild happens when the rate drops to 1/2.5
                    // of the target or below (target 1000000, next 400000: 1000000 <= 1000000) or
                    // rises above three times the rate the codec was built with.
                    reset = true;
                } else if (nextEncWidth != encWidth || nextEncHeight != encHeight) {
                    reset = true;
                }
            } else if (usingQcomNew264Firware) {
                // For H.264 a rebuild happens on a size change, a drop to half the target or below
                // (1000000 to 500000), or any rise above the built rate; 1000000 to 600000 keeps
                // the codec.
                if (nextEncWidth != encWidth || nextEncHeight != encHeight) {
                    reset = true;
                } else if (2 * nextCodeRate <= aimCodeRate
                        || nextCodeRate > codeRatePass2Encoder) {
                    reset = true;
                }
                smallIFrameModeAim = false;
                smallIFrameModeNow = false;
            }

            // The target always follows the newest request, so the next comparison is against it
            // and updatePtsStepFactor() scales timestamps by it.
            aimCodeRate = nextCodeRate;

            if (reset) {
                smallIFrameModeNow = smallIFrameModeAim;
                if (smallIFrameModeNow) {
                    // In small-I-frame mode the codec gets 70% of the request, for example 0.7 *
                    // 1000000 = 700000.
                    codeRatePass2Encoder = (int) (0.7f * nextCodeRate);
                } else {
                    codeRatePass2Encoder = nextCodeRate;
                }
                frameRate = nextFrameRate;
                iFramesInterval = nextIFramesInterval;
                iFramesInterval_f = nextIFramesInterval_f;
                encWidth = nextEncWidth;
                encHeight = nextEncHeight;
                requestIframe = false;
                resetEncoder();
                return true;
            } else if (nextFrameRate != this.frameRate
                    || nextIFramesInterval_f != iFramesInterval_f
                    || requestIframe == true) {
                // Frame rate, I-frame spacing and I-frame requests are applied in place with
                // setParameters, without rebuilding.
                frameRate = nextFrameRate;
                iFramesInterval = nextIFramesInterval;
                iFramesInterval_f = nextIFramesInterval_f;
                if (encoder != null) {
                    Bundle params = new Bundle();
                    // This key takes the spacing in frames (iFramesInterval_f), not the seconds
                    // used for KEY_I_FRAME_INTERVAL.
                    params.putInt(PARAMETER_KEY_VIDEO_I_FRAME_INTERVAL, iFramesInterval_f);
                    params.putInt(MediaFormat.KEY_FRAME_RATE, getFixFrameRate());
                    if (requestIframe == true) {
                        // Type 5 skips the sync-frame request; the new interval is relied on to
                        // bring a key frame soon.
                        if (mEncType != 5) {
                            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                        } else {
                            Logger2.debug("yy-video", "when using h265hw codec, should not set PARAMETER_KEY_REQUEST_SYNC_FRAME param(it may cause unexpect frame size due to a bug of h265hw codec), and the codec will still produce a sync frame soon since the param PARAMETER_KEY_VIDEO_I_FRAME_INTERVAL is set");
                        }

                        if (switchLowIFrameSizeModeHelper != null) {
                            if (smallIFrameModeNow) {
                                switchLowIFrameSizeModeHelper.state = 5;
                            } else {
                                switchLowIFrameSizeModeHelper.state = 2;
                            }
                        }

                        Logger2.debug("yy-video", "[ccc] requestIframe in mediaCodec2");
                    }
                    encoder.setParameters(params);
                    Logger2.debug("yy-video", "[ccc]  softReset encode seting, frameRate:" + getFixFrameRate() + ", i_frame_interval:" + nextIFramesInterval_f + ", requestIframe:" + requestIframe);
                    requestIframe = false;
                    mFramesUntilNextI = 0;
                }

                // Set after each in-place update; open() and resetEncoder() clear it.
                iItvlRst = true;
            }
        } else {
            // Without the vendor modes, any change in bitrate, frame rate, interval or size forces
            // a full rebuild.
            boolean reset = false;
            if (nextCodeRate != codeRatePass2Encoder
                    || nextFrameRate != frameRate
                    || nextIFramesInterval != iFramesInterval
                    || nextEncWidth != encWidth || nextEncHeight != encHeight) {
                reset = true;
            }
            // Below KitKat, setParameters is not available, so an I-frame request can only be met
            // by rebuilding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (requestIframe) {
                    reset = true;
                }
            }
            if (reset == false) {
                // A sync-frame request alone is applied in place; if setParameters throws, the
                // code falls back to a rebuild.
                if (requestIframe) {

                    if (encoder != null) {
                        try {
                            Bundle params = new Bundle();
                            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                            encoder.setParameters(params);
                            requestIframe = false;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            reset = true;
                        }
                    }
                }
            }

            // The next values become current here, because resetEncoder() builds the new codec
            // from the current fields.
            if (reset) {
                codeRatePass2Encoder = nextCodeRate;
                frameRate = nextFrameRate;
                iFramesInterval = nextIFramesInterval;
                encWidth = nextEncWidth;
                encHeight = nextEncHeight;
                requestIframe = false;
                // Pushes end-of-stream so the old codec's pending output can reach the proxy
                // before it is dropped.
                int index = PutEOS();
                if (index >= 0) {
                    try {
                        // wait() releases encoderLock, letting getFrame() run; when it sees the
                        // EOS flag it calls notifyAll() and ends the wait early, otherwise the
                        // wait stops after 100 ms.
                        encoderLock.wait(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Flush throws away whatever output was not drained; a failure here is logged and
                // the rebuild goes ahead.
                if (encoder != null) {
                    try {
                        encoder.flush();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // If stop() fails inside resetEncoder(), encoder is left null and putFrame()
                // reports K_ENCODE_ERR_FATAL.
                resetEncoder();
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the frame rate given to the codec when the interval times the rate is too small to
     * hold frames between key frames.
     */
    private int getFixFrameRate() {
        int fixFrameRate = frameRate;

        // With the vendor flag and type 2 the floor is 3: frameRate 2 and interval 1 give 2 <= 2,
        // so 3 is used.
        if (mEncType == 2 && mUseQcomLogicIn1v1Mode) {
            if (iFramesInterval > 0 && iFramesInterval * frameRate <= 2) {
                fixFrameRate = 3;
                Logger2.info("yy-videoencoder", "error hardware codec parameter framerate = " + frameRate);
            }
        } else {
            // Otherwise the floor is 2: frameRate 1 and interval 1, or frameRate 0, give a product
            // of at most 1, so 2 is used.
            if (iFramesInterval > 0 && iFramesInterval * frameRate <= 1) {
                fixFrameRate = 2;
                Logger2.info("yy-videoencoder", "error hardware codec parameter framerate = " + frameRate);
            }
        }

        return fixFrameRate;
    }

    /**
     * Turns an interval of 0 into 1 only for type 2 with the vendor flag; every other value passes
     * through unchanged.
     */
    private int getFixedIFrameIval(int iFramesInterval) {
        int fixIFramesInterval = iFramesInterval;
        if (iFramesInterval == 0 && mEncType == 2 && mUseQcomLogicIn1v1Mode) {
            Logger2.warn("yy-videoencoder", "fix iFrameInterval from 0 to 1 for MI NOTE Pro hardware avc encoder");
            fixIFramesInterval = 1;
        }
        return fixIFramesInterval;
    }

    /**
     * Rebuilds the codec from the current encWidth, encHeight, codeRatePass2Encoder, frameRate and
     * iFramesInterval; callers must hold encoderLock. Failures leave encoder null instead of
     * throwing.
     */
    private void resetEncoder() {
        if (encoder != null) {
            boolean failed = false;
            try {
                encoder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
                failed = true;
            }
            // The old codec is released on a background thread and no new one is built, so encoder
            // stays null until the next open().
            if (failed) {
                releaserThread = new EncoderReleaserThread();
                releaserThread.encoder = encoder;
                encoder = null;
                releaserThread.start();
                return;
            } else {
                encoder.release();
                encoder = null;
            }
        }

        // After close() there is no name to build from, so the encoder stays null.
        if (mEncoderName == null) {
            return;
        }
        int fixFrameRate = getFixFrameRate();
        Logger2.info("yy-videoencoder", "resetEncoder:[" + encWidth + ", " + encHeight + "], [BR:" + codeRatePass2Encoder + ", BR SET:" + (int) (codeRatePass2Encoder * mBRFactor) + ", Format: " + mColorFormat + "], [FR:" + frameRate + "(" + fixFrameRate + "), IFrameval: " + iFramesInterval + "]");
        int ret = 0;
        // A fresh codec starts with unscaled timestamps; updatePtsStepFactor() recomputes the
        // factor on the next putFrame().
        newRequestCodeRate = 0;
        ptsStepFactor = 1.0f;

        try {
            encoder = MediaCodec.createByCodecName(mEncoderName);

            format = MediaFormat.createVideoFormat(mType, encWidth,
                    encHeight);
            format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (codeRatePass2Encoder * mBRFactor));
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fixFrameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFramesInterval);

            if (mUseHighProfile && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel32);
                Logger2.info("yy-videoencoder", "use HighProfile");
            }
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            // The proxy is told only after the new codec has started.
            mProxy.yyvideo_hardware_encoder_reset_done();
            iItvlRst = false;
            requestIframe = false;
            mFramesUntilNextI = 0;
        } catch (Exception e) {
            Logger2.info("yy-videoencoder", "ex" + e);
            ret = -1;
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
        } finally {
            // Buffer arrays are fetched only when creation succeeded; a failure here also leaves
            // encoder null.
            if (ret >= 0) {
                try {
                    encodeInputBuffers = encoder.getInputBuffers();
                    encodeOutputBuffers = encoder.getOutputBuffers();
                } catch (Exception e) {
                    Logger2.info("yy-videoencoder", "ex" + e);
                    if (encoder != null) {
                        encoder.release();
                        encoder = null;
                    }

                    ret = -1;
                }
            }
        }
    }

    /**
     * Taking the lock makes the check wait for any putFrame(), getFrame() or rebuild in progress.
     */
    public boolean isEncoderValid() {
        synchronized (encoderLock) {
            return this.encoder != null;
        }

    }

    /**
     * Multiplies each frame's timestamp step in putFrame(); 1.0 gives timestamps that match the
     * frame rate.
     */
    public float ptsStepFactor = 1.0f;

    /**
     * Recomputed before every queued frame; it only leaves 1.0 in the vendor modes with a positive
     * target.
     */
    private void updatePtsStepFactor() {
        float currentTargetBR = aimCodeRate;

        if (usingQcomNew265Firware || usingQcomNew264Firware) {
            if (currentTargetBR > 0) {
                // Ratio of the target to the rate the codec was built with: target 600000, built
                // 1000000, factor 1.0 gives 0.6, so timestamps advance 0.6 of a normal step.
                ptsStepFactor = aimCodeRate * 1.0f / (codeRatePass2Encoder * mBRFactor);
                if (usingQcomNew265Firware) {
                    // shrink the timestamp step for the few frames just before the next I frame
                    if (mFramesUntilNextI <= preAdjustment && mFramesUntilNextI > 1) {
                        ptsStepFactor *= 0.2;
                    }
                    // Countdown to the next key frame: with iFramesInterval_f 29 it runs 29 down
                    // to 0, then wraps from -1 back to 29, and the 0.2 scaling applies on the
                    // frames that find it at 3 or 2.
                    mFramesUntilNextI--;
                    if (mFramesUntilNextI < 0) {
                        mFramesUntilNextI = iFramesInterval_f;
                    }
                }
            } else {
                ptsStepFactor = 1.0f;
            }
        } else {
            ptsStepFactor = 1.0f;
        }
    }

    /**
     * Returns the input buffer index used (0 or more), a negative index when no buffer came free
     * within about 20 ms, or K_ENCODE_ERR_FATAL. Pending parameter changes are applied before the
     * frame is taken, so a rebuild here makes this frame the first one the new codec receives.
     */
    @SuppressLint("NewApi")
    public int putFrame() {
        synchronized (encoderLock) {
            if (encoder == null) {
                return K_ENCODE_ERR_FATAL;
            }

            // A rebuild whose stop() failed, or whose new codec could not be created, leaves no
            // codec for this frame.
            if (ReSetParamsIfNeeded()) {
                if (encoder == null) {
                    return K_ENCODE_ERR_FATAL;
                }
            }

            updatePtsStepFactor();

            int index = -1;
            long inTs = System.currentTimeMillis();
            try {
                // Polls without blocking; each 10 ms wait releases encoderLock so getFrame() can
                // free output space.
                do {
                    index = encoder.dequeueInputBuffer(0);
                    if (index < 0) {
                        try {
                            encoderLock.wait(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } while (index < 0 && System.currentTimeMillis() - inTs < 20);
                if (index < 0) {
                    Logger2.verbose("yy-videoencoder", "Got negative index");
                }

                if (index >= 0) {
                    // The proxy writes the raw frame into the buffer and returns its byte length,
                    // which becomes the limit handed to queueInputBuffer.
                    encodeInputBuffers[index].clear();
                    int leng = mProxy.yyvideo_hardware_encoder_put_frame(encodeInputBuffers[index]);
                    encodeInputBuffers[index].limit(leng);

                    // A frame rate of 0 gives a 1 µs step instead of dividing by zero; 30 fps
                    // gives 1000000 / 30 = 33333 µs.
                    long step = frameRate == 0 ? 1 : 1000000 / frameRate;
                    // The compound assignment adds in float and narrows back to long, dropping the
                    // fraction: 33333 * 0.6 = 19999.8 adds 19999.
                    IpresentationTimeUs += step * ptsStepFactor;
                    encoder.queueInputBuffer(index, 0, leng, IpresentationTimeUs, 0);
                    mProxy.yyvideo_hardware_encoder_putframe_succeed();
                }
            } catch (IllegalStateException e) {
                Logger2.info("yy-videoencoder", "Something wrong happend in HW encoder.");
                index = K_ENCODE_ERR_FATAL;
            }
            return index;
        }
    }

    /**
     * Dequeues at most one output buffer without blocking and returns what the proxy's frame_ready
     * returns; every other case, including no output, end-of-stream, buffer or format changes,
     * codec config data and errors, returns -1.
     */
    public int getFrame() {
        synchronized (encoderLock) {
            if (encoder == null) {
                return -1;
            }

            int ret = -1;
            try {
                int index = encoder.dequeueOutputBuffer(info, 0);
                if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // This is the EOS queued by PutEOS(); notifyAll() wakes the rebuild waiting in
                    // ReSetParamsIfNeeded().
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                        Logger2.verbose("yy-videoencoder", "EOS got");
                        encoderLock.notifyAll();
                        return -1;
                    }

                    // The output array must be refetched, or later indices would refer to the old
                    // buffers.
                    if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Logger2.verbose("yy-videoencoder", "encode output buffer changed");
                        encodeOutputBuffers = encoder.getOutputBuffers();
                    } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        Logger2.info("yy-videoencoder", "encode output format changed:" + encoder.getOutputFormat());
                    } else if (index >= 0) {
                        // Codec config data (such as parameter sets) goes to the proxy separately
                        // and is not counted as a frame.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                            mProxy.yyvideo_hardware_encoder_setconfig(encodeOutputBuffers[index],
                                    info.offset, info.size);
                            ret = -1;
                        } else {
                            // Frame type 1 marks a key frame and 2 any other frame; the helper
                            // state machine uses the same codes.
                            byte frameType = (byte) (((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME) ? 1 : 2);
                            ret = mProxy.yyvideo_hardware_encoder_frame_ready(encodeOutputBuffers[index],
                                    info.offset, info.size, frameType);

                            if (switchLowIFrameSizeModeHelper != null) {
                                switchLowIFrameSizeModeHelper.onFrame(frameType, info.size);
                            }
                        }
                        // Returning the buffer to the codec is needed for it to keep producing
                        // output; render is false because there is no surface.
                        encoder.releaseOutputBuffer(index, false);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ret = -1;
            }
            return ret;
        }
    }

    /**
     * iFramesInterval and nextIFramesInterval are in seconds (KEY_I_FRAME_INTERVAL); the _f pair
     * counts frames and is used only by the vendor modes.
     */
    public int iFramesInterval;
    public int iFramesInterval_f;
    public int nextIFramesInterval;
    public int nextIFramesInterval_f;

    /**
     * Now is the mode the codec was last built for; Aim is the mode the helper currently requests,
     * taken over at the next rebuild.
     */
    public boolean smallIFrameModeNow = false;
    public boolean smallIFrameModeAim;

    public int encWidth;
    public int encHeight;
    public int frameRate;
    /**
     * codeRatePass2Encoder is the unscaled rate the current codec was configured with; aimCodeRate
     * is the latest requested rate.
     */
    public int codeRatePass2Encoder;
    public int aimCodeRate;

    /**
     * Pending values written by resetParams() and resetEncodeSize(); they take effect on the next
     * putFrame().
     */
    public int nextEncWidth;
    public int nextEncHeight;
    public int nextFrameRate;
    public int nextCodeRate;
    public int newRequestCodeRate;

    /**
     * Set to the width and to 0 by open() and resetEncodeSize().
     */
    public int stride;
    public int gap;

    /**
     * requestIframe is set by requseIFrame() and cleared once a sync frame is requested or the
     * codec is rebuilt.
     */
    public boolean iItvlRst;
    public boolean requestIframe;

    /**
     * Running timestamp for queued input; open() starts it at 0 and rebuilds keep it running.
     */
    public long IpresentationTimeUs;

    public native void setJniObject();

    public final String PARAMETER_KEY_VIDEO_I_FRAME_INTERVAL = "i-frame-interval";

    /**
     * Only records the new size; the rebuild happens on the next putFrame().
     */
    public void resetEncodeSize(int width, int height, int gap, int frameSize) {
        nextEncWidth = width;
        nextEncHeight = height;
        stride = nextEncWidth;
        this.gap = 0;
    }

    /**
     * iFramesInterval is given in frames and turned into whole seconds by integer division: 30
     * frames at 15 fps is 2 seconds, 10 at 15 is 0 and is raised to 1. frameRate must not be 0, or
     * the division throws ArithmeticException.
     */
    public void resetParams(int frameRate, int codeRate, int iFramesInterval) {
        boolean verbose;
        synchronized (Logger2.class) {
            verbose = Logger2.verboseEnabled;
        }
        if (verbose)
            Logger2.verbose("yy-videodecoder", "ResetParams " + frameRate + " " + codeRate + " " + iFramesInterval);
        nextCodeRate = codeRate;
        nextFrameRate = frameRate;

        // The vendor modes keep the frame count less one, never below 1: 30 becomes 29, 1 becomes
        // 1.
        if (usingQcomNew265Firware || usingQcomNew264Firware) {
            nextIFramesInterval_f = iFramesInterval - 1;
            if (nextIFramesInterval_f < 1) {
                nextIFramesInterval_f = 1;
            }
        }

        int tmpiFramesInterval = (iFramesInterval / frameRate);

        if (tmpiFramesInterval < 1) {
            tmpiFramesInterval = 1;
        }
        nextIFramesInterval = getFixedIFrameIval(tmpiFramesInterval);
    }

    public boolean usingQcomNew265Firware = false;
    public boolean usingQcomNew264Firware = false;

    /**
     * Only sets a flag; ReSetParamsIfNeeded() acts on it at the next putFrame().
     */
    public void requseIFrame() {
        requestIframe = true;
    }

    public void requseNewCodeRate(int codeRate) {
    }

    public boolean mUseQcomLogicIn1v1Mode = false;
    public SwitchLowIFrameSizeModeHelper switchLowIFrameSizeModeHelper;

    /**
     * Must come before open(), which reads the entries and the vendor flag; the flag also changes
     * the frame-rate and interval clamps.
     */
    public void setConfig(HardwareCodecConfig.CodecEntry[] configEntry, boolean useQcomLogicIn1v1Mode) {
        mConfigEntry = configEntry;
        mUseQcomLogicIn1v1Mode = useQcomLogicIn1v1Mode;

        Logger2.verbose("yy-videoencoder", "Using qcom logic: " + mUseQcomLogicIn1v1Mode);
    }

    /**
     * Counts frames left until the next key frame in the H.265 vendor mode; preAdjustment is how
     * many frames before it the timestamp step shrinks.
     */
    public int mFramesUntilNextI = 0;
    public final int preAdjustment = 3;

    // 小I帧模式切换辅助类，实际不开启
    public class SwitchLowIFrameSizeModeHelper {
        /**
         * Being an inner class, the helper writes the encoder's smallIFrameModeAim directly. It
         * measures key frame sizes against the frames around them, keeps the last three ratios in
         * a ring, and sampleCount grows across every state without being reset.
         */
        public int sampleCount = 0;
        public int lastIFrameSize = 0;
        public int accumulatedSize = 0;
        public float[] iFrameRatios = {0, 0, 0};
        public int ratioIndex = 0;
        public int state = 0;   //0: seek for i; 1:calc sampleCount;

        public void onFrame(byte frameType, int size) {
            switch (state) {
                // State 0 waits for a key frame to start counting from.
                case 0: {
                    if (frameType == 1) {
                        state = 1;
                        accumulatedSize = 0;
                    }
                }
                break;
                case 1:
                    if (frameType == 1) {
                        accumulatedSize += size;
                        // The ratio divides this key frame by itself plus every frame since the
                        // last one: 800 bytes of frames then a 1000-byte key frame gives 1000 /
                        // 1800 ≈ 0.556.
                        iFrameRatios[ratioIndex] = 1.f * size / accumulatedSize;
                        Logger2.debug("yy-video", "[ccc]IFrame Ratio:" + iFrameRatios[ratioIndex]);
                        ratioIndex = (ratioIndex + 1) % iFrameRatios.length;
                        sampleCount++;
                        // Only from the fourth sample on, and only if all three stored ratios
                        // exceed 0.5, does the helper ask for small-I-frame mode.
                        if (sampleCount > 3) {
                            if (iFrameRatios[0] > 0.50 && iFrameRatios[1] > 0.50 && iFrameRatios[2] > 0.50) {
                                smallIFrameModeAim = true;
                                Logger2.debug("yy-video", "[ccc]switch to smallIFrameMode!");
                            }
                        }
                        accumulatedSize = 0;
                    } else {
                        accumulatedSize += size;
                    }
                    break;
                // State 2 waits for a key frame and then returns to state 0.
                case 2://wait for i
                    if (frameType == 1) {
                        state = 0;
                        accumulatedSize = 0;
                    }
                    break;
                // State 3 records the first key frame's size and starts a running total with it.
                case 3://smallIFrameMode, wait for i
                    if (frameType == 1) {
                        lastIFrameSize = size;
                        accumulatedSize = size;
                        state = 4;
                    }
                    break;
                case 4:
                    if (frameType == 1) {
                        // Here the ratio is the previous key frame against its whole group: a
                        // 300-byte key frame in a 1000-byte group gives 0.3.
                        iFrameRatios[ratioIndex] = 1.f * lastIFrameSize / accumulatedSize;
                        Logger2.debug("yy-video", "[ccc]IFrame Ratio:" + iFrameRatios[ratioIndex]);
                        ratioIndex = (ratioIndex + 1) % iFrameRatios.length;
                        sampleCount++;
                        // Normal mode is requested only from the fourth sample on and when all
                        // three ratios are below 0.35; any ratio at 0.35 or above keeps the small
                        // mode.
                        if (sampleCount <= 3 ||
                                iFrameRatios[0] >= 0.35 ||
                                iFrameRatios[1] >= 0.35 ||
                                iFrameRatios[2] >= 0.35) {

                            accumulatedSize = 0;
                        } else {
                            smallIFrameModeAim = false;
                            Logger2.debug("yy-video", "[ccc]switch to normalIFrameMode!");
                        }

                        lastIFrameSize = size;
                        accumulatedSize = size;
                    } else {
                        accumulatedSize += size;
                    }
                    break;
                // State 5 waits for a key frame, then moves to state 3 to measure in small-I-frame
                // mode.
                case 5:
                    if (frameType == 1) {
                        state = 3;
                        accumulatedSize = 0;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Scales the bitrate given to the codec in open() and resetEncoder(), and divides it back out
     * in updatePtsStepFactor().
     */
    public float mBRFactor = 1.0f;

    public HardwareCodecConfig.CodecEntry[] mConfigEntry = null;
    public YYVideoJniProxy mProxy = null;
    /**
     * Last time PutEOS() hit an IllegalStateException, in milliseconds since the epoch; 0 means it
     * has not happened.
     */
    public volatile long lastFailTs = 0;

}
