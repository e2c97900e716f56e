/*
 * Image payload that holds the full image address, a thumbnail address and a pixel size, and
 * always reports type IMAGE.
 */
package com.zaltenex.im.content;

//图像
public class ImageContent extends Content {
    private String imageUrl;
    private String thumbnailUrl;
    private int width;
    private int height;

    /**
     * Width and height are kept as given; the parser passes 0 for both when the message carries no
     * msgAddInfo block.
     */
    public ImageContent(String imageUrl, String thumbnailUrl, int width, int height) {
        super(ContentType.IMAGE);
        this.imageUrl = imageUrl;
        this.thumbnailUrl = "";
        this.thumbnailUrl = thumbnailUrl;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }
}
