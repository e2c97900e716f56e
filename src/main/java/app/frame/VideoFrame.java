package app.frame;

/**
 * Holds one video frame and its metadata; all fields are public and start at zero or null.
 */
public class VideoFrame {
    //消息计数
    public long timestamp = 0;
    //pts
    public long pts = 0;
    //媒体数据长度
    public int size = 0;
    //媒体时长
    public long duration = 0;
    //媒体数据
    public byte[] payload = null;
    //媒体序列号
    public long sequence = 0;
    //客户端收包时间
    public long receiveTime = 0;
    //宽
    public int width = 0;
    //关键帧
    public byte keyFrame = 0;
    //方向
    public int rotation = 0;
    //视频格式
    public byte format = 0;
    //VPX视频数据Y缓冲区
    public byte[] yBuffer = null;
    //VPX视频数据UV缓冲区
    public byte[] uBuffer = null;
    //VPX视频数据V缓冲区
    public byte[] vBuffer = null;
    //序列参数/图像参数集
    public byte[] extraData = null;
}
