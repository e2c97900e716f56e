/*
 * Part of the stand-in for the app's servers (see AppServer): the daily practice and its
 * clock-in. Each subject has one practice a day (the day's questions, taken in turn from the
 * subject's questions of the question bank); handing it in (PracticeService's submitHomeWork, a
 * record of kind "day") is the user's clock-in of that day. It answers the user's clock-in state
 * (days clocked in, how many users clocked in today), the clock-ins of a time range for the
 * calendar, and the notes (/tiku/comment/*) of the daily practice and of questions (the solution
 * screen's note panel): added, liked, listed by object or as the user's notes of an exam, deleted
 * by their author; it keeps them for the run.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DailyService implements AppServer.Service {

    /** Questions of a daily practice. */
    static final int DAILY_QUESTIONS = 5;

    /** A note on a question, a practice day ... (type 4: the daily practice of the subject objId). */
    public static final class Comment {
        public long id;
        public long uid;
        public int type;
        public long objId;
        public String content;
        public long createDate;
        public final Set<Long> likes = new HashSet<>();
        public boolean deleted;
    }

    private AppServer server;
    /** The day's practice of a subject: homework ids by "categoryId:date". */
    private final Map<String, Long> practices = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/practice/getDailyPractice", this::dailyPractice);
        server.on("/tiku/clockIn/getUserClockIn", this::clockIn);
        server.on("/tiku/clockIn/getUserClockInList", this::clockInList);
        server.on("/tiku/comment/clockIn/queryComment", this::queryComment);
        server.on("/tiku/comment/clockIn/addComment", this::addComment);
        server.on("/tiku/comment/clockIn/thumbUpComment", this::thumbUp);
        server.on("/tiku/comment/deleteComment", this::delete);
        server.on("/tiku/comment/mySecondCategoryComment", this::myNotes);
        server.on("/comment/query_comment", this::questionNotes);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    private PracticeService practice() {
        return server.service(PracticeService.class);
    }

    /** The notes kept so far (all types), oldest first. */
    public List<Comment> comments() {
        return comments;
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Object refused() {
        return Json.fail(40042, "登录已过期，请重新登录");
    }

    /** The day's practice of a subject, handed out once a day and the same for every user. */
    public PracticeService.Homework practiceOf(long categoryId, LocalDate date) {
        Long id = practices.get(categoryId + ":" + date);
        if (id != null) {
            return practice().homework(id);
        }
        List<JsonObject> questions = bank().questionsOfSubject(categoryId);
        if (questions.isEmpty()) {
            return null;
        }
        PracticeService.Homework homework = new PracticeService.Homework();
        homework.name = String.format("每日一练 %02d-%02d", date.getMonthValue(), date.getDayOfMonth());
        homework.categoryId = categoryId;
        homework.boxId = practice().boxOf(categoryId);
        int first = (int) (date.toEpochDay() * DAILY_QUESTIONS % questions.size());
        for (int i = 0; i < Math.min(DAILY_QUESTIONS, questions.size()); i++) {
            homework.questionIds.add(questions.get((first + i) % questions.size()).get("id").getAsLong());
        }
        practice().add(homework);
        practices.put(categoryId + ":" + date, homework.id);
        return homework;
    }

    /** The user's clock-ins in a subject: the first daily hand-in of each day, by day. */
    public Map<LocalDate, AnswerRecords.Record> clockIns(long uid, long categoryId) {
        Map<LocalDate, AnswerRecords.Record> days = new java.util.TreeMap<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).of(uid, "day")) {
            if (record.categoryId == categoryId) {
                days.putIfAbsent(day(record.extra.get("clockInTime").getAsLong()), record);
            }
        }
        return days;
    }

    /** The day's practice of the subject (categoryId); 40004 for a subject without questions. */
    private Object dailyPractice(Request request) {
        if (request.user() == null) {
            return refused();
        }
        PracticeService.Homework homework = practiceOf(request.longParam("categoryId", -1), LocalDate.now());
        return homework == null ? Json.fail(40004, "今日暂无练习") : Json.ok(practice().homeworkJson(homework));
    }

    /** The clock-in (remark) of a day's hand-in, as UserClockHomeworkInfo reads it. */
    private static String remark(AnswerRecords.Record record) {
        return Json.obj("user_home_work_id", record.id, "home_work_id", record.objId, "home_work_name", record.name,
                "home_work_count", record.answers.size(), "clockTime", record.extra.get("clockInTime").getAsLong()).toString();
    }

    /** The user's clock-in state in a subject: days clocked in, users clocked in today, today's practice and clock-in. */
    private Object clockIn(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        LocalDate today = LocalDate.now();
        Set<Long> todayUsers = new TreeSet<>();
        for (Accounts.User other : server.accounts().all()) {
            if (clockIns(other.id, categoryId).containsKey(today)) {
                todayUsers.add(other.id);
            }
        }
        Map<LocalDate, AnswerRecords.Record> mine = clockIns(user.id, categoryId);
        PracticeService.Homework practice = practiceOf(categoryId, today);
        JsonObject data = Json.obj("uid", user.id, "categoryId", categoryId, "secondCategoryId", request.longParam("secondCategory", 0),
                "count", todayUsers.size(), "days", mine.size(), "status", mine.containsKey(today) ? 1 : 0,
                "techId", request.longParam("techId", 0), "practiceName", practice == null ? "" : practice.name);
        if (mine.containsKey(today)) {
            data.addProperty("remark", remark(mine.get(today)));
        }
        return Json.ok(data);
    }

    /** The user's clock-ins in a subject from startTime to endTime, for the calendar. */
    private Object clockInList(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        long from = request.longParam("startTime", 0);
        long to = request.longParam("endTime", Long.MAX_VALUE);
        Map<LocalDate, AnswerRecords.Record> mine = clockIns(user.id, categoryId);
        JsonArray list = new JsonArray();
        for (AnswerRecords.Record record : mine.values()) {
            long time = record.extra.get("clockInTime").getAsLong();
            if (time >= from && time <= to) {
                list.add(Json.obj("id", record.id, "uid", user.id, "categoryId", categoryId, "clockInTime", time,
                        "days", mine.size(), "remark", remark(record)));
            }
        }
        return Json.ok(list);
    }

    /** Notes of a type on an object (objId), newest first, a page (from, rows) of them. */
    private Object queryComment(Request request) {
        Accounts.User user = request.user();
        int type = request.intParam("type", -1);
        long objId = request.longParam("objId", -1);
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.type == type && comment.objId == objId && !comment.deleted) {
                found.add(0, comment);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, request.intParam("from", 0));
        for (int i = from; i < found.size() && i < from + request.intParam("rows", 10); i++) {
            list.add(row(found.get(i), user, false));
        }
        return Json.ok(list);
    }

    /** A note as QuestionComment reads it; with its question (obj_info) where the note is on one and asked for. */
    private JsonObject row(Comment comment, Accounts.User user, boolean withQuestion) {
        Accounts.User author = server.accounts().byId(comment.uid);
        boolean liked = user != null && comment.likes.contains(user.id);
        JsonObject row = Json.obj("id", comment.id, "uid", comment.uid, "name", author.profile.get("nickname").getAsString(),
                "content", comment.content, "thumb_up_num", comment.likes.size(), "isThumbUp", liked ? 1 : 0, "thumbUp", liked,
                "create_date", comment.createDate, "days", clockIns(comment.uid, comment.objId).size());
        if (withQuestion && comment.type == 2 && bank().question(comment.objId) != null) {
            row.add("obj_info", bank().question(comment.objId));
        }
        return row;
    }

    /** The subject of a note's object: a question's subject (type 2) or the daily practice's (type 4). */
    private long subjectOf(Comment comment) {
        JsonObject question = comment.type == 2 ? bank().question(comment.objId) : null;
        return question != null ? question.get("category_id").getAsLong() : comment.objId;
    }

    /** The user's notes of a type (type) in the subjects of an exam (categoryId), newest first, a page (from, rows) of them. */
    private Object myNotes(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        int type = request.intParam("type", -1);
        long exam = request.longParam("categoryId", -1);
        List<JsonObject> found = new ArrayList<>();
        for (Comment comment : comments) {
            JsonObject subject = bank().category(subjectOf(comment));
            if (comment.uid == user.id && comment.type == type && !comment.deleted && subject != null
                    && subject.get("parent_id").getAsLong() == exam) {
                found.add(0, row(comment, user, true));
            }
        }
        int from = Math.min(Math.max(0, request.intParam("from", 0)), found.size());
        JsonArray list = new JsonArray();
        found.subList(from, Math.min(from + request.intParam("rows", 10), found.size())).forEach(list::add);
        return Json.ok(list);
    }

    /**
     * The notes on a question (obj_type 1, obj_id) for the question's note panel, newest first: rows
     * of them older than the note id from (0: the newest); query_type 1 only the user's own.
     */
    private Object questionNotes(Request request) {
        Accounts.User user = request.user();
        long objId = request.longParam("obj_id", -1);
        long before = request.longParam("from", 0);
        boolean mine = request.intParam("query_type", 0) == 1;
        JsonArray list = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && list.size() < request.intParam("rows", 10); i--) {
            Comment comment = comments.get(i);
            if (request.intParam("obj_type", 1) == 1 && comment.type == 2 && !comment.deleted && (objId <= 0 || comment.objId == objId)
                    && (before <= 0 || comment.id < before) && (!mine || user != null && comment.uid == user.id)) {
                list.add(row(comment, user, false));
            }
        }
        return Json.ok(list);
    }

    /** The author deletes a note (commentId). */
    private Object delete(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long id = request.longParam("commentId", -1);
        if (id < 1 || id > comments.size() || comments.get((int) id - 1).deleted) {
            return Json.fail(40004, "笔记不存在");
        }
        Comment comment = comments.get((int) id - 1);
        if (comment.uid != user.id) {
            return Json.fail(40003, "只能删除自己的笔记");
        }
        comment.deleted = true;
        return Json.ok(Json.obj("commentId", id, "status", 0, "msg", "success"));
    }

    /** A note (content) of the user on an object (type, objId). */
    private Object addComment(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return Json.fail(40001, "留言内容不能为空");
        }
        Comment comment = new Comment();
        comment.id = comments.size() + 1;
        comment.uid = user.id;
        comment.type = request.intParam("type", 0);
        comment.objId = request.longParam("objId", 0);
        comment.content = content;
        comment.createDate = System.currentTimeMillis();
        comments.add(comment);
        return Json.ok(true);
    }

    /** The user likes (delFlag 1) or no longer likes (0) a note. */
    private Object thumbUp(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long id = request.longParam("commentId", -1);
        if (id < 1 || id > comments.size() || comments.get((int) id - 1).deleted) {
            return Json.fail(40004, "留言不存在");
        }
        Comment comment = comments.get((int) id - 1);
        if (request.intParam("delFlag", 1) == 1) {
            comment.likes.add(user.id);
        } else {
            comment.likes.remove(user.id);
        }
        return Json.ok(Json.obj("commentId", id, "thumbUpNum", comment.likes.size(), "status", 0, "msg", "success"));
    }
}
