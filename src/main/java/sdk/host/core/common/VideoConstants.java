package sdk.host.core.common;

/**
 * Values the audio and video engines share.
 */
public class VideoConstants {
    /**
     * The local IPv4 address as an int, handed to the media engine after login; 0 when unknown.
     */
    public static int localIp = 0;

    /**
     * The peer uid P2P hole punching starts with; 0 lets the engine pick.
     */
    public static int defaultP2pPunch = 0;
}
