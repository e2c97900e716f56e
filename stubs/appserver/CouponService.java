/*
 * Part of the stand-in for the app's servers (see AppServer): the coupon service. The coupons the
 * users hold (data/coupons.json: coupon kinds, those granted, exchange codes), their state (1 unused,
 * 2 used, 3 expired), the coupons a cart may use, the discount a coupon gives, redeeming a code.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CouponService implements AppServer.Service {

    private static final long DAY = 86_400_000L;

    private JsonObject data;
    private AppServer server;
    /** The coupons handed out: user, coupon instance (id, code, state, times) and kind. */
    private final List<JsonObject> held = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        data = server.data("coupons").getAsJsonObject();
        for (JsonElement element : data.getAsJsonArray("granted")) {
            JsonObject grant = element.getAsJsonObject();
            grant(grant.get("user").getAsLong(), grant.get("coupon_id").getAsInt(), grant.get("code").getAsString());
        }
        server.on("/mobile/v2/goods/getUserCouponList", this::userCoupons);
        server.on("/mobile/v2/goods/getCouponByGoods", this::forGoods);
        server.on("/uc/coupon/codeExchangeCoupon", this::exchange);
        server.on("/uc/coupon/detail", this::detail);
        server.on("/sales/couponDetail", this::detail);
        server.on("/sales/getGoodsGroupListByCouponId", this::groups);
    }

    private JsonObject kind(int couponId) {
        for (JsonElement element : data.getAsJsonArray("coupons")) {
            if (element.getAsJsonObject().get("coupon_id").getAsInt() == couponId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject grant(long user, int couponId, String code) {
        JsonObject kind = kind(couponId);
        long now = System.currentTimeMillis();
        int days = kind.get("days").getAsInt();
        JsonObject coupon = Json.obj("id", held.size() + 1, "coupon_id", couponId, "coupon_name", kind.get("coupon_name"),
                "type", kind.get("type"), "code", code, "state", days < 0 ? 3 : 1,
                "begin_time", now - 7 * DAY, "end_time", now + days * DAY,
                "use_remark", kind.get("goods_groups").getAsJsonArray().size() == 0 ? "全部课程可用" : "指定课程可用",
                "couponRuleCondition", Json.obj("cond_value1", kind.get("threshold").getAsString(), "compare_type", 2,
                        "value", kind.get("value")));
        coupon.addProperty("user", user);
        held.add(coupon);
        return coupon;
    }

    /** The user's coupon with the code, or null. */
    public JsonObject byCode(long user, String code) {
        for (JsonObject coupon : held) {
            if (coupon.get("user").getAsLong() == user && coupon.get("code").getAsString().equals(code)) {
                return coupon;
            }
        }
        return null;
    }

    /** What the coupon takes off an amount of these goods: 0 if the user can't use it on them. */
    public double discount(long user, String code, List<Integer> goodsIds, double amount) {
        JsonObject coupon = code == null ? null : byCode(user, code);
        if (coupon == null || coupon.get("state").getAsInt() != 1) {
            return 0;
        }
        JsonObject kind = kind(coupon.get("coupon_id").getAsInt());
        if (amount < kind.get("threshold").getAsDouble() || !appliesTo(kind, goodsIds)) {
            return 0;
        }
        return Math.min(amount, kind.get("value").getAsDouble());
    }

    private boolean appliesTo(JsonObject kind, List<Integer> goodsIds) {
        JsonArray groups = kind.getAsJsonArray("goods_groups");
        if (groups.size() == 0) {
            return true;
        }
        MallService mall = server.service(MallService.class);
        for (int goodsId : goodsIds) {
            JsonObject group = mall.groupOf(goodsId);
            if (group != null && groups.contains(group.get("id"))) {
                return true;
            }
        }
        return false;
    }

    /** Marks the coupon used (an order took it) or unused again (its order was cancelled). */
    public void setUsed(long user, String code, boolean used) {
        JsonObject coupon = code == null ? null : byCode(user, code);
        if (coupon != null) {
            coupon.addProperty("state", used ? 2 : 1);
        }
    }

    private static JsonObject shown(JsonObject coupon) {
        JsonObject copy = coupon.deepCopy();
        copy.remove("user");
        return copy;
    }

    private Object userCoupons(Request r) {
        Accounts.User user = r.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        int state = r.intParam("state", 1);
        JsonArray list = new JsonArray();
        for (JsonObject coupon : held) {
            if (coupon.get("user").getAsLong() == user.id && coupon.get("state").getAsInt() == state) {
                list.add(shown(coupon));
            }
        }
        int from = r.intParam("from", 0), rows = r.intParam("rows", 20);
        JsonArray page = new JsonArray();
        for (int i = from; i < list.size() && i < from + rows; i++) {
            page.add(list.get(i));
        }
        return Json.ok(Json.obj("total", list.size(), "couponInsts", page));
    }

    /** The user's unused coupons split into those the goods and amount can use and the others. */
    private Object forGoods(Request r) {
        Accounts.User user = r.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<Integer> goodsIds = new ArrayList<>();
        for (String id : r.param("goodsIds", "").split(",")) {
            if (id.trim().matches("\\d+")) {
                goodsIds.add(Integer.parseInt(id.trim()));
            }
        }
        double amount = Double.parseDouble(r.param("amount", "0"));
        JsonArray available = new JsonArray(), unavailable = new JsonArray();
        for (JsonObject coupon : held) {
            if (coupon.get("user").getAsLong() == user.id && coupon.get("state").getAsInt() == 1) {
                String code = coupon.get("code").getAsString();
                (discount(user.id, code, goodsIds, amount) > 0 ? available : unavailable).add(shown(coupon));
            }
        }
        return Json.ok(Json.obj("availableCouponList", available, "unavailableCouponList", unavailable));
    }

    /** Redeems an exchange code: a new coupon for the user; a code already redeemed or unknown is refused. */
    private Object exchange(Request r) {
        Accounts.User user = r.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        String code = r.param("couponCode", "").trim();
        for (JsonElement element : data.getAsJsonArray("exchange_codes")) {
            JsonObject exchange = element.getAsJsonObject();
            if (exchange.get("code").getAsString().equalsIgnoreCase(code)) {
                for (JsonObject coupon : held) {
                    if (coupon.get("code").getAsString().equalsIgnoreCase(code)) {
                        return Json.fail(40045, "该兑换码已兑换");
                    }
                }
                return Json.ok(shown(grant(user.id, exchange.get("coupon_id").getAsInt(), exchange.get("code").getAsString())));
            }
        }
        return Json.fail(40001, "兑换码错误");
    }

    private JsonObject byId(long user, long id) {
        for (JsonObject coupon : held) {
            if (coupon.get("id").getAsLong() == id && (user < 0 || coupon.get("user").getAsLong() == user)) {
                return coupon;
            }
        }
        return null;
    }

    /** A coupon as its detail shows it: the kind, and the user's instance of it when there is one. */
    private Object detail(Request r) {
        Accounts.User user = r.user();
        JsonObject coupon = byId(user == null ? -1 : user.id, r.longParam("couponInstId", -1));
        JsonObject kind = kind(coupon != null ? coupon.get("coupon_id").getAsInt() : r.intParam("couponId", 0));
        if (kind == null) {
            return Json.fail(40004, "优惠券不存在");
        }
        long now = System.currentTimeMillis();
        String threshold = kind.get("threshold").getAsString();
        long begin = coupon != null ? coupon.get("begin_time").getAsLong() : now;
        long end = coupon != null ? coupon.get("end_time").getAsLong() : now + kind.get("days").getAsInt() * DAY;
        return Json.ok(Json.obj("couponId", kind.get("coupon_id"), "name", kind.get("coupon_name"), "value", kind.get("value"),
                "type", kind.get("type"), "coditionValue", threshold, "beginTime", begin, "endTime", end,
                // 0 not started, 1 going on, 2 over
                "activityStatus", now < begin ? 0 : now <= end ? 1 : 2,
                "useRule", "0".equals(threshold) ? "无门槛使用" : "满" + threshold + "元可用",
                "description", kind.getAsJsonArray("goods_groups").size() == 0 ? "全部课程可用" : "指定课程可用",
                "status", coupon != null ? coupon.get("state") : Json.tree(0)));
    }

    /** The goods groups a coupon may be used on (all groups for a coupon of every course). */
    private Object groups(Request r) {
        long id = r.longParam("couponId", r.longParam("id", 0));
        JsonObject coupon = byId(-1, id);
        JsonObject kind = kind(coupon != null ? coupon.get("coupon_id").getAsInt() : (int) id);
        if (kind == null) {
            return Json.fail(40004, "优惠券不存在");
        }
        MallService mall = server.service(MallService.class);
        JsonArray list = new JsonArray();
        for (JsonObject group : mall.all("groups")) {
            JsonArray only = kind.getAsJsonArray("goods_groups");
            if (only.size() == 0 || only.contains(group.get("id"))) {
                list.add(group);
            }
        }
        return Json.ok(list);
    }
}
