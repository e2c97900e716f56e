/*
 * Part of the stand-in for the app's servers (see AppServer): the home dashboard's service, which
 * the home page (HomeFragmentV1 with HomeFragmentPresenter, HomeIndexFragment) and its pop-up
 * banner task call. From data/home.json: the banners of each exam by position (0 the home page,
 * 1 its pop-up, 7 the course tab; their pictures are plain images of the banner's colour), the
 * exams' dates (the countdown), and the monthly and weekly test cards of the subjects (the
 * material activities are MaterialService's). Computed from what the user did (AnswerRecords)
 * against the question bank: the exercise statistics of a subject (questions done, accuracy and
 * minutes of today, the chapter practised last and its progress), and on the test cards how many
 * have handed the paper in and the user's own hand-in.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class HomeService implements AppServer.Service {

    private AppServer server;
    private JsonObject home;

    @Override
    public void register(AppServer server) {
        this.server = server;
        home = server.data("home").getAsJsonObject();
        server.on("/tiku/home/getTikuBannerList", this::banners);
        server.on("/tiku/home/banner.png", this::bannerImage);
        server.on("/tiku/getCountdown", this::countdown);
        server.on("/tiku/home/examDate", this::examDatePage);
        server.on("/tiku/getUserExerciseStatisticByCategory", this::statistic);
        server.on("/tiku/home/getHomeExamCard", this::examCards);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    /** The banners of an exam (secondCategoryId) at a position, as Banner: path is the stand-in's picture of it. */
    private Object banners(Request request) {
        long exam = request.longParam("secondCategoryId", -1);
        int position = request.intParam("position", 0);
        JsonArray list = new JsonArray();
        for (JsonObject banner : of("banners", "exam", exam)) {
            if (banner.get("position").getAsInt() == position) {
                list.add(Json.obj("id", banner.get("id"), "title", banner.get("title"), "redirectType", 1,
                        "path", server.url() + "/tiku/home/banner.png?id=" + banner.get("id").getAsLong(), "url", banner.get("url")));
            }
        }
        return Json.ok(list);
    }

    /** A banner's picture: a plain image of its colour (the stand-in has no art). */
    private Object bannerImage(Request request) throws IOException {
        JsonObject banner = null;
        for (JsonElement element : home.getAsJsonArray("banners")) {
            if (element.getAsJsonObject().get("id").getAsLong() == request.longParam("id", -1)) {
                banner = element.getAsJsonObject();
            }
        }
        if (banner == null) {
            return new AppServer.Reply(404, "{\"status\":{\"code\":404,\"msg\":\"no such banner\"}}");
        }
        BufferedImage image = new BufferedImage(690, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(banner.get("color").getAsString()));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new AppServer.Reply(200, "image/png", out.toByteArray());
    }

    /** Days from today to the exam's (secondCategory) date in the year asked, or in the next year once it has passed; url: the page of the date. */
    private Object countdown(Request request) {
        long exam = request.longParam("secondCategory", -1);
        LocalDate date = examDate(exam, request.intParam("year", LocalDate.now().getYear()));
        if (date == null) {
            return Json.fail(1, "该考试暂无考试时间");
        }
        return Json.ok(Json.obj("countdown", ChronoUnit.DAYS.between(LocalDate.now(), date),
                "url", server.url() + "/tiku/home/examDate?secondCategory=" + exam));
    }

    private LocalDate examDate(long exam, int year) {
        List<JsonObject> dates = of("examDates", "exam", exam);
        if (dates.isEmpty()) {
            return null;
        }
        LocalDate date = LocalDate.parse(year + "-" + dates.get(0).get("date").getAsString());
        return date.isBefore(LocalDate.now()) ? date.plusYears(1) : date;
    }

    /** The page the countdown opens: the exam's name and date. */
    private Object examDatePage(Request request) {
        long exam = request.longParam("secondCategory", -1);
        List<JsonObject> dates = of("examDates", "exam", exam);
        if (dates.isEmpty()) {
            return new AppServer.Reply(404, "{\"status\":{\"code\":404,\"msg\":\"no such exam\"}}");
        }
        String html = "<html><body><h3>" + dates.get(0).get("name").getAsString() + "</h3><p>考试日期："
                + examDate(exam, LocalDate.now().getYear()) + "</p></body></html>";
        return new AppServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user's exercise statistics in a subject (categoryId), from every hand-in of the user's
     * answers to the subject's questions (those left unanswered not counted): questions done (distinct) of all, today's answers, right
     * ones and minutes, and the chapter of the newest chapter practice ("homework") with the
     * user's progress and accuracy in it.
     */
    private Object statistic(Request request) {
        long subject = request.longParam("categoryId", -1);
        Set<Long> questions = new HashSet<>();
        for (JsonObject question : bank().questionsOfSubject(subject)) {
            questions.add(question.get("id").getAsLong());
        }
        Accounts.User user = request.user();
        List<AnswerRecords.Record> records = user == null ? new ArrayList<>() : server.service(AnswerRecords.class).of(user.id, null);
        Map<Long, Boolean> latest = new HashMap<>();
        int today = 0;
        int todayRight = 0;
        long todaySeconds = 0;
        AnswerRecords.Record last = null;
        for (AnswerRecords.Record record : records) {
            boolean ofToday = day(record.endTime).equals(LocalDate.now());
            // a chapter hand-in whose book was reset since counts only in today's numbers
            boolean reset = server.service(PracticeService.class).resetAfter(record);
            boolean counted = false;
            for (AnswerRecords.Answer answer : record.answers) {
                if (questions.contains(answer.questionId) && !answer.given.isEmpty()) {
                    if (!reset) {
                        latest.put(answer.questionId, Boolean.TRUE.equals(answer.right));
                    }
                    if (ofToday) {
                        today++;
                        todayRight += Boolean.TRUE.equals(answer.right) ? 1 : 0;
                        todaySeconds += counted ? 0 : seconds(record);
                        counted = true;
                    }
                    if ("homework".equals(record.kind) && !reset) {
                        last = record;
                    }
                }
            }
        }
        JsonObject data = Json.obj("questionTotal", questions.size(), "userDoneQuestionTotal", latest.size(),
                "doneRate", percent(latest.size(), questions.size()), "todayDoneQuestionTotal", today,
                "todayRightQuestionTotal", todayRight, "todayRightRate", percent(todayRight, today), "todayMinuteTime", todaySeconds / 60);
        if (last != null) {
            lastChapter(data, last, latest, user.id);
        }
        return Json.ok(data);
    }

    /** The chapter practised in the record (the chapter or knowledge point it names, else its first question's), with the user's progress in it. */
    private void lastChapter(JsonObject data, AnswerRecords.Record record, Map<Long, Boolean> latest, long uid) {
        JsonObject chapter = bank().chapter(record.objId);
        JsonObject knowledge = chapter == null ? bank().knowledge(record.objId) : null;
        if (chapter == null) {
            chapter = chapterOf(knowledge != null ? record.objId
                    : bank().question(record.answers.get(0).questionId).get("knowledge_id").getAsLong());
        }
        boolean byKnowledge = knowledge != null;
        int done = 0;
        int right = 0;
        for (JsonObject question : bank().questionsOfChapter(chapter.get("id").getAsLong())) {
            Boolean answer = latest.get(question.get("id").getAsLong());
            done += answer == null ? 0 : 1;
            right += Boolean.TRUE.equals(answer) ? 1 : 0;
        }
        long seconds = seconds(record);
        long subject = bank().book(chapter.get("bookId").getAsLong()).get("categoryId").getAsLong();
        JsonObject box = bank().boxes(Collections.singletonList(subject)).get(0);
        data.addProperty("lastPracticeChapterId", chapter.get("id").getAsLong());
        data.add("lastPracticeTitle", chapter.get("name"));
        data.addProperty("lastPracticeQuestionTotal", bank().questionsOfChapter(chapter.get("id").getAsLong()).size());
        data.addProperty("lastPracticeDoneTotal", done);
        data.addProperty("lastPracticeRightTotal", right);
        data.addProperty("lastPracticeRightRate", percent(right, done));
        data.addProperty("lastPracticeUseMinuteTime", seconds / 60);
        // the exercise the app saved last in the box (saveUserLastChapterExercise), else the one of the record
        JsonObject saved = server.service(PracticeService.class).lastChapterExercise(uid, box.get("id").getAsLong());
        if (saved != null) {
            saved.addProperty("uid", uid);
        }
        data.add("tikuLastChapterExercise", saved != null ? saved : Json.obj("uid", uid, "boxId", box.get("id"),
                "bookId", chapter.get("bookId"), "chapterId", chapter.get("id"), "chapterName", chapter.get("name"),
                "objType", byKnowledge ? 2 : 1, "objId", byKnowledge ? record.objId : chapter.get("id").getAsLong(),
                "knowledgeId", byKnowledge ? record.objId : 0, "knowledgeName", byKnowledge ? knowledge.get("name").getAsString() : ""));
    }

    private JsonObject chapterOf(long knowledgeId) {
        for (JsonObject subject : bank().categories()) {
            for (JsonObject book : bank().books(subject.get("id").getAsLong())) {
                for (JsonObject chapter : bank().chapters(book.get("id").getAsLong())) {
                    for (JsonObject point : bank().knowledgeOf(chapter.get("id").getAsLong())) {
                        if (point.get("id").getAsLong() == knowledgeId) {
                            return chapter;
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("knowledge point " + knowledgeId + " is in no chapter");
    }

    /**
     * The monthly (type 1: the five days of the monthly exam, as MonthlyWeeklyService has them) and
     * weekly (type 2: this week) tests of a subject (categoryId), each a paper (of type paperType):
     * how many users have handed it in during its time (num), and the user's own hand-in
     * (answerId, examStatus 1); then the subject's mock contest (type 0, MockService's).
     */
    private Object examCards(Request request) {
        long subject = request.longParam("categoryId", -1);
        Accounts.User user = request.user();
        JsonArray cards = new JsonArray();
        for (JsonObject card : of("examCards", "subject", subject)) {
            long paper = card.get("paper").getAsLong();
            boolean monthly = card.get("type").getAsInt() == 1;
            LocalDate start = monthly ? server.service(MonthlyWeeklyService.class).monthlyFirstDay()
                    : LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            LocalDate end = monthly ? start.plusDays(5) : start.plusWeeks(1);
            Set<Long> users = new HashSet<>();
            AnswerRecords.Record own = null;
            for (AnswerRecords.Record record : server.service(AnswerRecords.class).all("paper")) {
                LocalDate day = day(record.endTime);
                if (record.objId == paper && !day.isBefore(start) && day.isBefore(end)) {
                    users.add(record.uid);
                    own = user != null && record.uid == user.id ? record : own;
                }
            }
            JsonObject info = server.service(QuestionBank.class).paper(paper).getAsJsonObject("paper_info");
            cards.add(Json.obj("id", paper, "type", card.get("type"), "paperType", info.get("type"), "name", card.get("name"), "num", users.size(),
                    "startTime", millis(start), "endTime", millis(end), "examStatus", own == null ? 0 : 1,
                    "answerId", own == null ? "" : String.valueOf(own.id)));
        }
        JsonObject mock = server.service(MockService.class).homeCard(subject, user);
        if (mock != null) {
            cards.add(mock);
        }
        return Json.ok(cards);
    }

    private List<JsonObject> of(String list, String key, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : home.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsLong() == value) {
                found.add(element.getAsJsonObject().deepCopy());
            }
        }
        return found;
    }

    /** The seconds a hand-in took: its answers' own times where the app sent them (the brush), else from its start to its end. */
    private static long seconds(AnswerRecords.Record record) {
        long seconds = 0;
        for (AnswerRecords.Answer answer : record.answers) {
            seconds += answer.duration;
        }
        return seconds > 0 ? seconds : Math.max(0, (record.endTime - record.startTime) / 1000);
    }

    private static long percent(int part, int whole) {
        return whole == 0 ? 0 : part * 100L / whole;
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
