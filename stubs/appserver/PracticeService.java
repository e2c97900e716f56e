/*
 * Part of the stand-in for the app's servers (see AppServer): practice by chapter. It lists a
 * subject's teaching books, their chapters and knowledge points with the question counts of the
 * question bank and the user's progress (questions done, accuracy) computed from the user's
 * chapter hand-ins; counts and builds a chapter or knowledge-point homework from the questions not yet done,
 * takes its hand-in (an AnswerRecords record of kind "homework"), answers the homework and the
 * marked answers for the report and the solutions, keeps the user's last chapter exercise and
 * practice time, and resets a book's progress. For the wrong book (mode 1, 3) a chapter counts the
 * questions in the book or destroyed (WrongBookService).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeService implements AppServer.Service {

    /** A question set handed out (a chapter, knowledge-point or daily homework, a brush set ...). */
    public static final class Homework {
        public long id;
        public String name;
        public long categoryId;
        public long boxId;
        public long bookId;
        /** 1: a chapter, 2: a knowledge point (objType of buildHomework); 0 for other sets. */
        public int objType;
        public long objId;
        public final List<Long> questionIds = new ArrayList<>();
    }

    private AppServer server;
    private final Map<Long, Homework> homeworks = new HashMap<>();
    /** The last record id that a reset of a user's book ("uid:bookId") left out of the progress. */
    private final Map<String, Long> resets = new HashMap<>();
    /** The user's last chapter exercise, by "uid:boxId", as the app saved it. */
    private final Map<String, JsonObject> lastExercise = new HashMap<>();
    /** Seconds of practice by "uid:categoryId". */
    private final Map<String, Long> durations = new HashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/home/getTeachingBookItemList", this::books);
        server.on("/tiku/practice/getChapterItemList", this::chapters);
        server.on("/tiku/practice/getKnowledgeByChapterId", this::knowledge);
        server.on("/tiku/practice/resetChapterPractice", this::reset);
        server.on("/tiku/practice/buildHomework", this::buildHomework);
        server.on("/tiku/practice/getUserQuestionNum", this::userQuestionNum);
        server.on("/tiku/practice/submitHomeWork", this::submitHomework);
        server.on("/tiku/saveUserLastChapterExercise", this::saveLastExercise);
        server.on("/tiku/report/savePracticeDuration", this::saveDuration);
        server.on("/qbox_api/v1/pratice/get_homeinfo_by_homework_id", this::homework);
        server.on("/qbox_api/v1/record/get_homework_answer_detail", this::answerDetail);
        server.on("/question/getQuestionAllStatisticById", this::statistic);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    private AnswerRecords records() {
        return server.service(AnswerRecords.class);
    }

    /** A set of questions handed out, by its id, or null. */
    public Homework homework(long id) {
        return homeworks.get(id);
    }

    /** Keeps a set of questions handed out, with the next id. */
    public Homework add(Homework homework) {
        homework.id = 7001 + homeworks.size();
        homeworks.put(homework.id, homework);
        return homework;
    }

    /** The last chapter exercise that the user saved in a box (bookId, boxId, chapterId, objId, objType, knowledge and section), or null. */
    public JsonObject lastChapterExercise(long uid, long boxId) {
        JsonObject last = lastExercise.get(uid + ":" + boxId);
        return last == null ? null : last.deepCopy();
    }

    /** Seconds the user practised in a subject. */
    public long duration(long uid, long categoryId) {
        return durations.getOrDefault(uid + ":" + categoryId, 0L);
    }

    /** The user's latest answers to questions of a book, in chapter hand-ins since the book's last reset. */
    public Map<Long, AnswerRecords.Answer> progress(long uid, long bookId) {
        long reset = resets.getOrDefault(uid + ":" + bookId, 0L);
        return records().latest(uid, "homework", r -> r.id > reset && r.extra.has("bookId") && r.extra.get("bookId").getAsLong() == bookId);
    }

    /** Whether a reset of the record's book (a chapter hand-in's) came after it: its answers count no more as progress. */
    public boolean resetAfter(AnswerRecords.Record record) {
        return "homework".equals(record.kind) && record.extra.has("bookId")
                && record.id <= resets.getOrDefault(record.uid + ":" + record.extra.get("bookId").getAsLong(), 0L);
    }

    /** doneTotal, errTotal and rightPercent of a chapter or knowledge point, from the user's progress. */
    private static void count(JsonObject item, List<JsonObject> questions, Map<Long, AnswerRecords.Answer> progress) {
        int done = 0;
        int right = 0;
        for (JsonObject question : questions) {
            AnswerRecords.Answer answer = progress.get(question.get("id").getAsLong());
            if (answer != null) {
                done++;
                right += Boolean.TRUE.equals(answer.right) ? 1 : 0;
            }
        }
        item.addProperty("doneTotal", done);
        item.addProperty("errTotal", done - right);
        item.addProperty("rightPercent", done == 0 ? 0 : Math.round(right * 100f / done));
    }

    private static Object refused() {
        return Json.fail(40042, "登录已过期，请重新登录");
    }

    /** The teaching books of a subject (categoryId). */
    private Object books(Request request) {
        return Json.ok(bank().books(request.longParam("categoryId", -1)));
    }

    /** The chapters of a book, with their question counts and the user's progress. */
    private Object chapters(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long bookId = request.longParam("bookId", -1);
        JsonObject book = bank().book(bookId);
        if (book == null || book.get("categoryId").getAsLong() != request.longParam("categoryId", -1)) {
            return Json.fail(40004, "教材不存在");
        }
        Map<Long, AnswerRecords.Answer> progress = progress(user.id, bookId);
        // mode 1 (the wrong book): errTotal counts the chapter's questions in the book; mode 3 (its
        // destroyed list): questionTotal counts those destroyed
        int mode = request.intParam("mode", 0);
        Map<Long, Boolean> wrongBook = server.service(WrongBookService.class).states(user.id);
        List<JsonObject> chapters = bank().chapters(bookId);
        for (JsonObject chapter : chapters) {
            List<JsonObject> questions = bank().questionsOfChapter(chapter.get("id").getAsLong());
            count(chapter, questions, progress);
            if (mode == 1 || mode == 3) {
                questions.removeIf(q -> !Boolean.valueOf(mode == 1).equals(wrongBook.get(q.get("id").getAsLong())));
                chapter.addProperty(mode == 1 ? "errTotal" : "questionTotal", questions.size());
            }
        }
        return Json.ok(chapters);
    }

    /** The knowledge points of a chapter, with their question counts and the user's progress. */
    private Object knowledge(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        Map<Long, AnswerRecords.Answer> progress = progress(user.id, request.longParam("bookId", -1));
        List<JsonObject> points = bank().knowledgeOf(request.longParam("chapterId", -1));
        for (JsonObject point : points) {
            count(point, bank().questionsOfKnowledge(point.get("id").getAsLong()), progress);
        }
        return Json.ok(points);
    }

    /** Forgets the user's progress in a book (teachBookId): the hand-ins stay, and count no more. */
    private Object reset(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long bookId = request.longParam("teachBookId", -1);
        if (bank().book(bookId) == null) {
            return Json.fail(40004, "教材不存在");
        }
        List<AnswerRecords.Record> all = records().all(null);
        resets.put(user.id + ":" + bookId, all.isEmpty() ? 0L : all.get(all.size() - 1).id);
        return Json.ok(Json.obj("success", true));
    }

    /**
     * A homework of num questions of a chapter (objType 1) or knowledge point (2) of the types
     * asked for: those the user hasn't done first, unless all are done (mode 2); status 40004 when
     * there are none.
     */
    private Object buildHomework(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        int objType = request.intParam("objType", 1);
        long objId = request.longParam("objId", -1);
        long bookId = request.longParam("techId", -1);
        JsonObject obj = objType == 2 ? bank().knowledge(objId) : bank().chapter(objId);
        if (obj == null) {
            return Json.fail(40004, "没有可练习的题目");
        }
        List<JsonObject> questions = toPractise(user.id, bookId, objType, objId, request.param("questionTypes", "0,1,2,3,4,5,6"),
                request.intParam("mode", 0));
        int num = request.intParam("num", 10);
        questions = questions.subList(0, Math.min(num > 0 ? num : 10, questions.size()));
        if (questions.isEmpty()) {
            return Json.fail(40004, "没有可练习的题目");
        }
        Homework homework = new Homework();
        homework.name = obj.get("name").getAsString();
        homework.categoryId = request.longParam("categoryId", -1);
        homework.boxId = boxOf(homework.categoryId);
        homework.bookId = bookId;
        homework.objType = objType;
        homework.objId = objId;
        for (JsonObject question : questions) {
            homework.questionIds.add(question.get("id").getAsLong());
        }
        return Json.ok(homeworkJson(add(homework)));
    }

    /**
     * The questions of a chapter (objType 1) or knowledge point (2) that an exercise of it takes, in
     * order: of the types listed; those the user has not answered yet unless mode is 2 (all of them
     * again), or all where every one is answered.
     */
    private List<JsonObject> toPractise(long uid, long bookId, int objType, long objId, String typeList, int mode) {
        List<JsonObject> questions = objType == 2 ? bank().questionsOfKnowledge(objId) : bank().questionsOfChapter(objId);
        List<String> types = Arrays.asList(typeList.split(","));
        questions.removeIf(q -> !types.contains(q.get("qtype").getAsString()));
        if (mode != 2) {
            Map<Long, AnswerRecords.Answer> progress = progress(uid, bookId);
            List<JsonObject> undone = new ArrayList<>(questions);
            undone.removeIf(q -> progress.containsKey(q.get("id").getAsLong()));
            if (!undone.isEmpty()) {
                questions = undone;
            }
        }
        return questions;
    }

    /** How many questions an exercise of the chapter or knowledge point can take (filterNum) of its total. */
    private Object userQuestionNum(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        int objType = request.intParam("objType", 1);
        long objId = request.longParam("objId", -1);
        if ((objType == 2 ? bank().knowledge(objId) : bank().chapter(objId)) == null) {
            return Json.fail(40004, "没有可练习的题目");
        }
        int total = (objType == 2 ? bank().questionsOfKnowledge(objId) : bank().questionsOfChapter(objId)).size();
        // QType: one question type, or -1 for all
        int type = request.intParam("QType", -1);
        int filterNum = toPractise(user.id, request.longParam("bookId", -1), objType, objId,
                type < 0 ? "0,1,2,3,4,5,6" : String.valueOf(type), request.intParam("mode", 0)).size();
        return Json.ok(Json.obj("filterNum", filterNum, "total", total));
    }

    /** The question box of a subject, or 0. */
    public long boxOf(long categoryId) {
        List<JsonObject> boxes = bank().boxes(java.util.Collections.singletonList(categoryId));
        return boxes.isEmpty() ? 0 : boxes.get(0).get("id").getAsLong();
    }

    /** A homework as the app reads it (model.wrapper.Homework): its info and its questions, the last first. */
    public JsonObject homeworkJson(Homework homework) {
        JsonArray questions = new JsonArray();
        for (JsonObject question : bank().questions(homework.questionIds)) {
            questions.add(question);
        }
        JsonArray reversed = new JsonArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            reversed.add(questions.get(i));
        }
        return Json.obj("exerciseInfo", Json.obj("id", homework.id, "name", homework.name), "questionList", reversed);
    }

    /**
     * A hand-in of a homework handed out (homeWorkId): its answers (jsonAnswerList) marked and kept
     * as a record of the kind that submitType names (0 the wrong-question exercise, 1 the daily
     * practice, 2 a chapter), with the homework's subject, box, book, chapter or knowledge point.
     */
    private Object submitHomework(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        int type = request.intParam("submitType", -1);
        if (type < 0 || type > 2) {
            return Json.fail(40001, "提交类型不对");
        }
        Homework homework = homeworks.get(request.longParam("homeWorkId", -1));
        if (homework == null) {
            return Json.fail(40004, "作业不存在");
        }
        String kind = new String[]{"wrong", "day", "homework"}[type];
        String posted = request.param("jsonAnswerList", "");
        JsonElement answers = posted.trim().startsWith("[") ? JsonParser.parseString(posted) : new JsonArray();
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = user.id;
        record.kind = kind;
        record.objId = homework.id;
        record.name = request.param("homeWorkName", homework.name);
        record.categoryId = homework.categoryId;
        record.boxId = homework.boxId;
        record.startTime = request.longParam("startTime", 0);
        record.endTime = request.longParam("endTime", 0);
        record.answers.addAll(AnswerRecords.answers(bank(), answers.getAsJsonArray()));
        record.answers.removeIf(answer -> !homework.questionIds.contains(answer.questionId));
        record.extra.addProperty("homeworkId", homework.id);
        record.extra.addProperty("bookId", homework.bookId);
        record.extra.addProperty("objType", homework.objType);
        record.extra.addProperty("objId", homework.objId);
        if (homework.objType == 1) {
            record.extra.addProperty("chapterId", homework.objId);
        } else if (homework.objType == 2) {
            record.extra.addProperty("knowledgeId", homework.objId);
            for (JsonObject chapter : bank().chapters(homework.bookId)) {
                if (Arrays.asList(chapter.get("knowledgeIdString").getAsString().split(",")).contains(String.valueOf(homework.objId))) {
                    record.extra.addProperty("chapterId", chapter.get("id").getAsLong());
                }
            }
        }
        if (kind.equals("day")) {
            // the day's hand-in is the user's clock-in of the day (DailyService)
            record.extra.addProperty("clockInTime", System.currentTimeMillis());
        }
        records().add(record);
        return Json.ok(Json.obj("home_work_id", homework.id, "user_home_work_id", record.id));
    }

    private Object saveLastExercise(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        JsonObject last = new JsonObject();
        for (String name : new String[]{"bookId", "boxId", "chapterId", "objId", "objType", "knowledgeId", "sectionId"}) {
            last.addProperty(name, request.longParam(name, 0));
        }
        for (String name : new String[]{"chapterName", "knowledgeName", "sectionName"}) {
            last.addProperty(name, request.param(name, ""));
        }
        lastExercise.put(user.id + ":" + last.get("boxId").getAsLong(), last);
        return Json.ok(null);
    }

    private Object saveDuration(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        long seconds = request.longParam("time", -1);
        if (seconds < 0) {
            return Json.fail(40001, "时长不对");
        }
        durations.merge(user.id + ":" + request.longParam("categoryId", 0), seconds, Long::sum);
        return Json.ok(true);
    }

    /** A homework handed out, by homework_id. */
    private Object homework(Request request) {
        Homework homework = homeworks.get(request.longParam("homework_id", -1));
        return homework == null ? Json.fail(40004, "作业不存在") : Json.ok(homeworkJson(homework));
    }

    /** The user's marked answers of a hand-in (user_homework_id), as HomeworkAnswer. */
    private Object answerDetail(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return refused();
        }
        AnswerRecords.Record record = records().record(request.longParam("user_homework_id", -1));
        if (record == null || record.uid != user.id) {
            return Json.fail(40004, "作答记录不存在");
        }
        return Json.ok(answerJson(record));
    }

    /** A record's answers as HomeworkAnswer reads them: is_right 2 right, 0 wrong, -1 left empty. */
    public static JsonObject answerJson(AnswerRecords.Record record) {
        Map<Long, JsonObject> byQuestion = new java.util.LinkedHashMap<>();
        for (AnswerRecords.Answer answer : record.answers) {
            JsonObject question = byQuestion.computeIfAbsent(answer.questionId, id -> Json.obj("question_id", id,
                    "user_homework_id", record.id, "uid", record.uid, "answer_detail", new JsonArray()));
            int right = answer.given.isEmpty() ? -1 : Boolean.TRUE.equals(answer.right) ? 2 : 0;
            question.getAsJsonArray("answer_detail").add(Json.obj("question_id", answer.questionId, "topic_id", answer.topicId,
                    "uid", record.uid, "user_homework_id", record.id, "answer", answer.given, "is_right", right));
            // the question: right when all its topics are, left empty when all are, else wrong
            int was = question.has("is_right") ? question.get("is_right").getAsInt() : right;
            question.addProperty("is_right", was == right ? right : 0);
        }
        JsonArray details = new JsonArray();
        byQuestion.values().forEach(details::add);
        long seconds = Math.max(0, (record.endTime - record.startTime) / 1000);
        return Json.obj("homeworkAnswerInfo", Json.obj("id", record.id, "uid", record.uid, "obj_id", record.objId,
                "answer_num", record.answers.size() - countEmpty(record), "usetime", seconds,
                "start_time", record.startTime, "end_time", record.endTime), "homeworkAnswerDetail", details);
    }

    private static int countEmpty(AnswerRecords.Record record) {
        int empty = 0;
        for (AnswerRecords.Answer answer : record.answers) {
            empty += answer.given.isEmpty() ? 1 : 0;
        }
        return empty;
    }

    /** How often a question (questionId) was answered in all users' hand-ins, the share right, and the wrong answer given most. */
    private Object statistic(Request request) {
        long questionId = request.longParam("questionId", -1);
        int answered = 0;
        int right = 0;
        Map<String, Integer> wrong = new HashMap<>();
        for (AnswerRecords.Record record : records().all(null)) {
            for (AnswerRecords.Answer answer : record.answers) {
                if (answer.questionId == questionId && !answer.given.isEmpty() && answer.right != null) {
                    answered++;
                    if (answer.right) {
                        right++;
                    } else {
                        wrong.merge(String.join(",", answer.given), 1, Integer::sum);
                    }
                }
            }
        }
        String errorProne = "";
        for (Map.Entry<String, Integer> given : wrong.entrySet()) {
            if (errorProne.isEmpty() || given.getValue() > wrong.get(errorProne)) {
                errorProne = given.getKey();
            }
        }
        return Json.ok(Json.obj("questionId", questionId, "answerNum", answered,
                "rightRate", answered == 0 ? 0 : (double) right / answered, "errorProneChoose", errorProne));
    }
}
