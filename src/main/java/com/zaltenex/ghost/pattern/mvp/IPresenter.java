/*
 * Contract for a presenter that attaches to and detaches from a view.
 */
package com.zaltenex.ghost.pattern.mvp;

public interface IPresenter<T> {
        void attachView(T view);
        void detachView();
        void destroy();
}
