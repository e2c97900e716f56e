/*
 * MVP contract pairing a course view that can be cleared or pointed at a URL with a presenter that
 * has no extra methods.
 */
package com.zaltenex.edu.app.course;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CourseContract {
    /**
     * Package-private, so only classes in this package can implement or refer to the view side.
     */
    interface View extends IView<Presenter> {
        void clearContent();
        void showUrl(String url);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
