package io.vov.vitamio.listvideo;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.caidao.ControllerTipsView;

/**
 * Loading, no-network and tips overlay of a video inside a list cell: the player's tips view.
 */
public class ListVideoTipsView extends ControllerTipsView {

    public ListVideoTipsView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the view can be declared in XML.
     */
    public ListVideoTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
