/*
 * Holds HTTP endpoint constants as compile-time strings shared by callers.
 */
package com.zaltenex.edu.base.model;

public class HTTPBaseUrl {

    //获取助教地址
    public final static String ASSIST_URL = "http://api.sample.example/op/assist/getLiveClassWebChat";
}
