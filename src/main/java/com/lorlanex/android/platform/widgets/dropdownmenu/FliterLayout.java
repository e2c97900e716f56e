package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Header with a back label, a tappable title and arrow in the middle, and a right icon. The title
 * opens a single-choice list of SelectListItemBean items. The list is a RecyclerView that
 * setFilterView moves into a FilterView, and a CheckTitle connects the middle area to that
 * FilterView. setData stores the items and picks the item at currentIndex, then decides whether
 * the title may open the list. Choosing a row closes the list and retitles the header. The outer
 * listener is notified only when the chosen id differs from the current one.
 */
public class FliterLayout extends RelativeLayout {
    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView ivArrow;
    private View llMiddle;
    private ImageView ivRight;
    /**
     * Starts disabled, so tapping the title does nothing until setData supplies more than one
     * item.
     */
    private CheckTitle checkTitle;
    private RecyclerView recyclerView;

    private String title;
    private ColorStateList textColorStateList;
    /**
     * A value of 0 means no checked icon was set in XML. The adapter then uses its own default.
     */
    private int checkedIconRes;

    private TitleListAdapter adapter;
    private List<SelectListItemBean> items = new ArrayList<>();
    /**
     * Index of the item selected by setData. It must be set before setData to take effect.
     */
    private int currentIndex = 0;
    private SelectListItemBean selectedItem;

    /**
     * Id of the row currently shown as checked. Item clicks compare against it to skip
     * re-selecting the same row.
     */
    private long selectedId;

    public FliterLayout(Context context) {
        this(context, null);
    }

    public FliterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header, reads the title, text colour and icon attributes, and then builds the
     * list. The order matters because initRecyclerView passes the colour and icon attributes to
     * the adapter.
     */
    public FliterLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.platform_widget_filter_layout, this, true);
        // 加载自定义属性
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.FliterLayout, 0, 0);
        title = a.getString(R.styleable.FliterLayout_title);
        textColorStateList = a.getColorStateList(R.styleable.FliterLayout_item_text_color_selector);
        checkedIconRes = a.getResourceId(R.styleable.FliterLayout_item_icon_checked, 0);

        tvLeft = (TextView) findViewById(R.id.tv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llMiddle = (View) findViewById(R.id.ll_middle);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        checkTitle = new CheckTitle(context, tvTitle, ivArrow);
        // An empty or missing attribute becomes an empty string, so title is never null when it is
        // later restored on the header.
        if (!TextUtils.isEmpty(title)) {
            checkTitle.setTitle(title);
        } else {
            title = "";
        }

        // Taps on the middle area toggle the list. CheckTitle ignores them while it is disabled.
        llMiddle.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (checkTitle != null) {
                    checkTitle.toggle();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        checkTitle.setEnabledState(false);

        initRecyclerView(context);

        // The left label closes the screen only when this view was created with an Activity
        // context.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (context != null && context instanceof Activity) {
                    ((Activity) context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the list that FilterView later hosts. It is never added to this layout itself.
     */
    private void initRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new MyDividerItemDecoration(
                        context,
                        RecyclerView.VERTICAL
                )
        );
        // A new RecyclerView has no layout params yet, so this normally creates them: full width
        // and wrap-content height.
        RelativeLayout.LayoutParams params = (LayoutParams) recyclerView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);
        recyclerView.setBackground(getResources().getDrawable(R.drawable.shape_white_round_bottom_5dp));
        adapter = new TitleListAdapter(context);
        // Styling is passed on before the adapter is attached, because the adapter applies it when
        // it creates row holders.
        adapter.setTextStyle(textColorStateList, checkedIconRes);
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does not refresh anything by itself. It takes effect on the next setData.
     */
    public void setCurrentItemIndex(int index) {
        currentIndex = index;
    }

    /**
     * A null list becomes empty. Otherwise the caller's list object is kept, so later changes to
     * it can show up in the adapter.
     */
    public void setData(List<SelectListItemBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        adapter.setData(items);
        // Runs before notifyDataSetChanged, so the adapter already has the selected id when rows
        // rebind.
        updateState();
        adapter.notifyDataSetChanged();
    }

    private void updateState() {
        if (items != null && items.size() > 0) {
            // 容错处理
            if (currentIndex >= items.size()) {
                // An index past the end falls back to the first item. Example: index 5 with 3
                // items selects item 0.
                currentIndex = 0;
            }
            selectedItem = items.get(currentIndex);
            // 条目大于1的时候，允许下拉展开
            if (items.size() > 1) {
                // With more than one item, the title is enabled and then setChecked(false) runs.
                // setFilterView must therefore be called before such data arrives, or CheckTitle
                // throws.
                checkTitle.setEnabledState(true);
                if (items.size() > 4) {
                    RelativeLayout.LayoutParams params = (LayoutParams) recyclerView.getLayoutParams();
                    if (params == null) {
                        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    }
                    params.width = LayoutParams.MATCH_PARENT;
                    // Caps the list at four 49dp rows. The cast comes before the multiply: at
                    // density 2.75, 49dp becomes 134.75, truncated to 134, times 4 gives 536px.
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 49, getResources().getDisplayMetrics()) * 4;
                    recyclerView.setLayoutParams(params);
                }
                selectedId = selectedItem.getId();
                checkTitle.setTitle(selectedItem.getName());
                // Closes the list whenever new data arrives, so it never stays open over changed
                // rows.
                checkTitle.setChecked(false);
                if (adapter != null) {
                    adapter.setSelectedId(selectedId);
                }
            } else {
                // A single item is still recorded as selected, but the header shows the layout
                // title and the list cannot open.
                selectedId = selectedItem.getId();
                checkTitle.setEnabledState(false);
                checkTitle.setTitle(title);
            }
        } else {
            // With no items, the layout title is restored and the list stays locked.
            checkTitle.setEnabledState(false);
            checkTitle.setTitle(title);
        }
    }

    /**
     * Binds the title to the overlay and moves the list into it. The list slides down from the top
     * over 300 ms.
     */
    public void setFilterView(FilterView filterView) {
        if (filterView != null) {
            if (checkTitle != null) {
                checkTitle.bindFilterView(filterView);
            }
            filterView.show(recyclerView, FilterView.DIRECTION_TOP, 300);
        }
    }

    /**
     * Wraps the caller's listener so the header, the selected id and the row states change before
     * the caller is notified.
     */
    public void setOnTitleClickListener(final TitleListAdapter.OnTitleClickListener clickListener) {
        if (adapter != null) {
            adapter.setOnTitleClickListener(new TitleListAdapter.OnTitleClickListener() {
                @Override
                public void onItemClick(long id, int position) {
                    // The list closes first, even when the chosen row is already selected.
                    checkTitle.setChecked(false);
                    // Re-selecting the current id stops here and the caller is not notified.
                    if (selectedId == id) {
                        return;
                    }
                    // Uses the row position to find the name, so items must still match what the
                    // adapter shows.
                    checkTitle.setTitle(items.get(position).getName());
                    selectedId = id;
                    adapter.setSelectedId(selectedId);
                    adapter.notifyDataSetChanged();
                    if (clickListener != null) {
                        clickListener.onItemClick(id, position);
                    }
                }
            });
        }
    }
}
