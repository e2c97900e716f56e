/*
 * Builds User objects from JSON, one object or an array, in the same shape as the message parser:
 * byte[] input is decoded with the platform default charset, and JSON errors are printed and
 * turned into null or a shorter, possibly empty, list.
 */
package com.zaltenex.im.user;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log tag value is not used in this class.
 */
public class UserFactory {
    private static final String TAG = "UserFactory";

    public static User parseUser(byte[] data) {
        if (data == null) {
            return null;
        }
        String body = new String(data);
        try {
            JSONObject json = new JSONObject(body);
            return parseUser(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<User> parseUsers(byte[] data) {
        if (data == null) {
            return new ArrayList<User>();
        }
        String body = new String(data);
        try {
            JSONArray json = new JSONArray(body);
            return  parseUsers(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<User>();
    }

    /**
     * Requires uid, nickName and status; any missing key gives null. Only these three fields come
     * from JSON, so role stays STUDENT and platform 0, and a status code with no UserState, such
     * as 5, leaves state null.
     */
    public static User parseUser(JSONObject json) {
        try {
            User user = new User();
            user.setUid(json.getLong("uid"));
            user.setNickname(json.getString("nickName"));
            user.setState(UserState.from(json.getInt("status")));
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<User> parseUsers(JSONArray jsonArray) {
        List<User> userList = new ArrayList<User>();
        // Failed or non-object elements are dropped; the rest keep their order.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                User user = parseUser(jsonObject);
                if (user != null) {
                    userList.add(user);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userList;
    }
}
