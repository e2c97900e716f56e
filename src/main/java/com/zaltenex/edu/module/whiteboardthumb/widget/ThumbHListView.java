/*
 * Horizontal strip of frame thumbnails that owns a ThumbAdapter and sits between it and an outside
 * listener. The adapter reports taps here; this view moves the highlight on clicks and passes
 * every event on to the listener given through setOnFrameClickedListener. init must run before the
 * other methods, because the adapter does not exist until then. Frame lists and state changes from
 * the caller are forwarded to the adapter, with a full refresh only when the set of frame ids
 * changes.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.CLog;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.ArrayList;
import java.util.List;

public class ThumbHListView extends RecyclerView implements ThumbAdapter.ThumbItemListener {
    private static final String TAG = "LC:THLV";

    private ThumbAdapter thumbAdapter;
    private LinearLayoutManager layoutManager;
    private ThumbAdapter.ThumbItemListener frameListener;

    public ThumbHListView(Context context) {
        super(context);
    }

    public ThumbHListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Thumb cells are 68 by 51 dp converted to pixels for this screen, and the view registers
     * itself as the adapter's listener.
     */
    public void init(WhiteboardService whiteboardService) {
        Context context = getContext();
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        // 创建adapter
        int width = DisplayUtils.dip2px(context, 68.0F);
        int height = DisplayUtils.dip2px(context, 51.0F);
        thumbAdapter = new ThumbAdapter(width, height);
        thumbAdapter.setListener(this);
        setAdapter(thumbAdapter);
    }

    @Override
    public void onFrameClicked(String frame) {
        // The highlight moves before the outside listener is called, so that listener already sees
        // the new selection.
        setSelect(frame);
        if (frameListener != null) {
            frameListener.onFrameClicked(frame);
        }
    }

    @Override
    public void onFrameRetry(String frame) {
        if (frameListener != null) {
            frameListener.onFrameRetry(frame);
        }

    }

    public boolean getMultiSelectEnable(){
        return thumbAdapter.isMultiSelectEnable();
    }

    public List<String> getMultiSelectFrames(){
        return thumbAdapter.getMultiSelectFrames();
    }

    @Override
    public void onFrameDeleted(String frame) {
        if (frameListener != null) {
            frameListener.onFrameDeleted(frame);
        }
    }

    public void setMultiSelectEnable(boolean enable){
        thumbAdapter.setMultiSelectEnable(enable);
    }

    public void setOnFrameClickedListener(ThumbAdapter.ThumbItemListener listener) {
        frameListener = listener;
    }

    /**
     * Returns early when the name is already selected, so reselecting does not scroll; name must
     * not be null since compareTo would throw. Visible cells are updated in place rather than
     * rebound, and cells bound later read selectedName in onBindViewHolder. Example: with a, b, c
     * and a selected, setSelect("c") finds old 0 and new 2, clears cell 0, marks cell 2 and
     * scrolls to 2; an id not in the list is still stored, but nothing is marked or scrolled.
     */
    public void setSelect(String name) {
        CLog.logVerbose(TAG, "setSelect " + name);

        String lastName = thumbAdapter.getSelectedName();
        if (lastName.compareTo(name) == 0) {
            return;
        }

        thumbAdapter.setSelectedName(name);

        // Update the selected frame
        int newIndex = -1;
        int oldIndex = -1;
        List<String> names =  thumbAdapter.getFrameNames();
        // One pass finds both positions and stops as soon as both are known.
        for (int i=0; i<names.size(); i++) {
            if (name.compareTo(names.get(i)) == 0) {
                newIndex = i;
            }
            if (lastName.compareTo(names.get(i)) == 0) {
                oldIndex = i;
            }
            if (oldIndex >= 0 && newIndex >= 0) {
                break;
            }
        }
        if (oldIndex >= 0) {
            ThumbAdapter.ViewHolder holder = (ThumbAdapter.ViewHolder) findViewHolderForAdapterPosition(oldIndex);
            if (holder != null) {
                holder.background.setSelected(false);
            }
        }
        if (newIndex >= 0) {
            ThumbAdapter.ViewHolder holder = (ThumbAdapter.ViewHolder) findViewHolderForAdapterPosition(newIndex);
            if (holder != null) {
                holder.background.setSelected(true);
            }
        }

        // Scroll to selected frame
        if (newIndex >= 0) {
            smoothScrollToPosition(newIndex);
        }
    }

    public void updateFrames(List<FrameInfo> frames) {
        List<String> names = new ArrayList<>(frames.size());
        for (FrameInfo f : frames) {
            names.add(f.frameId);
        }

        boolean needToUpdate = true;

        // Compare the new name list with old one
        // and only update while any element is different
        List<String> old = thumbAdapter.getFrameNames();
        // The lists are compared as sets, so the same ids in another order or with different
        // duplicate counts count as unchanged, and then the new FrameInfo objects are not stored:
        // old a, b and new b, a keep the old list.
        if (old.containsAll(names) && names.containsAll(old)) {
            needToUpdate = false;
        }

        if (needToUpdate) {
            CLog.logVerbose(TAG, "updateFrames");

            thumbAdapter.setFrames(frames, names);
            thumbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards to the adapter, which rebinds the cell only when the state differs from the stored
     * one.
     */
    public void updateFrameState(String item, String localPath, int status) {
        thumbAdapter.updateFrameState(item, localPath, status);
    }

    // Lifecycle hooks; nothing to do here.
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}
}
