/*
 * Part of the stand-in for the app's servers (see AppServer): the user store. The users of the
 * sample data (data/users.json) and those the app registers; a sign-in gives a passport, which
 * the other services read from the app's requests (Request.user()).
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Accounts implements AppServer.Service {

    /** A user: the profile as the user service sends it (id, phone, name, nickname ...), and the password. */
    public static final class User {
        public final long id;
        public final JsonObject profile;
        public String password;
        /** The passport of the user's newest sign-in. */
        public String passport;

        User(long id, JsonObject profile, String password) {
            this.id = id;
            this.profile = profile;
            this.password = password;
        }

        public String phone() {
            return profile.has("phone") ? profile.get("phone").getAsString() : null;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> passports = new HashMap<>();

    @Override
    public void register(AppServer server) {
        for (JsonElement element : server.data("users").getAsJsonArray()) {
            JsonObject profile = element.getAsJsonObject();
            String password = profile.remove("password").getAsString();
            users.add(new User(profile.get("id").getAsLong(), profile, password));
        }
    }

    public List<User> all() {
        return users;
    }

    public User byId(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User byPhone(String phone) {
        for (User user : users) {
            if (phone != null && phone.equals(user.phone())) {
                return user;
            }
        }
        return null;
    }

    public User byPassport(String passport) {
        return passport == null ? null : passports.get(passport);
    }

    /** A new user with the next free id. */
    public User create(JsonObject profile, String password) {
        long id = 1;
        for (User user : users) {
            id = Math.max(id, user.id + 1);
        }
        profile.addProperty("id", id);
        User user = new User(id, profile, password);
        users.add(user);
        return user;
    }

    /** Signs the user in: a new passport, which becomes the user's newest; older ones stay valid. */
    public String signIn(User user) {
        String passport = Long.toHexString(user.id) + "-" + Long.toHexString(RANDOM.nextLong());
        passports.put(passport, user);
        user.passport = passport;
        return passport;
    }

    /** Ends the session of a passport. */
    public void signOut(String passport) {
        passports.remove(passport);
    }
}
