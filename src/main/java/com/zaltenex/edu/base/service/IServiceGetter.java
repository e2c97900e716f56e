/*
 * Lookup from a ServiceType to its service object; callers cast the result themselves.
 */
package com.zaltenex.edu.base.service;

public interface IServiceGetter {
    Object getService(ServiceType serviceType);
}
