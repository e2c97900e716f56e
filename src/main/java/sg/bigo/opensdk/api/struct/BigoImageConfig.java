package sg.bigo.opensdk.api.struct;

/**
 * LiveTranscoding's background image or watermark image
 */
@DataClass
public class BigoImageConfig {
    /**
     * The image height.
     */
    public final int height;
    /**
     * Image URL address.
     */
    public final String url;
    /**
     * The image width.
     */
    public final int width;
    /**
     * The coordinate x of the image.
     */
    public final int x;
    /**
     * The coordinate y of the image.
     */
    public final int y;


    /**
     * Constructs a BigoImageConfig.
     */
    public BigoImageConfig(String URL, int x, int y, int width, int height) {
        // Each value is stored exactly as given. There is no check for a null URL or for negative
        // coordinates and sizes.
        this.url = URL;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }


    /**
     * Gets height of the image.
     *
     * @return height of the image.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Gets URL of the image.
     *
     * @return URL of the image.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets width of the image.
     *
     * @return width of the image.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets X of the image.
     *
     * @return X of the image.
     */
    public int getX() {
        return x;
    }

    /**
     * Gets Y of the image.
     *
     * @return Y of the image.
     */
    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        // Prints the "m"-prefixed field names and the "BigoImage" label instead of the class and
        // field names, so logs differ from the source.
        return "BigoImage{" +
                "mUrl=" + url +
                ",mX=" + x +
                ",mY=" + y +
                ",mWidth=" + width +
                ",mHeight=" + height +
                '}';

    }
}
