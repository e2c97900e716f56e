/*
 * Base component that keeps the service getter passed to init and offers typed service lookup.
 * Subclasses hook in through onInit and onDestroy, which the final init and destroy call.
 */
package com.zaltenex.edu.base.component;

import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.service.course.CourseService;

public abstract class BaseComponent implements IComponent {
    private IServiceGetter serviceGetter;

    @Override
    public final void init(IServiceGetter serviceGetter) {
        this.serviceGetter = serviceGetter;
        onInit();
    }

    protected long getCourseDuration() {
        return ((CourseService)getService(ServiceType.Course)).getState();
    }

    @Override
    public final void destroy() {
        // The getter is cleared before onDestroy runs, so subclasses cannot fetch services there.
        serviceGetter = null;
        onDestroy();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getService(ServiceType type) {
        return (T) serviceGetter.getService(type);
    }

    protected void onInit() {

    }

    protected void onDestroy() {

    }
}
