/*
 * Part of the stand-in for the app's servers (see AppServer): the cart, order and payment service.
 * The user's cart lines, the orders created from them (price = the goods' prices less the coupon's
 * discount plus the freight of shipped goods), their state (0 unpaid, 50 cancelled, 200 paid),
 * invoices and parcels. Billing is a plain stand-in: a pay request gets the pay SDK's request for
 * the chosen channel and the order stays unpaid; only a test's own call (setPaid) marks it paid.
 * A free course is ordered and enrolled at once.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OrderService implements AppServer.Service {

    public static final int UNPAID = 0, CANCELLED = 50, PAID = 200;

    private AppServer server;
    /** Cart lines: id, user, goodsId, amount. */
    private final List<JsonObject> cart = new ArrayList<>();
    /** Orders as the order detail shows them, plus "user", "cartIds", "couponCode", "invoice". */
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextCartId = 501;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/mobile/v2/cart/addToCart", r -> AddressService.signedIn(r, user -> addToCart(user, r)));
        server.on("/mobile/v2/cart/getCartGroupGoodsList", r -> AddressService.signedIn(r, user -> cartGroup(user, r)));
        server.on("/mobile/v2/cart/getCartGroupTotalPrice", r -> AddressService.signedIn(r, user -> price(user, r)));
        server.on("/mobile/v2/trade/createOrder", r -> AddressService.signedIn(r, user -> create(user, r)));
        server.on("/qbox_api/v1/cart/createOrder", r -> AddressService.signedIn(r, user -> createFree(user, r)));
        server.on("/excellent_course_order", r -> AddressService.signedIn(r, user -> courseOrder(user, r)));
        server.on("/mobile/v2/trade/orderInfo", r -> AddressService.signedIn(r, user -> orderInfo(user, r)));
        server.on("/mobile/v2/trade/payment", r -> AddressService.signedIn(r, user -> Json.ok(payMethods())));
        server.on("/mobile/v2/trade/pay", r -> AddressService.signedIn(r, user -> pay(user, r)));
        server.on("/uc/order/userOrderList", r -> AddressService.signedIn(r, user -> list(user, r)));
        server.on("/uc/order/orderDetail", r -> AddressService.signedIn(r, user -> {
            JsonObject order = order(user.id, r.longParam("orderId", 0));
            return order == null ? Json.fail(40004, "订单不存在") : Json.ok(shown(order));
        }));
        server.on("/uc/order/cancelOrder", r -> AddressService.signedIn(r, user -> cancel(user, r)));
        server.on("/uc/order/getInvoiceDictByType", r -> Json.ok(Json.obj("normal", Json.tree(new String[]{"培训费"}),
                "other", Json.tree(new String[]{"资料费"}))));
        server.on("/uc/order/submitInvoice", r -> AddressService.signedIn(r, user -> submitInvoice(user, r)));
        server.on("/uc/order/invoiceDetail", r -> AddressService.signedIn(r, user -> invoiceDetail(user, r)));
        server.on("/qbox/android/cart/index", r -> AddressService.signedIn(r, user -> cartPage(user, r)));
        server.on("/qbox/android/cart/pay", r -> AddressService.signedIn(r, user -> cartPage(user, r)));
        server.on("/qbox/android/cart/thirdPay", r -> AddressService.signedIn(r, user -> thirdPay(user, r)));
        server.on("/delivery/sys/userBuyDelivery/queryList", r -> AddressService.signedIn(r, user -> parcels(user, r)));
        server.on("/delivery/100/buyOrderDeliveryNo100/queryList", r -> AddressService.signedIn(r, user -> traces(user, r)));
    }

    private MallService mall() {
        return server.service(MallService.class);
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private JsonObject cartLine(long user, int goodsId) {
        for (JsonObject line : cart) {
            if (line.get("user").getAsLong() == user && line.get("goodsId").getAsInt() == goodsId) {
                return line;
            }
        }
        return null;
    }

    private JsonObject cartLine(long user, int id, boolean byId) {
        for (JsonObject line : cart) {
            if (line.get("user").getAsLong() == user && line.get("id").getAsInt() == id) {
                return line;
            }
        }
        return null;
    }

    private Object addToCart(Accounts.User user, Request r) {
        List<Integer> goodsIds = ids(r.param("goodsid"));
        if (goodsIds.isEmpty()) {
            return Json.fail(40002, "请选择商品");
        }
        for (int goodsId : goodsIds) {
            if (mall().goods(goodsId) == null) {
                return Json.fail(40020, "商品已下架");
            }
            if (mall().userGoods(user.id).contains(goodsId)) {
                return Json.fail(40021, "您已购买过该商品");
            }
        }
        for (int goodsId : goodsIds) {
            if (cartLine(user.id, goodsId) == null) {
                JsonObject line = Json.obj("id", nextCartId++, "goodsId", goodsId, "amount", 1);
                line.addProperty("user", user.id);
                cart.add(line);
            }
        }
        return Json.ok(null);
    }

    /** The goods of the cart lines and what they cost: goods, freight (shipped goods) and weight. */
    private static final class Sum {
        final List<Integer> goodsIds = new ArrayList<>();
        double goods, freight, weight;
        int shipped;
    }

    private Sum sum(List<JsonObject> lines) {
        Sum sum = new Sum();
        for (JsonObject line : lines) {
            JsonObject goods = mall().goods(line.get("goodsId").getAsInt());
            int amount = line.get("amount").getAsInt();
            sum.goodsIds.add(goods.get("id").getAsInt());
            sum.goods += goods.get("price").getAsDouble() * amount;
            if (goods.get("weight").getAsInt() > 0) {
                sum.shipped++;
                sum.weight += goods.get("weight").getAsDouble() * amount;
                sum.freight = Math.max(sum.freight, goods.get("freight").getAsDouble());
            }
        }
        return sum;
    }

    private JsonObject goodsBean(JsonObject goods) {
        JsonObject group = mall().group(goods.get("group_id").getAsInt());
        return Json.obj("id", goods.get("id"), "name", goods.get("name"), "price", goods.get("price"),
                "oldPrice", group.get("origin_price"), "weight", goods.get("weight"), "realNum", goods.get("weight").getAsInt() > 0 ? 1 : 0,
                "firstCategory", group.get("first_category"), "secondCategory", group.get("second_category"));
    }

    /** The cart of the goods the user is buying (lines made for them if missing). */
    private Object cartGroup(Accounts.User user, Request r) {
        List<JsonObject> lines = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (int goodsId : ids(r.param("goods_id"))) {
            JsonObject goods = mall().goods(goodsId);
            if (goods == null) {
                return Json.fail(40020, "商品已下架");
            }
            JsonObject line = cartLine(user.id, goodsId);
            if (line == null) {
                line = Json.obj("id", nextCartId++, "goodsId", goodsId, "amount", 1);
                line.addProperty("user", user.id);
                cart.add(line);
            }
            lines.add(line);
            list.add(Json.obj("id", line.get("id"), "uid", user.id, "goodsId", goodsId, "amount", line.get("amount"),
                    "goods", goodsBean(goods)));
        }
        if (lines.isEmpty()) {
            return Json.fail(40002, "请选择商品");
        }
        Sum sum = sum(lines);
        JsonObject group = mall().group(r.intParam("group_id", mall().goods(sum.goodsIds.get(0)).get("group_id").getAsInt()));
        JsonObject data = Json.obj("realNun", sum.shipped,
                "groupInfo", Json.obj("id", group.get("id"), "name", group.get("name"), "price", group.get("min_price").getAsString()),
                "cartInfo", Json.obj("prices", prices(sum, 0), "cartList", list));
        if (sum.shipped > 0) {
            data.add("freightInfo", Json.obj("freightMoney", sum.freight));
        }
        return Json.ok(data);
    }

    private static JsonObject prices(Sum sum, double discount) {
        return Json.obj("payPrice", sum.goods - discount + sum.freight, "savePrice", discount, "totalWeight", sum.weight);
    }

    private List<JsonObject> lines(Accounts.User user, String cartIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (int id : ids(cartIds)) {
            JsonObject line = cartLine(user.id, id, true);
            if (line != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    private Object price(Accounts.User user, Request r) {
        List<JsonObject> lines = lines(user, r.param("cartIds"));
        if (lines.isEmpty()) {
            return Json.fail(40002, "购物车为空");
        }
        Sum sum = sum(lines);
        double discount = server.service(CouponService.class).discount(user.id, r.param("couponCode"), sum.goodsIds, sum.goods);
        JsonObject data = Json.obj("cartInfo", prices(sum, discount), "realNun", sum.shipped);
        if (sum.shipped > 0) {
            data.add("freightInfo", Json.obj("freightMoney", sum.freight));
        }
        return Json.ok(data);
    }

    private JsonObject newOrder(Accounts.User user, List<JsonObject> lines, double discount, JsonObject address) {
        Sum sum = sum(lines);
        JsonObject group = mall().groupOf(sum.goodsIds.get(0));
        long id = orders.size() + 1;
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject goods = mall().goods(line.get("goodsId").getAsInt());
            details.add(Json.obj("id", id * 100 + details.size() + 1, "buyOrderId", id, "goodsId", goods.get("id"),
                    "goodsName", goods.get("name"), "price", goods.get("price"), "oriPrice", group.get("origin_price"),
                    "amount", line.get("amount"), "totalPrice", goods.get("price").getAsDouble() * line.get("amount").getAsInt(),
                    "secondCategory", group.get("second_category"), "goodsGroupId", group.get("id")));
        }
        JsonObject order = Json.obj("id", id, "buyOrderCode", "TK" + (20270000 + id * 7919 % 10000) + id, "uid", user.id,
                "state", UNPAID, "createDate", System.currentTimeMillis(), "name", group.get("name"),
                "money", sum.goods - discount + sum.freight, "payed", 0, "oriMoney", sum.goods + sum.freight,
                "discMoney", discount, "freight", sum.freight, "needExpress", sum.shipped > 0 ? 1 : 0,
                "firstCategory", group.get("first_category"), "secondCategory", group.get("second_category"),
                "catgIdList", Json.tree(new int[]{group.get("second_category").getAsInt()}),
                "buyOrderDetailList", details);
        if (address != null) {
            order.add("address", Json.obj("name", address.get("name"), "mobile", address.get("mobile"),
                    "address", address.get("address"), "addressDetail", address.get("addressDetail")));
        }
        order.addProperty("user", user.id);
        orders.add(order);
        return order;
    }

    private Object create(Accounts.User user, Request r) {
        List<JsonObject> lines = lines(user, r.param("cartIds"));
        if (lines.isEmpty()) {
            return Json.fail(40002, "购物车为空");
        }
        Sum sum = sum(lines);
        JsonObject address = server.service(AddressService.class).byId(user.id, r.longParam("consigneeId", 0));
        if (sum.shipped > 0 && address == null) {
            return Json.fail(40030, "请选择收货地址");
        }
        String code = r.param("code");
        CouponService coupons = server.service(CouponService.class);
        double discount = coupons.discount(user.id, code, sum.goodsIds, sum.goods);
        JsonObject order = newOrder(user, lines, discount, address);
        if (discount > 0) {
            coupons.setUsed(user.id, code, true);
            order.addProperty("couponCode", code);
        }
        cart.removeAll(lines);
        return Json.ok(Json.obj("buyOrderId", order.get("id"), "buyOrderCode", order.get("buyOrderCode"), "isAllPayed", 0));
    }

    /** A free course: ordered at no cost and enrolled at once; a goods that costs is refused. */
    private Object createFree(Accounts.User user, Request r) {
        List<Integer> goodsIds = ids(r.param("goodsId"));
        if (goodsIds.isEmpty()) {
            return Json.fail(40002, "请选择商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (int goodsId : goodsIds) {
            JsonObject goods = mall().goods(goodsId);
            if (goods == null || goods.get("price").getAsDouble() > 0) {
                return Json.fail(40022, "该商品不是免费课程");
            }
            lines.add(Json.obj("id", 0, "goodsId", goodsId, "amount", 1));
        }
        JsonObject order = newOrder(user, lines, 0, null);
        order.addProperty("state", PAID);
        for (int goodsId : goodsIds) {
            mall().enrol(user.id, goodsId, order.get("id").getAsLong());
        }
        return Json.ok(Json.obj("buyOrderId", order.get("id"), "buyOrderCode", order.get("buyOrderCode")));
    }

    /** A recorded course's goods bought from its detail (立即购买): an unpaid order of it, paid on the web cart. */
    private Object courseOrder(Accounts.User user, Request r) {
        int goodsId = r.intParam("goodsId", 0);
        if (mall().goods(goodsId) == null) {
            return Json.fail(40020, "商品已下架");
        }
        if (mall().userGoods(user.id).contains(goodsId)) {
            return Json.fail(40021, "您已购买过该商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        lines.add(Json.obj("id", 0, "goodsId", goodsId, "amount", 1));
        JsonObject order = newOrder(user, lines, 0, null);
        return Json.ok(Json.obj("buyOrderId", order.get("id"), "buyOrderCode", order.get("buyOrderCode")));
    }

    public JsonObject order(long user, long id) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsLong() == id && order.get("user").getAsLong() == user) {
                return order;
            }
        }
        return null;
    }

    private JsonObject byCode(long user, String code) {
        for (JsonObject order : orders) {
            if (order.get("buyOrderCode").getAsString().equals(code) && order.get("user").getAsLong() == user) {
                return order;
            }
        }
        return null;
    }

    /** The orders of a user, newest first. */
    public List<JsonObject> orders(long user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("user").getAsLong() == user) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** A test's own call: the order is paid (billing confirmed it), its goods enrolled and shipped goods sent. */
    public void setPaid(long orderId) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsLong() == orderId) {
                order.addProperty("state", PAID);
                order.add("payed", order.get("money"));
                long user = order.get("user").getAsLong();
                JsonArray parcels = new JsonArray();
                for (JsonElement detail : order.getAsJsonArray("buyOrderDetailList")) {
                    int goodsId = detail.getAsJsonObject().get("goodsId").getAsInt();
                    mall().enrol(user, goodsId, orderId);
                    if (mall().goods(goodsId).get("weight").getAsInt() > 0) {
                        parcels.add(Json.obj("objId", goodsId, "name", mall().goods(goodsId).get("name"), "status", 1,
                                "deliveryType", "顺丰速运", "deliveryNo", "SF" + (1000000000L + orderId * 1013 + goodsId),
                                "arrival_time", System.currentTimeMillis() + 2 * 86_400_000L));
                    }
                }
                order.add("deliveryList", parcels);
                order.addProperty("paidAt", System.currentTimeMillis());
            }
        }
    }

    private static JsonObject shown(JsonObject order) {
        JsonObject copy = order.deepCopy();
        for (String internal : new String[]{"user", "couponCode", "invoice", "paidAt"}) {
            copy.remove(internal);
        }
        copy.addProperty("stateMsg", order.get("state").getAsInt() == PAID ? "已付款"
                : order.get("state").getAsInt() == CANCELLED ? "已取消" : "待付款");
        JsonObject invoice = order.getAsJsonObject("invoice");
        if (invoice != null) {
            copy.add("invoiceInfo", Json.obj("buyOrderId", order.get("id"), "invoiceType", invoice.get("invoiceType"),
                    "invoiceState", invoice.get("invoiceState"), "invoiceMoney", invoice.get("invoiceMoney")));
        } else if (order.get("state").getAsInt() == PAID) {
            copy.add("invoiceInfo", Json.obj("buyOrderId", order.get("id"), "invoiceState", 0, "invoiceMoney", order.get("money")));
        }
        return copy;
    }

    private Object orderInfo(Accounts.User user, Request r) {
        JsonObject order = byCode(user.id, r.param("orderCode", ""));
        if (order == null) {
            return Json.fail(40004, "订单不存在");
        }
        JsonObject info = shown(order);
        info.addProperty("noPayed", order.get("money").getAsDouble() - order.get("payed").getAsDouble());
        info.addProperty("goodsIds", String.valueOf(order.getAsJsonArray("buyOrderDetailList").get(0).getAsJsonObject().get("goodsId")));
        return Json.ok(Json.obj("orderInfo", info, "leftBalPayed", 0));
    }

    private static JsonArray payMethods() {
        JsonArray list = new JsonArray();
        list.add(Json.obj("chId", "Weixin", "name", "微信支付"));
        list.add(Json.obj("chId", "Zfb", "name", "支付宝支付"));
        list.add(Json.obj("chId", "Jd", "name", "京东支付", "info", "京东支付"));
        list.add(Json.obj("chId", "lepay", "name", "分期乐分期"));
        return list;
    }

    /** The pay SDK's request for the chosen channel; nothing is charged and the order stays unpaid. */
    private Object pay(Accounts.User user, Request r) {
        JsonObject order = byCode(user.id, r.param("orderCode", ""));
        if (order == null) {
            return Json.fail(40004, "订单不存在");
        }
        int state = order.get("state").getAsInt();
        if (state == CANCELLED) {
            return Json.fail(40010, "订单已关闭");
        }
        if (state == PAID) {
            return Json.fail(40011, "订单已支付");
        }
        String code = order.get("buyOrderCode").getAsString();
        String money = String.format("%.2f", order.get("money").getAsDouble() - order.get("payed").getAsDouble());
        String channel = r.param("chId", "");
        String url;
        switch (channel) {
            case "Weixin":
                url = "edu24app://wechatPay?appId=wx-tiku&partnerId=1900000109&prepayId=wx" + code + "&nonceStr=" + code.hashCode()
                        + "&timeStamp=" + System.currentTimeMillis() / 1000 + "&package=Sign%3DWXPay&sign=unsigned";
                break;
            case "Zfb":
                url = "edu24app://aliPay?app_id=2021000000000000&biz_content=" + encode(Json.obj("out_trade_no", code, "total_amount", money).toString())
                        + "&sign=unsigned";
                break;
            case "Jd":
                url = "edu24app://jdPay?orderId=" + code + "&signData=unsigned";
                break;
            case "lepay":
                url = "edu24app://fqlPay?attach=" + encode(Json.obj("orderNo", code, "amount", money).toString());
                break;
            default:
                return Json.fail(40012, "不支持的支付方式");
        }
        return Json.ok(Json.obj("payUrl", url, "merchant", "tiku"));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page of the user's orders: type 0 all (cancelled ones aside: the app's list draws no such state), 1 to pay, 2 paid. */
    private Object list(Accounts.User user, Request r) {
        int type = r.intParam("state", 0);
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(user.id)) {
            int state = order.get("state").getAsInt();
            if (type == 0 && state != CANCELLED || type == 1 && state == UNPAID || type == 2 && state == PAID) {
                list.add(shown(order));
            }
        }
        int from = r.intParam("from", 0), rows = r.intParam("rows", 20);
        JsonArray page = new JsonArray();
        for (int i = from; i < list.size() && i < from + rows; i++) {
            page.add(list.get(i));
        }
        return Json.ok(page);
    }

    /** Cancels an unpaid order; its coupon is the user's to use again. */
    private Object cancel(Accounts.User user, Request r) {
        JsonObject order = order(user.id, r.longParam("orderId", 0));
        if (order == null) {
            return Json.fail(40004, "订单不存在");
        }
        if (order.get("state").getAsInt() != UNPAID) {
            return Json.fail(40013, "该订单不能取消");
        }
        order.addProperty("state", CANCELLED);
        if (order.has("couponCode")) {
            server.service(CouponService.class).setUsed(user.id, order.get("couponCode").getAsString(), false);
        }
        return Json.ok(null);
    }

    /** An invoice for a paid order (once); the title and an e-mail address are required. */
    private Object submitInvoice(Accounts.User user, Request r) {
        JsonObject order = order(user.id, r.longParam("order_id", 0));
        if (order == null) {
            return Json.fail(40004, "订单不存在");
        }
        if (order.get("state").getAsInt() != PAID || order.get("money").getAsDouble() <= 0) {
            return Json.fail(40040, "订单未付款，不能开票");
        }
        if (order.has("invoice")) {
            return Json.fail(40041, "该订单已申请开票");
        }
        String name = r.param("customer_name", "").trim(), email = r.param("customer_email", "").trim();
        if (name.isEmpty()) {
            return Json.fail(40042, "请填写发票抬头");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.fail(40043, "邮箱格式有误");
        }
        order.add("invoice", Json.obj("title", name, "customerName", name, "customerEmail", email,
                "customerTax", r.param("customer_tax", ""), "customerType", "company".equals(r.param("title_type")) ? 2 : 1,
                "invoiceType", 1, "invoiceState", 50, "invoiceContent", r.param("category_type", "培训费"),
                "invoiceMoney", order.get("money"), "createDate", System.currentTimeMillis()));
        return Json.ok(null);
    }

    private Object invoiceDetail(Accounts.User user, Request r) {
        JsonObject order = order(user.id, r.longParam("orderId", 0));
        if (order == null || !order.has("invoice")) {
            return Json.fail(40044, "暂无发票信息");
        }
        return Json.ok(order.getAsJsonObject("invoice"));
    }

    /** The parcels of the user's paid orders (of one order when buyOrderId is given). */
    private Object parcels(Accounts.User user, Request r) {
        long only = r.longParam("buyOrderId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(user.id)) {
            if (only > 0 && order.get("id").getAsLong() != only || !order.has("deliveryList")) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("deliveryList")) {
                JsonObject parcel = element.getAsJsonObject();
                JsonArray traces = traces(order, parcel);
                JsonObject goods = Json.obj("id", parcel.get("objId"), "uid", user.id, "objId", parcel.get("objId"), "objName", parcel.get("name"),
                        "secondCategory", order.get("secondCategory"), "secondCategoryName", mall().group(
                                order.getAsJsonArray("buyOrderDetailList").get(0).getAsJsonObject().get("goodsGroupId").getAsInt()).get("second_category_name"));
                JsonArray same = new JsonArray();
                same.add(goods.deepCopy());
                list.add(Json.obj("id", parcel.get("objId"), "uid", user.id, "objId", parcel.get("objId"), "objName", parcel.get("name"),
                        "secondCategory", order.get("secondCategory"), "secondCategoryName", goods.get("secondCategoryName"),
                        "sameDeliveryNoList", same, "deliveryNo", parcel.get("deliveryNo"),
                        "deliveryTypeName", parcel.get("deliveryType"), "status", 200,
                        "statusDescription", traces.get(0).getAsJsonObject().get("stateMsg"),
                        "lastBuyOrderDeliveryNo100", traces.get(0)));
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    /** A parcel's traces, newest first: sent when paid, then one step per day since. */
    private static JsonArray traces(JsonObject order, JsonObject parcel) {
        String[] steps = {"已揽收", "运输中，已到达转运中心", "派送中", "已签收"};
        long paidAt = order.get("paidAt").getAsLong();
        int reached = (int) Math.min(steps.length, 1 + (System.currentTimeMillis() - paidAt) / 86_400_000L);
        JsonArray traces = new JsonArray();
        for (int i = reached - 1; i >= 0; i--) {
            traces.add(Json.obj("buyOrderId", order.get("id"), "deliveryNo", parcel.get("deliveryNo"),
                    "deliveryType", parcel.get("deliveryType"), "state", i + 1, "stateMsg", steps[i],
                    "time", paidAt + i * 86_400_000L, "context", steps[i]));
        }
        return traces;
    }

    private Object traces(Accounts.User user, Request r) {
        String number = r.param("deliveryNo", "");
        for (JsonObject order : orders(user.id)) {
            if (order.has("deliveryList")) {
                for (JsonElement element : order.getAsJsonArray("deliveryList")) {
                    if (element.getAsJsonObject().get("deliveryNo").getAsString().equals(number)) {
                        return Json.ok(traces(order, element.getAsJsonObject()));
                    }
                }
            }
        }
        return Json.fail(40004, "暂无物流信息");
    }

    /**
     * The web cart of a question bank (the page the app shows in PayWebActivity): the exam's bank,
     * the user's unpaid order for it (made on the first visit) and its pay links, which the app
     * intercepts (orderCode and chId); with an id (a course order's buyOrderId), that order's.
     */
    private Object cartPage(Accounts.User user, Request r) {
        JsonObject order = r.param("id") != null ? order(user.id, r.longParam("id", 0)) : null;
        if (order == null) {
            String exam = r.param("exam", "");
            int category = exam.matches("qbox_\\d+") ? Integer.parseInt(exam.substring(5)) : 0;
            JsonObject bank = null;
            for (JsonObject each : mall().all("question_banks")) {
                if (each.get("category").getAsInt() == category) {
                    bank = each;
                }
            }
            if (bank == null) {
                return new AppServer.Reply(404, "text/html; charset=utf-8", "<html><body>该考试暂无题库</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            for (JsonObject each : orders(user.id)) {
                if (each.has("bank") && each.get("bank").getAsInt() == bank.get("id").getAsInt() && each.get("state").getAsInt() == UNPAID) {
                    order = each;
                }
            }
            if (order == null) {
                long id = orders.size() + 1;
                order = Json.obj("id", id, "buyOrderCode", "QB" + (20270000 + id * 7919 % 10000) + id, "uid", user.id, "state", UNPAID,
                        "createDate", System.currentTimeMillis(), "name", bank.get("name"), "money", bank.get("price"), "payed", 0,
                        "oriMoney", bank.get("price"), "discMoney", 0, "freight", 0, "needExpress", 0, "secondCategory", category,
                        "buyOrderDetailList", new JsonArray());
                order.addProperty("user", user.id);
                order.add("bank", bank.get("id"));
                orders.add(order);
            }
        }
        String code = order.get("buyOrderCode").getAsString();
        String html = "<html><head><title>题库激活</title></head><body><h3>" + order.get("name").getAsString() + "</h3><p>¥"
                + order.get("money").getAsString() + "</p><a href=\"http://pay/?orderCode=" + code + "&chId=Zfb\">支付宝支付</a> "
                + "<a href=\"http://pay/?orderCode=" + code + "&chId=Weixin\">微信支付</a></body></html>";
        return new AppServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The pay SDK's request for a cart order; nothing is charged and the bank stays locked. */
    private Object thirdPay(Accounts.User user, Request r) {
        JsonObject order = byCode(user.id, r.param("orderCode", ""));
        if (order == null || order.get("state").getAsInt() != UNPAID) {
            return Json.fail(40004, "订单不存在或已关闭");
        }
        String code = order.get("buyOrderCode").getAsString();
        if ("Weixin".equals(r.param("chId"))) {
            return Json.ok(Json.obj("appid", r.param("wxAppId", ""), "partnerid", "1900000109", "prepayid", "wx" + code,
                    "noncestr", String.valueOf(code.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "unsigned").toString());
        }
        return Json.ok("app_id=2021000000000000&biz_content=" + encode(Json.obj("out_trade_no", code,
                "total_amount", order.get("money").getAsString()).toString()) + "&sign=unsigned");
    }
}
