package base;

/**
 * What every player reports about its playback: position and length (ms), whether it plays, and
 * the download speed of a network source (bytes per second).
 */
public interface IPlayer {

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    long getNetSpeed();
}
