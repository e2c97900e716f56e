/*
 * Stands alone rather than extending BaseRes, so it declares its own message and status.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ArticleLiveClass;

import java.util.List;

public class ArticleLiveClassRes {

    public String message;
    public int status;
    public List<ArticleLiveClass> data;

}
