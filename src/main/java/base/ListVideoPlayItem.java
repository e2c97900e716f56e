package base;

import android.os.Parcelable;
import android.text.TextUtils;

public class ListVideoPlayItem extends BasePlayListItem implements Parcelable{

    /**
     * Prefers the best quality: high, then medium, then low; null when none is set.
     */
    public String getDefaultPlayUrl() {
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_HIGH))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_HIGH);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_MEDIUM))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_MEDIUM);
        }
        if (!TextUtils.isEmpty(getUrlByDefinition(VideoDefinition.DEFINITION_LOW))) {
            return getUrlByDefinition(VideoDefinition.DEFINITION_LOW);
        }
        return null;
    }
}
