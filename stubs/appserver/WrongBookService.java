/*
 * Part of the stand-in for the app's servers (see AppServer): the wrong-question book
 * (/tiku/errorRecord/*, the legacy removal and statistics calls of the solution screen). A
 * user's wrong questions of a subject are those last answered wrong in any hand-in (chapter,
 * daily, brush, challenge, paper ... AnswerRecords); answering one right in the wrong-question
 * exercise (kind "wrong"), or removing it, "destroys" it: it leaves the book for the destroyed
 * list, until it is answered wrong again. The book lists them by chapter, knowledge point and question
 * type (the chapters themselves, with their wrong counts, are the practice service's chapter list).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WrongBookService implements AppServer.Service {

    private static final String[] TYPE_NAMES = {"单选题", "多选题", "不定项选择题", "判断题", "填空题", "简答题", "案例分析题"};

    /** A user's removal of questions, after the hand-ins there were then. */
    static final class Removal {
        long uid;
        long afterRecord;
        Set<Long> questionIds = new HashSet<>();
    }

    private AppServer server;
    private final List<Removal> removals = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/errorRecord/getErrorQuestions", r -> ids(r, false));
        server.on("/tiku/errorRecord/getDoneErrorQuestion", r -> ids(r, true));
        server.on("/tiku/errorRecord/getChapterItemList", this::uncategorized);
        server.on("/tiku/errorRecord/wrongQuestionListByType", r -> byType(r, false));
        server.on("/tiku/errorRecord/wipedOutQuestionListByType", r -> byType(r, true));
        server.on("/tiku/errorRecord/destroyErrorQuestions", this::exercise);
        server.on("/remove_error_questions", this::remove);
        server.on("/tiku/errorRecord/removeErrorQuestionsBatchObj", this::remove);
        server.on("/statistic_by_question_ids", this::statistics);
        server.on("/knowledge_points_by_qids", this::knowledgePoints);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    /** The state of each question the user answered: true wrong (in the book), false destroyed. */
    public Map<Long, Boolean> states(long uid) {
        Map<Long, Boolean> states = new LinkedHashMap<>();
        List<AnswerRecords.Record> records = server.service(AnswerRecords.class).of(uid, null);
        int next = 0;
        for (AnswerRecords.Record record : records) {
            next = applyRemovals(uid, record.id - 1, next, states);
            for (AnswerRecords.Answer answer : record.answers) {
                if (Boolean.FALSE.equals(answer.right)) {
                    states.put(answer.questionId, true);
                } else if (Boolean.TRUE.equals(answer.right) && "wrong".equals(record.kind)
                        && Boolean.TRUE.equals(states.get(answer.questionId))) {
                    states.put(answer.questionId, false);
                }
            }
        }
        applyRemovals(uid, Long.MAX_VALUE, next, states);
        return states;
    }

    private int applyRemovals(long uid, long upTo, int next, Map<Long, Boolean> states) {
        for (; next < removals.size() && removals.get(next).afterRecord <= upTo; next++) {
            Removal removal = removals.get(next);
            for (Long id : removal.questionIds) {
                if (removal.uid == uid && states.containsKey(id)) {
                    states.put(id, false);
                }
            }
        }
        return next;
    }

    /** The questions of a teaching book that the user has wrong (or destroyed). */
    private List<Long> questions(long uid, long bookId, boolean destroyed) {
        Set<Long> ofBook = new HashSet<>();
        for (JsonObject chapter : bank().chapters(bookId)) {
            bank().questionsOfChapter(chapter.get("id").getAsLong()).forEach(q -> ofBook.add(q.get("id").getAsLong()));
        }
        List<Long> ids = new ArrayList<>();
        states(uid).forEach((id, wrong) -> {
            if (wrong != destroyed && ofBook.contains(id)) {
                ids.add(id);
            }
        });
        return ids;
    }

    /** Only the questions of the chapters (objType 1) or knowledge points (objType 2) named by objId ("0": all). */
    private List<Long> filter(List<Long> ids, int objType, String objIds) {
        if (objType == 0 || objIds == null || objIds.trim().isEmpty() || objIds.trim().equals("0")) {
            return ids;
        }
        Set<Long> keep = new HashSet<>();
        for (String obj : objIds.split(",")) {
            long id = Long.parseLong(obj.trim());
            (objType == 1 ? bank().questionsOfChapter(id) : bank().questionsOfKnowledge(id))
                    .forEach(q -> keep.add(q.get("id").getAsLong()));
        }
        ids.removeIf(id -> !keep.contains(id));
        return ids;
    }

    private long book(Request request) {
        return request.longParam("teachBookId", request.longParam("bookId", request.longParam("techId", -1)));
    }

    /** The wrong (or destroyed) questions of the book, newest first, paged when rows are asked for. */
    private Object ids(Request request, boolean destroyed) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Long> ids = filter(questions(user.id, book(request), destroyed), request.intParam("objType", 0), request.param("objId"));
        java.util.Collections.reverse(ids);
        int from = Math.min(request.intParam("from", 0), ids.size());
        int rows = request.intParam("rows", 0);
        List<Long> page = rows > 0 ? ids.subList(from, Math.min(from + rows, ids.size())) : ids;
        return Json.ok(Json.obj("question_ids", page, "total", ids.size()));
    }

    /** The wrong questions of the subject that no chapter of the book holds. */
    private Object uncategorized(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Long> inBook = questions(user.id, book(request), false);
        List<Long> ids = new ArrayList<>();
        states(user.id).forEach((id, wrong) -> {
            JsonObject question = bank().question(id);
            if (wrong && !inBook.contains(id) && question.get("category_id").getAsLong() == request.longParam("categoryId", -1)) {
                ids.add(id);
            }
        });
        return Json.ok(Json.obj("total", ids.size(), "questionIds", ids));
    }

    /** The wrong (or destroyed) questions of the book by question type. */
    private Object byType(Request request, boolean destroyed) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        Map<Integer, JsonArray> types = new java.util.TreeMap<>();
        for (Long id : questions(user.id, request.longParam("bookId", -1), destroyed)) {
            types.computeIfAbsent(bank().question(id).get("qtype").getAsInt(), t -> new JsonArray()).add(id);
        }
        JsonArray list = new JsonArray();
        types.forEach((type, ids) -> list.add(Json.obj("typeCode", type, "typeName", TYPE_NAMES[type], "total", ids.size(), "questionIds", ids)));
        return Json.ok(list);
    }

    /**
     * The wrong-question exercise: up to num of the user's wrong questions of the book (techId), of
     * the chapters or points asked (objType, objId) and of the types asked, handed out as a homework
     * (PracticeService) whose hand-in (submitType 0) destroys those answered right; 40004 for none.
     */
    private Object exercise(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Long> ids = filter(questions(user.id, request.longParam("techId", -1), false), request.intParam("objType", 0), request.param("objId"));
        List<String> types = Arrays.asList(request.param("questionTypes", "0,1,2,3,4,5,6").split(","));
        ids.removeIf(id -> !types.contains(bank().question(id).get("qtype").getAsString()));
        int num = request.intParam("num", 10);
        if (ids.isEmpty()) {
            return Json.fail(40004, "没有可练习的错题");
        }
        PracticeService practice = server.service(PracticeService.class);
        PracticeService.Homework homework = new PracticeService.Homework();
        homework.name = "错题练习";
        homework.categoryId = request.longParam("categoryId", -1);
        homework.boxId = practice.boxOf(homework.categoryId);
        homework.bookId = request.longParam("techId", -1);
        homework.questionIds.addAll(ids.subList(0, Math.min(num > 0 ? num : ids.size(), ids.size())));
        return Json.ok(practice.homeworkJson(practice.add(homework)));
    }

    /** Removes a question (questionId) or the questions of chapters or points (objType, objIds) of the book from the wrong book. */
    private Object remove(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        Removal removal = new Removal();
        removal.uid = user.id;
        removal.afterRecord = server.service(AnswerRecords.class).all(null).size();
        String question = request.param("questionId", "");
        if (!question.isEmpty() && !question.equals("0")) {
            Arrays.stream(question.split(",")).forEach(id -> removal.questionIds.add(Long.parseLong(id.trim())));
        } else {
            removal.questionIds.addAll(filter(questions(user.id, request.longParam("techId", -1), false),
                    Integer.parseInt(request.param("objType", "0")), request.param("objIds", "0")));
        }
        removals.add(removal);
        return Json.ok(Json.obj("code", 0, "total", removal.questionIds.size()));
    }

    /** Each topic's statistics of the questions for the user: the last answer, how often answered and answered right. */
    private Object statistics(Request request) {
        Accounts.User user = request.user();
        JsonObject map = new JsonObject();
        for (String id : request.param("question_ids", "").split(",")) {
            if (id.trim().isEmpty() || user == null) {
                continue;
            }
            long questionId = Long.parseLong(id.trim());
            for (AnswerRecords.Record record : server.service(AnswerRecords.class).of(user.id, null)) {
                for (AnswerRecords.Answer answer : record.answers) {
                    if (answer.questionId == questionId && !answer.given.isEmpty()) {
                        JsonObject stat = map.has(String.valueOf(answer.topicId)) ? map.getAsJsonObject(String.valueOf(answer.topicId))
                                : Json.obj("topic_id", answer.topicId, "question_id", questionId, "answer_num", "0", "right_num", 0);
                        stat.addProperty("last_answer", Json.tree(answer.given).toString());
                        stat.addProperty("answer_num", String.valueOf(Integer.parseInt(stat.get("answer_num").getAsString()) + 1));
                        stat.addProperty("right_num", stat.get("right_num").getAsInt() + (Boolean.TRUE.equals(answer.right) ? 1 : 0));
                        map.add(String.valueOf(answer.topicId), stat);
                    }
                }
            }
        }
        return Json.ok(map);
    }

    /** The knowledge point of each question. */
    private Object knowledgePoints(Request request) {
        JsonArray list = new JsonArray();
        for (String id : request.param("question_ids", "").split(",")) {
            JsonObject question = id.trim().isEmpty() ? null : bank().question(Long.parseLong(id.trim()));
            if (question != null) {
                list.add(Json.obj("id", list.size() + 1, "question_id", question.get("id"), "knowledge_id", question.get("knowledge_id")));
            }
        }
        return Json.ok(list);
    }
}
