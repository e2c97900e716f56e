/*
 * Grid layout manager whose span sizes come from the adapter's rows: headers fill the whole row
 * and options take fixed widths.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlanex.android.platform.model.Visitable;

public class GroupedGridLayoutManager extends GridLayoutManager {

    private BaseGroupRecyclerAdapter mAdapter;


    public GroupedGridLayoutManager(Context context, int spanCount, BaseGroupRecyclerAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    private void setSpanSizeLookup() {
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int defaultCount = getSpanCount();
                if (mAdapter != null) {
                    Visitable item = mAdapter.getItem(position);
                    if (item.type() == ListGroup.ITEM_TYPE) {
                        return getSpanCount();
                    } else if (item.type() == ListGroupItem.ITEM_TYPE) {
                        // Uses the index in the parent's full item list, hidden items included.
                        // Options at indexes divisible by 4 (0, 4, 8, …) get 89 spans. Other
                        // options get 109 if the name is over five characters, else 80; for
                        // example, index 1 named "Wrong" (5 characters) gets 80. These sizes must
                        // not exceed the span count given to the constructor, because
                        // GridLayoutManager rejects an item that needs more spans than it has.
                        int positionInParent = mAdapter.getPositionInParentGroup(position);
                        ListGroupItem groupItem = (ListGroupItem) item;
                        if (positionInParent % 4 == 0) {
                            return 89;
                        } else if (groupItem.getName() != null && groupItem.getName().length() > 5) {
                            return 109;
                        } else {
                            return 80;
                        }

                    }
                }
                return defaultCount;

            }
        });
    }


}
