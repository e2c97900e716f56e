/*
 * Part of the stand-in for the app's servers (see AppServer): the learning report ("我的报告") of
 * a question box: the last week's answers (count, accuracy, the best day, the rank among all
 * users by answers and the share of users behind), the weekly trend, the practice time, the
 * study days, the weakest knowledge points and the forecast score (the last one a paper report
 * saved, else the accuracy of all answers), all computed from the hand-ins (AnswerRecords).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportService implements AppServer.Service {

    private static final long DAY = 24 * 3600_000L;

    private AppServer server;
    /** The forecast scores that paper reports saved, by "uid:boxId". */
    private final Map<String, Double> forecasts = new HashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/qbox_api/v1/record/get_last_week_answer_report", this::lastWeek);
        server.on("/qbox_api/v1/record/get_answer_trend", this::trend);
        server.on("/tiku/report/getPracticeDuration", this::duration);
        server.on("/tiku/getUserDaysCalculate", this::days);
        server.on("/tiku/report/getWeaknessKnowledgePointList", this::weakPoints);
        server.on("/tiku/report/saveForecastScore", this::saveForecast);
        server.on("/tiku/report/getForecastScoreByBoxIdUid", this::forecast);
    }

    private List<AnswerRecords.Record> records(long uid, long boxId) {
        List<AnswerRecords.Record> list = new ArrayList<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).of(uid, null)) {
            if (boxId < 0 || record.boxId == boxId) {
                list.add(record);
            }
        }
        return list;
    }

    private static long time(AnswerRecords.Record record) {
        return record.endTime > 0 ? record.endTime : record.startTime;
    }

    /** Answers given (not left empty) and those right, of records handed in since a time. */
    private static int[] count(List<AnswerRecords.Record> records, long since) {
        int[] counts = new int[2];
        for (AnswerRecords.Record record : records) {
            if (time(record) >= since) {
                for (AnswerRecords.Answer answer : record.answers) {
                    counts[0] += answer.given.isEmpty() ? 0 : 1;
                    counts[1] += Boolean.TRUE.equals(answer.right) ? 1 : 0;
                }
            }
        }
        return counts;
    }

    private Object lastWeek(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long boxId = request.longParam("box_id", -1);
        long since = System.currentTimeMillis() - 7 * DAY;
        int[] mine = count(records(user.id, boxId), since);
        Map<Long, Integer> byDay = new HashMap<>();
        for (AnswerRecords.Record record : records(user.id, boxId)) {
            if (time(record) >= since) {
                byDay.merge(time(record) / DAY, (int) record.answers.stream().filter(a -> !a.given.isEmpty()).count(), Integer::sum);
            }
        }
        // every user who answered in the box, ranked by answers
        Set<Long> users = new HashSet<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).all(null)) {
            if (record.boxId == boxId) {
                users.add(record.uid);
            }
        }
        users.add(user.id);
        int ahead = 0;
        int behind = 0;
        for (long uid : users) {
            int answers = count(records(uid, boxId), since)[0];
            ahead += answers > mine[0] ? 1 : 0;
            behind += answers < mine[0] ? 1 : 0;
        }
        return Json.ok(Json.obj("answer_num", mine[0], "accuracy", mine[0] == 0 ? 0f : (float) mine[1] / mine[0],
                "max_answer_num", byDay.values().stream().mapToInt(Integer::intValue).max().orElse(0),
                "ranking", ahead + 1, "total_head_count", users.size(),
                "defeat", users.size() < 2 ? 0f : (float) behind / (users.size() - 1)));
    }

    /** The answers and accuracy of the last eight calendar weeks. */
    private Object trend(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<AnswerRecords.Record> records = records(user.id, request.longParam("box_id", -1));
        Calendar calendar = Calendar.getInstance();
        int current = calendar.get(Calendar.WEEK_OF_YEAR);
        Map<Integer, int[]> weeks = new LinkedHashMap<>();
        for (int i = 7; i >= 0; i--) {
            Calendar week = Calendar.getInstance();
            week.add(Calendar.WEEK_OF_YEAR, -i);
            weeks.put(week.get(Calendar.WEEK_OF_YEAR), new int[2]);
        }
        for (AnswerRecords.Record record : records) {
            calendar.setTimeInMillis(time(record));
            int[] week = weeks.get(calendar.get(Calendar.WEEK_OF_YEAR));
            if (week != null && System.currentTimeMillis() - time(record) < 8 * 7 * DAY) {
                int[] counts = count(java.util.Collections.singletonList(record), 0);
                week[0] += counts[0];
                week[1] += counts[1];
            }
        }
        JsonArray list = new JsonArray();
        weeks.forEach((week, counts) -> list.add(Json.obj("week_num", week, "answer_num", counts[0],
                "accuracy", counts[0] == 0 ? 0f : (float) counts[1] / counts[0])));
        return Json.ok(Json.obj("current_cal_week_num", current, "weekAnswerList", list));
    }

    /** Seconds spent on the box's hand-ins. */
    private Object duration(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long seconds = 0;
        for (AnswerRecords.Record record : records(user.id, request.longParam("boxId", -1))) {
            seconds += record.endTime > record.startTime ? (record.endTime - record.startTime) / 1000 : 0;
        }
        return Json.ok(seconds);
    }

    /** The days on which the user handed in anything, up to datetime. */
    private Object days(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        Set<Long> days = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        for (AnswerRecords.Record record : records(user.id, -1)) {
            if (time(record) <= request.longParam("datetime", Long.MAX_VALUE)) {
                calendar.setTimeInMillis(time(record));
                days.add(calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR));
            }
        }
        return Json.ok(Json.obj("daysCount", days.size()));
    }

    /** The knowledge points of the subject answered worst (rows of them), with their right percent. */
    private Object weakPoints(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        QuestionBank bank = server.service(QuestionBank.class);
        Map<Long, int[]> points = new LinkedHashMap<>();
        Map<Long, AnswerRecords.Answer> latest = new LinkedHashMap<>();
        for (AnswerRecords.Record record : records(user.id, request.longParam("boxId", -1))) {
            record.answers.stream().filter(a -> !a.given.isEmpty()).forEach(a -> latest.put(a.questionId, a));
        }
        for (AnswerRecords.Answer answer : latest.values()) {
            JsonObject question = bank.question(answer.questionId);
            if (answer.right != null && question.get("category_id").getAsLong() == request.longParam("categoryId", -1)) {
                int[] counts = points.computeIfAbsent(question.get("knowledge_id").getAsLong(), k -> new int[2]);
                counts[0]++;
                counts[1] += answer.right ? 1 : 0;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        points.forEach((id, counts) -> list.add(Json.obj("knowledgeId", id, "knowledgeName", bank.knowledge(id).get("name"),
                "rightPercent", 100 * counts[1] / counts[0], "questionNum", counts[0])));
        list.sort((a, b) -> a.get("rightPercent").getAsInt() - b.get("rightPercent").getAsInt());
        return Json.ok(list.subList(0, Math.min(list.size(), request.intParam("rows", 5))));
    }

    private Object saveForecast(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        forecasts.put(user.id + ":" + request.longParam("boxId", -1), Double.parseDouble(request.param("score", "0")));
        return Json.ok(true);
    }

    /** The last forecast a paper report saved for the box, else the accuracy of the box's answers, out of 100. */
    private Object forecast(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long boxId = request.longParam("boxId", -1);
        Double saved = forecasts.get(user.id + ":" + boxId);
        if (saved != null) {
            return Json.ok(saved);
        }
        int[] counts = count(records(user.id, boxId), 0);
        return Json.ok(counts[0] == 0 ? 0.0 : Math.round(1000.0 * counts[1] / counts[0]) / 10.0);
    }
}
