/*
 * Parses a user's id, nickname and avatar from a JSON string, returning null when the text is not
 * valid JSON or any of the three keys is missing or cannot be converted.
 */
package com.zaltenex.interactive;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public long userId;
    public String nickname;
    public String avatar;

    public static User fromJson(String json) {
        User user = new User();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // uid is read with getLong, matching userId as a long.
            user.userId = jsonObject.getLong("uid");
            user.nickname = jsonObject.getString("nickname");
            user.avatar = jsonObject.getString("avatar");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return user;
    }
}
