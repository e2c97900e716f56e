/*
 * Turns failure callbacks from four services and several EventBus events into dialogs on the
 * attached view. The constructor registers one listener with each service and destroy removes
 * them, so the two must be paired. The view is set by attachView and cleared by detachView, which
 * is why each handler checks it for null and drops the event while no view is attached. Login
 * failures from the suite and interactive services become retry dialogs tagged 1 and 2, while
 * class-room and media events mostly become choice dialogs whose button quits the class.
 */
package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.edu.service.growth.event.OnUserBannedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

public class FailHandlePresenter extends EventPresenter implements FailHandleContract.Presenter {
    private static final String TAG = "FailHandlePresenter";
    protected FailHandleContract.View view;

    private InteractiveService interactiveService;
    private InteractiveListener interactiveListener;
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;
    private ClassRoomListener classRoomListener;
    private ClassRoomService classRoomService;

    public FailHandlePresenter(InteractiveService interactiveService,
                               SuiteService suiteService,
                               WhiteboardService whiteboardService,
                               ClassRoomService classRoomService) {
        this.interactiveService = interactiveService;
        interactiveListener = new InteractiveListenerImpl() {
            @Override
            public void loginResponded(boolean isSuccess, int reason, String msg) {
                // Only failures reach the view; the view carries retry type 2 through to
                // RetryClassEvent.
                if (!isSuccess) {
                    // 重试 login
                    if (view != null) {
                        view.showRetryDialog("连接互动失败，是否重试" + reason + "？", 2);
                    }
                }
            }
        };
        this.interactiveService.addListener(interactiveListener);

        this.suiteService = suiteService;
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void loginResp(boolean isSuccess, int reason, String msg, long sessionId) {
                if (!isSuccess) {
                    // 提示用户错误 再重新尝试
                    if (view != null) {
                        // Retry type 1 tells this apart from the interactive-service retry above.
                        view.showRetryDialog("连接课堂失败，是否重试" + reason + "？", 1);
                    }
                }
            }
        };
        this.suiteService.addListener(suiteListener);

        this.whiteboardService = whiteboardService;
        whiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onTypeChanged(int type) {
                // Only logged; whiteboard changes never reach the view.
                CLog.logError(TAG, "login whiteboard fail " + type);
            }
        };
        this.whiteboardService.addListener(whiteboardListener);

        this.classRoomService = classRoomService;
        classRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onLogin(boolean success, int reason, String msg) {
                if (!success) {
                    if (view != null && reason != 1018) {
                        //错误码1018不弹框
                        if (msg == null || msg.equals("")) {
                            view.showChoiceDialog("登录信令失败" + "(" + reason + ")", false);
                        } else {
                            view.showChoiceDialog(msg + "(" + reason + ")", false);
                        }
                    }
                }
            }

            @Override
            public void onBeOther(String msg) {
                if (view != null) {
                    view.showChoiceDialog(msg, false);
                }
            }

            @Override
            public void onBeKickedOut(String otherInfo) {
                CLog.logInfo(TAG, "onBekickOut:" + otherInfo);
                if (view != null) {
                    view.showChoiceDialog("您已被移出房间（" + otherInfo + "）", false);
                }
            }

            @Override
            public void onLeaveClassroom(int reason) {
                if (view != null) {
                    // Only reason 3 offers reentering, through the view's shared reconnect dialog;
                    // a reason outside 1 to 3 shows nothing.
                    if (reason == 3) { //1：被移除, 2:禁止进入, 3:网络断开
                        view.showReenterDialog();
                    } else if (reason == 1) {
                        view.showChoiceDialog("您已被移出房间", false);
                    } else if (reason == 2) {
                        view.showChoiceDialog("您已被禁止进入该房间", false);
                    }
                }
            }

            @Override
            public void onTokenExpire() {
                if (view != null) {
                    view.showChoiceDialog("用户中心token无效或已失效,请退出重新登录", false);
                }
            }

            @Override
            public void onEnterClassroom(boolean success, boolean reenter, String msg) {
                if (!success) {
                    if (view != null) {
                        view.showChoiceDialog(msg, false);
                    }
                }
            }
        };
        this.classRoomService.addListener(classRoomListener);
    }

    @Override
    public void destroy() {
        // Mirrors the four addListener calls in the constructor, each listener removed from the
        // service it was added to before the references are dropped.
        super.destroy();

        interactiveService.removeListener(interactiveListener);
        interactiveListener = null;
        interactiveService = null;

        suiteService.removeListener(suiteListener);
        suiteListener = null;
        suiteService = null;

        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
        whiteboardService = null;

        classRoomService.removeListener(classRoomListener);
        classRoomListener = null;
        classRoomService = null;
    }

    /**
     * EventBus delivers posted events on the main thread to methods named onEventMainThread,
     * matched by parameter type, for a registered subscriber.
     */
    public void onEventMainThread(CheckReSendMessageEvent resendEvent) {
        if (view != null) {
            view.showReSendDialog(resendEvent);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(FailHandleContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(OnUserBannedEvent event) {
        // Only an event with banned true shows the dialog; banned false is ignored.
        if (view != null && event.banned) {
            view.showChoiceDialog("用户被封禁", false);
        }
    }

    public void onEventMainThread(OnMediaFailEvent event) {
        if (view != null) {
            switch (event.type) {
                case 1:
                    view.showChoiceDialog("进入直播间失败", false);
                    break;
                case 2:
                    // Type 2 shows no dialog and instead reports a very bad signal level through
                    // EventBus; types not listed, such as 5, are ignored.
                    EventBus.getDefault().post(new OnSignalLevelChangedEvent(SignalLevel.VeryBad));
                    break;
                case 3:
                    view.showChoiceDialog("SDK鉴权失败(" + event.code + ")", false);
                    break;
                case 4:
                    view.showChoiceDialog("业务鉴权失败(" + event.code + ")", false);
                    break;
                case 7:
                    view.showChoiceDialog(event.message, false);
                    break;
                case 6:
                    view.showReenterMessage(event.message);
                    break;
            }
        }
    }

    public void onEventMainThread(FailMsgEvent event) {
        if (view != null) {
            // The event's success flag becomes isReenter, so true offers reentering as well as
            // quitting.
            view.showChoiceDialog(event.message, event.success);
        }
    }
}
