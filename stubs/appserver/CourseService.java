/*
 * Part of the stand-in for the app's servers (see AppServer): the course service. The recorded
 * courses, their lessons and teachers of the sample data (data/courses.json); the goods each user
 * holds (MallService's goods and holdings: a free enrolment or a paid order) as the study centre
 * lists them; a lesson's video address, which a trial lesson gives to anyone and any other lesson
 * only to a user who holds a goods with its course.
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

    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> teachers = new HashMap<>();
    /** The seconds of each lesson that each user has watched (the player's uploads). */
    private final Map<Long, Map<Integer, Long>> watched = new HashMap<>();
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
        server.on("/uc/study/v2/getList", this::studyList);
        server.on("/uc/study/getCourseLive", this::courseLives);
        server.on("/uc/study/getTeacherListByUserGoods", this::goodsTeachers);
        server.on("/mobile/v2/lessons/all_list_by_course_id", this::courseLessons);
        server.on("/lessons_details_for_hot_video", this::lessonVideo);
        server.on("/mobile/v2/courses/details", this::courseDetail);
        server.on("/mobile/v2/lessons/all_list_detail", this::lessonVideos);
        server.on("/good_details", this::goodsDetail);
        server.on("/mobile/v2/videolog/save", this::saveWatchTime);
    }

    private MallService mall() {
        return server.service(MallService.class);
    }

    /** Whether the user holds a goods that contains the course. */
    public boolean holdsCourse(long userId, int courseId) {
        for (int goodsId : mall().userGoods(userId)) {
            for (JsonElement course : mall().coursesOf(goodsId)) {
                if (course.getAsInt() == courseId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the course has a trial lesson. */
    public boolean hasTrial(int courseId) {
        for (JsonObject lesson : lessons.values()) {
            if (lesson.get("course_id").getAsInt() == courseId && lesson.get("is_prelisten").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The lessons whose watch time the user's player has uploaded, with the seconds watched. */
    public Map<Integer, Long> watched(long userId) {
        return watched.getOrDefault(userId, new HashMap<>());
    }

    private long watchedSeconds(long userId, int lessonId) {
        return watched(userId).getOrDefault(lessonId, 0L);
    }

    /** Whether the user may watch the lesson: a trial lesson, or one of a course the user holds. */
    private boolean mayWatch(Accounts.User user, JsonObject lesson) {
        return lesson.get("is_prelisten").getAsInt() == 1
                || user != null && holdsCourse(user.id, lesson.get("course_id").getAsInt());
    }

    private JsonArray teachersOf(int goodsId) {
        JsonArray found = new JsonArray();
        for (JsonElement course : mall().coursesOf(goodsId)) {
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
        for (Map.Entry<Integer, JsonObject> held : mall().holdings(user.id).entrySet()) {
            JsonObject item = mall().goods(held.getKey()), group = mall().groupOf(held.getKey());
            // the mall's goods are classes (goods type 1)
            if ((exam == 0 || group.get("second_category").getAsInt() == exam) && (type == 0 || type == 1)) {
                JsonObject row = Json.obj("goodsId", item.get("id"), "goodsGroupId", group.get("id"), "goodsName", item.get("name"),
                        "goodsType", 1, "goodsTypeName", item.get("type_name"), "firstCategory", group.get("first_category"),
                        "secondCategory", group.get("second_category"), "secondCategoryName", group.get("second_category_name"));
                held.getValue().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                row.addProperty("uid", user.id);
                row.addProperty("learningTime", learnedSeconds(user.id, held.getKey()));
                row.addProperty("status", 1);
                row.addProperty("buyType", 1);
                row.add("teacherList", teachersOf(held.getKey()));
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

    /** The seconds the user has watched of the lessons of the goods' courses. */
    private long learnedSeconds(long userId, int goodsId) {
        long seconds = 0;
        for (JsonObject lesson : lessons.values()) {
            if (mall().coursesOf(goodsId).contains(lesson.get("course_id"))) {
                seconds += watchedSeconds(userId, lesson.get("lesson_id").getAsInt());
            }
        }
        return seconds;
    }

    private List<Integer> heldOf(Request request) {
        List<Integer> found = new ArrayList<>();
        Accounts.User user = request.user();
        for (String id : request.param("goodsIds", "").split(",")) {
            try {
                if (user != null && mall().userGoods(user.id).contains(Integer.parseInt(id.trim()))) {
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
            answer.add(String.valueOf(goodsId), teachersOf(goodsId));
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
        if (!mayWatch(request.user(), lesson)) {
            return Json.fail(40003, "购买课程后才能观看");
        }
        JsonObject answer = lesson.deepCopy();
        answer.addProperty("id", lesson.get("lesson_id").getAsInt());
        answer.addProperty("status", 1);
        return Json.ok(answer);
    }

    /** A lesson as the course detail lists it. */
    private JsonObject listed(JsonObject lesson) {
        return Json.obj("id", lesson.get("lesson_id"), "lesson_id", lesson.get("lesson_id"), "course_id", lesson.get("course_id"),
                "title", lesson.get("title"), "order", lesson.get("order"), "status", 1, "is_prelisten", lesson.get("is_prelisten"));
    }

    /** A course's detail (cid): its lessons, and right = 1 when the user holds the course. */
    private Object courseDetail(Request request) {
        JsonObject course = courses.get(request.intParam("cid", 0));
        if (course == null) {
            return Json.fail(30001, "课程不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject lesson : lessons.values()) {
            if (lesson.get("course_id").getAsInt() == course.get("id").getAsInt()) {
                list.add(listed(lesson));
            }
        }
        Accounts.User user = request.user();
        return Json.ok(Json.obj("id", course.get("id"), "name", course.get("name"), "description", course.get("description"),
                "lessons", Json.obj("new", list), "right", user != null && holdsCourse(user.id, course.get("id").getAsInt()) ? 1 : 0));
    }

    /** The lessons of lesson_id (ids with commas), each with its video address when the user may watch it. */
    private Object lessonVideos(Request request) {
        JsonArray list = new JsonArray();
        for (String id : request.param("lesson_id", "").split(",")) {
            JsonObject lesson = id.trim().matches("\\d+") ? lessons.get(Integer.parseInt(id.trim())) : null;
            if (lesson != null) {
                JsonObject row = listed(lesson);
                if (mayWatch(request.user(), lesson)) {
                    row.add("download_url", lesson.get("url"));
                    row.add("url", lesson.get("url"));
                }
                list.add(row);
            }
        }
        return Json.ok(list);
    }

    /** A mall goods' name and prices (goods_id): its group's list price, its own sale price. */
    private Object goodsDetail(Request request) {
        JsonObject item = mall().goods(request.intParam("goods_id", 0));
        if (item == null) {
            return Json.fail(30001, "商品不存在");
        }
        JsonObject group = mall().groupOf(item.get("id").getAsInt());
        return Json.ok(Json.obj("goods_id", item.get("id"), "name", item.get("name"), "price", group.get("origin_price"),
                "salePrice", item.get("price"), "old_price", group.get("origin_price"),
                "first_category", group.get("first_category"), "second_category", group.get("second_category")));
    }

    /** The player's upload of watch time: len more seconds of lesson lid for the signed-in user. */
    private Object saveWatchTime(Request request) {
        Accounts.User user = request.user();
        JsonObject lesson = lessons.get(request.intParam("lid", 0));
        if (user == null) {
            return Json.fail(10001, "请先登录");
        }
        if (lesson == null) {
            return Json.fail(30001, "课节不存在");
        }
        watched.computeIfAbsent(user.id, k -> new HashMap<>())
                .merge(lesson.get("lesson_id").getAsInt(), Math.max(request.longParam("len", 0), 0), Long::sum);
        return Json.ok("success");
    }
}
