package com.ralbevan.mobile.videosdk;

/**
 * Hook that runs frames through SenseAR and hands back an OpenGL texture with the result.
 */
public interface ISenseARHandler {
    /**
     * 处理输入的图像。
     * @param tex            图像数据
     * @param imgWidth       图像宽度
     * @param imgHeight      图像高度
     * @param imgRotation    图像旋转角度
     * @param imgMirror      图像是否要镜像
     * @return               处理后的图像对应的 OpenGL 纹理
     */
    int processWithTexture(byte[] tex, int imgWidth, int imgHeight, int imgRotation, boolean imgMirror);

    /**
     * 释放渲染相关的资源，包括 GL 上下文中的资源。
     */
    void releaseRenderResource();

    /**
     * 判断 SenseAR 是否正在工作
     * @return 是否正在工作
     */
    boolean isWorking();
}
