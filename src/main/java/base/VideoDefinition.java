package base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable URL at a definition level; LOW, MEDIUM and HIGH are 1, 2 and 3.
 */
public class VideoDefinition implements Parcelable {
    public static final int DEFINITION_LOW = 1;    //清晰度低
    public static final int DEFINITION_MEDIUM = 2;    //清晰度中
    public static final int DEFINITION_HIGH = 3;//清晰度高


    private int definition;
    private String url;

    public VideoDefinition() {

    }

    public int getDefinition() {
        return definition;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes definition then url; the Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.definition);
        dest.writeString(this.url);
    }

    public VideoDefinition(int definition, String url) {
        this.definition = definition;
        this.url = url;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected VideoDefinition(Parcel in) {
        this.definition = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<VideoDefinition> CREATOR = new Parcelable.Creator<VideoDefinition>() {
        @Override
        public VideoDefinition createFromParcel(Parcel source) {
            return new VideoDefinition(source);
        }

        @Override
        public VideoDefinition[] newArray(int size) {
            return new VideoDefinition[size];
        }
    };
}
