package com.ralbevan.mobile.videosdk.effect.effectexport;

import android.content.Context;

/**
 * The sticker and face effect engine as the video SDK drives it.
 */
public interface HelloSpi {
    /**
     * Returns nothing; the outcome reaches cb.
     */
    void initVenusEngine(IVenusInitCallback cb, Context ctx, String bstPath, String logPath, String modelPath);

    boolean initSharedContext(int w, int h);

    void releaseSharedContext();

    boolean isGLES30Enable();

    /**
     * Draws the effect over the texture and returns the texture holding the result.
     */
    int processWithTexture(byte[] data, int texture, int w, int h, boolean facingFront);

    int getFaceNumBasis(int cameraId, int width, int height, byte[] nv21data);

    int getFaceNumAdvanced();

    boolean isWorking();

    /**
     * The result also reaches cb, with the material's trigger flags.
     */
    boolean loadMaterial(String dir, IVenusLoadCallback cb);

    void unloadMaterial(IVenusUnloadCallback cb);

    void setFaceliftLevel(int eyeLevel, int faceLevel);

    String getCurrentMaterialForDebug();

    void releaseRenderResource();

    void release();

    String type();

    String sayHello();
}
