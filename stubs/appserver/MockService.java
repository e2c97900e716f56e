/*
 * Part of the stand-in for the app's servers (see AppServer): the national mock contest
 * ("万人模考", /tiku/mock/*) that the contest page, the home page's mock card, the paper page
 * after a mock paper, the mock report and "my mocks" call. data/mocks.json holds each exam's
 * contests: their subjects (the paper of each, its window in hours from the stand-in's start),
 * explanation, awards and rules, and the sayings of the report. Users apply for a subject and hand
 * in its paper (the paper page's hand-in, then updateMockApply with the answer); the number of
 * applicants, each subject's ranking (score, then time; a resit is not ranked), the report (score
 * and accuracy marked from the answers handed in) and "my mocks" are computed from those.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MockService implements AppServer.Service {

    /** A user's application for a mock subject, and once handed in, the answer's result. */
    static final class Apply {
        long id;
        long uid;
        long mockId;
        JsonObject subject;
        boolean resit;
        long userAnswerId;
        float score;
        long useTime;
        long submitTime;

        boolean handedIn() {
            return userAnswerId > 0;
        }
    }

    private AppServer server;
    private JsonObject data;
    private final long start = System.currentTimeMillis();
    private final List<Apply> applies = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        data = server.data("mocks").getAsJsonObject();
        server.on("/tiku/mock/getMockCoverInfo", this::cover);
        server.on("/tiku/mock/getMockSubjectList", this::subjects);
        server.on("/tiku/mock/updateMockApply", this::updateApply);
        server.on("/tiku/mock/getMockRankingList", this::rankingList);
        server.on("/tiku/mock/getMockRankingListDetail", this::rankingDetail);
        server.on("/tiku/mock/getAwardRulesByMockId", r -> mock(r.longParam("id", -1)) == null
                ? Json.fail(1, "模考不存在") : Json.ok(mock(r.longParam("id", -1)).get("rules")));
        server.on("/tiku/mock/getMockAwardInfo", r -> text(r, "mockAward", "award"));
        server.on("/tiku/mock/getMockExplanationInfo", r -> text(r, "explanation", "explanation"));
        server.on("/tiku/mock/getMyMockList", this::myMocks);
        server.on("/tiku/mock/getMyMockReport", this::report);
        server.on("/tiku/mock/getMockApplyByUserAnswerId", this::applyByAnswer);
        server.on("/tiku/mock/getOneSaying", this::saying);
    }

    private List<JsonObject> mocks() {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray("mocks").forEach(m -> list.add(m.getAsJsonObject()));
        return list;
    }

    private JsonObject mock(long id) {
        for (JsonObject mock : mocks()) {
            if (mock.get("id").getAsLong() == id) {
                return mock;
            }
        }
        return null;
    }

    private long startOf(JsonObject subject) {
        return start + subject.get("startHours").getAsLong() * 3600_000L;
    }

    private long endOf(JsonObject subject) {
        return startOf(subject) + subject.get("hours").getAsLong() * 3600_000L;
    }

    private List<JsonObject> subjectsOf(JsonObject mock) {
        List<JsonObject> list = new ArrayList<>();
        mock.getAsJsonArray("subjects").forEach(s -> list.add(s.getAsJsonObject()));
        return list;
    }

    /** The subject of a mock exam id (one subject's exam). */
    private JsonObject subjectOf(long mockExamId) {
        for (JsonObject mock : mocks()) {
            for (JsonObject subject : subjectsOf(mock)) {
                if (subject.get("mockExamId").getAsLong() == mockExamId) {
                    return subject;
                }
            }
        }
        return null;
    }

    private Apply applyOf(long uid, long mockExamId) {
        for (Apply apply : applies) {
            if (apply.uid == uid && apply.subject.get("mockExamId").getAsLong() == mockExamId) {
                return apply;
            }
        }
        return null;
    }

    /** The contest of the exam that is on or comes next (or the one asked for by mockId). */
    private Object cover(Request request) {
        JsonObject found = request.longParam("mockId", -1) > 0 ? mock(request.longParam("mockId", -1)) : null;
        long now = System.currentTimeMillis();
        for (JsonObject mock : mocks()) {
            if (found == null && mock.get("secondCategory").getAsLong() == request.longParam("secondCategory", -1)) {
                for (JsonObject subject : subjectsOf(mock)) {
                    if (endOf(subject) + 7 * 24 * 3600_000L > now) {
                        found = mock;
                    }
                }
            }
        }
        if (found == null) {
            return Json.fail(1, "暂无模考");
        }
        long begin = Long.MAX_VALUE;
        long end = 0;
        for (JsonObject subject : subjectsOf(found)) {
            begin = Math.min(begin, startOf(subject));
            end = Math.max(end, endOf(subject));
        }
        long id = found.get("id").getAsLong();
        long applicants = applies.stream().filter(a -> a.mockId == id).mapToLong(a -> a.uid).distinct().count();
        return Json.ok(Json.obj("id", id, "mockName", found.get("mockName"), "goodsGroupId", found.get("goodsGroupId"),
                "areaId", 0, "areaName", "", "beginTime", begin, "endTime", end, "totalApply", applicants,
                "status", now < begin ? 0 : now < end ? 1 : 2, "liveGoodsId", 0, "liveLessonIdList", new JsonArray()));
    }

    /** A subject as MockSubjectListBean reads it, with the user's application. */
    private JsonObject subjectJson(JsonObject mock, JsonObject subject, Accounts.User user) {
        Apply apply = user == null ? null : applyOf(user.id, subject.get("mockExamId").getAsLong());
        return Json.obj("id", subject.get("id"), "categoryId", subject.get("categoryId"), "categoryName", subject.get("categoryName"),
                "alias", subject.get("alias"), "mockExamId", subject.get("mockExamId"), "paperId", subject.get("paperId"),
                "courseId", subject.get("courseId"), "intro", subject.get("intro"), "secondCategory", mock.get("secondCategory"),
                "mockStartTime", startOf(subject), "mockEndTime", endOf(subject), "sortNum", subject.get("id"),
                "applyStatus", apply == null ? 0 : 1, "examStatus", apply != null && apply.handedIn() ? 1 : 0,
                "mockApplyId", apply == null ? 0 : apply.id);
    }

    private JsonObject mockJson(JsonObject mock, Accounts.User user) {
        JsonArray subjects = new JsonArray();
        subjectsOf(mock).forEach(s -> subjects.add(subjectJson(mock, s, user)));
        return Json.obj("id", mock.get("id"), "mockName", mock.get("mockName"), "secondCategory", mock.get("secondCategory"),
                "mockSubjectList", subjects);
    }

    /**
     * The home page's mock card (type 0) of a subject (categoryId): its contest's subject that is on,
     * comes next or can still be resat, with how many applied for it and the user's application.
     */
    JsonObject homeCard(long categoryId, Accounts.User user) {
        for (JsonObject mock : mocks()) {
            for (JsonObject subject : subjectsOf(mock)) {
                if (subject.get("categoryId").getAsLong() == categoryId
                        && endOf(subject) + 7 * 24 * 3600_000L > System.currentTimeMillis()) {
                    long applicants = applies.stream().filter(a -> a.subject.equals(subject)).count();
                    return Json.obj("id", subject.get("id"), "type", 0, "name", mock.get("mockName"), "num", applicants,
                            "startTime", startOf(subject), "endTime", endOf(subject), "mockSubject", subjectJson(mock, subject, user));
                }
            }
        }
        return null;
    }

    private Object subjects(Request request) {
        JsonObject mock = mock(request.longParam("id", -1));
        return mock == null ? Json.fail(1, "模考不存在") : Json.ok(mockJson(mock, request.user()));
    }

    /**
     * Applies for a subject (mockCategoryId) of a mock exam (mockId); after its end an
     * application is a resit. With the userAnswerId of the paper handed in, keeps its result.
     * Answers the application's id.
     */
    private Object updateApply(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        JsonObject subject = subjectOf(request.longParam("mockId", -1));
        if (subject == null || subject.get("id").getAsLong() != request.longParam("mockCategoryId", -1)) {
            return Json.fail(1, "模考科目不存在");
        }
        long now = System.currentTimeMillis();
        if (now > endOf(subject) + 7 * 24 * 3600_000L) {
            return Json.fail(2, "模考已结束");
        }
        Apply apply = applyOf(user.id, subject.get("mockExamId").getAsLong());
        if (apply == null) {
            apply = new Apply();
            apply.id = applies.size() + 1;
            apply.uid = user.id;
            apply.subject = subject;
            for (JsonObject mock : mocks()) {
                if (mock.getAsJsonArray("subjects").contains(subject)) {
                    apply.mockId = mock.get("id").getAsLong();
                }
            }
            apply.resit = now > endOf(subject);
            applies.add(apply);
        }
        long userAnswerId = request.longParam("userAnswerId", 0);
        if (userAnswerId > 0) {
            if (now < startOf(subject)) {
                return Json.fail(3, "考试尚未开始");
            }
            AnswerRecords.Record record = server.service(AnswerRecords.class).record(userAnswerId);
            JsonObject paper = server.service(QuestionBank.class).paper(subject.get("paperId").getAsLong());
            apply.userAnswerId = userAnswerId;
            apply.useTime = request.longParam("useTime", 0);
            apply.submitTime = now;
            apply.score = record != null && record.uid == user.id ? score(paper, record)
                    : Float.parseFloat(request.param("score", "0"));
        }
        return Json.ok(apply.id);
    }

    /** The score of the answers handed in: the question scores of the paper's groups, for the questions answered right. */
    private static float score(JsonObject paper, AnswerRecords.Record record) {
        float score = 0;
        for (JsonElement element : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement id : group.getAsJsonArray("question_id_list")) {
                boolean right = !record.answers.isEmpty();
                boolean answered = false;
                for (AnswerRecords.Answer answer : record.answers) {
                    if (answer.questionId == id.getAsLong()) {
                        answered = true;
                        right &= Boolean.TRUE.equals(answer.right);
                    }
                }
                score += answered && right ? group.get("question_score").getAsFloat() : 0;
            }
        }
        return score;
    }

    /** The ranked hand-ins of a subject: no resits; higher score first, then less time. */
    private List<Apply> ranked(long mockExamId) {
        List<Apply> list = new ArrayList<>();
        for (Apply apply : applies) {
            if (apply.handedIn() && !apply.resit && apply.subject.get("mockExamId").getAsLong() == mockExamId) {
                list.add(apply);
            }
        }
        list.sort(Comparator.comparingDouble((Apply a) -> -a.score).thenComparingLong(a -> a.useTime));
        return list;
    }

    private String name(long uid) {
        Accounts.User user = server.accounts().byId(uid);
        return user == null ? "" : user.profile.get("nickname").getAsString();
    }

    private static String number(float score) {
        return score == Math.round(score) ? String.valueOf(Math.round(score)) : String.valueOf(score);
    }

    private Object rankingList(Request request) {
        JsonObject mock = mock(request.longParam("id", -1));
        JsonArray rows = new JsonArray();
        if (mock != null) {
            for (JsonObject subject : subjectsOf(mock)) {
                for (Apply apply : ranked(subject.get("mockExamId").getAsLong())) {
                    rows.add(Json.obj("categoryId", subject.get("categoryId"), "userName", name(apply.uid), "score", number(apply.score)));
                }
            }
        }
        return Json.ok(rows);
    }

    /** Each subject's ranking, with the user's own rank and score. */
    private Object rankingDetail(Request request) {
        JsonObject mock = mock(request.longParam("id", -1));
        if (mock == null) {
            return Json.fail(1, "模考不存在");
        }
        Accounts.User user = request.user();
        JsonArray details = new JsonArray();
        for (JsonObject subject : subjectsOf(mock)) {
            List<Apply> ranked = ranked(subject.get("mockExamId").getAsLong());
            JsonArray rows = new JsonArray();
            Apply own = null;
            for (int i = 0; i < ranked.size(); i++) {
                Apply apply = ranked.get(i);
                rows.add(Json.obj("ranking", String.valueOf(i + 1), "userName", name(apply.uid), "score", number(apply.score)));
                own = user != null && apply.uid == user.id ? apply : own;
            }
            details.add(Json.obj("categoryId", subject.get("categoryId"), "categoryAlias", subject.get("alias"),
                    "userName", user == null ? "" : name(user.id), "headPic", "",
                    "ranking", own == null ? "未上榜" : String.valueOf(ranked.indexOf(own) + 1),
                    "score", own == null ? "--" : number(own.score), "useTime", own == null ? 0 : (own.useTime + 59) / 60,
                    "mockRankingList", rows));
        }
        return Json.ok(details);
    }

    private Object text(Request request, String key, String field) {
        JsonObject mock = mock(request.longParam("id", -1));
        return mock == null ? Json.fail(1, "模考不存在") : Json.ok(Json.obj(key, mock.get(field)));
    }

    /** The contests of the exam that the user applied for, latest first, paged (from, rows). */
    private Object myMocks(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply apply = applies.get(i);
            JsonObject mock = mock(apply.mockId);
            if (apply.uid == user.id && mock.get("secondCategory").getAsLong() == request.longParam("secondCategory", -1)
                    && mine.stream().noneMatch(m -> m.get("id").getAsLong() == apply.mockId)) {
                mine.add(mockJson(mock, user));
            }
        }
        int from = request.intParam("from", 0);
        int rows = request.intParam("rows", 10);
        return Json.ok(mine.subList(Math.min(from, mine.size()), Math.min(from + rows, mine.size())));
    }

    /** The report of the user's hand-in of a subject (mock exam id and application id). */
    private Object report(Request request) {
        Accounts.User user = request.user();
        Apply apply = null;
        for (Apply a : applies) {
            if (user != null && a.uid == user.id && a.id == request.longParam("mockApplyId", -1)
                    && a.subject.get("mockExamId").getAsLong() == request.longParam("id", -1)) {
                apply = a;
            }
        }
        if (apply == null || !apply.handedIn()) {
            return Json.fail(1, "未找到模考成绩");
        }
        JsonObject subject = apply.subject;
        QuestionBank bank = server.service(QuestionBank.class);
        JsonObject paper = bank.paper(subject.get("paperId").getAsLong());
        List<Long> all = QuestionBank.questionIds(paper);
        AnswerRecords.Record record = server.service(AnswerRecords.class).record(apply.userAnswerId);
        JsonArray wrong = new JsonArray();
        JsonArray byType = new JsonArray();
        int right = 0;
        for (JsonElement element : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            JsonObject group = element.getAsJsonObject();
            int groupRight = 0;
            for (JsonElement id : group.getAsJsonArray("question_id_list")) {
                boolean ok = record != null && record.answers.stream().anyMatch(a -> a.questionId == id.getAsLong())
                        && record.answers.stream().filter(a -> a.questionId == id.getAsLong()).allMatch(a -> Boolean.TRUE.equals(a.right));
                groupRight += ok ? 1 : 0;
                if (!ok) {
                    wrong.add(id.getAsLong());
                }
            }
            right += groupRight;
            byType.add(Json.obj("qType", bank.question(group.getAsJsonArray("question_id_list").get(0).getAsLong()).get("qtype"),
                    "qTypeName", group.get("group_name"), "rightNum", groupRight, "totalNum", group.getAsJsonArray("question_id_list").size()));
        }
        List<Apply> ranked = ranked(subject.get("mockExamId").getAsLong());
        int rank = ranked.indexOf(apply) + 1;
        final Apply own = apply;
        long below = ranked.stream().filter(a -> a.score < own.score).count();
        List<Apply> byTime = new ArrayList<>(ranked);
        byTime.sort(Comparator.comparingLong(a -> a.submitTime));
        JsonObject report = Json.obj("id", apply.id, "mockName", mock(apply.mockId).get("mockName"),
                "categoryName", subject.get("categoryName"), "categoryAlias", subject.get("alias"),
                "paperId", subject.get("paperId").getAsString(), "userAnswerId", apply.userAnswerId,
                "score", number(apply.score), "paperScore", paper.getAsJsonObject("paper_info").get("paper_score").getAsString(),
                "accuracy", Math.round(100f * right / all.size()) + "%", "useTime", (apply.useTime + 59) / 60,
                "submitTime", apply.submitTime, "isResit", apply.resit ? 1 : 0,
                "isAllData", System.currentTimeMillis() > endOf(subject) ? 1 : 0,
                "ranking", apply.resit ? "" : String.valueOf(byTime.indexOf(apply) + 1),
                "rankingForScore", apply.resit ? "" : rank + "/" + ranked.size(),
                "rankingForTime", apply.resit ? "" : String.valueOf(byTime.indexOf(apply) + 1),
                "defeated", apply.resit || ranked.size() < 2 ? "" : Math.round(100f * below / (ranked.size() - 1)) + "%",
                "topScore", ranked.isEmpty() ? "" : number(ranked.get(0).score),
                "suggest", sayingFor(100f * apply.score / paper.getAsJsonObject("paper_info").get("paper_score").getAsFloat()),
                "classId", "", "secondCategory", mock(apply.mockId).get("secondCategory"),
                "allQuestionIdList", all, "wrongQuestionIdList", wrong, "myMockReportPaperDetailList", byType);
        return Json.ok(report);
    }

    private Object applyByAnswer(Request request) {
        Accounts.User user = request.user();
        for (Apply apply : applies) {
            if (user != null && apply.uid == user.id && apply.userAnswerId == request.longParam("userAnswerId", -1)) {
                return Json.ok(Json.obj("id", apply.id, "uid", apply.uid, "mockExamId", apply.subject.get("mockExamId"),
                        "mockCategoryId", apply.subject.get("id"), "categoryId", apply.subject.get("categoryId"),
                        "secondCategory", mock(apply.mockId).get("secondCategory"), "userAnswerId", apply.userAnswerId));
            }
        }
        return Json.fail(1, "未找到报名信息");
    }

    /** A saying for the score (of 100) of the user's last hand-in. */
    private Object saying(Request request) {
        Accounts.User user = request.user();
        Apply last = null;
        for (Apply apply : applies) {
            last = user != null && apply.uid == user.id && apply.handedIn() ? apply : last;
        }
        if (last == null) {
            return Json.fail(1, "暂无模考成绩");
        }
        JsonObject paper = server.service(QuestionBank.class).paper(last.subject.get("paperId").getAsLong());
        return Json.ok(sayingFor(100f * last.score / paper.getAsJsonObject("paper_info").get("paper_score").getAsFloat()));
    }

    private String sayingFor(float percent) {
        for (JsonElement element : data.getAsJsonArray("sayings")) {
            if (percent < element.getAsJsonObject().get("below").getAsFloat()) {
                return element.getAsJsonObject().get("text").getAsString();
            }
        }
        return "";
    }
}
