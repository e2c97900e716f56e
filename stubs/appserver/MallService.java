/*
 * Part of the stand-in for the app's servers (see AppServer): the mall's goods service. Goods groups
 * (courses for sale) per exam category with their goods, schedules, protocols and reviews
 * (data/mall.json), each goods with the recorded courses it opens (CourseService's); the goods each
 * user holds (a free course is enrolled at once, paid orders add theirs), the one record of them that
 * the orders, the study centre and the live rooms read (userGoods, holdings).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallService implements AppServer.Service {

    private static final long DAY = 24 * 3600_000L;

    private JsonObject mall;
    private AppServer server;
    /** The goods each user holds, by user id: goods id -> its record (order, bought and expiry times), in the order enrolled. */
    private final Map<Long, Map<Integer, JsonObject>> holdings = new LinkedHashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        mall = server.data("mall").getAsJsonObject();
        server.on("/tiku/shop/getChosenGoodGroupIdList", this::chosenIds);
        server.on("/uc/study/experienceWithSecondCategory", this::experienced);
        server.on("/app/home/v1/getGoodsGroupByIds", r -> Json.ok(groupsByIds(r.param("goodsGroupIds", ""))));
        server.on("/mobile/v2/goods/getGoodsGroupDetails", this::detail);
        server.on("/mobile/v2/goods/groups_goods", this::specifications);
        server.on("/mobile/v2/goods/groups_goods_area", r -> Json.ok(new JsonArray()));
        server.on("/mobile/v2/goods/getGoodsGroupProductListById", this::products);
        server.on("/mobile/v2/goods/getGoodsGroupComments", this::comments);
        server.on("/mobile/v2/agreement/getDetailById", this::protocol);
        server.on("/tiku/home/getIconList", this::icons);
        server.on("/mobile/v2/goods/getGoodsGroupList", this::categoryGroups);
        server.on("/web/goods/batchGetGoodsGroupCard", r -> Json.ok(groupsByIds(r.param("groupIds", ""))));
    }

    /** The goods ids that the user holds (enrolled free courses and paid orders), in the order enrolled. */
    public List<Integer> userGoods(long userId) {
        return new ArrayList<>(holdings(userId).keySet());
    }

    /** The user's goods with their records: buyOrderId, createTime, startTime and endTime (its validity's end). */
    public Map<Integer, JsonObject> holdings(long userId) {
        return new LinkedHashMap<>(holdings.getOrDefault(userId, new LinkedHashMap<>()));
    }

    /**
     * The user now holds the goods (once), bought or enrolled by the order (0: a test's own grant):
     * listed with the end of its validity (valid_days from now), and its courses open to the user.
     */
    public void enrol(long userId, int goodsId, long orderId) {
        Map<Integer, JsonObject> held = holdings.computeIfAbsent(userId, id -> new LinkedHashMap<>());
        if (!held.containsKey(goodsId)) {
            long now = System.currentTimeMillis();
            held.put(goodsId, Json.obj("buyOrderId", orderId, "createTime", now, "startTime", now,
                    "endTime", now + goods(goodsId).get("valid_days").getAsLong() * DAY));
        }
    }

    /** The ids of the recorded courses that the goods opens (none for a goods without courses). */
    public JsonArray coursesOf(int goodsId) {
        JsonObject goods = goods(goodsId);
        return goods != null && goods.has("courses") ? goods.getAsJsonArray("courses") : new JsonArray();
    }

    public JsonObject group(int id) {
        return find("groups", id);
    }

    public JsonObject goods(int id) {
        return find("goods", id);
    }

    JsonObject find(String list, int id) {
        for (JsonElement element : mall.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> all(String list) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : mall.getAsJsonArray(list)) {
            all.add(element.getAsJsonObject());
        }
        return all;
    }

    /** The group of a goods. */
    public JsonObject groupOf(int goodsId) {
        JsonObject goods = goods(goodsId);
        return goods == null ? null : group(goods.get("group_id").getAsInt());
    }

    private Object chosenIds(Request r) {
        int category = r.intParam("secondCategory", 0);
        JsonArray ids = new JsonArray();
        for (JsonObject group : all("groups")) {
            if (group.get("second_category").getAsInt() == category && group.get("chosen").getAsBoolean()) {
                ids.add(group.get("id"));
            }
        }
        return Json.ok(ids);
    }

    /** The groups of the category whose goods the user holds. */
    private Object experienced(Request r) {
        Accounts.User user = r.user();
        int category = r.intParam("secondCategory", 0);
        JsonArray groups = new JsonArray();
        if (user != null) {
            for (int goodsId : userGoods(user.id)) {
                JsonObject group = groupOf(goodsId);
                if (group != null && group.get("second_category").getAsInt() == category && !groups.contains(group)) {
                    groups.add(group);
                }
            }
        }
        int from = r.intParam("from", 0), rows = r.intParam("rows", groups.size());
        JsonArray page = new JsonArray();
        for (int i = from; i < groups.size() && i < from + rows; i++) {
            page.add(groups.get(i));
        }
        return Json.ok(page);
    }

    /** The course tab's entries of an exam (links the app opens): every exam's 选课中心 (its channel), then those listed for it. */
    private Object icons(Request r) {
        int category = r.intParam("secondCategoryId", 0);
        JsonArray icons = new JsonArray();
        icons.add(Json.obj("secondCategory", category, "title", "选课中心", "url", "app://redirect/category?id=" + category, "sort", 1, "type", 1));
        for (JsonObject icon : all("icons")) {
            if (icon.get("secondCategory").getAsInt() == category) {
                icons.add(icon);
            }
        }
        return Json.ok(icons);
    }

    /** A page of the courses of an exam, of one lesson type (live 0, recorded 1) when asked. */
    private Object categoryGroups(Request r) {
        int category = r.intParam("second_category", 0), type = r.intParam("lesson_type", -1);
        JsonArray groups = new JsonArray();
        for (JsonObject group : all("groups")) {
            if (group.get("second_category").getAsInt() == category && (type < 0 || group.get("lesson_type").getAsInt() == type)) {
                groups.add(group);
            }
        }
        int from = r.intParam("from", 0), rows = r.intParam("rows", 20);
        JsonArray page = new JsonArray();
        for (int i = from; i < groups.size() && i < from + rows; i++) {
            page.add(groups.get(i));
        }
        return Json.ok(page);
    }

    JsonArray groupsByIds(String ids) {
        JsonArray groups = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject group = id.trim().matches("\\d+") ? group(Integer.parseInt(id.trim())) : null;
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }

    private Object detail(Request r) {
        JsonObject group = group(r.intParam("group_id", 0));
        if (group == null) {
            return Json.fail(40004, "商品不存在");
        }
        JsonObject detail = group.deepCopy();
        JsonArray contents = new JsonArray();
        Accounts.User user = r.user();
        boolean bought = false;
        for (JsonElement id : group.getAsJsonArray("goods_list")) {
            contents.add(Json.obj("group_id", group.get("id"), "goods_id", id));
            bought |= user != null && userGoods(user.id).contains(id.getAsInt());
        }
        detail.add("goods_group_content_list", contents);
        detail.addProperty("bought_status", bought ? 1 : 0);
        return Json.ok(detail);
    }

    /** The goods of a group, each with its price and whether the user holds it. */
    private Object specifications(Request r) {
        JsonObject group = group(r.intParam("gpid", 0));
        if (group == null) {
            return Json.fail(40004, "商品不存在");
        }
        Accounts.User user = r.user();
        JsonArray list = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("goods_list")) {
            JsonObject goods = goods(id.getAsInt());
            list.add(Json.obj("id", goods.get("id"), "name", goods.get("name"), "price", group.get("origin_price"),
                    "sale_price", goods.get("price"), "first_category", group.get("first_category"),
                    "second_category", group.get("second_category"), "end_time", 0,
                    "bought_status", user != null && userGoods(user.id).contains(id.getAsInt()) ? 1 : 0,
                    "service", services(goods)));
        }
        return Json.ok(list);
    }

    /** The services that come with a goods: its protocol, which the goods detail opens. */
    private JsonArray services(JsonObject goods) {
        JsonArray services = new JsonArray();
        if (goods.has("protocol_id")) {
            JsonObject protocol = find("protocols", goods.get("protocol_id").getAsInt());
            services.add(Json.obj("name", protocol.get("name"), "content", "购买即视为同意本协议",
                    "agreementId", protocol.get("id"), "aid", protocol.get("id").getAsString()));
        }
        return services;
    }

    /** A protocol's page. */
    private Object protocol(Request r) {
        JsonObject protocol = find("protocols", r.intParam("aid", 0));
        if (protocol == null) {
            return new AppServer.Reply(404, "text/html; charset=utf-8", "<html><body>协议不存在</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        String html = "<html><head><title>" + protocol.get("name").getAsString() + "</title></head><body><h3>"
                + protocol.get("name").getAsString() + "</h3>" + protocol.get("content").getAsString() + "</body></html>";
        return new AppServer.Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The group's course content: the stages of its schedule, one product group each; a stage's
     * product is the schedule's course of that stage (0: none yet), trial lessons marked.
     */
    private Object products(Request r) {
        JsonObject group = group(r.intParam("group_id", 0));
        if (group == null) {
            return Json.fail(40004, "商品不存在");
        }
        JsonObject schedule = find("schedules", group.get("schedule_id").getAsInt());
        JsonArray courses = schedule.has("courses") ? schedule.getAsJsonArray("courses") : null;
        JsonArray list = new JsonArray();
        int sort = 0;
        for (JsonElement stage : schedule.getAsJsonArray("stages")) {
            sort++;
            int course = courses != null ? courses.get(sort - 1).getAsInt() : sort * 100 + group.get("id").getAsInt() % 100;
            JsonObject product = Json.obj("group_id", group.get("id"), "first_category", group.get("first_category"),
                    "second_category", group.get("second_category"), "category_id", sort, "obj_id", course,
                    "type", group.get("lesson_type"), "product_name", stage, "sort", sort,
                    "has_prelisten", server.service(CourseService.class).hasTrial(course) ? 1 : 0);
            JsonArray products = new JsonArray();
            products.add(product);
            list.add(Json.obj("category_id", sort, "sort", sort, "categoryName", stage, "app_goods_products", products));
        }
        return Json.ok(list);
    }

    /** The reviews of a group, newest first, a page of them with the total. */
    private Object comments(Request r) {
        int groupId = r.intParam("gid", 0);
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject comment : all("comments")) {
            if (comment.get("group_id").getAsInt() == groupId) {
                reviews.add(comment);
            }
        }
        reviews.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        int from = r.intParam("from", 0), rows = r.intParam("rows", 10);
        JsonArray page = new JsonArray();
        for (int i = from; i < reviews.size() && i < from + rows; i++) {
            JsonObject c = reviews.get(i);
            page.add(Json.obj("content", c.get("content"), "user_name", c.get("user_name"), "star", c.get("star"),
                    "teacher_star", c.get("star"), "create_date", c.get("time"), "status", 1));
        }
        return Json.ok(Json.obj("total", reviews.size(), "commentList", page));
    }
}
