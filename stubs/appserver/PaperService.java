/*
 * Part of the stand-in for the app's servers (see AppServer): the papers of the question bank.
 * It lists a box's papers of the types asked for (past papers, simulated papers, the featured
 * chapters ...) with the number of users who handed them in and the user's last hand-in, hands
 * out a paper and its questions, takes a paper's hand-in (an AnswerRecords record of kind
 * "paper", scored from the answers marked right) and answers the report, the marked answers and
 * the advice of a hand-in. A paper marked is_lock in the data stays locked: its questions are
 * refused unless a test's own call has granted the user its box (grant).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaperService implements AppServer.Service {

    private AppServer server;
    /** "uid:boxId" of the paid boxes that a test's own call granted. */
    private final Set<String> granted = new HashSet<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/box/getPaperList", this::paperList);
        server.on("/paper/getPaper", this::paper);
        server.on("/qbox_api/v1/question/get_question_list", this::questions);
        server.on("/paper/submitPaper", this::submit);
        server.on("/qbox_api/v1/record/get_paper_user_answer", this::lastAnswers);
        server.on("/record/getUserAnswerById", this::answerBrief);
        server.on("/qbox_api/v1/record/get_paper_answer_detail", this::answerDetail);
        server.on("/paper/getPaperAnswerDetail", this::answerDetail);
        server.on("/paper/getPaperAdvice", this::advice);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    private AnswerRecords records() {
        return server.service(AnswerRecords.class);
    }

    /** The user may open the locked papers of the box from now on (a test's own call: a paid activation). */
    public void grant(long uid, long boxId) {
        granted.add(uid + ":" + boxId);
    }

    /** Whether a paper (paper_info) is locked for the user. */
    public boolean locked(JsonObject info, Accounts.User user) {
        if (!info.has("is_lock") || info.get("is_lock").getAsInt() != 1) {
            return false;
        }
        long subject = info.get("category_id").getAsLong();
        for (JsonObject box : bank().boxes(java.util.Collections.singletonList(subject))) {
            if (user != null && granted.contains(user.id + ":" + box.get("id").getAsLong())) {
                return false;
            }
        }
        return true;
    }

    /** The papers of a box (boxId) of the types asked for (paperType "2,3"), a page (from, rows) of them. */
    private Object paperList(Request request) {
        Accounts.User user = request.user();
        JsonObject box = bank().box(request.longParam("boxId", -1));
        if (box == null) {
            return Json.fail(40004, "题库不存在");
        }
        List<JsonObject> papers = new ArrayList<>();
        for (String type : request.param("paperType", "2").split(",")) {
            papers.addAll(bank().papers(box.get("category_id").getAsLong(), Integer.parseInt(type.trim())));
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, request.intParam("from", 0));
        int rows = request.intParam("rows", 20);
        for (int i = from; i < papers.size() && i < from + rows; i++) {
            JsonObject info = papers.get(i).getAsJsonObject("paper_info");
            info.addProperty("is_lock", locked(info, user) ? 1 : 0);
            long paperId = info.get("id").getAsLong();
            Set<Long> people = new HashSet<>();
            for (AnswerRecords.Record record : records().all("paper")) {
                if (record.objId == paperId) {
                    people.add(record.uid);
                    if (user != null && record.uid == user.id) {
                        info.addProperty("answerId", String.valueOf(record.id));
                    }
                }
            }
            info.addProperty("realPeopleNum", people.size());
            list.add(info);
        }
        return Json.ok(list);
    }

    private static Object refused() {
        return Json.fail(40042, "登录已过期，请重新登录");
    }

    /** A paper (paperId), as PaperContent reads it; a locked one is refused. */
    private Object paper(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        JsonObject paper = bank().paper(request.longParam("paperId", -1));
        if (paper == null) {
            return Json.fail(40004, "试卷不存在");
        }
        if (locked(paper.getAsJsonObject("paper_info"), user)) {
            return Json.fail(40003, "付费题库暂未开启");
        }
        // each group's questions with their score and type (QuestionAndTopicScore), which the report reads
        for (JsonElement element : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            JsonObject group = element.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("question_id_list")) {
                JsonObject question = bank().question(id.getAsLong());
                list.add(Json.obj("id", id, "score", group.get("question_score"), "qtype", question == null ? 0 : question.get("qtype").getAsInt()));
            }
            group.add("questionList", list);
        }
        return Json.ok(paper);
    }

    /** The questions of the ids asked for (question_ids "1,2"). */
    private Object questions(Request request) {
        List<Long> ids = new ArrayList<>();
        for (String id : request.param("question_ids", request.param("questionIds", "")).split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        return Json.ok(bank().questions(ids));
    }

    /** The score of each question of a paper (its group's question_score). */
    private static java.util.Map<Long, Float> scores(JsonObject paper) {
        java.util.Map<Long, Float> scores = new java.util.HashMap<>();
        for (JsonElement group : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            for (JsonElement id : group.getAsJsonObject().getAsJsonArray("question_id_list")) {
                scores.put(id.getAsLong(), group.getAsJsonObject().get("question_score").getAsFloat());
            }
        }
        return scores;
    }

    /** The score a question earns: its score for the share of its topics answered right. */
    private static float earned(List<AnswerRecords.Answer> answers, float score) {
        int right = 0;
        for (AnswerRecords.Answer answer : answers) {
            right += Boolean.TRUE.equals(answer.right) ? 1 : 0;
        }
        return answers.isEmpty() ? 0 : score * right / answers.size();
    }

    /** The answers of a record to one question. */
    private static List<AnswerRecords.Answer> answersTo(AnswerRecords.Record record, long questionId) {
        List<AnswerRecords.Answer> answers = new ArrayList<>();
        for (AnswerRecords.Answer answer : record.answers) {
            if (answer.questionId == questionId) {
                answers.add(answer);
            }
        }
        return answers;
    }

    /** The hand-in of a paper: its answers (jsonAnswerList) marked and scored, a record of kind "paper". */
    private Object submit(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        JsonObject paper = bank().paper(request.longParam("paperId", -1));
        if (paper == null) {
            return Json.fail(40004, "试卷不存在");
        }
        JsonObject info = paper.getAsJsonObject("paper_info");
        if (locked(info, user)) {
            return Json.fail(40003, "付费题库暂未开启");
        }
        java.util.Map<Long, Float> scores = scores(paper);
        String posted = request.param("jsonAnswerList", "");
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = user.id;
        record.kind = "paper";
        record.objId = info.get("id").getAsLong();
        record.name = info.get("title").getAsString();
        record.categoryId = info.get("category_id").getAsLong();
        record.boxId = request.longParam("boxId", 0);
        record.startTime = request.longParam("startTime", 0);
        record.endTime = request.longParam("endTime", 0);
        if (posted.trim().startsWith("[")) {
            record.answers.addAll(AnswerRecords.answers(bank(), com.google.gson.JsonParser.parseString(posted).getAsJsonArray()));
        }
        record.answers.removeIf(answer -> !scores.containsKey(answer.questionId));
        float score = 0;
        for (java.util.Map.Entry<Long, Float> question : scores.entrySet()) {
            score += earned(answersTo(record, question.getKey()), question.getValue());
        }
        record.extra.addProperty("paperType", request.intParam("paperType", info.get("type").getAsInt()));
        record.extra.addProperty("score", score);
        record.extra.addProperty("paperScore", info.get("paper_score").getAsInt());
        record.extra.addProperty("handInTime", System.currentTimeMillis());
        records().add(record);
        return Json.ok(null);
    }

    /** A paper hand-in as PaperUserAnswerBrief reads it. */
    private static JsonObject brief(AnswerRecords.Record record) {
        java.util.Set<Long> answered = new HashSet<>();
        for (AnswerRecords.Answer answer : record.answers) {
            if (!answer.given.isEmpty()) {
                answered.add(answer.questionId);
            }
        }
        return Json.obj("id", record.id, "uid", record.uid, "paper_id", record.objId, "paper_type", record.extra.get("paperType"),
                "start_time", record.startTime, "end_time", record.endTime, "score", record.extra.get("score"),
                "usetime", Math.max(0, (record.endTime - record.startTime) / 1000), "state", 1, "answer_num", answered.size(),
                "create_date", record.extra.get("handInTime"));
    }

    /** The user's last hand-in of each paper asked for (paper_ids), by paper id. */
    private Object lastAnswers(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        JsonObject list = new JsonObject();
        List<String> ids = java.util.Arrays.asList(request.param("paper_ids", "").split(","));
        for (AnswerRecords.Record record : records().of(user.id, "paper")) {
            if (ids.contains(String.valueOf(record.objId))) {
                list.add(String.valueOf(record.objId), brief(record));
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    /** The user's paper hand-in (id), or null. */
    private AnswerRecords.Record paperRecord(Accounts.User user, long id) {
        AnswerRecords.Record record = records().record(id);
        return record != null && record.uid == user.id && record.kind.equals("paper") ? record : null;
    }

    private Object answerBrief(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record record = paperRecord(user, request.longParam("id", -1));
        return record == null ? Json.fail(40004, "答题记录不存在") : Json.ok(brief(record));
    }

    /** The marked answers of a paper hand-in (user_answer_id, or answerId) to the questions asked for (question_ids, or questionIds), as PaperUserAnswer reads them. */
    private Object answerDetail(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record record = paperRecord(user, request.longParam("user_answer_id", request.longParam("answerId", -1)));
        JsonObject paper = record == null ? null : bank().paper(record.objId);
        if (paper == null) {
            return Json.fail(40004, "答题记录不存在");
        }
        java.util.Map<Long, Float> scores = scores(paper);
        JsonObject details = new JsonObject();
        for (String id : request.param("question_ids", request.param("questionIds", "")).split(",")) {
            long questionId = id.trim().matches("\\d+") ? Long.parseLong(id.trim()) : -1;
            List<AnswerRecords.Answer> answers = answersTo(record, questionId);
            if (answers.isEmpty()) {
                continue;
            }
            JsonArray topics = new JsonArray();
            boolean done = false;
            boolean right = true;
            for (AnswerRecords.Answer answer : answers) {
                done |= !answer.given.isEmpty();
                right &= Boolean.TRUE.equals(answer.right);
                topics.add(Json.obj("uid", record.uid, "question_id", questionId, "topic_id", answer.topicId, "answer", answer.given,
                        "answer_str", String.join(",", answer.given),
                        "is_right", answer.given.isEmpty() ? -1 : Boolean.TRUE.equals(answer.right) ? 2 : 0));
            }
            details.add(String.valueOf(questionId), Json.obj("uid", record.uid, "user_answer_id", record.id, "paper_id", record.objId,
                    "question_id", questionId, "score", earned(answers, scores.getOrDefault(questionId, 0f)), "is_do", done,
                    "is_right", !done ? -1 : right ? 2 : 0, "answer_detail", topics));
        }
        return Json.ok(Json.obj("userAnswerDetailList", details, "qstatic", new JsonObject()));
    }

    /**
     * Advice on a paper hand-in (answerId), by its share of the paper's score against the paper's
     * pass mark; without an answerId (a chapter's report), by the accuracy (a percentage) it is
     * given against a pass line of 60%.
     */
    private Object advice(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        String accuracy = request.param("accuracy");
        if (request.param("answerId") == null && accuracy != null) {
            int rate = Math.round(Float.parseFloat(accuracy));
            return Json.ok(Json.obj("id", 0, "paperId", 0, "hightScore", 60, "lowScore", 30, "advice", advice("正确率", rate, 60)));
        }
        AnswerRecords.Record record = paperRecord(user, request.longParam("answerId", -1));
        JsonObject paper = record == null ? null : bank().paper(record.objId);
        if (paper == null) {
            return Json.fail(40004, "答题记录不存在");
        }
        JsonObject info = paper.getAsJsonObject("paper_info");
        float score = record.extra.get("score").getAsFloat();
        int high = Math.round(100f * info.get("paper_pass_score").getAsInt() / info.get("paper_score").getAsInt());
        int rate = Math.round(100f * score / info.get("paper_score").getAsInt());
        return Json.ok(Json.obj("id", record.id, "paperId", record.objId, "hightScore", high, "lowScore", high / 2, "advice", advice("得分率", rate, high)));
    }

    private static String advice(String measure, int rate, int high) {
        return rate >= high ? "本次" + measure + rate + "%，已达到及格线，继续保持。"
                : "本次" + measure + rate + "%，未达到及格线（" + high + "%），建议回顾错题并加强章节练习。";
    }
}
