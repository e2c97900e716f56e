package sg.bigo.opensdk.api.struct;

/**
 * The watermark configuration
 */
public class WatermarkOptions {


    /**
     * The watermark URL address
     */
    public String watermarkUrl;

    /**
     * The coordinate x of the watermark image
     */
    public int x;

    /**
     * The coordinate y of the watermark image
     */
    public int y;

    /**
     * The watermark width
     */
    public int width;

    /**
     * The watermark height
     */
    public int height;

    @Override
    public String toString() {
        return "WatermarkOptions{" +
                "watermarkUrl='" + watermarkUrl + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
