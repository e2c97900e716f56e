/*
 * Gathers the integer codes that the engine API passes between caller and engine into nested
 * interfaces, one group per kind of value. Every member is implicitly public static final, so its
 * value is compiled into any caller and changing one means rebuilding them all. Values repeat
 * across groups: 0 is at once ErrorCode.OK, ConnectState.DISCONNECTED, ClientRole.AUDIENCE and
 * RenderMode.HIDDEN. A raw int therefore has meaning only alongside the method or callback that
 * carries it.
 */
package sg.bigo.opensdk.api;

/**
 * bigo 音视频常量类
 */

public interface AVEngineConstant {
    /**
     * Success is 0 and each failure is its own negative number from -1 down to -20, so a caller
     * can test for any failure with result < 0 before matching a specific code.
     */
    interface ErrorCode {
        int OK = 0;
        int ERROR_GENERAL = -1;
        int ERROR_NOT_INITIALIZED = -2;
        int ERROR_INVALID_ARGUMENT = -3;
        int ERROR_NOT_READY = -4;
        int ERROR_NOT_SUPPORTED = -5;
        int ERROR_REFUSED = -6;
        int ERROR_BUFFER_OVERFLOW = -7;
        int ERROR_TIMEOUT = -8;
        int ERROR_NO_PERMISSION = -9;
        int ERROR_ALREADY_JOINED = -10;
        int ERROR_NOT_JOINED = -11;
        int ERROR_NETWORK = -12;
        int ERROR_DEVICE = -13;
        int ERROR_FILE = -14;
        int ERROR_AUTH = -15;
        int ERROR_SERVER = -16;
        int ERROR_CHANNEL_FULL = -17;
        int ERROR_ROOM_CLOSED = -18;
        int ERROR_KICKED = -19;
        int ERROR_UNKNOWN = -20;
    }

    /**
     * These values are also negative and collide with ErrorCode (-1 is both KICKED_BY_OWNER and
     * ERROR_GENERAL), so a kick reason must never be compared against error codes.
     */
    interface KickReason {
        int KICKED_BY_OWNER = -1;
        int KICKED_BY_ADMIN = -2;
        int KICKED_BY_SYSTEM = -3;
        int KICKED_DUPLICATE_LOGIN = -4;
    }

    /**
     * RECONNECTING (3) sits above CONNECTED (2), so an ordering test such as state >= CONNECTED
     * also matches the reconnecting and failed states.
     */
    interface ConnectState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int RECONNECTING = 3;
        int FAILED = 4;
    }

    interface ChannelProfile {
        int COMMUNICATION = 0;
        int LIVE_BROADCASTING = 1;
    }

    interface ClientRole {
        int AUDIENCE = 0;
        int BROADCASTER = 1;
    }
    /**
     * Numbering starts at 1, so a zero-initialised field matches neither STOPPED nor CAPTURING.
     */
    interface LocalVideoStreamState {
        int STOPPED = 1;
        int CAPTURING = 2;
    }

    /**
     * The mobile types run upward from 3 (2G) to 6 (5G), so a newer cellular generation always
     * compares greater.
     */
    interface NetType {
        int UNKNOWN = 0;
        int NONE = 1;
        int WIFI = 2;
        int MOBILE_2G = 3;
        int MOBILE_3G = 4;
        int MOBILE_4G = 5;
        int MOBILE_5G = 6;
    }

    interface RenderMode {
        int HIDDEN = 0;
        int FIT = 1;
    }

    interface VideoMirrorMode {
        int AUTO = 0;
        int ENABLED = 1;
        int DISABLED = 2;
    }

    /**
     * Each value is the rate itself, so FPS_24 equals 24 and needs no lookup table.
     */
    interface FrameRate {
        int FPS_1 = 1;
        int FPS_7 = 7;
        int FPS_10 = 10;
        int FPS_15 = 15;
        int FPS_24 = 24;
        int FPS_30 = 30;
    }

    /**
     * 流的最大宽高
     */
    interface MaxResolutionTypes {
        /**
         * The nine codes are consecutive, 46 to 54, and each name only repeats its own value.
         */
        int RESOLUTION_46 = 46;

        int RESOLUTION_47 = 47;

        int RESOLUTION_48 = 48;

        int RESOLUTION_49 = 49;

        int RESOLUTION_50 = 50;

        int RESOLUTION_51 = 51;

        int RESOLUTION_52 = 52;

        int RESOLUTION_53 = 53;

        int RESOLUTION_54 = 54;
    }

    /**
     * 美颜类型
     */
    interface BeautyType {
        int SMOOTH = 0;
        int WHITEN = 1;
        int RUDDY = 2;
        int SHARPEN = 3;
    }

    /**
     * 针对质量反馈回来的信息做如下区分
     */
    interface StatReportType {
        /**
         * 反馈的是音频的信息
         */
        int AUDIO = 1;

        /**
         * 反馈的是视频的信息
         */
        int VIDEO = 2;

        /**
         * 反馈的是网络的状态信息
         */
        int NETWORK = 3;
    }

    /**
     * UNKNOWN is 0, so a default-initialised format field reads as unknown rather than as I420.
     */
    interface PixelFormat {
        int UNKNOWN = 0;
        int I420 = 1;
        int NV21 = 2;
        int NV12 = 3;

        /**
         * RGBA数据格式
         */
        int RGBA = 4;
    }

    /**
     * 音频场景类型
     */
    interface AudioScenarioType {

        int DEFAULT = 0;

        int CHATROOM_ENTERTAINMENT = 1;

        int EDUCATION = 2;

        int GAME_STREAMING = 3;

        int SHOWROOM = 4;

        int CHATROOM_GAMING = 5;

        int IM_CALL = 6;

        int MUSIC = 7;
    }

    interface AudioProfileConfigValue {
        int DEFAULT = 0;
        int SPEECH_LOW = 1;
        int SPEECH_STANDARD = 2;
        int MUSIC_STANDARD = 3;
        int MUSIC_HIGH = 4;
        int MUSIC_STEREO = 5;
        int HIGH_QUALITY = 6;
        int SUPER_HIGH_QUALITY = 7;
    }

    interface AudioQuality {
        int LOW = 0;
        int HIGH = 1;
    }

    /**
     * 支持下面10个频段的定制均衡
     */
    interface AudioEqBand {
        /**
         * Bands are zero-based: BAND_1 is 0 and BAND_10 is 9, so a constant can index a
         * ten-element array directly.
         */
        int BAND_1 = 0;
        int BAND_2 = 1;
        int BAND_3 = 2;
        int BAND_4 = 3;
        int BAND_5 = 4;
        int BAND_6 = 5;
        int BAND_7 = 6;
        int BAND_8 = 7;
        int BAND_9 = 8;
        int BAND_10 = 9;
    }

    interface VoiceChangerType {
        int ORIGINAL = 0;

        int CHILD = 1;

        int MALE = 2;

        int FEMALE = 3;

        int ROBOT = 4;

        int MONSTER = 5;

        int ALIEN = 6;

        int ECHO = 7;

        int TREMOLO = 8;

        /**
         * 定制模式
         */
        int CUSTOM = 9;
    }

    interface AudioReverbType {
        int OFF = 0;

        int ROOM = 1;

        int HALL = 2;

        int CHURCH = 3;

        int STUDIO = 4;

        int STAGE = 5;

        /**
         * 定制模式
         */
        int CUSTOM = 6;
    }

    interface AudioEqType {
        int USER_DEFINED = 0;

        /**
         * 内置
         */
        int POP = 1;

        /**
         * 内置
         */
        int ROCK = 2;
    }

    interface AudioReverbKey {
        /**
         * These keys reuse 0 to 4, the same numbers as several AudioReverbType values, so a key
         * and a reverb type must not be mixed.
         */
        int DRY_GAIN = 0;
        int WET_GAIN = 1;
        int ROOM_SIZE = 2;
        int DECAY_TIME = 3;
        int DAMPING = 4;
    }

    /**
     * 此事件是音乐文件相关，包括本地音乐文件及在线音乐文件。
     */
    interface AudioEventMixingResaonCode {
        /**
         * Reason codes use 701 to 706, apart from the 710s used by AudioEventMixingState, so
         * values from the two groups never collide.
         */
        int MIXING_STARTED = 701;
        int MIXING_PAUSED = 702;
        int MIXING_RESUMED = 703;
        int MIXING_STOPPED = 704;
        int MIXING_FINISHED = 705;
        int MIXING_FAILED = 706;
    }

    interface AudioEventMixingState {
        /**
         * States cover 710 to 715 but leave out 712, so a reported 712 matches no constant here.
         */
        int STATE_PLAYING = 710;
        int STATE_PAUSED = 711;
        int STATE_STOPPED = 713;
        int STATE_FAILED = 714;
        int STATE_FINISHED = 715;
    }

    interface RtmpStreamingState {
        int IDLE = 0;
        int RUNNING = 1;
        int STOPPED = 2;
    }

    interface UploadLogResultCode {
        /**
         * Unlike ErrorCode, success is 0 and every failure is positive, so a result < 0 test
         * catches none of these failures.
         */
        int SUCCESS = 0;        // 上传成功
        int FAILED = 1;         // 内部上传失败
        int TIMEOUT = 2;        // 上传超时
        int NETWORK_ERROR = 3;  // 网络错误
        int CANCELLED = 4;      // 上传取消
        int FILE_TOO_LARGE = 5; // 上传的日志文件过大
        int UNKNOWN_ERROR = 6;  // 未知错误
    }

    interface RtmpStreamingErrorCode {
        /**
         * Here too errors are positive, so ErrorCode-style negative checks do not apply.
         */
        int OK = 0;                           //正常
        int ERROR_INVALID_URL = 1;            //无效的 URL 地址
        int ERROR_CONNECT_FAILED = 2;           //失败
    }
}
