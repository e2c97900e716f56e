/*
 * Part of the stand-in for the app's servers (see AppServer): the random brush ("刷题挑战") and
 * the challenge between users (PK). A brush set is drawn at random from a subject's questions; its
 * hand-in (submitBrush, a record of kind "brush") holds the questions answered in a row, and its
 * run is the number answered right. The brush records of a box, and the board of the best runs of
 * a time range with the user's rank, are computed from the hand-ins. A challenge plays against the
 * last hand-in of another user in the subject (its answers, one by one, with their times); saving
 * it (saveUserPkRecord, a record of kind "pk") keeps both sides, and the challenge report, the
 * user's challenge history and the user's wins and days of challenges come from those records.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BrushService implements AppServer.Service {

    private AppServer server;
    /** Sets handed out so far: with the user and subject, the seed of a set's order (a run is repeatable). */
    private int handedOut;
    /** The brush set last handed out to a user in a subject: homework ids by "uid:categoryId". */
    private final Map<String, Long> lastSets = new HashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/practice/buildRandomBrush", this::build);
        server.on("/tiku/practice/submitBrush", this::submit);
        server.on("/brush_question_record_list", this::records);
        server.on("/brush_rank_list", this::rankList);
        server.on("/tiku/practice/getUserPkInfo", this::pkInfo);
        server.on("/tiku/practice/getOpPkRecord", this::opponent);
        server.on("/tiku/practice/saveUserPkRecord", this::savePk);
        server.on("/tiku/practice/getUserPkReport", this::pkReport);
        server.on("/tiku/practice/getUserPkHistory", this::pkHistory);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    private AnswerRecords records() {
        return server.service(AnswerRecords.class);
    }

    private PracticeService practice() {
        return server.service(PracticeService.class);
    }

    private static Object refused() {
        return Json.fail(40042, "登录已过期，请重新登录");
    }

    /** A random set of num questions of the subject (categoryId) of the types asked for. */
    private Object build(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        List<String> types = java.util.Arrays.asList(request.param("questionTypes", "0,1,2,3,4").split(","));
        List<JsonObject> questions = bank().questionsOfSubject(categoryId);
        questions.removeIf(q -> !types.contains(q.get("qtype").getAsString()));
        if (questions.isEmpty()) {
            return Json.fail(40004, "没有找到题目");
        }
        Collections.shuffle(questions, new Random(user.id * 31 + categoryId * 7 + handedOut++));
        PracticeService.Homework set = new PracticeService.Homework();
        set.name = "刷题挑战";
        set.categoryId = categoryId;
        set.boxId = practice().boxOf(categoryId);
        set.bookId = request.longParam("techId", 0);
        for (JsonObject question : questions.subList(0, Math.min(Math.max(1, request.intParam("num", 10)), questions.size()))) {
            set.questionIds.add(question.get("id").getAsLong());
        }
        practice().add(set);
        lastSets.put(user.id + ":" + categoryId, set.id);
        return Json.ok(practice().homeworkJson(set));
    }

    /** A record of kind of the user's answers (jsonAnswerList) to the last set handed out in the subject. */
    private AnswerRecords.Record handIn(Request request, Accounts.User user, String kind, String answersParam) {
        long categoryId = request.longParam("categoryId", -1);
        Long setId = lastSets.get(user.id + ":" + categoryId);
        PracticeService.Homework set = setId == null ? null : practice().homework(setId);
        if (set == null) {
            return null;
        }
        String posted = request.param(answersParam, "");
        JsonElement answers = posted.trim().startsWith("[") ? JsonParser.parseString(posted) : new JsonArray();
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = user.id;
        record.kind = kind;
        record.objId = set.id;
        record.name = set.name;
        record.categoryId = categoryId;
        record.boxId = set.boxId;
        record.startTime = request.longParam("startTime", 0);
        record.endTime = request.longParam("endTime", 0);
        if (answers.isJsonArray() && kind.equals("brush")) {
            record.answers.addAll(AnswerRecords.answers(bank(), answers.getAsJsonArray()));
        }
        record.answers.removeIf(answer -> !set.questionIds.contains(answer.questionId));
        record.extra.addProperty("homeworkId", set.id);
        record.extra.addProperty("bookId", set.bookId);
        record.extra.addProperty("handInTime", System.currentTimeMillis());
        return record;
    }

    /** The hand-in of a brush run: the questions answered in a row, marked. */
    private Object submit(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record record = handIn(request, user, "brush", "jsonAnswerList");
        if (record == null) {
            return Json.fail(40004, "没有进行中的刷题挑战");
        }
        records().add(record);
        return Json.ok(Json.obj("user_homework_id", record.id, "homework_id", record.objId));
    }

    /** The days (of hand-in) of a user's records of a kind in a box (0: any box). */
    private List<LocalDate> days(long uid, String kind, long boxId) {
        List<LocalDate> days = new ArrayList<>();
        for (AnswerRecords.Record record : records().of(uid, kind)) {
            LocalDate day = DailyService.day(record.extra.get("handInTime").getAsLong());
            if ((boxId == 0 || record.boxId == boxId) && !days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    /** The days in a row up to today (or yesterday) among days. */
    static int serial(List<LocalDate> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int serial = 0;
        while (days.contains(day)) {
            serial++;
            day = day.minusDays(1);
        }
        return serial;
    }

    /** The user's brush runs in a box, newest first, a page (from, rows) of them, the best run, and the days of brushing. */
    private Object records(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long boxId = request.longParam("box_id", -1);
        List<AnswerRecords.Record> mine = new ArrayList<>();
        for (AnswerRecords.Record record : records().of(user.id, "brush")) {
            if (record.boxId == boxId) {
                mine.add(0, record);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, request.intParam("from", 0));
        for (int i = from; i < mine.size() && i < from + request.intParam("rows", 20); i++) {
            AnswerRecords.Record record = mine.get(i);
            list.add(Json.obj("uid", user.id, "box_id", boxId, "user_homework_id", record.id, "homework_id", record.objId,
                    "homework_name", record.name, "num", record.answers.size(), "right_count", record.rightCount(),
                    "state", 1, "random_type", 0, "create_date", record.extra.get("handInTime").getAsLong()));
        }
        List<LocalDate> days = days(user.id, "brush", boxId);
        return Json.ok(Json.obj("brush", Json.obj("uid", user.id, "box_id", boxId, "history_best_cnt", best(user.id, boxId, null),
                "serial_cnt", serial(days)), "recordList", Json.obj("list", list, "total", days.size())));
    }

    /** A user's best run in a box among the brush hand-ins since a day (null: ever). */
    private int best(long uid, long boxId, LocalDate since) {
        int best = 0;
        for (AnswerRecords.Record record : records().of(uid, "brush")) {
            if (record.boxId == boxId && (since == null || !DailyService.day(record.extra.get("handInTime").getAsLong()).isBefore(since))) {
                best = Math.max(best, record.rightCount());
            }
        }
        return best;
    }

    /** The board of a box: today's best runs of the users who brushed, best first (num of them), and the user's rank. */
    private Object rankList(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long boxId = request.longParam("box_id", -1);
        LocalDate today = LocalDate.now();
        List<Accounts.User> users = new ArrayList<>();
        for (Accounts.User other : server.accounts().all()) {
            if (!days(other.id, "brush", boxId).contains(today)) {
                continue;
            }
            users.add(other);
        }
        users.sort((a, b) -> best(b.id, boxId, today) - best(a.id, boxId, today));
        JsonArray board = new JsonArray();
        for (Accounts.User other : users.subList(0, Math.min(users.size(), Math.max(1, request.intParam("num", 100))))) {
            board.add(Json.obj("name", other.profile.get("nickname").getAsString(), "faceUrl", other.profile.get("avatar").getAsString(),
                    "best_cnt", best(other.id, boxId, today)));
        }
        List<LocalDate> days = days(user.id, "brush", boxId);
        int todayBest = best(user.id, boxId, today);
        int rank = 0;
        for (Accounts.User other : users) {
            rank += best(other.id, boxId, today) > todayBest ? 1 : 0;
        }
        return Json.ok(Json.obj("brush_list", board, "user_info", Json.obj("today_best_cnt", todayBest,
                "today_ranking", users.contains(user) ? rank + 1 : 0, "history_best_cnt", best(user.id, boxId, null),
                "serial_cnt", serial(days)), "time_mark", 1));
    }

    /** The user's challenges in a subject: days in a row with a challenge, and the challenges won. */
    private Object pkInfo(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        int won = 0;
        for (AnswerRecords.Record record : records().of(user.id, "pk")) {
            won += record.categoryId == categoryId && record.extra.get("result").getAsInt() == 1 ? 1 : 0;
        }
        List<LocalDate> days = new ArrayList<>();
        for (AnswerRecords.Record record : records().of(user.id, "pk")) {
            LocalDate day = DailyService.day(record.extra.get("handInTime").getAsLong());
            if (record.categoryId == categoryId && !days.contains(day)) {
                days.add(day);
            }
        }
        return Json.ok(Json.obj("uid", user.id, "faceUrl", user.profile.get("avatar").getAsString(),
                "continuousCount", serial(days), "successCount", won));
    }

    /** An opponent's run as OpPkAnswerInfo reads it: each answer's result (1 right) and seconds. */
    private JsonObject run(AnswerRecords.Record record) {
        Accounts.User opponent = server.accounts().byId(record.uid);
        JsonArray answers = new JsonArray();
        int seconds = (int) Math.max(1, (record.endTime - record.startTime) / 1000 / Math.max(1, record.answers.size()));
        for (AnswerRecords.Answer answer : record.answers) {
            answers.add(Json.obj("questionId", answer.questionId, "result", Boolean.TRUE.equals(answer.right) ? 1 : 0,
                    "duration", answer.duration > 0 ? answer.duration : seconds));
        }
        return Json.obj("id", record.id, "uid", opponent.id, "uName", opponent.profile.get("nickname").getAsString(),
                "faceUrl", opponent.profile.get("avatar").getAsString(), "correctNum", record.rightCount(), "userPkAnswerList", answers);
    }

    /** The opponent of a challenge: the last brush or challenge hand-in of another user in the subject; 40004 if there is none. */
    private Object opponent(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        List<AnswerRecords.Record> all = records().all(null);
        for (int i = all.size() - 1; i >= 0; i--) {
            AnswerRecords.Record record = all.get(i);
            if (record.uid != user.id && record.categoryId == categoryId && !record.answers.isEmpty()
                    && (record.kind.equals("brush") || record.kind.equals("pk"))) {
                return Json.ok(run(record));
            }
        }
        return Json.fail(40004, "暂无可挑战的对手");
    }

    /**
     * The user's side of a challenge (jsonPkAnswerList: questionId, result, duration of each answer)
     * against the opponent's run (opRecordId), kept as a record of kind "pk" with its result
     * computed: 1 won (more right, or as many in less time), 0 lost, 2 a draw.
     */
    private Object savePk(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record opponent = records().record(request.longParam("opRecordId", -1));
        if (opponent == null || opponent.uid == user.id) {
            return Json.fail(40004, "挑战的对手不存在");
        }
        AnswerRecords.Record record = handIn(request, user, "pk", "jsonPkAnswerList");
        if (record == null) {
            return Json.fail(40004, "没有进行中的挑战");
        }
        String posted = request.param("jsonPkAnswerList", "");
        if (posted.trim().startsWith("[")) {
            for (JsonElement element : JsonParser.parseString(posted).getAsJsonArray()) {
                JsonObject given = element.getAsJsonObject();
                AnswerRecords.Answer answer = new AnswerRecords.Answer();
                answer.questionId = given.get("questionId").getAsLong();
                JsonObject question = bank().question(answer.questionId);
                if (question == null) {
                    continue;
                }
                answer.topicId = question.getAsJsonArray("topic_list").get(0).getAsJsonObject().get("id").getAsLong();
                answer.right = given.get("result").getAsInt() == 1;
                answer.duration = given.has("duration") ? given.get("duration").getAsInt() : 0;
                record.answers.add(answer);
            }
        }
        int seconds = (int) Math.max(0, (record.endTime - record.startTime) / 1000);
        int opSeconds = (int) Math.max(0, (opponent.endTime - opponent.startTime) / 1000);
        int right = record.rightCount();
        int result = right != opponent.rightCount() ? (right > opponent.rightCount() ? 1 : 0)
                : seconds != opSeconds ? (seconds < opSeconds ? 1 : 0) : 2;
        record.extra.addProperty("opRecordId", opponent.id);
        record.extra.addProperty("result", result);
        record.extra.addProperty("duration", seconds);
        record.extra.addProperty("opDuration", opSeconds);
        records().add(record);
        return Json.ok(record.id);
    }

    /** A challenge as ChallengeRecordBean and UserPkReportInfo read it. */
    private JsonObject challenge(AnswerRecords.Record record) {
        AnswerRecords.Record opponent = records().record(record.extra.get("opRecordId").getAsLong());
        Accounts.User me = server.accounts().byId(record.uid);
        Accounts.User op = server.accounts().byId(opponent.uid);
        return Json.obj("id", record.id, "uid", me.id, "uName", me.profile.get("nickname").getAsString(),
                "faceUrl", me.profile.get("avatar").getAsString(), "correctNum", record.rightCount(),
                "duration", record.extra.get("duration").getAsInt(), "result", record.extra.get("result").getAsInt(),
                "homeWorkId", record.objId, "userHomeWorkId", record.id, "endTime", record.extra.get("handInTime").getAsLong(),
                "opUid", op.id, "opUName", op.profile.get("nickname").getAsString(), "opFaceUrl", op.profile.get("avatar").getAsString(),
                "opCorrectNum", opponent.rightCount(), "opDuration", record.extra.get("opDuration").getAsInt());
    }

    private Object pkReport(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record record = records().record(request.longParam("userPkRecordId", -1));
        if (record == null || !record.kind.equals("pk") || record.uid != user.id) {
            return Json.fail(40004, "挑战记录不存在");
        }
        return Json.ok(challenge(record));
    }

    /** The user's challenges in a subject, newest first, page pageNo (from 1) of pageSize. */
    private Object pkHistory(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long categoryId = request.longParam("categoryId", -1);
        List<AnswerRecords.Record> mine = new ArrayList<>();
        for (AnswerRecords.Record record : records().of(user.id, "pk")) {
            if (record.categoryId == categoryId) {
                mine.add(0, record);
            }
        }
        int page = Math.max(1, request.intParam("pageNo", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            list.add(challenge(mine.get(i)));
        }
        return Json.ok(Json.obj("current", page, "size", size, "total", mine.size(), "records", list));
    }
}
