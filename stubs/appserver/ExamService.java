/*
 * Part of the stand-in for the app's servers (see AppServer): the exam service, which the exam
 * picker (SelectJustExamActivity), the subject choice (EditSubjectActivity) and the exam-change
 * calls use. It lists the exam groups, exams and subjects of the question bank (QuestionBank) for
 * the app's code (every category for the app's category refresh), the question boxes of subjects,
 * and keeps the exam each user (or, signed out, this device) has chosen. An exam that the run has
 * withdrawn (withdraw, a test's own call) is listed no more (the refresh marks it hidden), and
 * choosing it is refused as the user service refuses an unknown exam.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExamService implements AppServer.Service {

    private AppServer server;
    /** The chosen exam by user id (0: the signed-out device). */
    private final Map<Long, Long> chosen = new HashMap<>();
    private final Set<Long> withdrawn = new HashSet<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/getCategoryGroupByCode", this::categoryGroup);
        server.on("/qbox_api/v1/categories/get_all_categories", this::allCategories);
        server.on("/mobile/v2/categories/all_lists", this::allLists);
        server.on("/qbox_list", this::boxes);
        server.on("/user/updateIntentCourse", this::updateIntentCourse);
        server.on("/save_user_category", this::saveUserCategory);
        server.on("/tiku/getHavingQuestionCategoryIds", this::entranceCategories);
    }

    /** The exam that the user (null: the signed-out device) chose last, or null. */
    public Long chosenExam(Accounts.User user) {
        return chosen.get(user == null ? 0L : user.id);
    }

    /** The exam goes out of the service: no longer listed, and choosing it is refused. */
    public void withdraw(long examId) {
        withdrawn.add(examId);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    private boolean exists(long examId) {
        return bank().exam(examId) != null && !withdrawn.contains(examId);
    }

    /** The app's exam groups as a tree: groups (unitList), their exams (unitContentList), each exam's subjects (categoryList). */
    private Object categoryGroup(Request request) {
        JsonObject app = bank().app(request.param("appId", ""));
        if (app == null) {
            return Json.fail(1, "没有该题库的考试分组");
        }
        JsonArray units = new JsonArray();
        for (JsonElement groupId : app.getAsJsonArray("groups")) {
            JsonObject group = bank().category(groupId.getAsLong());
            JsonArray contents = new JsonArray();
            for (JsonObject exam : exams(group.get("id").getAsLong())) {
                JsonArray subjects = new JsonArray();
                for (JsonObject subject : bank().children(exam.get("id").getAsLong())) {
                    subjects.add(Json.obj("id", subject.get("id"), "parentId", subject.get("parent_id"),
                            "parentIds", subject.get("parent_ids"), "name", subject.get("name"), "level", 3,
                            "alias", subject.get("alias")));
                }
                contents.add(Json.obj("id", exam.get("id"), "groupUnitId", group.get("id"), "categoryId", exam.get("id"),
                        "parentCategoryId", group.get("id"), "categoryName", exam.get("name"), "sort", contents.size() + 1,
                        "categoryList", subjects));
            }
            units.add(Json.obj("id", group.get("id"), "groupId", app.get("id"), "name", group.get("name"),
                    "sort", units.size() + 1, "unitContentList", contents));
        }
        return Json.ok(Json.obj("id", app.get("id"), "name", app.get("name"), "sort", 1, "type", 1, "unitList", units));
    }

    /** The app's groups, exams and subjects, flat, as the categories table keeps them. */
    private Object allCategories(Request request) {
        JsonObject app = bank().app(request.param("group_name", ""));
        List<JsonObject> list = new ArrayList<>();
        if (app != null) {
            for (JsonElement groupId : app.getAsJsonArray("groups")) {
                list.add(bank().category(groupId.getAsLong()));
                for (JsonObject exam : exams(groupId.getAsLong())) {
                    list.add(exam);
                    list.addAll(bank().children(exam.get("id").getAsLong()));
                }
            }
        }
        return Json.ok(list);
    }

    /**
     * Every category of the bank, flat (groups, exams, subjects), each with its place among its
     * siblings (sort, the first the highest: the app lists by sort desc) and whether it is shown (is_show: not a withdrawn exam or its subject), as
     * MyIntentService keeps them.
     */
    private Object allLists(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject category : bank().categories()) {
            long parent = category.get("parent_id").getAsLong();
            List<JsonObject> siblings = bank().children(parent);
            category.addProperty("sort", siblings.size() - siblings.indexOf(category));
            category.addProperty("is_show", withdrawn.contains(category.get("id").getAsLong()) || withdrawn.contains(parent) ? 0 : 1);
            list.add(category);
        }
        return Json.ok(list);
    }

    private List<JsonObject> exams(long groupId) {
        List<JsonObject> exams = bank().children(groupId);
        exams.removeIf(exam -> withdrawn.contains(exam.get("id").getAsLong()));
        return exams;
    }

    /** The question boxes of the subjects named by category_ids ("5602,5603"). */
    private Object boxes(Request request) {
        List<Long> subjects = new ArrayList<>();
        for (String id : request.param("category_ids", "").split(",")) {
            JsonObject subject = id.trim().isEmpty() ? null : bank().category(Long.parseLong(id.trim()));
            if (subject != null && exists(subject.get("parent_id").getAsLong())) {
                subjects.add(subject.get("id").getAsLong());
            }
        }
        return Json.ok(bank().boxes(subjects));
    }

    /** The user service's call (envelope {rCode, rMsg}) that sets the user's intent exam (sortId). */
    private Object updateIntentCourse(Request request) {
        Accounts.User user = request.user();
        if (user == null || user.id != request.longParam("uid", -1)) {
            return Json.obj("rCode", 206, "rMsg", "用户登录信息已过期，请重新登录");
        }
        long exam = request.longParam("sortId", -1);
        if (!exists(exam)) {
            return Json.obj("rCode", 0, "rMsg", "考试不存在");
        }
        chosen.put(user.id, exam);
        return Json.obj("rCode", 1, "rMsg", "success");
    }

    /** Keeps the exam (cid) of the user of zaltenex_token, or of this device; the app reads a data of true as saved. */
    private Object saveUserCategory(Request request) {
        long exam = request.longParam("cid", -1);
        if (!exists(exam)) {
            return Json.fail(1, "考试不存在");
        }
        Accounts.User user = request.user();
        chosen.put(user == null ? 0L : user.id, exam);
        return Json.ok(true);
    }

    /** Of the subjects asked for (categoryIds), those that have an entrance assessment paper; the test is the signed-in user's. */
    private Object entranceCategories(Request request) {
        if (request.user() == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Long> having = new ArrayList<>();
        for (String id : request.param("categoryIds", "").split(",")) {
            if (!id.trim().isEmpty() && !bank().papers(Long.parseLong(id.trim()), 9 /* entrance paper */).isEmpty()) {
                having.add(Long.parseLong(id.trim()));
            }
        }
        return Json.ok(having);
    }
}
