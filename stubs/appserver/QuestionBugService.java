/*
 * Part of the stand-in for the app's servers (see AppServer): reports of a wrong question
 * (/commit_qbug) sent from the question and solution screens. Each report (the question, where it
 * was seen, the kinds of error checked and the user's words) is kept for the run; a report of a
 * question that the bank doesn't have, or without a signed-in user, is refused.
 */
package appserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class QuestionBugService implements AppServer.Service {

    private AppServer server;
    private final List<JsonObject> reports = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/commit_qbug", this::commit);
    }

    /** The reports held, oldest first. */
    public List<JsonObject> reports() {
        return reports;
    }

    private Object commit(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        long questionId = request.longParam("question_id", -1);
        if (server.service(QuestionBank.class).question(questionId) == null) {
            return Json.fail(40004, "试题不存在");
        }
        reports.add(Json.obj("uid", user.id, "question_id", questionId, "source", request.param("source", ""),
                "source_id", request.param("source_id", ""), "error_type", request.param("error_type", ""),
                "error_detail", request.param("error_detail", ""), "create_date", System.currentTimeMillis()));
        return Json.obj("status", Json.obj("code", 0, "msg", "提交成功，感谢您的反馈"));
    }
}
