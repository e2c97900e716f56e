/*
 * List model for the no-more footer; its type() is the same layout id that
 * BaseLoadMoreTypeFactory.noMoreType returns.
 */
package com.lorlanex.android.tiku.base.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class BaseNoMoreModel implements Visitable {

    @Override
    public int type() {
        return R.layout.item_base_no_more;
    }
}
