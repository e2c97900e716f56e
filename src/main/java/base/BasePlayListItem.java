package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorlanex.android.platform.utils.Network;

/**
 * Play item that adds a display name, cover image and an optional direct video path on top of the
 * per-definition URLs held by the parent.
 */
public class BasePlayListItem extends SimplePlayListItem implements Parcelable {

    protected String name;
    protected String coverUrl;
    protected String videoPath;

    public BasePlayListItem() {

    }

    /**
     * A non-empty videoPath always wins over every definition URL. Otherwise the requested
     * definition is tried first, then low, medium and high in that order; null when none is set.
     */
    @Override
    public String getPlayUrl(int currentDefinition) {
        if (!TextUtils.isEmpty(videoPath)) {
            return videoPath;
        }

        if (!TextUtils.isEmpty(getUrlByDefinition(currentDefinition))) {
            return getUrlByDefinition(currentDefinition);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_LOW))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_LOW);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_MEDIUM))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_MEDIUM);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_HIGH))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_HIGH);
        }
        return null;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Field order must match the Parcel constructor: parent fields first, then name, coverUrl,
     * videoPath. Reordering either side misreads the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeString(this.videoPath);
    }


    protected BasePlayListItem(Parcel in) {
        super(in);
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.videoPath = in.readString();
    }

    /**
     * Unparcels as BasePlayListItem, so subclasses read through this creator come back as the base
     * type.
     */
    public static final Parcelable.Creator<BasePlayListItem> CREATOR = new Parcelable.Creator<BasePlayListItem>() {
        @Override
        public BasePlayListItem createFromParcel(Parcel source) {
            return new BasePlayListItem(source);
        }

        @Override
        public BasePlayListItem[] newArray(int size) {
            return new BasePlayListItem[size];
        }
    };

    public String getCoverUrl() {
        return coverUrl;
    }


    /**
     * Picks a URL by network type, ignoring videoPath. G2 tries high, medium, low; G3 tries
     * medium, high, low; any other type, including null, tries low, medium, high. Returns null
     * when no definition has a URL.
     */
    public String getPlayUrlByNetwork(Network.Type type) {
        // definitions tried in order: first, second, third
        int first = VideoDefinition.DEFINITION_LOW;
        int second = VideoDefinition.DEFINITION_MEDIUM;
        int third = VideoDefinition.DEFINITION_HIGH;
        if (type == Network.Type.G2) {
            first = VideoDefinition.DEFINITION_HIGH;
            third = VideoDefinition.DEFINITION_LOW;
        } else if (type == Network.Type.G3) {
            first = VideoDefinition.DEFINITION_MEDIUM;
            second = VideoDefinition.DEFINITION_HIGH;
            third = VideoDefinition.DEFINITION_LOW;
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(first))) {
            return getUrlByDefinition(first);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(second))) {
            return getUrlByDefinition(second);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(third))) {
            return getUrlByDefinition(third);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
