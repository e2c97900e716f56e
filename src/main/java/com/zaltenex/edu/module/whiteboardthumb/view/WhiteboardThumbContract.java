/*
 * Pairs the thumbnail panel's view and presenter. The view only draws frames, the selection and
 * the panel position. The presenter owns the whiteboard service and turns thumbnail taps into go,
 * retry and delete calls on it. View is package-private, while Presenter is public.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.List;

public class WhiteboardThumbContract {
    interface View extends IView<Presenter> {
        void setFrames(List<FrameInfo> frameInfos);

        void addFrame(String name, String url, int state);

        void setPanelVisible(boolean visible, boolean animated);

        void selectFrame(String name);
    }

    public interface Presenter extends IPresenter<WhiteboardThumbContract.View> {
        void setThumbVisible(boolean visible);

        void setPanelVisible(boolean visible, boolean animated);

        void goToFrame(String name);

        void retryFrame(String name);

        void deleteFrame(String name);

        WhiteboardService getWhiteboardService();
    }
}
