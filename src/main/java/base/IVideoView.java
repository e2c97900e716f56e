package base;

/**
 * Minimal view contract exposing the playback position.
 */
public interface IVideoView{


    /**
     * 返回播放的当前位置
     *
     * @return
     */
    long getCurrentPosition();
}
