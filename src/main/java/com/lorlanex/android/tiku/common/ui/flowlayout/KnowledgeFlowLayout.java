/*
 * Shows a list of KnowledgePoint objects as flow-layout buttons labelled with each point's name,
 * reusing all list, theme and click handling from FlowLayout.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.model.KnowledgePoint;

import java.util.List;

/**
 * 知识点
 */
public class KnowledgeFlowLayout extends FlowLayout<KnowledgePoint> {

    public KnowledgeFlowLayout(Context context) {
        super(context);
    }

    public KnowledgeFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected FlowLayoutAdapter getAdapter(List<KnowledgePoint> items) {
        return new InnerAdapter(items);
    }

    private class InnerAdapter extends FlowLayoutAdapter {
        public InnerAdapter(List<KnowledgePoint> items) {
            super(items);
        }

        @Override
        protected CharSequence getBtnText(KnowledgePoint item) {
            // Returned as is; every item in the rendered list must be non-null, since a null item
            // fails here.
            return item.name;
        }
    }

}
