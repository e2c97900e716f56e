/*
 * Immutable bundle of settings for a bypass-live transcoding job. It holds the output video size,
 * bitrate, frame rate, GOP and profile, the background colour and images, the audio sample rate,
 * bitrate, channels and profile, an extra-info string, and the users keyed by a long id. The
 * sixteen-argument constructor builds it in one step, and it is handed to
 * MediaCrossPlatformApi.setLiveTranscoding together with a stream id and a channel id. The fields
 * are final, but the user map is kept by reference, so later edits to that map show through this
 * object.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.HashMap;

public final class LiveTranscoding {
    /** 转码后的视频的宽度。*/
    public final int mWidth;
    /** 转码后的视频的高度。*/
    public final int mHeight;
    /** 视频编码的码率（kbps)*/
    public final int mVideoBitrate;
    /** 视频编码的帧率（fps）。*/
    public final int mVideoFramerate;
    /** 是否使用低延时模式。*/
    public final boolean mLowLatency;
    /** 视频编码的GOP（秒）。*/
    public final int mVideoGop;
    /** 视频编码的Profile*/
    public final VideoCodecProfileType mVideoCodecProfile;
    /** 自定义背景颜色，16进制的颜色字符串*/
    public final String mBackgroundColor;
    /** 水印图片*/
    public final BigoImage mWatermark;
    /** 视频背景图片。*/
    public final BigoImage mBackgroundImage;
    /** 音频采样率*/
    public final AudioSampleRateType mAudioSampleRate;
    /** 音频编码的码率（kbps)*/
    public final int mAudioBitrate;
    /** 音频采样声道数。1：单声道；2：双声道*/
    public final int mAudioChannels;
    /** 音频编码的Profile*/
    public final AudioCodecProfileType mAudioCodecProfile;
    /** 额外信息，可以用于转码结果的通知*/
    public final String mTranscodingExtraInfo;
    /** 配置转码用户。*/
    public final HashMap<Long, TranscodingUser> mTranscodingUsers;

    /**
     * The parameter order differs from the field order. The watermark and background image come
     * right after the GOP, and the video profile and background colour come after the audio
     * profile. Width, height, video bitrate and frame rate are neighbouring ints, so swapping any
     * of them compiles and is only caught when the output looks wrong.
     */
    public LiveTranscoding(int mWidth, int mHeight, int mVideoBitrate,
            int mVideoFramerate, boolean mLowLatency,
            int mVideoGop, BigoImage mWatermark, BigoImage mBackgroundImage,
            AudioSampleRateType mAudioSampleRate, int mAudioBitrate,
            int mAudioChannels, AudioCodecProfileType mAudioCodecProfile,
            VideoCodecProfileType mVideoCodecProfile, String mBackgroundColor,
            String mTranscodingExtraInfo, HashMap<Long, TranscodingUser> mTranscodingUsers) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mVideoBitrate = mVideoBitrate;
        this.mVideoFramerate = mVideoFramerate;
        this.mLowLatency = mLowLatency;
        this.mVideoGop = mVideoGop;
        this.mWatermark = mWatermark;
        this.mBackgroundImage = mBackgroundImage;
        this.mAudioSampleRate = mAudioSampleRate;
        this.mAudioBitrate = mAudioBitrate;
        this.mAudioChannels = mAudioChannels;
        this.mAudioCodecProfile = mAudioCodecProfile;
        this.mVideoCodecProfile = mVideoCodecProfile;
        this.mBackgroundColor = mBackgroundColor;
        this.mTranscodingExtraInfo = mTranscodingExtraInfo;
        // The caller's map is assigned directly with no copy, so whoever built it still shares it
        // with this object.
        this.mTranscodingUsers = mTranscodingUsers;
    }

    public int getAudioBitrate() {
        return mAudioBitrate;
    }

    public int getAudioChannels() {
        return mAudioChannels;
    }

    public AudioCodecProfileType getAudioCodecProfile() {
        return mAudioCodecProfile;
    }

    public AudioSampleRateType getAudioSampleRate() {
        return mAudioSampleRate;
    }

    /**
     * Returned exactly as passed in; this class does no check that the string is a hex colour.
     */
    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public BigoImage getBackgroundImage() {
        return mBackgroundImage;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean getLowLatency() {
        return mLowLatency;
    }

    public String getTranscodingExtraInfo() {
        return mTranscodingExtraInfo;
    }

    /**
     * Returns the stored map itself, so any put or remove on the result changes the users this
     * object describes.
     */
    public HashMap<Long, TranscodingUser> getTranscodingUsers() {
        return mTranscodingUsers;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public VideoCodecProfileType getVideoCodecProfile() {
        return mVideoCodecProfile;
    }

    public int getVideoFramerate() {
        return mVideoFramerate;
    }

    public int getVideoGop() {
        return mVideoGop;
    }

    public BigoImage getWatermark() {
        return mWatermark;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public String toString() {
        // The images print through BigoImage's toString. The user map prints through HashMap's
        // toString, which gives {id=user, ...}.
        return "LiveTranscoding{" +
                "mWidth=" + mWidth +
                ",mHeight=" + mHeight +
                ",mVideoBitrate=" + mVideoBitrate +
                ",mVideoFramerate=" + mVideoFramerate +
                ",mLowLatency=" + mLowLatency +
                ",mVideoGop=" + mVideoGop +
                ",mWatermark=" + mWatermark +
                ",mBackgroundImage=" + mBackgroundImage +
                ",mAudioSampleRate=" + mAudioSampleRate +
                ",mAudioBitrate=" + mAudioBitrate +
                ",mAudioChannels=" + mAudioChannels +
                ",mAudioCodecProfile=" + mAudioCodecProfile +
                ",mVideoCodecProfile=" + mVideoCodecProfile +
                ",mBackgroundColor=" + mBackgroundColor +
                ",mTranscodingExtraInfo=" + mTranscodingExtraInfo +
                ",mTranscodingUsers=" + mTranscodingUsers +
                "}";
    }
}
