/*
 * Keeps the thumbnail view in step with the whiteboard and class services. The constructor
 * registers a listener on each service. Whiteboard callbacks refresh a cached frame list and push
 * frames, file states and the selection to whichever view is attached; class end posts a request
 * to hide the panel. View actions are forwarded as service calls. destroy unregisters both
 * listeners, and each callback that touches the view first checks for the null that detachView
 * leaves.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import com.zaltenex.edu.module.whiteboardthumb.message.OnWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WhiteboardThumbPresenter extends EventPresenter implements WhiteboardThumbContract.Presenter {
    private static final String logTag = "LC:WBTP";

    private WhiteboardThumbContract.View view;

    private SuiteService suiteService;
    private SuiteListener suiteListener;

    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;

    /**
     * The last list fetched from the service. attachView hands it to a newly attached view, so a
     * rebuilt fragment starts with the current thumbnails.
     */
    private List<FrameInfo> frameInfos = new ArrayList<>();
    /**
     * True from the first growth away from zero frames until the next drop back to zero; page
     * changes refresh the list only while it is set.
     */
    private boolean frameReady = false;

    public WhiteboardThumbPresenter(SuiteService suiteService, WhiteboardService whiteboardService) {
        this.suiteService = suiteService;
        this.whiteboardService = whiteboardService;

        suiteListener = new SuiteListenerImpl() {
            @Override
            public void classEnd(int result) {
                // Hides the panel without animation.
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(false, false));
            }
        };
        this.suiteService.addListener(suiteListener);

        whiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onFileReceived(String frameId, String filePath, int state) {
                if (view != null) {
                    view.addFrame(frameId, filePath, state);
                }
            }

            @Override
            public void onSizeChanged(int originCount, int newCount) {
                // Example: going from 0 to 3 fetches the list and sets the flag; 3 to 0 only
                // clears the flag and keeps the old list; 3 to 5 does nothing here.
                if (originCount == 0 && newCount > 0) {
                    frameInfos = WhiteboardThumbPresenter.this.whiteboardService.getFrameInfos();
                    if (view != null) {
                        view.setFrames(frameInfos);
                    }
                    frameReady = true;
                } else if (originCount != 0 && newCount == 0) {
                    frameReady = false;
                }
            }

            @Override
            public void onPageChanged(int size) {
                if (frameReady) {
                    frameInfos = whiteboardService.getFrameInfos();
                    if (view != null) {
                        view.setFrames(frameInfos);
                    }
                }
            }

            @Override
            public void onUserEvent(String frameId, int state) {
                if (view != null) {
                    view.selectFrame(frameId);
                }
            }
        };
        this.whiteboardService.addListener(whiteboardListener);
    }

    @Override
    public void setThumbVisible(boolean visible) {
        EventBus.getDefault().post(new OnWhiteboardThumbVisibleEvent(visible));
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for events of the
     * parameter type, once this object is registered as a subscriber.
     */
    public void onEventMainThread(SetWhiteboardThumbVisibleEvent event) {
        if (view != null) {
            view.setPanelVisible(event.isVisible(), event.isAnimated());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void retryFrame(String frameId) {
        whiteboardService.retryPrepare(frameId);
    }

    @Override
    public void deleteFrame(String frameId) {
        whiteboardService.delFrame(frameId);
    }

    @Override
    public void destroy() {
        super.destroy();

        suiteService.removeListener(suiteListener);
        suiteListener = null;

        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public void attachView(WhiteboardThumbContract.View view) {
        this.view = view;
        // Pushes the cached list at once, before any new service callback; the argument must not
        // be null.
        view.setFrames(frameInfos);
    }

    @Override
    public void setPanelVisible(boolean visible, boolean animated) {
        if (this.view != null) {
            this.view.setPanelVisible(visible, animated);
        }
    }

    @Override
    public void goToFrame(String frameId) {
        whiteboardService.goFrame(frameId);
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }
}
