/*
 * Part of the stand-in for the app's servers (see AppServer): the user store. The users of the
 * sample data (data/users.json) and those the app registers; a sign-in gives a passport, which
 * the other services read from the app's requests (Request.user()). The SMS codes it sends are
 * written to the log (the phone's inbox here) and each is good for one use.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        /** The SHA-1 (lower-case hex) of the password, as the app sends it; null when none is set. */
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
    /** The SMS code last sent to each phone number and not used yet. */
    private final Map<String, String> codes = new HashMap<>();

    @Override
    public void register(AppServer server) {
        for (JsonElement element : server.data("users").getAsJsonArray()) {
            JsonObject profile = element.getAsJsonObject();
            String password = profile.remove("password").getAsString();
            users.add(new User(profile.get("id").getAsLong(), profile, sha1(password)));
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

    /** A new user with the next free id; password is the SHA-1 of the password, or null. */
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

    /** Removes the user and ends all his sessions. */
    public void delete(User user) {
        users.remove(user);
        passports.values().removeIf(user::equals);
    }

    /** Sends a new six-figure code to phone (it replaces the last one) and logs it. */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        AppServer.log("SMS to " + phone + " (" + purpose + "): your code is " + code);
        return code;
    }

    /** The code that phone has received and not used yet, or null: what the phone's owner reads. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** Whether code is the one last sent to phone; a right code is used up. */
    public boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** SHA-1 in lower-case hex, as the app hashes passwords. */
    public static String sha1(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
