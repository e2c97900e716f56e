package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * A local image file.
 */
public class WxShareMediaImage extends WxShareMedia {
    /**
     * Path kept as given. There is no check here that the file exists.
     */
    private String imagePath;

    public WxShareMediaImage(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public Type getType() {
        return Type.Image;
    }
}
