/*
 * Part of the stand-in for the app's servers (see AppServer): the delivery addresses of the users
 * (data/addresses.json, then what the app adds, changes and deletes). One address of a user is the
 * default (status 1); a name and an 11-digit mobile number are required.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AddressService implements AppServer.Service {

    private final List<JsonObject> addresses = new ArrayList<>();
    private long nextId = 1;

    @Override
    public void register(AppServer server) {
        for (JsonElement element : server.data("addresses").getAsJsonArray()) {
            JsonObject address = element.getAsJsonObject();
            address.addProperty("id", nextId++);
            address.addProperty("createTime", System.currentTimeMillis());
            addresses.add(address);
        }
        server.on("/public/address/getAddressList", r -> signedIn(r, user -> Json.ok(list(user.id))));
        server.on("/public/address/createAddress", r -> signedIn(r, user -> save(r, user, null)));
        server.on("/public/address/changeAddress", r -> signedIn(r, user -> {
            JsonObject address = byId(user.id, r.longParam("id", 0));
            return address == null ? Json.fail(40004, "地址不存在") : save(r, user, address);
        }));
        server.on("/public/address/setDefaultAddress", r -> signedIn(r, user -> {
            JsonObject address = byId(user.id, r.longParam("id", 0));
            if (address == null) {
                return Json.fail(40004, "地址不存在");
            }
            makeDefault(user.id, address);
            return Json.ok(null);
        }));
        server.on("/public/address/deleteAddress", r -> signedIn(r, user -> {
            JsonObject address = byId(user.id, r.longParam("id", 0));
            if (address == null) {
                return Json.fail(40004, "地址不存在");
            }
            addresses.remove(address);
            return Json.ok(null);
        }));
    }

    interface UserHandler {
        Object handle(Accounts.User user) throws Exception;
    }

    static Object signedIn(Request r, UserHandler handler) throws Exception {
        Accounts.User user = r.user();
        return user == null ? Json.fail(40001, "请先登录") : handler.handle(user);
    }

    /** The user's addresses, the default first. */
    public JsonArray list(long user) {
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses) {
            if (address.get("user").getAsLong() == user && address.get("status").getAsInt() == 1) {
                list.add(shown(address));
            }
        }
        for (JsonObject address : addresses) {
            if (address.get("user").getAsLong() == user && address.get("status").getAsInt() != 1) {
                list.add(shown(address));
            }
        }
        return list;
    }

    public JsonObject byId(long user, long id) {
        for (JsonObject address : addresses) {
            if (address.get("id").getAsLong() == id && address.get("user").getAsLong() == user) {
                return address;
            }
        }
        return null;
    }

    private static JsonObject shown(JsonObject address) {
        JsonObject copy = address.deepCopy();
        copy.add("uid", copy.remove("user"));
        return copy;
    }

    private void makeDefault(long user, JsonObject chosen) {
        for (JsonObject address : addresses) {
            if (address.get("user").getAsLong() == user) {
                address.addProperty("status", address == chosen ? 1 : 0);
            }
        }
    }

    private Object save(Request r, Accounts.User user, JsonObject address) {
        String name = r.param("name", "").trim();
        String mobile = r.param("mobile", "").trim();
        if (name.isEmpty()) {
            return Json.fail(40003, "请填写收货人");
        }
        if (!mobile.matches("1\\d{10}")) {
            return Json.fail(40003, "手机号有误");
        }
        if (address == null) {
            address = Json.obj("id", nextId++, "createTime", System.currentTimeMillis(), "status", 0);
            address.addProperty("user", user.id);
            addresses.add(address);
        }
        address.addProperty("name", name);
        address.addProperty("mobile", mobile);
        address.addProperty("address", r.param("address", ""));
        address.addProperty("addressDetail", r.param("address_detail", ""));
        for (String key : new String[]{"provinceId", "cityId", "countyId"}) {
            address.addProperty(key, r.intParam(key, 0));
        }
        if (r.intParam("status", 0) == 1 || list(user.id).size() == 1) {
            makeDefault(user.id, address);
        }
        return Json.ok(Json.obj("id", address.get("id")));
    }
}
