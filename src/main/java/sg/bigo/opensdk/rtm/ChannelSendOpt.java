package sg.bigo.opensdk.rtm;

/**
 * How a request is sent: once over the TCP link, or resent until it is answered.
 */
public enum ChannelSendOpt {
    CHANNEL_TCP_SEND,
    CHANNEL_ENSURE_SEND
}
