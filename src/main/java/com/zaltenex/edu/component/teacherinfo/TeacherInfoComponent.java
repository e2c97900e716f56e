/*
 * Holds lesson and course identifiers for the teacher-info feature. onInit copies four values from
 * the launcher service and registers with the default EventBus. The course ID can later be filled
 * from an OnCourseInfoEvent if the launcher gave none. onDestroy unregisters, matching the
 * registration in onInit.
 */
package com.zaltenex.edu.component.teacherinfo;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.service.growth.event.OnCourseInfoEvent;

import de.greenrobot.event.EventBus;

public class TeacherInfoComponent extends BaseComponent {

    private static final String TAG = "TeacherInfoComponent";
    private static final String LESSON_URL = "https://lessons.example/mobile/v2/lessons/lessonByGreenLiveLessonId";

    /**
     * Starts true and is not reassigned within this class, so isEnabled returns true here.
     */
    private boolean enabled = true;

    private String lessonId;
    private String lessonCode;
    private int classId;
    private long courseId;

    @Override
    protected void onInit() {
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        lessonId = launcher.getAppId();
        lessonCode = launcher.getAppVer();
        classId = launcher.getOrgId();
        // courseId comes from the launcher's getLessonId, and the event handler below treats 0 as
        // not yet set.
        courseId = launcher.getLessonId();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TeacherInfo;
    }

    public long getCourseId() {
        return courseId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention. Only a courseId of
     * 0 is replaced: 0 becomes the event's lessonId, while 42 stays 42.
     */
    public void onEventMainThread(OnCourseInfoEvent event) {
        if (courseId == 0) {
            courseId = event.getCourse().lessonId;
        }
    }
}
