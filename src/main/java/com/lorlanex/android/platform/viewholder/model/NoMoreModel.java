/*
 * Model for the "no more data" footer. Its type is the footer layout resource itself, so one value
 * serves as both view type and layout to inflate.
 */
package com.lorlanex.android.platform.viewholder.model;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.Visitable;

public class NoMoreModel implements Visitable {

    /**
     * getNoMoreViewHolderByType compares the view type with this value and inflates it directly.
     */
    public static final int LAYOUT_NO_MORE = R.layout.platform_item_no_more;

    @Override
    public int type() {
        return LAYOUT_NO_MORE;
    }
}
