/*
 * Part of the stand-in for the app's servers (see AppServer): the course service. The recorded
 * courses, their lessons and teachers and the course goods of the sample data (data/courses.json);
 * the goods each user holds (the sample data's, and those a mall enrolment or a test adds with
 * addGoods) as the study centre lists them; a lesson's video address, which a trial lesson gives
 * to anyone and any other lesson only to a user who holds a goods with its course.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseService implements AppServer.Service {

    private static final long DAY = 24 * 3600_000L;

    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Long, JsonObject> teachers = new HashMap<>();
    /** The goods each user holds: goods id -> the user's record of it (order, bought and expiry times). */
    private final Map<Long, Map<Integer, JsonObject>> holdings = new HashMap<>();
    private long nextOrderId = 70000001;
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        JsonObject data = server.data("courses").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("teachers")) {
            teachers.put(e.getAsJsonObject().get("teacherId").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("courses")) {
            courses.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("lessons")) {
            lessons.put(e.getAsJsonObject().get("lesson_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            goods.put(e.getAsJsonObject().get("goodsId").getAsInt(), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> held : data.getAsJsonObject("holdings").entrySet()) {
            for (JsonElement id : held.getValue().getAsJsonArray()) {
                addGoods(Long.parseLong(held.getKey()), id.getAsInt());
            }
        }
        server.on("/uc/study/v2/getList", this::studyList);
        server.on("/uc/study/getCourseLive", this::courseLives);
        server.on("/uc/study/getTeacherListByUserGoods", this::goodsTeachers);
        server.on("/mobile/v2/lessons/all_list_by_course_id", this::courseLessons);
        server.on("/lessons_details_for_hot_video", this::lessonVideo);
    }

    /**
     * The user now holds the goods (a purchase or a free enrolment): it is listed in the study
     * centre from now until its validity ends, and its courses' lessons open to the user. False if
     * there is no such goods; holding it already changes nothing.
     */
    public boolean addGoods(long userId, int goodsId) {
        JsonObject item = goods.get(goodsId);
        if (item == null) {
            return false;
        }
        Map<Integer, JsonObject> held = holdings.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (!held.containsKey(goodsId)) {
            long now = System.currentTimeMillis();
            held.put(goodsId, Json.obj("buyOrderId", nextOrderId++, "createTime", now, "startTime", now,
                    "endTime", now + item.get("validDays").getAsLong() * DAY));
        }
        return true;
    }

    /** The goods the user holds, in the order they were added. */
    public List<Integer> goodsOf(long userId) {
        return new ArrayList<>(holdings.getOrDefault(userId, new HashMap<>()).keySet());
    }

    /** Whether the user holds a goods that contains the course. */
    public boolean holdsCourse(long userId, int courseId) {
        for (int goodsId : goodsOf(userId)) {
            for (JsonElement course : goods.get(goodsId).getAsJsonArray("courses")) {
                if (course.getAsInt() == courseId) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray teachersOf(JsonObject item) {
        JsonArray found = new JsonArray();
        for (JsonElement course : item.getAsJsonArray("courses")) {
            JsonObject teacher = teachers.get(courses.get(course.getAsInt()).get("teacherId").getAsLong());
            if (teacher != null && !found.contains(teacher)) {
                found.add(teacher);
            }
        }
        return found;
    }

    /** The study centre's page of the user's goods: of one exam (secondCategory) and goods type (0 all), newest first. */
    private Object studyList(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(10001, "请先登录");
        }
        int exam = request.intParam("secondCategory", 0);
        int type = request.intParam("goodsType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> held : holdings.getOrDefault(user.id, new HashMap<>()).entrySet()) {
            JsonObject item = goods.get(held.getKey());
            if ((exam == 0 || item.get("secondCategory").getAsInt() == exam)
                    && (type == 0 || item.get("goodsType").getAsInt() == type)) {
                JsonObject row = item.deepCopy();
                row.remove("courses");
                row.remove("validDays");
                held.getValue().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                row.addProperty("uid", user.id);
                row.addProperty("status", 1);
                row.addProperty("buyType", 1);
                row.add("teacherList", teachersOf(item));
                found.add(0, row);
            }
        }
        JsonArray page = new JsonArray();
        int from = Math.max(request.intParam("from", 0), 0);
        for (int i = from; i < found.size() && page.size() < request.intParam("rows", 10); i++) {
            page.add(found.get(i));
        }
        return Json.ok(Json.obj("total", found.size(), "dataList", page));
    }

    private List<Integer> heldOf(Request request) {
        List<Integer> found = new ArrayList<>();
        Accounts.User user = request.user();
        for (String id : request.param("goodsIds", "").split(",")) {
            try {
                if (user != null && goodsOf(user.id).contains(Integer.parseInt(id.trim()))) {
                    found.add(Integer.parseInt(id.trim()));
                }
            } catch (NumberFormatException ignored) {
                // not a goods id
            }
        }
        return found;
    }

    /** The live lessons of the user's goods (goodsIds): the live service's lessons that these goods open. */
    private Object courseLives(Request request) {
        LiveService live = server.service(LiveService.class);
        JsonObject answer = new JsonObject();
        for (int goodsId : heldOf(request)) {
            JsonArray found = live.livesOfGoods(goodsId);
            if (found.size() > 0) {
                answer.add(String.valueOf(goodsId), found);
            }
        }
        return Json.ok(answer);
    }

    /** The teachers of the courses of the user's goods (goodsIds). */
    private Object goodsTeachers(Request request) {
        JsonObject answer = new JsonObject();
        for (int goodsId : heldOf(request)) {
            answer.add(String.valueOf(goodsId), teachersOf(goods.get(goodsId)));
        }
        return Json.ok(answer);
    }

    /** A course's lessons in order (cid); code 30001 when the course has none. */
    private Object courseLessons(Request request) {
        JsonObject course = courses.get(request.intParam("cid", 0));
        JsonArray list = new JsonArray();
        for (JsonObject lesson : lessons.values()) {
            if (course != null && lesson.get("course_id").getAsInt() == course.get("id").getAsInt()) {
                JsonObject row = lesson.deepCopy();
                row.addProperty("status", 1);
                row.addProperty("can_watch", row.get("is_prelisten").getAsInt());
                row.add("hd_url", row.remove("url"));
                list.add(row);
            }
        }
        if (list.size() == 0) {
            return Json.fail(30001, "暂无课节");
        }
        return Json.ok(Json.obj("new", list, "course", course));
    }

    /** A lesson's title and video address (lesson_id): a trial lesson for anyone, any other for a user who holds its course. */
    private Object lessonVideo(Request request) {
        JsonObject lesson = lessons.get(request.intParam("lesson_id", 0));
        if (lesson == null) {
            return Json.fail(30001, "课节不存在");
        }
        Accounts.User user = request.user();
        if (lesson.get("is_prelisten").getAsInt() != 1
                && (user == null || !holdsCourse(user.id, lesson.get("course_id").getAsInt()))) {
            return Json.fail(40003, "购买课程后才能观看");
        }
        JsonObject answer = lesson.deepCopy();
        answer.addProperty("id", lesson.get("lesson_id").getAsInt());
        answer.addProperty("status", 1);
        return Json.ok(answer);
    }
}
