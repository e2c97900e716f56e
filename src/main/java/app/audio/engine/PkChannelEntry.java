/*
 * Holds a channel name in key and a numeric id that the constructor leaves at 0.
 */
package app.audio.engine;

public class PkChannelEntry {
    public long id;
    public String key;

    public PkChannelEntry(String channelName) {
        this.key = channelName;
    }
}
