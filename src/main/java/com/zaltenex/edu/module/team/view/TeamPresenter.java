/*
 * Queues pushed team notices and feeds them to the view one at a time, each on screen for six
 * seconds. The service listener parses the pushed JSON, keeps the newest twenty and appends them
 * through enqueue. enqueue shows the head of the list when the view is idle and schedules
 * MSG_NEXT. The handler turns MSG_NEXT into onNoticeExpired, which hides the view and, if items
 * remain, schedules MSG_REFRESH a second later to show the next one. While
 * OrientationSetting.slideViewShown is set, pushes and delivered messages empty the queue instead,
 * and enqueue does nothing until attachView has supplied a view.
 */
package com.zaltenex.edu.module.team.view;

import android.os.Handler;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.TeamButton;
import com.zaltenex.interactive.TeamInfo;
import com.zaltenex.interactive.TeamNotices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeamPresenter extends EventPresenter implements TeamContract.Presenter {

  /**
   * The slide-view flag is checked again at delivery, so a message scheduled before the flag was
   * set clears the queue instead of advancing it.
   */
  private static class MyEventHandler extends WeakEventHandler<TeamPresenter> {
    public static final int MSG_NEXT = 100;
    public static final int MSG_REFRESH = 200;

    @Override
    public void onMessage(TeamPresenter presenter, int msg) {
      if (OrientationSetting.slideViewShown) {
        presenter.clearQueue();
        return;
      }
      switch (msg) {
        case MSG_NEXT: {
          presenter.onNoticeExpired();
          break;
        }
        case MSG_REFRESH: {
          presenter.refreshQueue();
          break;
        }
      }
    }
  }

  private InteractiveService service;
  private InteractiveListener listener;
  private List<TeamInfo> teamInfos = new ArrayList<>();
  private TeamContract.View view;
  /**
   * Nulled in destroy; clearQueue checks for null so it can still run afterwards.
   */
  private Handler handler = new MyEventHandler().setTarget(this);

  public TeamPresenter(InteractiveService service) {
    this.service = service;
    // The listener is kept in a field so destroy can unregister the same instance.
    this.service.addListener(listener = new InteractiveListenerImpl() {
      @Override
      public void pushNoticesReceived(String noticesJson) {
        if (OrientationSetting.slideViewShown) {
          clearQueue();
          return;
        }
        TeamNotices notices = new Gson().fromJson(noticesJson, TeamNotices.class);
        if (notices != null && notices.getNotices() != null) {
          int size = notices.getNotices().size();
          if (size > 0) {
            // 只保留最新的 20 条
            if (size > 20) {
              // For example, 25 notices give subList(5, 25), which holds the last 20.
              notices.setNotices(notices.getNotices().subList(size - 20, size));
            }
            enqueue(notices.getNotices(), false);
          }
        }
      }
    });
  }

  /**
   * Cancels both pending message types and empties the queue; the null checks cover the fields
   * that destroy nulls.
   */
  private void clearQueue() {
    if (handler != null) {
      handler.removeMessages(MyEventHandler.MSG_NEXT);
      handler.removeMessages(MyEventHandler.MSG_REFRESH);
    }
    if (this.teamInfos != null) {
      this.teamInfos.clear();
    }
  }

  public void reset() {
    if (view != null) {
      view.hide();
    }
    clearQueue();
  }

  public synchronized void refreshQueue() {
    enqueue(null, true);
  }

  /**
   * Runs when a notice's 6000 ms slot ends. If more notices are queued, it waits 1000 ms before
   * refreshQueue shows the next one, so queued notices start about seven seconds apart. Removing
   * MSG_REFRESH first keeps at most one pending.
   */
  public synchronized void onNoticeExpired() {
    if (view != null) {
      view.hide();
      if (teamInfos.size() > 0) {
        handler.removeMessages(MyEventHandler.MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MyEventHandler.MSG_REFRESH, 1000);
      }
    }
  }

  @Override
  public void destroy() {
    // Unregisters from the service before dropping the listener, so no further pushes arrive, and
    // clears the queue before nulling handler and teamInfos.
    super.destroy();
    this.service.removeListener(listener);
    this.listener = null;
    clearQueue();
    this.handler = null;
    this.teamInfos = null;
  }

  public void onEvent(OnScreenOrientationChangedEvent event) {
    if (view != null) {
      view.setScreenOrientation(event.getOrientation());
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(TeamContract.View view) {
    this.view = view;
  }

  /**
   * Queues one sample notice in the given style, like a pushed one: style 2 gets an icon and no
   * description or button; other styles get a description and one button.
   */
  public void showTestInfo(int style) {
    List<TeamInfo> testList = new ArrayList<>();
    TeamInfo info = new TeamInfo();
    info.setTitle("测试**");
    info.setSubtitle("测试功能");
    info.setStyle(style);
    if (style != 2) {
      info.setDesc("这是一个描述信息");
      List<TeamButton> buttons = new ArrayList<>();
      TeamButton teamButton = new TeamButton();
      teamButton.setTitle("去报名");
      buttons.add(teamButton);
      info.setButtons(buttons);
    } else {
      info.setIcon("kaozheng");
    }
    testList.add(info);
    enqueue(testList, false);
  }

  /**
   * Appends infos unless refresh is set. Then, only if nothing is on screen, it removes and shows
   * the head of the queue and restarts the six-second MSG_NEXT timer. Items added while a notice
   * is showing wait for onNoticeExpired to trigger a refresh.
   */
  public synchronized void enqueue(List<TeamInfo> infos, boolean refresh) {
    if (view == null) return;
    if (!refresh) {
      teamInfos.addAll(infos);
    }
    if (!view.isShowing()) {
      view.showTeamInfo(this.teamInfos.remove(0));
      handler.removeMessages(MyEventHandler.MSG_NEXT);
      handler.sendEmptyMessageDelayed(MyEventHandler.MSG_NEXT, 6000);
    }
  }
}
