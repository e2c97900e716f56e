/*
 * Declares the MVP pair for the team pop-up: a view that shows, hides and reorients one TeamInfo
 * at a time, and a presenter with no extra methods.
 */
package com.zaltenex.edu.module.team.view;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.interactive.TeamInfo;

public class TeamContract {

  interface View extends IView<Presenter> {
    void hide();

    // 是否显示/正在显示
    boolean isShowing();

    void showTeamInfo(TeamInfo info);

    void setScreenOrientation(ScreenOrientation orientation);
  }

  public interface Presenter extends IPresenter<View> {
  }
}
