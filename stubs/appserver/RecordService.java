/*
 * Part of the stand-in for the app's servers (see AppServer): the practice history ("练习记录")
 * of a question box, paged: the homework records (/homework/getUserHomeworkRecord: chapter,
 * daily, wrong-question, brush and challenge hand-ins) and the paper records
 * (/homework/getPaperRecord: papers, mock and assessment papers), newest first, each with its
 * question count and right answers, all read from the hand-ins (AnswerRecords).
 */
package appserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordService implements AppServer.Service {

    /** The kinds of hand-in that are papers; every other kind is a homework. */
    static final List<String> PAPERS = Arrays.asList("paper", "mock", "assessment");

    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/homework/getUserHomeworkRecord", r -> page(r, false));
        server.on("/homework/getPaperRecord", r -> page(r, true));
    }

    /** The records of the box (boxId) of one sort, newest first, from..from+rows. */
    private Object page(Request request, boolean papers) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        QuestionBank bank = server.service(QuestionBank.class);
        int paperType = request.intParam("paperType", 0);
        List<AnswerRecords.Record> found = new ArrayList<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).of(user.id, null)) {
            boolean paper = PAPERS.contains(record.kind);
            if (paper == papers && record.boxId == request.longParam("boxId", -1)
                    && (!papers || paperType == 0 || bank.paper(record.objId) != null
                    && bank.paper(record.objId).getAsJsonObject("paper_info").get("type").getAsInt() == paperType)) {
                found.add(0, record);
            }
        }
        int from = Math.min(request.intParam("from", 0), found.size());
        int to = Math.min(from + request.intParam("rows", 20), found.size());
        JsonArray list = new JsonArray();
        for (AnswerRecords.Record record : found.subList(from, to)) {
            int num = (int) record.answers.stream().mapToLong(a -> a.questionId).distinct().count();
            long end = record.endTime > 0 ? record.endTime : record.startTime;
            list.add(papers
                    ? Json.obj("id", record.id, "paperId", record.objId, "paperName", record.name, "num", num,
                    "answerNum", record.answers.stream().filter(a -> !a.given.isEmpty()).count(),
                    "right_count", record.rightCount(), "wrong_count", record.wrongCount(), "startTime", record.startTime,
                    "endTime", end, "usetime", Math.max(0, (end - record.startTime) / 1000), "uid", record.uid,
                    "paperType", bank.paper(record.objId) == null ? 0 : bank.paper(record.objId).getAsJsonObject("paper_info").get("type"),
                    "isSubmit", 1, "state", 1)
                    : Json.obj("id", record.id, "userHomeworkId", record.id, "homeworkId", record.objId, "homeworkName", record.name,
                    "num", num, "rightCount", record.rightCount(), "boxId", record.boxId, "uid", record.uid,
                    "createDate", record.startTime, "updateDate", end, "randomType", 0, "state", 1));
        }
        return Json.ok(Json.obj("total", found.size(), "list", list));
    }
}
