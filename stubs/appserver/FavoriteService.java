/*
 * Part of the stand-in for the app's servers (see AppServer): the user's favourite questions.
 * The question and solution screens collect and uncollect a question of a question box
 * (/add_collect) and ask which of theirs are collected (/is_question_collect); "my favourites"
 * lists the newest (/tiku/report/getNewestFavorite) and, for a subject, its chapters and
 * knowledge points with the questions collected in each (/tiku/report/getFavoriteByKemu); the
 * learning report counts them (/tiku/report/getFavoriteCount). Everything comes from what the
 * users collected during the run and from the question bank.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FavoriteService implements AppServer.Service {

    /** A question a user collected, from which box, when. */
    static final class Favorite {
        long id;
        long uid;
        long questionId;
        long boxId;
        long createDate;
    }

    private AppServer server;
    /** The favourites by "uid:questionId", in the order collected. */
    private final Map<String, Favorite> favorites = new LinkedHashMap<>();
    private long lastId;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/add_collect", this::collect);
        server.on("/is_question_collect", this::isCollected);
        server.on("/tiku/report/getNewestFavorite", this::newest);
        server.on("/tiku/report/getFavoriteByKemu", this::bySubject);
        server.on("/tiku/report/getFavoriteCount", this::count);
    }

    /** The questions a user has collected, oldest first. */
    public List<Long> questionIds(long uid) {
        List<Long> ids = new ArrayList<>();
        for (Favorite favorite : favorites.values()) {
            if (favorite.uid == uid) {
                ids.add(favorite.questionId);
            }
        }
        return ids;
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    /** is_collect 0 collects the question, 1 uncollects it; the app reads a data of "success". */
    private Object collect(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long questionId = request.longParam("question_id", -1);
        if (bank().question(questionId) == null) {
            return Json.fail(40004, "试题不存在");
        }
        String key = user.id + ":" + questionId;
        if ("1".equals(request.param("is_collect"))) {
            favorites.remove(key);
        } else if (!favorites.containsKey(key)) {
            Favorite favorite = new Favorite();
            favorite.id = ++lastId;
            favorite.uid = user.id;
            favorite.questionId = questionId;
            favorite.boxId = request.longParam("box_id", 0);
            favorite.createDate = System.currentTimeMillis();
            favorites.put(key, favorite);
        }
        return Json.ok("success");
    }

    private Object isCollected(Request request) {
        Accounts.User user = request.user();
        JsonObject collected = new JsonObject();
        for (String id : request.param("question_ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                collected.addProperty(id.trim(), user != null && favorites.containsKey(user.id + ":" + id.trim()));
            }
        }
        return Json.ok(collected);
    }

    /** The chapter of a question's knowledge point, or null. */
    private JsonObject chapterOf(JsonObject question) {
        String knowledge = question.get("knowledge_id").getAsString();
        for (JsonObject book : bank().books(question.get("category_id").getAsLong())) {
            for (JsonObject chapter : bank().chapters(book.get("id").getAsLong())) {
                if (("," + chapter.get("knowledgeIdString").getAsString().replace(" ", "") + ",").contains("," + knowledge + ",")) {
                    return chapter;
                }
            }
        }
        return null;
    }

    /** The user's favourites, newest first, paged (from, rows), each with its question and chapter. */
    private Object newest(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Favorite> mine = new ArrayList<>();
        for (Favorite favorite : favorites.values()) {
            if (favorite.uid == user.id) {
                mine.add(0, favorite);
            }
        }
        int from = Math.min(request.intParam("from", 0), mine.size());
        int to = Math.min(from + request.intParam("rows", 20), mine.size());
        JsonArray items = new JsonArray();
        for (Favorite favorite : mine.subList(from, to)) {
            JsonObject question = bank().question(favorite.questionId);
            JsonObject chapter = chapterOf(question);
            items.add(Json.obj("id", favorite.id, "createDate", favorite.createDate, "sourceId", favorite.boxId,
                    "chapterName", chapter == null ? "" : chapter.get("name").getAsString(),
                    "question", Json.obj("id", favorite.questionId, "qtype", question.get("qtype"),
                            "title", question.get("content"))));
        }
        return Json.ok(Json.obj("total", mine.size(), "userCollectItems", items));
    }

    /** A subject's chapters, each with its knowledge points, and the questions collected in each. */
    private Object bySubject(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Long> collected = questionIds(user.id);
        JsonArray chapters = new JsonArray();
        for (JsonObject book : bank().books(request.longParam("categoryId", -1))) {
            for (JsonObject chapter : bank().chapters(book.get("id").getAsLong())) {
                JsonArray chapterIds = new JsonArray();
                JsonArray points = new JsonArray();
                for (JsonObject point : bank().knowledgeOf(chapter.get("id").getAsLong())) {
                    JsonArray ids = new JsonArray();
                    for (JsonObject question : bank().questionsOfKnowledge(point.get("id").getAsLong())) {
                        if (collected.contains(question.get("id").getAsLong())) {
                            ids.add(question.get("id").getAsLong());
                            chapterIds.add(question.get("id").getAsLong());
                        }
                    }
                    if (ids.size() > 0) {
                        points.add(Json.obj("id", point.get("id"), "name", point.get("name"), "questionIds", ids));
                    }
                }
                if (chapterIds.size() > 0) {
                    chapters.add(Json.obj("id", chapter.get("id"), "name", chapter.get("name"), "questionIds", chapterIds,
                            "childrenList", points));
                }
            }
        }
        return Json.ok(chapters);
    }

    /** How many questions of the subject (categoryId) the user has collected. */
    private Object count(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long count = questionIds(user.id).stream()
                .filter(id -> bank().question(id).get("category_id").getAsLong() == request.longParam("categoryId", -1)).count();
        return Json.ok(count);
    }
}
