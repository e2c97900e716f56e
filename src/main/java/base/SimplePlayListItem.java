package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Play item keyed by definition level; each level maps to at most one VideoDefinition.
 */
public class SimplePlayListItem implements Parcelable {

    protected String videoId;
    protected long fileSize;
    protected HashMap<Integer, VideoDefinition> definitions = new HashMap<>();

    public SimplePlayListItem() {
    }

    /**
     * A second definition at the same level replaces the first.
     */
    public void addDefinition(VideoDefinition definition) {
        definitions.put(definition.getDefinition(), definition);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public HashMap<Integer, VideoDefinition> getDefinitions() {
        return definitions;
    }

    public boolean hasAnyUrl() {
        return !TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_LOW)) ||
                !TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_MEDIUM)) ||
                !TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_HIGH));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the map as a count followed by key/value pairs. The Parcel constructor reads this
     * exact order, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoId);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.definitions.size());
        for (Map.Entry<Integer, VideoDefinition> entry : this.definitions.entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

    }

    /**
     * Stores the given map itself rather than a copy.
     */
    public void setDefinitions(HashMap<Integer, VideoDefinition> definitions) {
        this.definitions = definitions;
    }

    public long getFileSize() {
        return fileSize;
    }

    protected SimplePlayListItem(Parcel in) {
        this.videoId = in.readString();
        this.fileSize = in.readLong();
        int definitionsSize = in.readInt();
        for (int i = 0; i < definitionsSize; i++) {
            int key = in.readInt();
            // A null value read back is stored as-is, and getUrlByDefinition treats it as absent.
            VideoDefinition value = in.readParcelable(VideoDefinition.class.getClassLoader());
            this.definitions.put(key, value);
        }
    }

    public static final Parcelable.Creator<SimplePlayListItem> CREATOR = new Parcelable.Creator<SimplePlayListItem>() {
        @Override
        public SimplePlayListItem createFromParcel(Parcel source) {
            return new SimplePlayListItem(source);
        }

        @Override
        public SimplePlayListItem[] newArray(int size) {
            return new SimplePlayListItem[size];
        }
    };


    public String getVideoId() {
        return videoId;
    }

    /**
     * Returns null when the level is missing or mapped to null.
     */
    public String getUrlByDefinition(int definition) {
        if (definitions.get(definition) != null && definitions.get(definition) != null) {
            return definitions.get(definition).getUrl();
        }
        return null;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Tries the requested definition first, then low, medium and high; null when none has a URL.
     */
    public String getPlayUrl(int currentDefinition) {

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

    /**
     * Returns the level whose URL equals url, or -1 if none does. When several levels share a URL,
     * the one found first in HashMap iteration order is returned. Entries with empty URLs never
     * match.
     */
    public int findDefinitionKey(String url) {
        Iterator<Map.Entry<Integer, VideoDefinition>> iterator = definitions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoDefinition> entry = iterator.next();
            String val = entry.getValue().getUrl();
            int key = entry.getKey();
            if (!TextUtils.isEmpty(val) && val.equals(url)) {
                return key;
            }
        }
        return -1;
    }
}
