package com.velrono.data.server.entity;

/**
 * User profile carried by UserInfoRes; no caller reads its fields.
 */
public class UserInfo {
}
