/*
 * Keys naming each service an IServiceGetter can return.
 */
package com.zaltenex.edu.base.service;

public enum ServiceType {
    ClassRoom,
    Media,
    IM,
    Suite,
    Interactive,
    Course,
    Whiteboard,
    Launcher
}
