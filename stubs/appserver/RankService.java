/*
 * Part of the stand-in for the app's servers (see AppServer): the leaderboards (/tiku/rank/*) of
 * a subject (categoryId), by type as RankingBean names them: 1 chapter practice (questions
 * answered, share of the subject's questions), 2 past papers (best score, its accuracy), 3 daily
 * practice (days practised, questions answered), 4 mock and monthly papers (best score, its
 * accuracy), 5 brush (questions answered), 6 challenges (challenges won). Every user with such
 * hand-ins (AnswerRecords) is ranked, highest first; the user's own rank comes with the board.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RankService implements AppServer.Service {

    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/tiku/rank/getUserRankList", this::list);
        server.on("/tiku/rank/getUserRankInfo", this::own);
    }

    /** A user's two figures of a board (the first ranks), or null without hand-ins of that type. */
    private double[] figures(long uid, long categoryId, int type) {
        QuestionBank bank = server.service(QuestionBank.class);
        List<AnswerRecords.Record> records = new ArrayList<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).of(uid, null)) {
            if (record.categoryId == categoryId || record.categoryId == 0 && bank.box(record.boxId) != null
                    && bank.box(record.boxId).get("category_id").getAsLong() == categoryId) {
                records.add(record);
            }
        }
        Set<Long> answered = new HashSet<>();
        Set<Long> days = new HashSet<>();
        double first = 0;
        double second = 0;
        boolean any = false;
        for (AnswerRecords.Record record : records) {
            JsonObject paper = bank.paper(record.objId);
            int paperType = paper == null ? -1 : paper.getAsJsonObject("paper_info").get("type").getAsInt();
            boolean counts = type == 1 && "homework".equals(record.kind) || type == 3 && "day".equals(record.kind)
                    || type == 5 && "brush".equals(record.kind) || type == 6 && "pk".equals(record.kind)
                    || type == 2 && paper != null && paperType == 2 && !"homework".equals(record.kind)
                    || type == 4 && paper != null && (paperType == 4 || paperType == 8) && !"homework".equals(record.kind);
            if (!counts) {
                continue;
            }
            any = true;
            record.answers.stream().filter(a -> !a.given.isEmpty()).forEach(a -> answered.add(a.questionId));
            if (type == 2 || type == 4) {
                double score = score(paper, record);
                if (score >= first) {
                    first = score;
                    second = record.answers.isEmpty() ? 0 : Math.round(100.0 * record.rightCount() / record.answers.size());
                }
            } else if (type == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(record.endTime > 0 ? record.endTime : record.startTime);
                days.add(calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR));
            } else if (type == 5) {
                first += record.answers.stream().filter(a -> !a.given.isEmpty()).count();
            } else if (type == 6) {
                first += record.extra.has("win") ? (record.extra.get("win").getAsBoolean() ? 1 : 0)
                        : record.rightCount() * 2 > record.answers.size() ? 1 : 0;
            }
        }
        if (!any) {
            return null;
        }
        if (type == 1) {
            first = answered.size();
            second = Math.round(100.0 * answered.size() / Math.max(1, bank.questionsOfSubject(categoryId).size()));
        } else if (type == 3) {
            first = days.size();
            second = answered.size();
        }
        return new double[]{first, second};
    }

    private static double score(JsonObject paper, AnswerRecords.Record record) {
        double score = 0;
        for (JsonElement element : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement id : group.getAsJsonArray("question_id_list")) {
                boolean right = record.answers.stream().anyMatch(a -> a.questionId == id.getAsLong())
                        && record.answers.stream().filter(a -> a.questionId == id.getAsLong()).allMatch(a -> Boolean.TRUE.equals(a.right));
                score += right ? group.get("question_score").getAsDouble() : 0;
            }
        }
        return score;
    }

    /** The board: every user with hand-ins of the type, highest first, ranks 1.. */
    private List<JsonObject> board(long categoryId, int type) {
        Map<Long, double[]> all = new LinkedHashMap<>();
        for (AnswerRecords.Record record : server.service(AnswerRecords.class).all(null)) {
            if (!all.containsKey(record.uid)) {
                double[] figures = figures(record.uid, categoryId, type);
                if (figures != null) {
                    all.put(record.uid, figures);
                }
            }
        }
        List<Map.Entry<Long, double[]>> sorted = new ArrayList<>(all.entrySet());
        sorted.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? Double.compare(b.getValue()[0], a.getValue()[0])
                : Double.compare(b.getValue()[1], a.getValue()[1]));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, double[]> entry : sorted) {
            Accounts.User user = server.accounts().byId(entry.getKey());
            rows.add(Json.obj("uid", entry.getKey(), "uName", user == null ? "" : user.profile.get("nickname").getAsString(),
                    "faceUrl", user == null ? "" : user.profile.get("avatar").getAsString(), "rank", rows.size() + 1, "type", type,
                    "firstIndex", number(entry.getValue()[0]), "secondIndex", number(entry.getValue()[1]),
                    "continuousCount", type == 3 ? (int) entry.getValue()[0] : 0));
        }
        return rows;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private Object list(Request request) {
        if (request.user() == null) {
            return Json.fail(40001, "请先登录");
        }
        JsonArray rows = new JsonArray();
        board(request.longParam("categoryId", -1), request.intParam("type", 1)).forEach(rows::add);
        return Json.ok(rows);
    }

    /** The user's own row; rank 0 while the user has no hand-in of the type. */
    private Object own(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        int type = request.intParam("type", 1);
        for (JsonObject row : board(request.longParam("categoryId", -1), type)) {
            if (row.get("uid").getAsLong() == user.id) {
                return Json.ok(row);
            }
        }
        return Json.ok(Json.obj("uid", user.id, "uName", user.profile.get("nickname"), "rank", 0, "type", type,
                "firstIndex", "0", "secondIndex", "0"));
    }
}
