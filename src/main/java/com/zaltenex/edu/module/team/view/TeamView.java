/*
 * Shows each team notice in a small dialog with no dim and no focus, placed 12dp from the left
 * edge. The dialog is created on first use and then reused. The presenter attaches through
 * setPresenter and then drives showTeamInfo, hide and isShowing. Orientation changes are stored,
 * so a dialog created later is placed the same way. bindInfo lays out the dialog for each notice:
 * it sets the description width, shows the first button or an icon, adjusts padding and width, and
 * picks a background by style. Taps post an OpenActionEvent and a LiveReportEvent on EventBus.
 */
package com.zaltenex.edu.module.team.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.interactive.TeamInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class TeamView implements TeamContract.View {
  private Context context;
  private TeamDialog dialog;
  private TeamContract.Presenter presenter;
  /**
   * Last orientation received. While null, showTeamInfo reads it from OrientationSetting when it
   * first creates the dialog.
   */
  private ScreenOrientation orientation;

  public TeamView(Context context) {
    this.context = context;
  }

  @Override
  public void hide() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  /**
   * Links both ways, storing the presenter and attaching this view to it, so nothing can be shown
   * before this call.
   */
  @Override
  public void setPresenter(TeamContract.Presenter presenter) {
    this.presenter = presenter;
    presenter.attachView(this);
  }

  /**
   * Detaches first so the presenter stops driving this view, then dismisses and drops the dialog.
   */
  @Override
  public void destroy() {
    presenter.detachView();
    if (dialog != null) {
      dialog.dismiss();
      dialog.release();
      dialog = null;
    }
  }

  @Override
  public void setScreenOrientation(ScreenOrientation orientation) {
    this.orientation = orientation;
    if (dialog != null) {
      dialog.setScreenOrientation(orientation);
    }
  }

  @Override
  public void showTeamInfo(TeamInfo info) {
    // Orientation is resolved here so the new dialog is positioned before it is first shown.
    if (dialog == null) {
      dialog = new TeamDialog(context);
      if (orientation == null) {
        orientation = OrientationSetting.getScreenOrientation(context);
      }
      dialog.setScreenOrientation(orientation);
    }
    dialog.bindInfo(info);
    dialog.show();
    // Turns outside-touch cancelling on after each show, replacing the false set in initViews.
    dialog.setCanceledOnTouchOutside(true);
  }

  /**
   * Holds the bound notice in info, so both click listeners act on whatever bindInfo last set.
   */
  private class TeamDialog extends DialogExt {
    private Context context;
    private View rootView;
    private TextView nameView;
    private TextView titleView;
    private TextView subTitleView;
    private TeamInfo info;
    private TextView teamButtonView;
    private ImageView kaozhengView;

    public TeamDialog(Context context) {
      super(context);
      this.context = context;
      initViews();
    }

    /**
     * Sets the window to no dim and no focus and applies the style and layout before inflating
     * lc_dlg_team, then uses top-left gravity.
     */
    private void initViews() {
      setCanceledOnTouchOutside(false);
      setDimEnabled(false);
      setFocusable(false);
      applyWindowStyle();
      applyWindowLayout();
      setContentView(R.layout.lc_dlg_team);
      setGravity(Gravity.LEFT | Gravity.TOP);
      nameView = findViewById(R.id.nameTv);
      titleView = findViewById(R.id.titleTv);
      subTitleView = findViewById(R.id.subTitleTv);
      teamButtonView = findViewById(R.id.teamBtn);
      kaozhengView = findViewById(R.id.kaozhengIv);
      // The button stays hidden until bindInfo finds at least one button.
      teamButtonView.setVisibility(View.GONE);
      teamButtonView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          // Only the first button is used: its title is reported and its action is posted.
          if (info != null && info.getButtons() != null && info.getButtons().size() > 0) {
            reportClick(info.getButtons().get(0).getTitle());
            EventBus.getDefault().post(new OpenActionEvent(info.getButtons().get(0).getAction(), 0));
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
      rootView = findViewById(R.id.rootView);
      rootView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          // Taps on the card act only when a default action exists. The report name is the first
          // button's title, or the subtitle when there are no buttons.
          if (info != null && !StringUtils.isEmpty(info.getDefaultAction())) {
            if (info.getButtons() != null && info.getButtons().size() > 0) {
              reportClick(info.getButtons().get(0).getTitle());
            } else {
              reportClick(info.getSubtitle());
            }
            EventBus.getDefault().post(new OpenActionEvent(info.getDefaultAction(), 0));
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
      getWindow().setWindowAnimations(R.style.teamAnim);
    }

    public void bindInfo(TeamInfo info) {
      this.info = info;
      if (info != null) {
        titleView.setText(info.getTitle());
        subTitleView.setText(info.getSubtitle());
        // The description width is 170dp when a button is shown and 220dp otherwise.
        if (info.getButtons() != null && info.getButtons().size() > 0) {
          teamButtonView.setText(info.getButtons().get(0).getTitle());
          teamButtonView.setVisibility(View.VISIBLE);
          nameView.setWidth(DisplayUtils.dip2px(getContext(), 170));
        } else {
          teamButtonView.setVisibility(View.GONE);
          nameView.setWidth(DisplayUtils.dip2px(getContext(), 220));
        }
        int padding;
        FrameLayout.LayoutParams rootViewLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        padding = DisplayUtils.dip2px(context, 12);
        // With an icon and no description, the card wraps its content with 6, 5, 12 and 2 dp
        // padding (left, top, right, bottom). With an icon and a description, padding and width
        // stay as they were.
        if (!StringUtils.isEmpty(info.getIcon())) {
          kaozhengView.setVisibility(View.VISIBLE);
          if (StringUtils.isEmpty(info.getDesc())) {
            rootView.setPadding(DisplayUtils.dip2px(context, 6), DisplayUtils.dip2px(context, 5), padding, DisplayUtils.dip2px(context, 2));
            rootViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
          }
        } else {
          // Without an icon: 12dp padding at the sides, 9dp top and bottom, a fixed 240dp width
          // and the icon hidden.
          int verticalPadding = DisplayUtils.dip2px(context, 9);
          rootView.setPadding(padding, verticalPadding, padding, verticalPadding);
          rootViewLayoutParams.width = DisplayUtils.dip2px(context, 240);
          kaozhengView.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams titleTvLayout = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        RelativeLayout.LayoutParams subTitleTvLayout = (RelativeLayout.LayoutParams) subTitleView.getLayoutParams();
        // With a description, the title and subtitle lose vertical centring; without one, they
        // gain it. Rules are added or removed on every bind because the reused dialog keeps the
        // previous notice's layout params.
        if (!StringUtils.isEmpty(info.getDesc())) {
          nameView.setText(info.getDesc());
          nameView.setVisibility(View.VISIBLE);
          titleTvLayout.removeRule(RelativeLayout.CENTER_VERTICAL);
          titleView.setLayoutParams(titleTvLayout);
          subTitleTvLayout.removeRule(RelativeLayout.CENTER_VERTICAL);
          subTitleView.setLayoutParams(subTitleTvLayout);
        } else {
          nameView.setVisibility(View.GONE);
          titleTvLayout.addRule(RelativeLayout.CENTER_VERTICAL);
          titleView.setLayoutParams(titleTvLayout);
          subTitleTvLayout.addRule(RelativeLayout.CENTER_VERTICAL);
          subTitleView.setLayoutParams(subTitleTvLayout);
        }
        // Styles 0 and 1 each pick their own background and button colour; any other value, 2
        // included, uses lc_team_bg2 and lc_bg_green.
        if (info.getStyle() == 0) {
          rootView.setBackgroundResource(R.drawable.lc_team_bg);
          teamButtonView.setTextColor(getContext().getResources().getColor(R.color.lc_red1));
        } else if (info.getStyle() == 1) {
          rootView.setBackgroundResource(R.drawable.lc_team_bg1);
          teamButtonView.setTextColor(getContext().getResources().getColor(R.color.lc_text_color2));
        } else {
          rootView.setBackgroundResource(R.drawable.lc_team_bg2);
          teamButtonView.setTextColor(getContext().getResources().getColor(R.color.lc_bg_green));
        }
      }
    }

    @Override
    public void dismiss() {
      super.dismiss();
    }

    /**
     * Both orientations place the dialog 12dp from the left. In portrait, y = portraitTop +
     * portraitContentHeight / 2 - 34dp; for example, values of 200 and 400 give 200 + 200 - 34dp.
     * In landscape, y is the screen height minus 148dp.
     */
    public void setScreenOrientation(ScreenOrientation orientation) {
      int left;
      if (orientation == ScreenOrientation.Portrait) {
        left = DisplayUtils.dip2px(context, 12);
        setYOffset(ViewLayout.portraitTop + ViewLayout.portraitContentHeight / 2 - DisplayUtils.dip2px(context, 34));
        setPositionX(left);
      } else {
        left = DisplayUtils.dip2px(context, 12);
        setYOffset(DisplayUtils.getScreenHeight(context) - DisplayUtils.dip2px(context, 148));
        setPositionX(left);
      }
    }

    @Override
    public void show() {
      super.show();
    }

    public void release() {

    }

    /**
     * Posts a LivePopClick LiveReportEvent with the event_belong_seat_pop string and the clicked
     * name; it does nothing when no info is bound.
     */
    private void reportClick(String name) {
      if (info != null) {
        EventBus.getDefault().post(new LiveReportEvent("LivePopClick", context.getResources().getString(R.string.event_belong_seat_pop), null, name));
      }
    }
  }
}
