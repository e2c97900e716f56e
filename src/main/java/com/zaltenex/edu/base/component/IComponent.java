/*
 * Contract that ComponentManager drives: init with a service getter, a type used as the registry
 * key, and destroy.
 */
package com.zaltenex.edu.base.component;

import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;

public interface IComponent {
    void init(IServiceGetter serviceGetter);
    void destroy();
    ComponentType getType();
    <T> T getService(ServiceType type);
}
