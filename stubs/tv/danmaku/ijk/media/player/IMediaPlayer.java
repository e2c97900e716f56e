// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player), a video player that no
// registry serves and that is not rebuilt: written from the project's callers, which only use its
// event listeners and info codes.
package tv.danmaku.ijk.media.player;

/**
 * Stub omits ijkplayer's playback methods, such as start() and pause().
 */
public interface IMediaPlayer {
    /** The player stopped to fill its buffer. */
    int MEDIA_INFO_BUFFERING_START = 701;
    /** The player has buffered enough to go on. */
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
