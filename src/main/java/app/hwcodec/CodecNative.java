/*
 * Abstract contract for native codec calls: reading the hardware decoder setting, feeding a
 * bitstream buffer, and converting frames to YUV420p.
 */
package app.hwcodec;

import java.nio.ByteBuffer;

public abstract class CodecNative {
    public abstract int getHWDecoderCfg();
    public abstract int codec_hardware_decoder_put_frame(ByteBuffer bitstream);
    public abstract int codec_convert2Yuv420p(int bufferSize, ByteBuffer buffer, int width, int height,  int encodedWidth,int encodeHeight, int rotationDegree, int format, int flags);
}
