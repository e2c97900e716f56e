/*
 * Part of the stand-in for the app's servers (see AppServer): what a textbook's QR code leads to.
 * The scan screen hands the scanned text on; a question's code opens its explanation
 * (/question_by_id, the question from the question bank), a knowledge point's code its
 * explanation (/caijin/v1/knowledge/details, the point and its subject) and its lecture video
 * (/caijin/v1/knowledge/video, from data/qr_videos.json: the video's encoded outputs, whose files
 * are on the video host).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class QrService implements AppServer.Service {

    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/question_by_id", this::question);
        server.on("/caijin/v1/knowledge/details", this::knowledge);
        server.on("/caijin/v1/knowledge/video", this::videos);
    }

    private QuestionBank bank() {
        return server.service(QuestionBank.class);
    }

    /** The question of question_id, as a list of one (Question). */
    private Object question(Request request) {
        JsonObject question = bank().question(request.longParam("question_id", -1));
        if (question == null) {
            return Json.fail(40004, "试题不存在");
        }
        JsonArray list = new JsonArray();
        list.add(question);
        return Json.ok(list);
    }

    /** The knowledge point of knowledge_id (QrKnowledge), with its subject. */
    private Object knowledge(Request request) {
        JsonObject point = bank().knowledge(request.longParam("knowledge_id", -1));
        if (point == null) {
            return Json.fail(40004, "知识点不存在");
        }
        JsonObject subject = bank().category(point.get("categoryId").getAsLong());
        return Json.ok(Json.obj("id", point.get("id"), "name", point.get("name"), "second_category", point.get("secondCategory"),
                "category_id", point.get("categoryId"), "category_name", subject == null ? "" : subject.get("name"), "extension", ""));
    }

    /** The lecture videos of knowledge_id (QrKnowledgeVideo), each output an m3u8 rendition. */
    private Object videos(Request request) {
        long id = request.longParam("knowledge_id", -1);
        JsonArray list = new JsonArray();
        for (JsonElement element : server.data("qr_videos").getAsJsonArray()) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("knowledge_id").getAsLong() == id) {
                JsonArray trans = new JsonArray();
                for (JsonElement output : video.getAsJsonArray("outputs")) {
                    JsonObject out = output.getAsJsonObject().deepCopy();
                    out.addProperty("container", "m3u8");
                    trans.add(Json.obj("id", trans.size() + 1, "res_id", id, "res_type", "m3u8", "status", 2,
                            "res_clarity", out.get("res_clarity"), "trans_data", out.toString()));
                }
                list.add(Json.obj("name", video.get("name"), "filename", video.get("filename"), "trans_datas", trans));
            }
        }
        return list.size() == 0 ? Json.fail(40004, "该知识点暂无视频") : Json.ok(list);
    }
}
