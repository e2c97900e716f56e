/*
 * Part of the stand-in for the app's servers (see AppServer): the monthly exam ("月月考",
 * /paper/getMonthPaperByTime) and the weekly test ("周周测", /tiku/practice/getWeekExamCategoryList)
 * lists of an exam. Their papers are the question bank's papers of type 8 (monthly) and 10
 * (weekly) of the exam's subjects (data/contest_papers.json). A monthly exam is open for five days
 * (the app counts one open in the five days before its end) from the stand-in's start day, the
 * paper of month_offset n n months later; the app asks for it by the month of its page (that
 * month up to the 5th, else the next). A weekly test is open from the Monday to the Sunday of its
 * week, as the home's card offers it; week_offset counts from the week whose Sunday has not ended
 * at the stand-in's start. How many took part, and the user's own last answer, come from the
 * papers handed in (AnswerRecords).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class MonthlyWeeklyService implements AppServer.Service {

    private static final int MONTHLY = 8;
    private static final int WEEKLY = 10;
    private static final long DAY = 24 * 3600_000L;

    private AppServer server;
    private final long start = System.currentTimeMillis();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/paper/getMonthPaperByTime", this::monthly);
        server.on("/tiku/practice/getWeekExamCategoryList", this::weekly);
    }

    /** The papers of a type of the exam's subjects set for a window, as PaperInfo reads them. */
    private JsonArray papers(Accounts.User user, long examId, int type, String offsetKey, long offset, long startTime, long endTime) {
        QuestionBank bank = server.service(QuestionBank.class);
        JsonArray list = new JsonArray();
        for (JsonObject subject : bank.children(examId)) {
            for (JsonObject paper : bank.papers(subject.get("id").getAsLong(), type)) {
                JsonObject info = paper.getAsJsonObject("paper_info");
                if (info.get(offsetKey).getAsLong() == offset) {
                    Set<Long> users = new HashSet<>();
                    String answerId = null;
                    for (AnswerRecords.Record record : server.service(AnswerRecords.class).all(null)) {
                        if (record.objId == info.get("id").getAsLong() && !"homework".equals(record.kind)) {
                            users.add(record.uid);
                            answerId = record.uid == user.id ? String.valueOf(record.id) : answerId;
                        }
                    }
                    info.addProperty("joinNum", users.size());
                    info.addProperty("answerId", answerId);
                    info.addProperty("categoryName", subject.get("name").getAsString());
                    info.addProperty("startTime", startTime);
                    info.addProperty("endTime", endTime);
                    list.add(info);
                }
            }
        }
        return list;
    }

    /** The first day of the monthly exam of month_offset 0: the stand-in's start day. */
    public LocalDate monthlyFirstDay() {
        return Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The monthly papers of the exam (secondCategoryId) asked for by the month (year/month) of the app's page; open five days. */
    private Object monthly(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        LocalDate first = monthlyFirstDay();
        LocalDate page = first.getDayOfMonth() > 5 ? first.plusMonths(1) : first;
        long offset = (request.intParam("year", 0) - page.getYear()) * 12L + request.intParam("month", 0) - page.getMonthValue();
        LocalDate opens = first.plusMonths(offset);
        return Json.ok(papers(user, request.longParam("secondCategoryId", -1), MONTHLY, "month_offset", offset,
                millis(opens), millis(opens.plusDays(5))));
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The weekly papers of the exam (secondCategoryId) of the week (from Monday 0:00) that ends at examDate (Sunday 23:59:59). */
    private Object weekly(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long examDate = request.longParam("examDate", 0);
        Calendar sunday = Calendar.getInstance();
        sunday.setTimeInMillis(start);
        sunday.set(Calendar.HOUR_OF_DAY, 23);
        sunday.set(Calendar.MINUTE, 59);
        sunday.set(Calendar.SECOND, 59);
        sunday.add(Calendar.DAY_OF_MONTH, (Calendar.SUNDAY + 7 - sunday.get(Calendar.DAY_OF_WEEK)) % 7);
        long offset = Math.round((examDate - sunday.getTimeInMillis()) / (7.0 * DAY));
        return Json.ok(papers(user, request.longParam("secondCategoryId", -1), WEEKLY, "week_offset", offset,
                examDate - 7 * DAY + 1000, examDate));
    }
}
