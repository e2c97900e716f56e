package com.ralbevan.mobile.videosdk.filter;

/**
 * A colour effect that maps each pixel through a lookup table image.
 */
public interface ILutEffect {
    boolean initEffect(String vertexShader);

    void setIntensity(float intensity);

    /**
     * Returns the texture holding the result, for the next step to use.
     */
    int processEffect(int textureId, int lutTextureId, int width, int height, int fboId, int fboTextureId);

    void releaseEffect();
}
