package sg.bigo.opensdk.api.struct;

import com.ralbevan.mobile.mediasdk.AudioCodecProfileType;
import com.ralbevan.mobile.mediasdk.AudioSampleRateType;
import com.ralbevan.mobile.mediasdk.VideoCodecProfileType;

import java.util.HashMap;

/**
 * The configuration of LiveTranscoding lets you customize your publish
 * streaming.
 */
@DataClass
public class LiveTranscoding {
    /**
     * The background image for mixed streaming
     */
    public BigoImageConfig backgroundImage;
    /**
     * This field is deprecated.
     * <p>
     * The background color for mixed streaming.
     */
    @Deprecated
    public java.lang.String backgroundColor;
    /**
     * This field is deprecated.
     * <p>
     * The output configuration of audio mixed streaming.
     * Please see {@link AudioCodecProfileType} for more info.
     */
    @Deprecated
    public AudioCodecProfileType audioCodecProfile;
    /**
     * This field is deprecated.
     * <p>
     * The output bitrate of audio mixed streaming. The default value is 48.
     */
    @Deprecated
    public int audioBitrate;
    /**
     * This field is deprecated.
     * <p>
     * The number of channels of the audio mixing stream. The default value is 2.
     */
    @Deprecated
    public int audioChannels;
    /**
     * This field is deprecated.
     * <p>
     * The output sampling rate of audio mixed streaming.
     */
    @Deprecated
    public AudioSampleRateType audioSampleRate;
    /**
     * The video GOP (keyframe interval) of mixed streaming, in frames. The default value is 24.
     */
    public int videoGop;
    /**
     * This field is deprecated.
     * <p>
     * The video codec profile for mixed streaming.
     * Please see {@link VideoCodecProfileType} for more info.
     */
    @Deprecated
    public VideoCodecProfileType videoCodecProfile;
    /**
     * This field is deprecated.
     * <p>
     * Low latency mode. The default value is false.
     */
    @Deprecated
    public boolean lowLatency;
    /**
     * The output bitrate of video mixed streaming; the default value is 1000.
     */
    public int videoBitrate;
    /**
     * The output framerate of video mixed streaming, fps. The default value is 15.
     */
    public int videoFramerate;
    /**
     * The output resolution width of video mixed streaming.
     */
    public int width;
    /**
     * The output resolution height of video mixed streaming.
     */
    public int height;

    /**
     * This field is deprecated.
     * <p>
     * Watermark image added on mixed streaming.
     */
    @Deprecated
    public BigoImageConfig watermark;
    /**
     * The transcoding users array for adding users.
     */
    public HashMap<Long, BigoTranscodingUser> transcodingUsers;

    /**
     * Sets the default mix output: 720x1080 at 15 fps, 1000 video bitrate, a 24-frame GOP, and
     * 48/2-channel/44100 audio.
     */
    public LiveTranscoding() {
        // Empty-URL image configs with zero size are used instead of null, so code reading
        // backgroundImage never needs a null check.
        backgroundImage = new BigoImageConfig("", 0, 0, 0, 0);
        audioCodecProfile = AudioCodecProfileType.LC_AAC;
        audioBitrate = 48;
        audioChannels = 2;
        audioSampleRate = AudioSampleRateType.TYPE_44100;
        videoGop = 24;
        videoCodecProfile = VideoCodecProfileType.HIGH;
        lowLatency = false;
        videoBitrate = 1000;
        videoFramerate = 15;
        width = 720;
        height = 1080;
        watermark = new BigoImageConfig("", 0, 0, 0, 0);
        // Starts empty and mutable. Users are added by putting entries into the map, keyed by a
        // Long.
        transcodingUsers = new HashMap<>();
        // An empty string rather than null, so toString prints '' when no colour has been set.
        backgroundColor = "";
    }

    @Override
    public String toString() {
        return "LiveTranscoding{" +
                "width=" + width +
                ", height=" + height +
                ", videoBitrate=" + videoBitrate +
                ", videoFramerate=" + videoFramerate +
                ", lowLatency=" + lowLatency +
                ", videoGop=" + videoGop +
                ", watermark=" + watermark +
                ", backgroundImage=" + backgroundImage +
                ", audioSampleRate=" + audioSampleRate +
                ", audioBitrate=" + audioBitrate +
                ", audioChannels=" + audioChannels +
                ", audioCodecProfile=" + audioCodecProfile +
                ", videoCodecProfile=" + videoCodecProfile +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", transcodingUsers=" + transcodingUsers +
                '}';
    }
}
