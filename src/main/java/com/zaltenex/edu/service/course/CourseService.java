/*
 * Holds the live course's data (name, live id, class state, session ids, online count, and a total
 * of user plus robot participants) and pushes changes to registered CourseListener objects. init
 * must run first. It captures the launcher and session ids, subscribes to the classroom service
 * for user counts and registers with the EventBus for robot counts. release undoes those
 * subscriptions and drops all listeners. Most setters compare with the current value and notify
 * only on a difference, so repeated identical updates fire no callbacks. It also builds query URLs
 * for reporting class state from the session ids, organization id and app token.
 */
package com.zaltenex.edu.service.course;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.robot.message.OnRobotNumberUpdateEvent;
import com.zaltenex.ghost.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 课程服务
 */
public class CourseService {
    private static final String TAG = "CourseService";

    // 课程信息
    private String courseName;
    private String liveId;
    private int state;
    private long sid;
    private long ssid;
    private int onlineCount;

    private EduLauncher launcher;
    /**
     * Copy-on-write set: a duplicate listener is rejected, and each notification loop iterates a
     * snapshot, so a listener may add or remove listeners during a callback without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<CourseListener> listeners = new CopyOnWriteArraySet<>();
    private ClassRoomService classRoomService;
    private ClassRoomListener classRoomListener;
    private boolean active;

    private int robotCount; // 机器人人数
    private int userCount; // 用户人数

    /**
     * 初始化服务
     */
    public CourseService() {
        // Strings start empty rather than null, so the getters return an empty string before init.
        courseName = "";
        liveId = "";
        active = false;
        robotCount = 0;
        userCount = 0;
    }

    /**
     * 释放服务
     */
    public void release() {
        // Requires init to have run, because classRoomService and classRoomListener are set only
        // there.
        classRoomService.removeListener(classRoomListener);
        classRoomListener = null;
        // Undoes the registration made in init, so robot-number events stop reaching this
        // instance.
        EventBus.getDefault().unregister(this);
        listeners.clear();
    }

    /**
     * 增加课程监听
     *
     * @param listener 课程监听器
     * @return 返回添加是否成功
     */
    public boolean addListener(CourseListener listener) {
        // Returns false if the same listener is already registered, since the backing set keeps no
        // duplicates.
        return listeners.add(listener);
    }

    public boolean removeListener(CourseListener listener) {
        return listeners.remove(listener);
    }

    public String getCourseName() {
        return courseName;
    }

    public int getState() {
        return state;
    }

    /**
     * 获取状态检查地址
     *
     * @return 状态检查地址
     */
    public String getStateUrlTwo() {
        return this.buildStateUrl(2);
    }

    /**
     * 获取状态检查地址
     *
     * @return 状态检查地址
     */
    public String getStateUrlZero() {
        return this.buildStateUrl(0);
    }

    /**
     * 获取状态检查地址
     *
     * @return 状态检查地址
     */
    public String getStateUrlOne() {
        return this.buildStateUrl(1);
    }

    /**
     * Sum of robot and user counts, and the value passed to onTotalCountChanged; e.g. 3 robots and
     * 12 users give 15.
     */
    public int getTotalCount() {
        return robotCount + userCount;
    }

    /**
     * Returns the launcher's lesson id, or 0 while no launcher has been supplied by init.
     */
    public long getUid() {
        if (launcher != null) {
            return launcher.getLessonId();
        }
        return 0;
    }

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The onEventMainThread name makes EventBus deliver this on the main thread; it fires only
     * after init has registered this object.
     */
    public void onEventMainThread(OnRobotNumberUpdateEvent event) {
        // 设置机器人人数
        setRobotCount(event.getNumber());
    }

    /**
     * Requires init, because launcher must be non-null here. Because params is a HashMap, the
     * order of the parameters in the resulting query string is not fixed.
     */
    private String buildStateUrl(int classState) {
        Map<String, String> params = new HashMap<>();
        params.put("_os", "1");
        params.put("os", "2");
        // sid and ssid are the values captured by init; before init both are 0.
        params.put("sid", "" + sid);
        params.put("ssid", "" + ssid);
        params.put("classstate", "" + classState);
        params.put("orgid", "" + launcher.getOrgId());
        params.put("token", launcher.getAppToken());

        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // An empty builder means no parameter has been written yet, so the first pair gets '?'
            // and every later pair '&', e.g. "?os=2&sid=5".
            if (sb.length() == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return "https://live-api.example/live/state" + sb;
    }

    /**
     * Listeners hear only a real flip; calling setActive(true) twice notifies once.
     */
    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;

            for (CourseListener listener : listeners) {
                listener.onActiveChanged(active);
            }
        }
    }

    /**
     * Called from the classroom listener installed in init; a change sends the new total, e.g.
     * users 10 to 12 with 3 robots sends 15.
     */
    private void setUserCount(int userCount) {
        if (this.userCount != userCount) {
            this.userCount = userCount;

            for (CourseListener listener : listeners) {
                listener.onTotalCountChanged(getTotalCount());
            }
        }
    }

    /**
     * Fed by robot-number events; like setUserCount, it reports the combined total rather than the
     * robot count itself.
     */
    private void setRobotCount(int robotCount) {
        if (this.robotCount != robotCount) {
            this.robotCount = robotCount;

            for (CourseListener listener : listeners) {
                listener.onTotalCountChanged(getTotalCount());
            }
        }
    }

    /**
     * 初始化课程服务
     *
     * @param launcher 进入者
     * @param courseName 课程名称
     * @param liveId 课程id
     * @param ssid 子课id
     * @param service 教室服务
     */
    public void init(EduLauncher launcher, String courseName, String liveId, String ssid, ClassRoomService service) {
        this.launcher = launcher;
        // sid and ssid are read from the launcher here and reused by every state URL.
        this.sid = launcher.getSid();
        this.ssid = launcher.getSubSid();
        this.courseName = courseName;
        this.liveId = liveId;
        // A null name or id becomes empty, so the equals calls in the setters are not made on
        // null.
        if (this.courseName == null) {
            this.courseName = "";
        }
        if (this.liveId == null) {
            this.liveId = "";
        }

        this.classRoomService = service;
        // Anonymous classroom listener overriding only the user-count callback; release removes
        // this same instance, so the field must keep it.
        classRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onUserCountChanged(int count) {
                setUserCount(count);
            }
        };
        // Once this listener and the EventBus registration below are both in place, user and robot
        // counts flow into setUserCount and setRobotCount.
        this.classRoomService.addListener(classRoomListener);

        // Event bus
        EventBus.getDefault().register(this);
    }

    /**
     * 设置课程名称
     *
     * @param newName 课程名称
     */
    public void setCourseName(String newName) {
        // Null on either side is treated as empty, so setting null when the name is already empty
        // fires no callback.
        if (newName == null) {
            newName = "";
        }
        if (courseName == null) {
            courseName = "";
        }

        if (!courseName.equals(newName)) {
            courseName = newName;
            for (CourseListener listener : listeners) {
                listener.onCourseNameChanged(newName);
            }
        }
    }

    /**
     * state starts at 0, so setState(0) before any other value notifies nobody.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;

            for (CourseListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * 设置课程liveId
     *
     * @param liveId 课程liveId
     */
    public void setLiveId(String liveId) {
        // Unlike the other setters, this notifies whenever the current id is empty, even if the
        // new one is also empty; otherwise it notifies only on a different value. The new value is
        // stored as given.
        if (StringUtils.isEmpty(this.liveId) || !this.liveId.equals(liveId)) {
            this.liveId = liveId;
            for (CourseListener listener : listeners) {
                listener.onLiveIdChanged(liveId);
            }
        }
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * 设置在线人数
     *
     * @param onlineCount 在线人数
     */
    public void setOnlineCount(int onlineCount) {
        // onlineCount starts at 0, so a first report of 0 is not delivered to listeners.
        if (this.onlineCount != onlineCount) {
            this.onlineCount = onlineCount;
            for (CourseListener listener : listeners) {
                listener.onOnlineCountChanged(this.onlineCount);
            }
        }
    }
}
