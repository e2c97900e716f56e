/*
 * Part of the stand-in for the app's servers (see AppServer): the live service. The live lessons
 * of the sample data (data/lives.json; their times are minutes from the stand-in's start), their
 * lists by exam, by category and by live course, a lesson's detail, booking and the user's
 * bookings, the share commands of the live rooms and the user's right to enter a room (a free
 * lesson, or one whose goods the user holds in MallService).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveService implements AppServer.Service {

    private static final long MINUTE = 60_000L;

    private final List<JsonObject> lives = new ArrayList<>();
    /** The lessons each user has booked, in booking order. */
    private final Map<Long, Set<Integer>> bookings = new HashMap<>();
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        long start = System.currentTimeMillis();
        for (JsonElement element : server.data("lives").getAsJsonObject().getAsJsonArray("lives")) {
            JsonObject live = element.getAsJsonObject();
            long begin = start + live.remove("startMinutes").getAsLong() * MINUTE;
            live.addProperty("startTime", begin);
            live.addProperty("endTime", begin + live.remove("minutes").getAsLong() * MINUTE);
            live.addProperty("hasDetail", 1);
            lives.add(live);
        }
        server.on("/live/live/getLiveList", this::examLives);
        server.on("/live/live/getLiveDetail", this::detail);
        server.on("/live/live/getLiveCategoryList", this::categories);
        server.on("/live/live/getAll", this::byCategory);
        server.on("/live/live/getLive", this::categoryLives);
        server.on("/app/live/v1/getLive", this::categoryLives);
        server.on("/live/live/getBannerList", request -> Json.ok(new JsonArray()));
        server.on("/app/home/v1/subscribeLiveLesson", this::book);
        server.on("/live/live/get_share_info", this::shareInfo);
        server.on("/live/live/check_authority", this::authority);
        server.on("/app/live/v1/getMySubscribe", this::myBookings);
        server.on("/tiku/mock/getLiveCourseListByIds", this::ofCourses);
    }

    /** The live lesson with this id, or null. */
    public JsonObject live(int id) {
        for (JsonObject live : lives) {
            if (live.get("id").getAsInt() == id) {
                return live;
            }
        }
        return null;
    }

    /** The live lessons that the goods opens, as the study centre lists them. */
    public JsonArray livesOfGoods(int goodsId) {
        JsonArray found = new JsonArray();
        for (JsonObject live : lives) {
            if (live.get("goodsId").getAsInt() == goodsId) {
                found.add(Json.obj("id", live.get("id"), "goodsId", goodsId, "title", live.get("liveTheme"),
                        "startTime", live.get("startTime"), "endTime", live.get("endTime"), "sid", live.get("sid"),
                        "topid", live.get("topId"), "clsId", live.get("clsId"), "referLessonId", live.get("lessonId"),
                        "teacherId", live.get("teacherId"), "teacherName", live.get("teacherName"),
                        "secondCategory", live.get("secondCategoryId")));
            }
        }
        return found;
    }

    /** The live lessons that the user has booked. */
    public Set<Integer> bookings(long userId) {
        return bookings.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** A lesson as the app reads it: what the user sees of it (booked, its online count). */
    private JsonObject view(JsonObject live, Accounts.User user) {
        JsonObject copy = live.deepCopy();
        copy.remove("shareKey");
        int id = live.get("id").getAsInt();
        copy.addProperty("isSubscribe", user != null && bookings(user.id).contains(id) ? 1 : 0);
        int booked = 0;
        for (Set<Integer> ids : bookings.values()) {
            booked += ids.contains(id) ? 1 : 0;
        }
        copy.addProperty("total", booked);
        return copy;
    }

    private JsonArray page(List<JsonObject> found, Request request, int from, int rows) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < found.size() && page.size() < rows; i++) {
            page.add(view(found.get(i), request.user()));
        }
        return page;
    }

    /** The exam's live lessons that have not ended, soonest first. */
    private List<JsonObject> ofExam(int secondCategory) {
        List<JsonObject> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject live : lives) {
            if ((secondCategory <= 0 || live.get("secondCategoryId").getAsInt() == secondCategory)
                    && live.get("endTime").getAsLong() > now) {
                found.add(live);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        return found;
    }

    /** The live lessons not yet ended of the live courses (liveLessonId) that ids names ("3101,3102"), as the mock contest page reads them. */
    private Object ofCourses(Request request) {
        List<String> ids = java.util.Arrays.asList(request.param("ids", "").split(","));
        List<JsonObject> found = ofExam(0);
        found.removeIf(live -> !ids.contains(live.get("liveLessonId").getAsString()));
        return Json.ok(page(found, request, 0, found.size()));
    }

    private Object examLives(Request request) {
        return Json.ok(page(ofExam(request.intParam("secondCategoryId", 0)), request,
                request.intParam("from", 0), request.intParam("rows", 10)));
    }

    /** The exams that have live lessons, the user's intended one (intentId) first. */
    private Object categories(Request request) {
        int intent = request.intParam("intentId", 0);
        Map<Integer, JsonObject> found = new java.util.LinkedHashMap<>();
        for (JsonObject live : ofExam(0)) {
            int id = live.get("secondCategoryId").getAsInt();
            found.computeIfAbsent(id, k -> Json.obj("second_category_id", id,
                    "second_category_name", live.get("secondCategoryName"), "first_category_id", 0));
        }
        JsonArray answer = new JsonArray();
        if (found.containsKey(intent)) {
            answer.add(found.remove(intent));
        }
        found.values().forEach(answer::add);
        return Json.ok(answer);
    }

    /** The live lessons grouped by exam (all exams, or the one of intentId), a page of groups (from, rows) of at most pageSize lessons. */
    private Object byCategory(Request request) {
        int intent = request.intParam("intentId", 0);
        int perGroup = request.intParam("pageSize", 0);
        Map<Integer, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject live : ofExam(intent)) {
            int id = live.get("secondCategoryId").getAsInt();
            JsonObject group = groups.computeIfAbsent(id, k -> Json.obj("secondCategoryId", id,
                    "secondCategoryName", live.get("secondCategoryName"), "list", new JsonArray()));
            JsonArray list = group.getAsJsonArray("list");
            if (perGroup <= 0 || list.size() < perGroup) {
                list.add(view(live, request.user()));
            }
        }
        List<JsonObject> all = new ArrayList<>(groups.values());
        JsonArray answer = new JsonArray();
        int from = Math.max(request.intParam("from", 0), 0);
        for (int i = from; i < all.size() && answer.size() < request.intParam("rows", 10); i++) {
            answer.add(all.get(i));
        }
        return Json.ok(answer);
    }

    /** One exam's live lessons (the app sends the exam as "SecondCategoryId" or "secondCategory"), with their count. */
    private Object categoryLives(Request request) {
        List<JsonObject> found = ofExam(request.intParam("SecondCategoryId", request.intParam("secondCategory", 0)));
        return Json.ok(Json.obj("count", found.size(), "list",
                page(found, request, request.intParam("from", 0), request.intParam("rows", 10))));
    }

    private Object detail(Request request) {
        JsonObject live = live(request.intParam("id", 0));
        return live == null ? Json.fail(40004, "直播不存在") : Json.ok(view(live, request.user()));
    }

    /** The live room that a share command ("￥key￥") names. */
    private Object shareInfo(Request request) {
        for (JsonObject live : lives) {
            if (live.get("shareKey").getAsString().equals(request.param("shareKey"))) {
                return Json.ok(Json.obj("list", Json.tree(new JsonObject[]{Json.obj("shareKey", live.get("shareKey"),
                        "shareType", 1, "clsId", live.get("clsId"), "lessonId", live.get("lessonId"),
                        "course_name", live.get("liveTheme"), "topid", live.get("topId"), "sid", live.get("sid"),
                        "start_time", live.get("startTime"), "end_time", live.get("endTime"), "activity_url", "")})));
            }
        }
        return Json.fail(40004, "分享口令已失效");
    }

    /** Whether the signed-in user may enter the live room of class_id: a free lesson, or one whose goods the user holds. */
    public boolean mayEnter(Accounts.User user, JsonObject live) {
        int goodsId = live.get("goodsId").getAsInt();
        return user != null && (live.get("isFree").getAsInt() == 1
                || server.service(MallService.class).userGoods(user.id).contains(goodsId));
    }

    private Object authority(Request request) {
        for (JsonObject live : lives) {
            if (live.get("clsId").getAsInt() == request.intParam("class_id", 0)) {
                return Json.ok(Json.obj("authority", mayEnter(request.user(), live)));
            }
        }
        return Json.fail(40004, "直播不存在");
    }

    /** Booking needs a signed-in user; booking twice answers code 1 (already booked). */
    private Object book(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(10001, "请先登录");
        }
        JsonObject live = live(request.intParam("liveSubscribeLessonId", 0));
        if (live == null) {
            return Json.fail(40004, "直播不存在");
        }
        if (!bookings(user.id).add(live.get("id").getAsInt())) {
            return Json.fail(1, "已预约");
        }
        return Json.ok(null);
    }

    private Object myBookings(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(10001, "请先登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (int id : bookings(user.id)) {
            found.add(live(id));
        }
        return Json.ok(page(found, request, request.intParam("from", 0), request.intParam("rows", 10)));
    }
}
