/*
 * MVP contract for the teacher-info page: the view can be shown or hidden, load teacher info from
 * URL parameters, record an added appraisal and reload the appraisal page; the presenter adds
 * nothing to IPresenter.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TeacherInfoContract {
    interface View extends IView<Presenter> {
        /**
         * 显示
         */
        void show();

        /**
         * 隐藏
         */
        void hide();

        /**
         * 加载教师信息
         */
        void loadTeacherInfo(UrlParamsModel params);

        /**
         * 添加一条评价
         */
        void addAppraise();

        /**
         * 重新加载评价网页
         */
        void reloadAppraise();
    }

    public interface Presenter extends IPresenter<View> {
    }
}
