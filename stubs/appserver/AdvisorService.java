/*
 * Part of the stand-in for the app's servers (see AppServer): the advisor, course assistant and
 * new-user gift services (data/advisors.json). A user is bound to the course assistant of an exam
 * on the first request (later requests say it was bound before); the sales advisor's WeChat entrance
 * for goods; the assistants' QR codes, plain images; the gift entrance and the gift's poster.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class AdvisorService implements AppServer.Service {

    private AppServer server;
    private JsonObject data;
    /** The course assistant each user is bound to, per exam: "user/category" to teacher id. */
    private final Map<String, Long> bound = new HashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        data = server.data("advisors").getAsJsonObject();
        server.on("/app/home/v1/bindCourseAssist", this::bind);
        server.on("/op/assist/bindCourseAssist", this::bind);
        server.on("/op/assist/getCourseAssist", r -> assistant(r, "course"));
        server.on("/op/assist/getCourseTeacher", r -> {
            JsonObject group = server.service(MallService.class).group(r.intParam("groupId", 0));
            return group == null ? Json.fail(40004, "商品不存在")
                    : Json.ok(bean(teacher(group.get("second_category").getAsInt(), "course")));
        });
        server.on("/op/assist/getTeacherById", r -> {
            JsonObject teacher = teacherById(r.longParam("id", 0));
            return teacher == null ? Json.fail(40004, "老师不存在") : Json.ok(bean(teacher));
        });
        server.on("/crm/showQrEntrance", this::entrance);
        server.on("/crm/getWechatQr", r -> {
            JsonObject teacher = teacher(category(r), "sale");
            return teacher == null ? Json.fail(40004, "暂无顾问") : Json.ok(code(teacher));
        });
        server.on("/op/assist/qrcode.png", r -> image(new Color(0x22, 0x22, 0x22)));
        server.on("/weixin/v1/interface/getwxacodeunlimit", r -> image(new Color(0x22, 0x22, 0x22)));
        server.on("/op/gift/getEntranceInfo", this::giftEntrance);
        server.on("/op/gift/entrance.png", r -> image(new Color(0xE8, 0x4C, 0x3D)));
        server.on("/op/gift/poster.png", r -> image(new Color(0xFF, 0xF4, 0xE0)));
        server.on("/op/gift/getPosterInfo", this::poster);
    }

    private JsonObject teacher(int category, String kind) {
        for (JsonElement element : data.getAsJsonArray("teachers")) {
            JsonObject teacher = element.getAsJsonObject();
            if (teacher.get("secondCategory").getAsInt() == category && teacher.get("kind").getAsString().equals(kind)) {
                return teacher;
            }
        }
        return null;
    }

    private JsonObject teacherById(long id) {
        for (JsonElement element : data.getAsJsonArray("teachers")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String qrUrl(JsonObject teacher) {
        return server.url() + "/op/assist/qrcode.png?wechat=" + teacher.get("webchatNo").getAsString();
    }

    /** A teacher as the app's WechatSaleBean reads one. */
    private JsonObject bean(JsonObject teacher) {
        return Json.obj("id", teacher.get("id"), "name", teacher.get("name"), "title", teacher.get("title"),
                "description", teacher.get("description"), "remark", teacher.get("description"), "successMessage", teacher.get("successMessage"),
                "webchatNo", teacher.get("webchatNo"), "webchatQrcodeUrl", qrUrl(teacher),
                "secondCategory", teacher.get("secondCategory"), "secondCategoryName", teacher.get("secondCategoryName"));
    }

    /** A sales advisor's code as the app's CrmSaleCodeBean reads one (a personal WeChat, wechatType 0). */
    private JsonObject code(JsonObject teacher) {
        return Json.obj("id", teacher.get("id"), "name", teacher.get("name"), "title", teacher.get("title"),
                "subTitle", teacher.get("description"), "description", teacher.get("description"),
                "entranceDescription", teacher.get("description"), "successMessage", teacher.get("successMessage"),
                "wechatAccounts", teacher.get("webchatNo"), "wechatQrcode", qrUrl(teacher), "wechatType", "0",
                "category", teacher.get("secondCategory"), "categoryName", teacher.get("secondCategoryName"), "enabled", "1");
    }

    private static int category(Request r) {
        return r.intParam("secondCategory", r.intParam("category", 0));
    }

    /** Binds the user to the exam's course assistant: isFirst 1 on the first binding only. */
    private Object bind(Request r) {
        Accounts.User user = r.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        JsonObject teacher = teacher(category(r), "course");
        if (teacher == null) {
            return Json.fail(40004, "该考试暂无助教");
        }
        Long before = bound.put(user.id + "/" + category(r), teacher.get("id").getAsLong());
        return Json.ok(Json.obj("isFirst", before == null ? 1 : 0, "assistTeacherVo", bean(teacher),
                "wechatSaleModule", r.param("module", "")));
    }

    private Object assistant(Request r, String kind) {
        JsonObject teacher = teacher(category(r), kind);
        return teacher == null ? Json.fail(40004, "该考试暂无助教") : Json.ok(bean(teacher));
    }

    /** The sales advisor's WeChat entrance of the goods' exam (shown when the exam has one). */
    private Object entrance(Request r) {
        JsonObject teacher = teacher(category(r), "sale");
        return Json.ok(teacher == null ? Json.obj("showFlag", 0) : Json.obj("showFlag", 1, "microMarketingWechat", code(teacher)));
    }

    /** The gift entrance: its picture and the gift page (the app asks without a passport and shows it to new installs). */
    private Object giftEntrance(Request r) {
        JsonObject gift = data.getAsJsonObject("gift");
        return Json.ok(Json.obj("imgUrl", server.url() + "/op/gift/entrance.png",
                "url", "http://m.learning-portal.example/wap/activity/libao?category=" + gift.get("secondCategory").getAsInt(), "jsonUrl", ""));
    }

    /** The gift's poster: the gift course, its price and the user who shares it. */
    private Object poster(Request r) {
        Accounts.User user = r.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        MallService mall = server.service(MallService.class);
        JsonObject group = mall.group(r.intParam("gid", 0));
        JsonObject goods = mall.goods(r.intParam("id", 0));
        if (group == null || goods == null || goods.get("group_id").getAsInt() != group.get("id").getAsInt()) {
            return Json.fail(40004, "礼包课程不存在");
        }
        JsonObject gift = data.getAsJsonObject("gift");
        return Json.ok(Json.obj("name", group.get("name"), "summary", group.get("summary"), "goodsPrice", group.get("origin_price"),
                "secondCategoryName", group.get("second_category_name"), "brightSpotList", gift.get("brightSpots"),
                "qrcodeUrl", "/pages/gift/index?goodsId=" + goods.get("id") + "&groupId=" + group.get("id") + "&uid=" + user.id, "url", server.url() + "/op/gift/poster.png",
                "user", Json.obj("uid", user.id, "nickName", user.profile.has("nickname") ? user.profile.get("nickname") : user.profile.get("name"), "faceUrl", "")));
    }

    /** A plain image (QR codes and the gift's picture are art the stand-in doesn't have). */
    private static AppServer.Reply image(Color color) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new AppServer.Reply(200, "image/png", out.toByteArray());
    }
}
