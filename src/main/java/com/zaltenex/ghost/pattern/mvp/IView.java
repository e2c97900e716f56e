/*
 * Contract for a view that receives its presenter and can be destroyed.
 */
package com.zaltenex.ghost.pattern.mvp;

public interface IView<T> {
    void setPresenter(T presenter);
    void destroy();
}
