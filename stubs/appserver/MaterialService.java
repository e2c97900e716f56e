/*
 * Part of the stand-in for the app's servers (see AppServer): the study-material group buys
 * ("资料拼团", the WeChat mini program's /wxapp/activity/ziliao service) that the home page's
 * material card, the group-buy list and detail and "my packs" call. data/materials.json holds the
 * activities of each exam (the pack each unlocks and how many members make a group), the packs
 * and their documents, and the mini-program open ids of the users who have one. A user opens a
 * group in an activity; the pack is unlocked only once the group is full before its time is up.
 * Friends join in WeChat, which the stand-in can't see: only a test's own call (join) adds them.
 * A document's file (a one-page PDF) is served only to a user of an unlocked pack: its address
 * carries the user's passport then, and is refused without it.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaterialService implements AppServer.Service {

    /** A group opened in an activity: its members (the opener first) and when it was opened. */
    static final class Group {
        final long activityId;
        final List<String> members = new ArrayList<>();
        final long opened = System.currentTimeMillis();

        Group(long activityId) {
            this.activityId = activityId;
        }
    }

    private AppServer server;
    private JsonObject data;
    /** The groups by activity id and opener's uid ("activity:uid"). */
    private final Map<String, Group> groups = new LinkedHashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        data = server.data("materials").getAsJsonObject();
        server.on("/wxapp/activity/ziliao/get_wxapp_openid", this::openId);
        server.on("/wxapp/activity/ziliao/app_activity_list", this::activities);
        server.on("/wxapp/activity/ziliao/get_activity", this::activity);
        server.on("/wxapp/activity/ziliao/create_group", this::createGroup);
        server.on("/wxapp/activity/ziliao/get_app_user_pack", this::userPacks);
        server.on("/wxapp/activity/ziliao/get_documents", this::documents);
        for (JsonElement pack : data.getAsJsonArray("packs")) {
            for (JsonElement document : pack.getAsJsonObject().getAsJsonArray("documents")) {
                JsonObject doc = document.getAsJsonObject();
                long packId = pack.getAsJsonObject().get("id").getAsLong();
                server.on(fileOf(doc), r -> unlocked(r.user(), packId)
                        ? new AppServer.Reply(200, "application/pdf", pdf(doc.get("document_name").getAsString()))
                        : new AppServer.Reply(403, "{\"status\":{\"code\":403,\"msg\":\"资料包未解锁\"}}"));
            }
        }
    }

    /** A friend joins the user's group in WeChat (a test's own call): the group counts one more member. */
    public void join(long activityId, long uid, String friend) {
        Group group = groups.get(activityId + ":" + uid);
        if (status(group, activityData(activityId)) == 1) {
            group.members.add(friend);
        }
    }

    private String openIdOf(Accounts.User user) {
        for (JsonElement element : data.getAsJsonArray("wxapp_users")) {
            if (user != null && element.getAsJsonObject().get("uid").getAsLong() == user.id) {
                return element.getAsJsonObject().get("openid").getAsString();
            }
        }
        return null;
    }

    /** The signed-in user whose open id the request names, or null. */
    private Accounts.User wxUser(Request request) {
        Accounts.User user = request.user();
        String openId = openIdOf(user);
        return openId != null && openId.equals(request.param("open_id")) ? user : null;
    }

    private Object openId(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        String openId = openIdOf(user);
        return openId == null ? Json.fail(40002, "未绑定微信小程序") : Json.ok(Json.obj("openid", openId));
    }

    private JsonObject activityData(long id) {
        for (JsonElement element : data.getAsJsonArray("activities")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject pack(long id) {
        for (JsonElement element : data.getAsJsonArray("packs")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private long endOf(Group group, JsonObject activity) {
        return group.opened + activity.get("group_hours").getAsLong() * 3600_000L;
    }

    /** 0 no group, 1 grouping, 2 group full (pack unlocked), 3 time up before it was full. */
    private int status(Group group, JsonObject activity) {
        if (group == null) {
            return 0;
        }
        if (group.members.size() >= activity.get("group_num").getAsInt()) {
            return 2;
        }
        return System.currentTimeMillis() < endOf(group, activity) ? 1 : 3;
    }

    private int openGroups(long activityId) {
        int count = 0;
        for (Group group : groups.values()) {
            count += group.activityId == activityId ? 1 : 0;
        }
        return count;
    }

    private Object activities(Request request) {
        Accounts.User user = wxUser(request);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("category_id").getAsLong() == request.longParam("category_id", -1)) {
                long id = activity.get("id").getAsLong();
                Group group = user == null ? null : groups.get(id + ":" + user.id);
                list.add(Json.obj("id", id, "category_id", activity.get("category_id"), "activity_name", activity.get("activity_name"),
                        "open_group_num", openGroups(id), "user_group_status", status(group, activity)));
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    private Object activity(Request request) {
        JsonObject activity = activityData(request.longParam("activity_id", -1));
        if (activity == null) {
            return Json.fail(40004, "活动不存在");
        }
        Accounts.User user = wxUser(request);
        long id = activity.get("id").getAsLong();
        Group group = user == null ? null : groups.get(id + ":" + user.id);
        JsonArray avatars = new JsonArray();
        if (group != null) {
            group.members.forEach(avatars::add);
        }
        return Json.ok(Json.obj("id", id, "activity_name", activity.get("activity_name"), "pid", activity.get("pid"),
                "group_num", activity.get("group_num"), "open_group_num", openGroups(id),
                "user_group_status", status(group, activity), "end_time", group == null ? 0 : endOf(group, activity),
                "member_avatars", avatars));
    }

    /** Opens the user's group in the activity, the user its first member; one group at a time. */
    private Object createGroup(Request request) {
        Accounts.User user = wxUser(request);
        if (user == null) {
            return Json.fail(40002, "请先在微信小程序中登录");
        }
        JsonObject activity = activityData(request.longParam("activity_id", -1));
        if (activity == null) {
            return Json.fail(40004, "活动不存在");
        }
        String key = activity.get("id").getAsLong() + ":" + user.id;
        int status = status(groups.get(key), activity);
        if (status == 1 || status == 2) {
            return Json.fail(40005, status == 1 ? "您已开团，请邀请好友参团" : "您已成团");
        }
        Group group = new Group(activity.get("id").getAsLong());
        group.members.add(user.profile.get("avatar").getAsString());
        groups.put(key, group);
        return Json.ok(Json.obj("group_id", groups.size()));
    }

    /** The packs of the user's full groups. */
    private Object userPacks(Request request) {
        Accounts.User user = wxUser(request);
        if (user == null) {
            return Json.fail(40002, "请先在微信小程序中登录");
        }
        JsonArray packs = new JsonArray();
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            JsonObject activity = activityData(entry.getValue().activityId);
            if (entry.getKey().endsWith(":" + user.id) && status(entry.getValue(), activity) == 2) {
                JsonObject pack = pack(activity.get("pid").getAsLong());
                packs.add(Json.obj("id", pack.get("id"), "pack_name", pack.get("pack_name"),
                        "document_count", pack.getAsJsonArray("documents").size()));
            }
        }
        return Json.ok(packs);
    }

    private boolean unlocked(Accounts.User user, long packId) {
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            JsonObject activity = activityData(entry.getValue().activityId);
            if (user != null && entry.getKey().endsWith(":" + user.id) && activity.get("pid").getAsLong() == packId
                    && status(entry.getValue(), activity) == 2) {
                return true;
            }
        }
        return false;
    }

    /** A pack's documents; the addresses of their files carry the passport of a user whose group unlocked the pack. */
    private Object documents(Request request) {
        JsonObject pack = pack(request.longParam("pid", -1));
        if (pack == null) {
            return Json.fail(40004, "资料包不存在");
        }
        Accounts.User user = request.user();
        boolean unlocked = unlocked(user, pack.get("id").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonElement element : pack.getAsJsonArray("documents")) {
            JsonObject doc = element.getAsJsonObject();
            list.add(Json.obj("id", doc.get("id"), "document_name", doc.get("document_name"),
                    "document_url", server.url() + fileOf(doc) + (unlocked ? "?passport=" + user.passport : "")));
        }
        return Json.ok(list);
    }

    private static String fileOf(JsonObject document) {
        return "/wxapp/activity/ziliao/files/" + document.get("id").getAsLong() + ".pdf";
    }

    /** A one-page PDF that names the document. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 760 Td <FEFF" + utf16Hex(title) + "> Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String utf16Hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
