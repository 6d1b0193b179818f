// Part of the backend stand-in (see Backend): the endpoints of accounts: register, log in, passwords.
package backend;

import static backend.Store.md5;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        Store store = backend.store;

        // An SMS code for a mobile ("reg" for a new mobile; "login", "find", "edit" for a registered one).
        // No SMS gateway here: the code "sent" is printed and kept in the table sms_codes.
        backend.route("/api/com/getCode", params -> {
            String mobile = params.getOrDefault("mobile", "");
            String type = params.getOrDefault("type", "");
            if (type.equals("reg") && byMobile(store, mobile) != null) {
                throw new Backend.ApiError("该手机号已注册");
            } else if (!type.equals("reg")) {
                registered(store, mobile);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store, "sms_codes"));
            row.addProperty("mobile", mobile);
            row.addProperty("type", type);
            row.addProperty("code", code);
            store.table("sms_codes").add(row);
            System.out.println("SMS to " + mobile + ": " + code);
            return null;
        });

        // A new account for a mobile with its code; the invite code is the inviter's mobile.
        backend.route("/api/com/register", params -> {
            String mobile = params.getOrDefault("mobile", "");
            if (byMobile(store, mobile) != null) {
                throw new Backend.ApiError("该手机号已注册");
            }
            String invite = params.getOrDefault("invite", "").trim();
            JsonObject inviter = invite.isEmpty() ? null : byMobile(store, invite);
            if (!invite.isEmpty() && inviter == null) {
                throw new Backend.ApiError("邀请码不存在");
            }
            useCode(store, mobile, "reg", params.get("phone_code"));
            JsonObject user = new JsonObject();
            user.addProperty("id", nextId(store, "users"));
            user.addProperty("mobile", mobile);
            user.addProperty("password", "");
            user.addProperty("name", "");
            user.addProperty("user_name", "");
            user.addProperty("integral", 0);
            user.addProperty("cash", "0.00");
            user.addProperty("head_url", "");
            user.addProperty("frozen_cash", "0.00");
            user.addProperty("dcc", 0);
            user.addProperty("user_type", "会员");
            if (inviter != null) {
                user.add("parent_user_id", inviter.get("id"));
            }
            user.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            store.table("users").add(user);
            return null;
        });

        // Log in by mobile and password, or by mobile and SMS code: the user's fields.
        backend.route("/api/com/login", params -> {
            JsonObject user = byMobile(store, params.getOrDefault("mobile", ""));
            if (user == null || !md5(params.getOrDefault("password", "")).equals(user.get("password").getAsString())) {
                throw new Backend.ApiError(1006, "手机号码或者密码错误");
            }
            return fields(user);
        });
        backend.route("/api/com/loginMobile", params -> {
            JsonObject user = registered(store, params.getOrDefault("mobile", ""));
            useCode(store, user.get("mobile").getAsString(), "login", params.get("phone_code"));
            return fields(user);
        });

        // A new password: forgotten (by mobile and code) or changed by the logged-in user.
        backend.route("/api/com/forget", params -> {
            JsonObject user = registered(store, params.getOrDefault("mobile", ""));
            setPassword(store, user, params.get("phone_code"), "find", params.get("password"), params.get("re_password"));
            return null;
        });
        backend.route("/api/mine/changePassword", params -> {
            JsonObject user = user(store, params);
            setPassword(store, user, params.get("phone_code"), "edit", params.get("password"), params.get("password_repeat"));
            return null;
        });

        // The Mine tab's and the profile's view of the user.
        backend.route("/api/mine/userInfo", params -> {
            JsonObject user = user(store, params);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"integral", "snail"}) {
                data.addProperty(key, text(user, key, "0"));
            }
            // "dcc" here is the count of the user's usable coupons (the dance coins are the dance screens' my_dcc).
            data.addProperty("dcc", String.valueOf(PointsApi.mine(store, "user_coupons", user).stream().filter(t ->
                    PointsApi.status(t, store.find("coupons", PointsApi.str(t, "coupon_id"))) == 1).count()));
            for (String key : new String[]{"user_name", "proxy", "do_sex", "birth", "online_name", "service_name",
                    "base_name", "address"}) {
                data.addProperty(key, text(user, key, ""));
            }
            data.addProperty("user_type", text(user, "user_type", "会员"));
            data.addProperty("head_url", headKey(user));
            return data;
        });
    }

    /** The user's row as the login screens store it; the avatar as its key on the photo host. */
    static JsonObject fields(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.addProperty("head_url", headKey(user));
        return data;
    }

    /** The avatar's key on the photo host (the app puts QI_NIU_IP + "/" before it). */
    static String headKey(JsonObject user) {
        String head = text(user, "head_url", "");
        return head.startsWith("/") ? head.substring(1) : head;
    }

    static String text(JsonObject row, String key, String absent) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : absent;
    }

    static void setPassword(Store store, JsonObject user, String code, String type, String password, String repeat)
            throws Backend.ApiError {
        if (password == null || password.isEmpty()) {
            throw new Backend.ApiError("密码不能为空");
        }
        if (!password.equals(repeat)) {
            throw new Backend.ApiError("两次密码输入的不一致");
        }
        useCode(store, user.get("mobile").getAsString(), type, code);
        user.addProperty("password", md5(password));
    }

    /** Checks the latest code sent to the mobile for the purpose, and uses it up. */
    static void useCode(Store store, String mobile, String type, String code) throws Backend.ApiError {
        JsonObject latest = null;
        for (JsonElement row : store.table("sms_codes")) {
            JsonObject sms = row.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("type").getAsString().equals(type)) {
                latest = sms;
            }
        }
        if (latest == null || !latest.get("code").getAsString().equals(code)) {
            throw new Backend.ApiError("验证码错误");
        }
        store.table("sms_codes").remove(latest);
    }

    static JsonObject user(Store store, Map<String, String> params) throws Backend.ApiError {
        JsonObject user = store.find("users", params.getOrDefault("user_id", ""));
        if (user == null) {
            throw new Backend.ApiError("请先登录");
        }
        return user;
    }

    static JsonObject registered(Store store, String mobile) throws Backend.ApiError {
        JsonObject user = byMobile(store, mobile);
        if (user == null) {
            throw new Backend.ApiError("该手机号未注册");
        }
        return user;
    }

    static JsonObject byMobile(Store store, String mobile) {
        for (JsonElement row : store.table("users")) {
            if (row.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static int nextId(Store store, String table) {
        int max = 0;
        for (JsonElement row : store.table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

}
