/*
 * Shows the class's notice list in a landscape side panel: a FineDialog 375dp wide, docked
 * bottom-right and as tall as ViewLayout.landscapeShortSide. setNotices switches between a
 * RecyclerView fed by NoticeListAdapter and an empty-state view. The dialog dismisses itself when
 * the screen turns to portrait. While it is shown, it sets the static
 * OrientationSetting.orientationApplied flag to true, and dismiss clears it.
 */
package com.zaltenex.edu.module.title.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.notice.view.NoticeListAdapter;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NoticeDialog extends FineDialog {
    private View rootView;
    private Activity activity;

    private GroupManager groupManager;

    private LinearLayout noDataView;
    private RecyclerView recyclerView;

    private NoticeListAdapter adapter;

    /**
     * The window style, layout and flags are applied and the dialog is attached to the group
     * manager before the content is built. activity is assigned before setupViews because
     * setupViews uses it for dp conversion.
     */
    public NoticeDialog(Activity activity, GroupManager groupManager) {
        super(activity);

        applyWindowStyle();
        applyWindowLayout();
        applyWindowFlags();
        attach(groupManager);
        setPriority(500);

        this.groupManager = groupManager;

        this.activity = activity;
        setupViews();
    }

    private void setupViews() {
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                // The panel is only laid out for landscape, so a switch to portrait closes it
                // rather than relaying it out.
                if (orientation == ScreenOrientation.Portrait) {
                    dismiss();
                }
            }
        });
        setContentView(R.layout.lc_p_fragment_notice);
        // The layout's own close icon is hidden and lc_p_close_layout is shown instead; the
        // listener below is attached to the shown close layout.
        findViewById(R.id.closeIv).setVisibility(View.GONE);
        rootView = findViewById(R.id.rootView);
        rootView.setBackgroundResource(R.drawable.lc_bg_goods);
        noDataView = findViewById(R.id.lc_p_notice_no_data_view);
        recyclerView = findViewById(R.id.lc_p_notice_recyclerview);

        findViewById(R.id.lc_p_close_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.lc_p_close_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Goes through the overridden dismiss, so the orientation flag is cleared
                        // as well.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeListAdapter();
        recyclerView.setAdapter(adapter);

        // The width is applied twice: once to the dialog window via setSize and once to rootView.
        // The cast below requires rootView's parent to use FrameLayout.LayoutParams.
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        setSize(DisplayUtils.dip2px(activity, 375.0F), ViewLayout.landscapeShortSide);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.width = DisplayUtils.dip2px(activity, 375.0F);
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * When ListUtils.isEmpty reports no notices, the empty-state view replaces the list. The list
     * is still handed to the adapter in both cases.
     */
    public void setNotices(List<Notice> notices) {
        if (!ListUtils.isEmpty(notices)) {
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.setData(notices);
    }

    @Override
    public void show() {
        super.show();
        OrientationSetting.orientationApplied = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        OrientationSetting.orientationApplied = false;
    }
}
