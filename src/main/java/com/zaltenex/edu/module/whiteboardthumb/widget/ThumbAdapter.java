/*
 * Binds a list of whiteboard frames to thumbnail cells of a fixed pixel size and turns taps on
 * them into callbacks to one ThumbItemListener. The caller supplies two parallel lists through
 * setFrames, frame objects and their ids, and a frame is found by looking up its id in the id list
 * and reading the object at the same index. Each cell's views carry the frame id as their tag,
 * which the shared click and checked-change handlers read back to know which frame was touched.
 * Single selection is kept as one id string and multi-selection as a map of ids, and both are
 * applied when cells bind.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.whiteboard.FrameInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The adapter itself is the click listener for every cell's background and delete button and the
 * checked-change listener for every select box, so one handler instance serves all cells.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ThumbAdapter";

    /**
     * 定义选中监听事件
     */
    public interface ThumbItemListener {
        void onFrameClicked(String frame);
        void onFrameRetry(String frame);
        void onFrameDeleted(String frame);
    }

    /**
     * Looks up the cell's child views once so binding does not search the hierarchy again; the
     * listener on the whole item only logs the adapter position and reports the click for
     * tracking, while real actions come from the child listeners set in onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View background;
        public final ImageView thumbImage;
        public final CheckBox selectBox;
        public final ImageView deleteButton;
        public final TextView pageNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Log.d(TAG, "Element " + getAdapterPosition() + " clicked.");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            background = itemView.findViewById(R.id.lc_wbc_thumb_bg);
            thumbImage = itemView.findViewById(R.id.lc_wbc_thumb);
            selectBox = itemView.findViewById(R.id.lc_wbc_select_thumb);
            deleteButton = itemView.findViewById(R.id.lc_wbc_thumb_del);
            pageNumber = itemView.findViewById(R.id.lc_wbc_thumb_page_number);
        }
    }

    /**
     * frames and frameNames are parallel: index i of frameNames is the id of frames.get(i), and
     * every lookup by id relies on that pairing.
     */
    private List<FrameInfo> frames = new ArrayList<>() ;
    private List<String> frameNames = new ArrayList<>();
    /**
     * Id of the highlighted frame, empty until setSelectedName is called; it is compared with
     * compareTo during binding, so it must not be set to null.
     */
    private String selectedName = "";
    private boolean multiSelectEnable = false;
    /**
     * Used as a set: each checked frame id is stored as both key and value.
     */
    private Map<String,String> selectedFrames = new HashMap<>();

    private int thumbWidth = 0;
    private int thumbHeight = 0;
    private ThumbItemListener listener;

    public ThumbAdapter( int width, int height) {
        thumbWidth = width;
        thumbHeight = height;
    }

    /**
     * Keeps the given lists themselves rather than copies, so later changes by the caller show
     * through, and it does not notify observers, so the caller must.
     */
    public void setFrames(List<FrameInfo> f, List<String> l) {
        frames = f;
        frameNames = l;
    }

    public List<FrameInfo> getFrames() {
        return frames;
    }

    public List<String> getFrameNames() {
        return frameNames;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public boolean isMultiSelectEnable() {
        return multiSelectEnable;
    }

    /**
     * Copies the checked ids into a new list; the order follows HashMap iteration and has no
     * relation to page order.
     */
    public List<String> getMultiSelectFrames() {
        List<String> names = new ArrayList<>();
        Set<String> keys = selectedFrames.keySet();
        for (String key : keys) {
            names.add(key);
        }
        return names;
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public String getSelectedName() {
        return selectedName;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        String item = (String)v.getTag();
        if (isChecked) {
            selectedFrames.put(item, item);
        } else {
            selectedFrames.remove(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A background tap reports a click and, when the frame's state is 3, also a retry, in that
        // order; with no listener set only tracking happens.
        int id = v.getId();
        if (id == R.id.lc_wbc_thumb_bg) {
            String item = (String)v.getTag();
            if (listener != null) {
                listener.onFrameClicked(item);
                // The id is mapped back to its FrameInfo through frameNames, so an id no longer in
                // the list gets only the click callback.
                int index = frameNames.indexOf(item);
                if (index >= 0) {
                    FrameInfo f = frames.get(index);
                    if (f != null) {
                        if (f.state == 3) {
                            listener.onFrameRetry(item);
                        }
                    }
                }
            }
        } else if (id == R.id.lc_wbc_thumb_del) {
            String item = (String)v.getTag();
            if (listener != null) {
                listener.onFrameDeleted(item);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSelectedName(String name) {
        selectedName = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lc_wbc_thumb_item, parent, false);

        // Inflating with the parent and attachToRoot false gives the view layout params made by
        // the RecyclerView, which is why this cast holds; the margins below are raw pixels, not
        // dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        params.width = thumbWidth;
        params.height = thumbHeight;
        // Set frame margins
        params.setMargins(5,15,5,5);

        ViewHolder vh = new ViewHolder(itemView);
        // The same adapter instance is registered on each cell, so the handlers tell cells apart
        // only through the view tags set when binding.
        vh.background.setOnClickListener(this);
        vh.selectBox.setOnCheckedChangeListener(this);
        vh.deleteButton.setOnClickListener(this);

        return vh;
    }

    /**
     * Changes state and path only when the state differs, then rebinds just that position; for
     * example a call from state 2 to state 2 with a new path keeps the old thumbImagePath. An
     * unknown id does nothing.
     */
    public void updateFrameState(String item, String path, int state) {
        int index = frameNames.indexOf(item);
        if (index >= 0) {
            FrameInfo f = frames.get(index);
            if (f != null) {
                if (f.state != state) {
                    f.state = state;
                    f.thumbImagePath = path;
                    notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Switching mode empties the checked set and rebinds every cell so boxes appear or hide;
     * passing the current value returns early and keeps the selection.
     */
    public void setMultiSelectEnable(boolean enable) {
        if (multiSelectEnable == enable) {
            return;
        }
        multiSelectEnable = enable;
        selectedFrames.clear();
        notifyDataSetChanged();
    }

    public void setListener(ThumbItemListener l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "Element " + position + " set.");

        FrameInfo info = frames.get(position);
        // Types 2 and 3 show a picture chosen by state: state 2 loads the image file, a state
        // below 2 shows a loading drawable, and state 3 a retry drawable.
        switch (info.type) {
            case 2:
            case 3: {
                if (info.state == 2) {
                    // A null thumbImagePath makes the File constructor throw NullPointerException,
                    // which is caught here and shows the failure drawable; decodeFile returns null
                    // instead of throwing for an undecodable file, which leaves the view empty.
                    try {
                        File file = new File(info.thumbImagePath);
                        if (file.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(info.thumbImagePath);
                            holder.thumbImage.setImageBitmap(bitmap);
                        } else {
                            Log.v(TAG, "load bitmap not exists!");
                        }
                    } catch (Exception e) {
                        holder.thumbImage.setImageResource(R.drawable.lc_loading_fail);
                        Log.v(TAG, "load bitmap fail " + info.thumbImagePath);
                    }
                } else if (info.state < 2) {
                    holder.thumbImage.setImageResource(R.drawable.lc_loading);
                } else if (info.state == 3) {
                    holder.thumbImage.setImageResource(R.drawable.lc_loading_retry);
                }
                break;
            }
            // Types 4 and 5 share one fixed drawable; any other type shows a plain white color
            // resource.
            case 4:
            case 5: {
                holder.thumbImage.setImageResource(R.drawable.lc_content_type_audio_play);
                break;
            }
            default: {
                holder.thumbImage.setImageResource(R.color.lc_white);
                break;
            }
        }

        holder.thumbImage.setTag(info.frameId);
        holder.background.setTag(info.frameId);
        // Selection is compared by frame id, so setSelectedName must be given a frame id for the
        // highlight to appear.
        holder.background.setSelected(info.frameId.compareTo(selectedName) == 0);
        holder.selectBox.setTag(info.frameId);
        // When multi-select is off the box is only hidden and setChecked is skipped, so its
        // checked state stays as it was; INVISIBLE keeps the box's space in the layout, unlike the
        // delete button's GONE.
        if (multiSelectEnable) {
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.selectBox.setChecked(selectedFrames.containsKey(info.frameId));
        } else {
            holder.selectBox.setVisibility(View.INVISIBLE);
        }
        holder.deleteButton.setTag(info.frameId);
        holder.deleteButton.setVisibility(info.isMyFrame ? View.VISIBLE : View.GONE);
        if (info.isBlankFrame){
            holder.pageNumber.setText("白板");
        } else {
            // Non-whiteboard pages show their page number as the label.
            holder.pageNumber.setText(""+info.pageNumber);
        }
    }
}
