/*
 * Turns server JSON into Message objects, one object or an array of them. The byte[] overloads
 * decode with the platform default charset and pass the parsed JSON to the JSONObject and
 * JSONArray overloads, and the array overload calls the single-object parser per element. Parse
 * errors are printed and swallowed, so callers get null for one message or a shorter or empty
 * list, never a JSON exception.
 */
package com.zaltenex.im.message;

import android.text.TextUtils;

import com.zaltenex.im.content.Content;
import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.ImageContent;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {
    private static final String TAG = "UserFactory";

    public static Message parseMessage(byte[] data) {
        if (data == null) {
            return null;
        }
        String body = new String(data);
        try {
            JSONObject json = new JSONObject(body);
            return parseMessage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input, text that is not a JSON array, or an array with no usable elements all give an
     * empty list rather than null.
     */
    public static List<Message> parseMessages(byte[] data) {
        if (data == null) {
            return new ArrayList<Message>();
        }
        String body = new String(data);
        try {
            JSONArray json = new JSONArray(body);
            return parseMessages(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<Message>();
    }

    /**
     * The keys id, reqSeq, sendTime, status, beenReCall, type, toUid and msgAddType are required;
     * a missing or mistyped one makes the whole message null. Status and type codes with no
     * constant become null fields instead of failing.
     */
    public static Message parseMessage(JSONObject json) {
        try {
            Message message = new Message();
            message.setId(json.getLong("id"));
            message.setReqSeq(json.getLong("reqSeq"));
            message.setSendTime(json.getLong("sendTime"));
            message.setStatus(MessageStatus.from(json.getInt("status")));
            message.setReCalled(json.getBoolean("beenReCall"));
            message.setType(MessageType.from(json.getInt("type")));
            message.setToUid(json.getLong("toUid"));

            // Sender is optional; when present its four keys are all required and are written into
            // the default User the constructor made, so without it the sender stays uid 0, empty
            // nickname, STUDENT.
            if (json.has("sender")) {
                JSONObject sender = json.getJSONObject("sender");
                User user = message.getSender();
                user.setUid(sender.getLong("uid"));
                user.setNickname(sender.getString("nickname"));
                user.setRoleType(RoleType.from(sender.getInt("roleType")));
                user.setPlatform(sender.getInt("platform"));
            }

            ContentType contentType = ContentType.from(json.getInt("msgAddType"));
            // Only IMAGE takes this branch; any other or unknown msgAddType is read as text from
            // the required content key.
            if (contentType == ContentType.IMAGE) {
                String imageUrl = "";
                String thumbnailUrl = "";
                int width = 0;
                int height = 0;
                ContentStatus status = ContentStatus.LOAD_SUCCESS;
                // msgAddInfo supplies the size and both addresses; without it they stay empty
                // strings and 0.
                if (json.has("msgAddInfo")) {
                    JSONObject object = json.getJSONObject("msgAddInfo");
                    imageUrl = object.getString("imageURL");
                    thumbnailUrl = object.getString("thumbnailURL");
                    width = object.getInt("imageWidth");
                    height = object.getInt("imageHeight");
                }
                // A non-empty imageURL in fileInfo replaces both addresses, and its status
                // replaces LOAD_SUCCESS; for example fileInfo with an empty imageURL and status 0
                // keeps the msgAddInfo addresses but marks the content LOADING.
                if (json.has("fileInfo")) {
                    JSONObject fileInfo = json.getJSONObject("fileInfo");
                    String url = fileInfo.getString("imageURL");
                    if (!TextUtils.isEmpty(url)) {
                        imageUrl = url;
                        thumbnailUrl = url;
                    }
                    status = ContentStatus.from(fileInfo.getInt("status"));
                }
                Content content = new ImageContent(imageUrl, thumbnailUrl, width, height);
                content.setStatus(status);
                message.setContent(content);
            } else {
                CharSequence body = json.getString("content");
                Content content = new TextContent(body);
                content.setStatus(ContentStatus.LOAD_SUCCESS);
                message.setContent(content);
            }
            return message;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<Message> parseMessages(JSONArray jsonArray) {
        List<Message> msgList = new ArrayList<Message>();
        // Elements that are not objects or fail to parse are skipped, and the rest keep their
        // array order.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                Message message = parseMessage(jsonObject);
                if (message != null) {
                    msgList.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return msgList;
    }
}
