/*
 * Pairs an online task response with a token response so both travel together.
 */
package com.velrono.data.models;

import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.UdbTokenRes;

public class OnlineTaskModel {
    public OnlineTaskRes onlineTaskRes;
    public UdbTokenRes udbTokenRes;
}
