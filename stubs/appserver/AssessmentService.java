/*
 * Part of the stand-in for the app's servers (see AppServer): the entrance assessment ("入学测评")
 * that the subject choice and the home page offer. Its papers are the question bank's papers of
 * type 9 (data/contest_papers.json); the test of a subject is its paper, the test of an exam the
 * paper of its first subject that has one, and its report is computed from the answers handed in on the paper page (the record
 * of the user's answer id in AnswerRecords): right rate, counts, the questions right and wrong,
 * and each knowledge point's result, with how often the user has taken the test.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssessmentService implements AppServer.Service {

    private static final int ENTRANCE = 9;

    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/assembleEnterSchoolTestPaper", this::paper);
        server.on("/tiku/assembleEnterSchoolTestReport", this::report);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    /**
     * The assessment paper of the exam (categoryId, the second category, as the subject choice asks)
     * or of the subject (as the home page's card of a subject asks) for the user.
     */
    private Object paper(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long categoryId = request.longParam("categoryId", -1);
        List<JsonObject> subjects = bank().papers(categoryId, ENTRANCE).isEmpty() ? bank().children(categoryId)
                : java.util.Collections.singletonList(Json.obj("id", categoryId));
        for (JsonObject subject : subjects) {
            List<JsonObject> papers = bank().papers(subject.get("id").getAsLong(), ENTRANCE);
            if (!papers.isEmpty()) {
                JsonObject info = papers.get(0).getAsJsonObject("paper_info");
                return Json.ok(Json.obj("paper_id", info.get("id").getAsLong(), "type", ENTRANCE,
                        "question_total", info.get("total"), "uid", user.id, "goods_id", 0));
            }
        }
        return Json.fail(1, "该考试暂无入学测评");
    }

    /** The report of the user's hand-in (userAnswerId) of an assessment paper (paperId). */
    private Object report(Request request) {
        Accounts.User user = request.user();
        AnswerRecords.Record record = server.service(AnswerRecords.class).record(request.longParam("userAnswerId", -1));
        JsonObject paper = bank().paper(request.longParam("paperId", -1));
        if (user == null || record == null || record.uid != user.id || paper == null || record.objId != request.longParam("paperId", -1)) {
            return Json.fail(1, "未找到测评报告");
        }
        JsonArray right = new JsonArray();
        JsonArray wrong = new JsonArray();
        JsonArray all = new JsonArray();
        Map<Long, JsonObject> points = new LinkedHashMap<>();
        for (Long id : QuestionBank.questionIds(paper)) {
            boolean ok = record.answers.stream().anyMatch(a -> a.questionId == id)
                    && record.answers.stream().filter(a -> a.questionId == id).allMatch(a -> Boolean.TRUE.equals(a.right));
            all.add(id);
            (ok ? right : wrong).add(id);
            long knowledgeId = bank().question(id).get("knowledge_id").getAsLong();
            JsonObject point = points.computeIfAbsent(knowledgeId, k -> pointJson(k));
            point.getAsJsonArray("question_ids").add(id);
            point.addProperty("question_total", point.get("question_total").getAsInt() + 1);
            point.addProperty("right_question_total", point.get("right_question_total").getAsInt() + (ok ? 1 : 0));
        }
        JsonArray reports = new JsonArray();
        for (JsonObject point : points.values()) {
            point.addProperty("knowledge_right_rate", 100 * point.get("right_question_total").getAsInt() / point.get("question_total").getAsInt());
            reports.add(point);
        }
        int rate = 100 * right.size() / all.size();
        long times = server.service(AnswerRecords.class).of(user.id, null).stream().filter(r -> r.objId == record.objId).count();
        return Json.ok(Json.obj("category_id", paper.getAsJsonObject("paper_info").get("category_id"), "paper_id", record.objId,
                "user_answer_id", record.id, "uid", user.id, "goods_id", 0, "right_rate", rate,
                "right_question_total", right.size(), "question_total", all.size(), "total_times", times,
                "study_advice", rate >= 80 ? "基础扎实，可以直接进入真题模考。" : rate >= 50 ? "部分知识点还不熟练，先做薄弱知识点的章节练习。" : "建议从第一章开始系统学习，再做章节练习。",
                "right_question_ids", right, "wrong_question_ids", wrong, "all_question_ids", all, "knowledge_roports", reports));
    }

    private JsonObject pointJson(long knowledgeId) {
        JsonObject knowledge = bank().knowledge(knowledgeId);
        String chapter = "";
        for (JsonObject c : chapterList()) {
            if (("," + c.get("knowledgeIdString").getAsString().replace(" ", "") + ",").contains("," + knowledgeId + ",")) {
                chapter = c.get("name").getAsString();
            }
        }
        return Json.obj("chapter_name", chapter, "child_chapter_name", "", "knowledge_name", knowledge == null ? "" : knowledge.get("name"),
                "question_ids", new JsonArray(), "question_total", 0, "right_question_total", 0);
    }

    private List<JsonObject> chapterList() {
        List<JsonObject> list = new java.util.ArrayList<>();
        server.data("chapters").getAsJsonObject().getAsJsonArray("chapters").forEach(c -> list.add(c.getAsJsonObject()));
        return list;
    }
}
