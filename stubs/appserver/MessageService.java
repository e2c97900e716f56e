/*
 * Part of the stand-in for the app's servers (see AppServer): the message centre
 * (api.example/v1/umsgcenter: the user's messages, their bodies, read marks, the unread check and
 * the pop-up messages) and the announcements (announce-api.example). Messages are addressed to a
 * user (uid) or to everyone (uid 0); what a user has read is kept for the run.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class MessageService implements AppServer.Service {

    private static final String BASE = "/v1/umsgcenter";

    private final List<JsonObject> messages = new ArrayList<>();
    private JsonArray announces;
    /** "uid:msgid" of the messages read. */
    private final Set<String> read = new HashSet<>();

    @Override
    public void register(AppServer server) {
        JsonObject data = server.data("messages").getAsJsonObject();
        for (JsonElement message : data.getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
        announces = data.getAsJsonArray("announces");
        server.on(BASE + "/queryUserMsgList", this::list);
        server.on(BASE + "/queryMsgBody", this::body);
        server.on(BASE + "/updateUserMsgRead", this::markRead);
        server.on(BASE + "/checkUserNewMsg", this::unread);
        server.on(BASE + "/queryPopMsgList", this::pops);
        server.on("/qbox_api/v1/user/app_announce", this::announces);
    }

    /** The message centre's envelope: success is a code from 1 to 100. */
    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject answer = Json.obj("status", Json.obj("code", code, "msg", msg));
        if (data != null) {
            answer.add("data", Json.tree(data));
        }
        return answer;
    }

    private static JsonObject notSignedIn() {
        return reply(401, "用户未登录", null);
    }

    /** A message as the app reads it, with the user's read flag. */
    private JsonObject item(JsonObject message, long uid) {
        JsonObject item = message.deepCopy();
        item.remove("uid");
        item.remove("pop");
        item.addProperty("readflag", read.contains(uid + ":" + message.get("msgid").getAsLong()) ? 1 : 0);
        return item;
    }

    private List<JsonObject> of(long uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : messages) {
            long to = message.get("uid").getAsLong();
            if (to == 0 || to == uid) {
                mine.add(message);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("msgid").getAsLong(), a.get("msgid").getAsLong()));
        return mine;
    }

    private Object list(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return notSignedIn();
        }
        int type = request.intParam("msgtype", 0);
        long after = request.longParam("lmsgid", 0);
        int rows = request.intParam("rows", 10);
        JsonArray page = new JsonArray();
        for (JsonObject message : of(user.id)) {
            long id = message.get("msgid").getAsLong();
            if (message.get("msgtype").getAsInt() == type && (after <= 0 || id < after) && page.size() < rows) {
                page.add(item(message, user.id));
            }
        }
        return reply(1, "success", page);
    }

    private Object body(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return notSignedIn();
        }
        long id = request.longParam("msgid", 0);
        for (JsonObject message : of(user.id)) {
            if (message.get("msgid").getAsLong() == id) {
                JsonArray one = new JsonArray();
                one.add(item(message, user.id));
                return reply(1, "success", one);
            }
        }
        return reply(404, "消息不存在", null);
    }

    private Object markRead(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return notSignedIn();
        }
        Set<Long> ids = new HashSet<>();
        for (String id : request.param("msgidlist", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        int marked = 0;
        for (JsonObject message : of(user.id)) {
            long id = message.get("msgid").getAsLong();
            if (ids.contains(id) && read.add(user.id + ":" + id)) {
                marked++;
            }
        }
        return reply(1, "marked " + marked, null);
    }

    /** Per type asked for (mtypelist "1,2"): the unread count; total: all the user's messages of those types. */
    private Object unread(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return notSignedIn();
        }
        Set<Integer> types = new HashSet<>();
        for (String type : request.param("mtypelist", "").split(",")) {
            if (!type.trim().isEmpty()) {
                types.add(Integer.parseInt(type.trim()));
            }
        }
        TreeMap<Integer, Integer> unread = new TreeMap<>();
        int total = 0;
        for (int type : types) {
            unread.put(type, 0);
        }
        for (JsonObject message : of(user.id)) {
            int type = message.get("msgtype").getAsInt();
            if (types.contains(type)) {
                total++;
                if (!read.contains(user.id + ":" + message.get("msgid").getAsLong())) {
                    unread.put(type, unread.get(type) + 1);
                }
            }
        }
        return reply(1, "success", Json.obj("total", total, "unread", unread));
    }

    /** The pop-up messages the user has not read (a request without a user: those to everyone). */
    private Object pops(Request request) {
        Accounts.User user = request.user();
        long uid = user == null ? 0 : user.id;
        JsonArray pops = new JsonArray();
        for (JsonObject message : of(uid)) {
            if (message.has("pop") && message.get("pop").getAsBoolean() && !read.contains(uid + ":" + message.get("msgid").getAsLong())) {
                pops.add(item(message, uid));
            }
        }
        return reply(1, "success", pops);
    }

    private Object announces(Request request) {
        if (request.user() == null) {
            return Json.fail(40001, "请先登录");
        }
        return Json.ok(announces);
    }
}
