// Part of the backend stand-in (see Backend): the endpoints of the mine screens: profile, help, favourites, travellers, addresses, team, earnings, withdrawal, real name, service centre, history.
package backend;

import static backend.Store.pick;
import static backend.Store.nextId;
import static backend.Store.array;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi {
    /** The withdrawal fee, in percent of the amount. */
    static final String PROPORTION = "0.6%";
    static final int PAGE_SIZE = 10;

    static void register(Backend backend) {
        Store store = backend.store;

        // Profile: nickname, sex ("2" girl, "1" man, "0" unset), birthday and the avatar's key.
        backend.route("/api/mine/saveUser", params -> {
            JsonObject user = user(store, params);
            user.addProperty("user_name", params.get("name"));
            String sex = params.getOrDefault("sex", "0");
            user.addProperty("do_sex", sex.equals("2") ? "女" : sex.equals("1") ? "男" : "");
            user.addProperty("birth", params.getOrDefault("birth", ""));
            // The avatar comes as its key on the photo host, which also serves it as /img/key.
            String head = params.getOrDefault("head_url", "").replaceFirst("^/?(img/)?", "");
            if (!head.isEmpty()) {
                user.addProperty("head_url", "/img/" + head);
            }
            return null;
        });

        // Help center: the questions; the content endpoint gives a question's answer by id, or a rule picture by type.
        backend.route("/api/com/help", params -> {
            JsonArray list = new JsonArray();
            for (JsonObject help : rows(store.table("help"))) {
                list.add(pick(help, "id", "title"));
            }
            return list;
        });
        backend.route("/api/com/content", params -> {
            if (params.containsKey("id")) {
                return found(store.find("help", params.get("id")), "该问题不存在").get("content");
            }
            return found(store.find("rule_images", params.get("type")), "暂无说明").get("img");
        });

        // Favourites of one kind (1 base, 2 package, 3 goods, 4 travel note), paged; add and cancel.
        backend.route("/api/lvjuv2/collect", params -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : mine(store, "collects", params)) {
                if (c.get("type").getAsString().equals(params.get("type"))) {
                    list.add(collectRow(store, c));
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", page(list, params.get("page")));
            return data;
        });
        backend.route("/api/lvjuv2/collectAdd", params -> {
            user(store, params);
            if (collect(store, params, params.get("flg_id")) != null) {
                throw new Backend.ApiError("已收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store.table("collects")));
            row.addProperty("user_id", Integer.parseInt(params.get("user_id")));
            row.addProperty("type", Integer.parseInt(params.get("type")));
            row.addProperty("flg_id", Integer.parseInt(params.get("flg_id")));
            store.table("collects").add(row);
            return null;
        });
        backend.route("/api/lvjuv2/collectCancel", params -> {
            user(store, params);
            for (String id : ids(params.get("flg_ids"))) {
                store.table("collects").remove(found(collect(store, params, id), "该收藏不存在"));
            }
            return null;
        });

        // Travellers: list, add, edit, delete.
        backend.route("/api/lvju/tPerson", params -> array(mine(store, "travellers", params)));
        backend.route("/api/lvju/tPersonI", params -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store.table("travellers")));
            row.addProperty("user_id", user(store, params).get("id").getAsInt());
            store.table("travellers").add(traveller(row, params));
            return null;
        });
        backend.route("/api/lvju/tPersonU", params -> {
            traveller(owned(store, "travellers", params), params);
            return null;
        });
        backend.route("/api/mine/delTripPerson", params -> {
            store.table("travellers").remove(owned(store, "travellers", params));
            return null;
        });

        // Delivery addresses: list (the default first), add or edit (codes of the region), delete.
        backend.route("/api/mine/addressList", params -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : mine(store, "addresses", params)) {
                JsonObject row = a.deepCopy();
                row.addProperty("province_value", region(store, a.get("province").getAsString()));
                row.addProperty("city_value", region(store, a.get("city").getAsString()));
                row.addProperty("area_value", region(store, a.get("area").getAsString()));
                list.add(row);
            }
            list.sort(Comparator.comparingInt((JsonObject a) -> -a.get("default").getAsInt()));
            return array(list);
        });
        backend.route("/api/mine/addressAdd", params -> {
            JsonObject user = user(store, params);
            for (String key : Arrays.asList("province", "city", "area")) {
                if (store.find("regions", params.getOrDefault(key, "")) == null) {
                    throw new Backend.ApiError("请选择城市!");
                }
            }
            JsonObject row;
            if (params.containsKey("id")) {
                row = owned(store, "addresses", params);
            } else {
                row = new JsonObject();
                row.addProperty("id", nextId(store.table("addresses")));
                row.addProperty("user_id", user.get("id").getAsInt());
                store.table("addresses").add(row);
            }
            for (String key : Arrays.asList("name", "mobile", "province", "city", "area", "address")) {
                row.addProperty(key, params.get(key));
            }
            int isDefault = "1".equals(params.get("default")) ? 1 : 0;
            if (isDefault == 1) {
                for (JsonObject a : mine(store, "addresses", params)) {
                    a.addProperty("default", 0);
                }
            }
            row.addProperty("default", isDefault);
            return null;
        });
        backend.route("/api/mine/delAddress", params -> {
            store.table("addresses").remove(owned(store, "addresses", params));
            return null;
        });

        // My assets: balances, the inviter, the downline with what each brought, the income sources.
        backend.route("/api/lvjuv2/recommendation", params -> {
            JsonObject user = user(store, params);
            String id = user.get("id").getAsString();
            BigDecimal cash = money(user, "cash");
            BigDecimal frozen = money(user, "frozen_cash");
            JsonObject data = new JsonObject();
            data.addProperty("sum", text(cash.add(frozen)));
            data.addProperty("cash", text(cash));
            data.addProperty("frozen_cash", text(frozen));
            data.addProperty("subscribe_total", text(sum(subscribeLogs(store, id), "total")));
            data.addProperty("subscribe", mine(store, "subscribes", params).isEmpty() ? 2 : 1);
            JsonObject parent = user.has("parent_user_id") ? store.find("users", user.get("parent_user_id").getAsString()) : null;
            if (parent == null) {
                data.add("parent", new JsonArray());
            } else {
                JsonObject p = new JsonObject();
                p.add("mobile", parent.get("mobile"));
                p.addProperty("type", parent.has("user_type") ? parent.get("user_type").getAsString() : "会员");
                data.add("parent", p);
            }
            List<JsonObject> profits = mine(store, "profits", params);
            profits.sort(Comparator.comparing((JsonObject p) -> p.get("created_at").getAsString()).reversed());
            JsonArray son = new JsonArray();
            for (JsonObject u : rows(store.table("users"))) {
                if (u.has("parent_user_id") && u.get("parent_user_id").getAsString().equals(id)) {
                    List<JsonObject> brought = new ArrayList<>();
                    for (JsonObject p : profits) {
                        if (p.get("from_user_id").getAsString().equals(u.get("id").getAsString())) {
                            brought.add(p);
                        }
                    }
                    JsonObject s = pick(u, "head_url", "user_name");
                    s.addProperty("tatol", text(sum(brought, "cash")));
                    son.add(s);
                }
            }
            data.add("son", son);
            JsonArray profit = new JsonArray();
            for (JsonObject p : profits) {
                profit.add(pick(p, "remark", "cash", "created_at"));
            }
            data.add("profit", profit);
            return data;
        });
        // An inviter is found by mobile; it can't be oneself or one's own downline, and is set once.
        backend.route("/api/mine/parentVerify", params -> inviter(store, user(store, params), params.get("mobile")));
        backend.route("/api/mine/parentAdd", params -> {
            JsonObject user = user(store, params);
            JsonObject parent = found(store.find("users", params.getOrDefault("parent_id", "")), "请先输入邀请人手机号");
            inviter(store, user, parent.get("mobile").getAsString());
            user.add("parent_user_id", parent.get("id"));
            return null;
        });

        // Earnings of the user's subscriptions, and one subscription's log.
        backend.route("/api/v3/subscribeAssets", params -> {
            JsonObject user = user(store, params);
            String id = user.get("id").getAsString();
            List<JsonObject> logs = subscribeLogs(store, id);
            List<JsonObject> today = new ArrayList<>();
            for (JsonObject log : logs) {
                if (log.get("created_at").getAsString().startsWith(LocalDate.now().toString())) {
                    today.add(log);
                }
            }
            List<JsonObject> subscribes = mine(store, "subscribes", params);
            JsonObject data = new JsonObject();
            data.addProperty("user_total", text(sum(logs, "total").add(sum(mine(store, "profits", params), "cash"))));
            data.addProperty("total", subscribes.isEmpty() ? "暂未录入" : text(sum(logs, "total")));
            data.addProperty("num", subscribes.size());
            data.addProperty("total_day", text(sum(today, "total")));
            JsonArray list = new JsonArray();
            for (JsonObject s : subscribes) {
                JsonObject row = pick(s, "subscribe_no");
                row.add("subscribe_user_id", s.get("id"));
                row.addProperty("total", text(sum(logsOf(store, s), "total")));
                list.add(row);
            }
            data.add("list", list);
            return data;
        });
        backend.route("/api/v3/subscribeInfo", params -> {
            JsonObject s = found(store.find("subscribes", params.getOrDefault("subscribe_user_id", "")), "该盟芽不存在");
            List<JsonObject> logs = logsOf(store, s);
            logs.sort(Comparator.comparing((JsonObject l) -> l.get("created_at").getAsString()).reversed());
            JsonObject data = pick(s, "subscribe_no", "start_time", "end_time");
            data.addProperty("total", text(sum(logs, "total")));
            JsonObject log = new JsonObject();
            log.add("data", page(logs, params.get("page")));
            data.add("log", log);
            return data;
        });

        // Withdrawal: needs the real name; the fee is PROPORTION of the amount, which the balance must cover.
        backend.route("/api/mine/withdraw", params -> {
            JsonObject user = user(store, params);
            JsonObject auth = authentication(store, user);
            if (auth == null) {
                throw new Backend.ApiError(1011, "请先完成实名认证");
            }
            JsonObject data = new JsonObject();
            data.add("account_name", auth.get("name"));
            data.addProperty("proportion", PROPORTION);
            data.addProperty("account", user.has("bank_no") ? user.get("bank_no").getAsString() : "");
            data.addProperty("account_open", user.has("bank_name") ? user.get("bank_name").getAsString() : "");
            data.add("mobile", user.get("mobile"));
            return data;
        });
        backend.route("/api/mine/poundage", params -> {
            JsonObject data = new JsonObject();
            data.addProperty("poundage", poundage(amount(user(store, params), params)));
            return data;
        });
        backend.route("/api/mine/withdrawAdd", params -> {
            JsonObject user = user(store, params);
            BigDecimal amount = amount(user, params);
            user.addProperty("cash", text(money(user, "cash").subtract(amount)));
            user.addProperty("bank_no", params.get("account"));
            user.addProperty("bank_name", params.get("account_open"));
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store.table("withdrawals")));
            row.add("user_id", user.get("id"));
            row.addProperty("amount", text(amount));
            row.addProperty("poundage", text(poundage(amount)));
            for (String key : Arrays.asList("account", "account_name", "account_open", "mobile")) {
                row.addProperty(key, params.get(key));
            }
            row.addProperty("status", 0);
            row.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            store.table("withdrawals").add(row);
            return null;
        });
        backend.route("/api/mine/withdrawList", params -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : mine(store, "withdrawals", params)) {
                JsonObject row = pick(w, "created_at", "status");
                int status = w.get("status").getAsInt();
                row.addProperty("do_status", status == 1 ? "提现成功" : status == 2 ? "提现失败" : "提现审核中");
                row.addProperty("amount", "-" + w.get("amount").getAsString());
                list.add(row);
            }
            list.sort(Comparator.comparing((JsonObject w) -> w.get("created_at").getAsString()).reversed());
            return page(list, params.get("page"));
        });

        // Real name: the request with the three photo keys is recorded; the security center shows it.
        backend.route("/api/com/authentication", params -> {
            JsonObject user = user(store, params);
            if (authentication(store, user) != null) {
                throw new Backend.ApiError("已完成实名认证");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store.table("authentications")));
            row.add("user_id", user.get("id"));
            for (String key : Arrays.asList("name", "card_no", "card_x_attach_id", "card_y_attach_id", "hand_card_x_attach_id")) {
                if (params.getOrDefault(key, "").isEmpty()) {
                    throw new Backend.ApiError("请上传完整的认证信息");
                }
                row.addProperty(key, params.get(key));
            }
            store.table("authentications").add(row);
            return null;
        });
        backend.route("/api/com/safety", params -> {
            JsonObject data = new JsonObject();
            data.addProperty("authentication", authentication(store, user(store, params)) == null ? 0 : 1);
            return data;
        });

        // Service centres, one centre, the invite QR code.
        backend.route("/api/lvjuv2/service", params -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(store.table("service_centers"))) {
                list.add(pick(c, "id", "name", "detail", "img_url"));
            }
            return page(list, params.get("page"));
        });
        backend.route("/api/lvjuv2/info", params -> found(store.find("service_centers", params.getOrDefault("id", "")), "该服务中心不存在"));
        backend.route("/api/com/qrCodeUrl", params -> new JsonPrimitive("/img/qrcode-user-" + user(store, params).get("id").getAsString() + ".png"));

        // Browsing history, grouped by day (latest first), and deleting entries.
        backend.route("/api/lvjuv2/footPrint", params -> {
            List<JsonObject> prints = mine(store, "footprints", params);
            prints.sort(Comparator.comparing((JsonObject f) -> f.get("day").getAsString()).reversed());
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject f : prints) {
                boolean goods = f.get("type").getAsInt() == 2;
                JsonObject item = store.find(goods ? "goods" : "meals", f.get("flg_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("foot_id", f.get("id"));
                row.add("id", item.get("id"));
                row.add("type", f.get("type"));
                row.add("price", item.get("price"));
                row.add("name", item.get(goods ? "title" : "name"));
                row.add("img", item.get(goods ? "img" : "img_url"));
                days.computeIfAbsent(f.get("day").getAsString(), d -> new JsonArray()).add(row);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("day", day.getKey());
                group.add("data", day.getValue());
                data.add(group);
            }
            return data;
        });
        backend.route("/api/lvjuv2/footPrintDel", params -> {
            user(store, params);
            for (String id : ids(params.get("foot_ids"))) {
                store.table("footprints").remove(owned(store, "footprints", id, params));
            }
            return null;
        });
    }

    static JsonObject user(Store store, Map<String, String> params) throws Backend.ApiError {
        return found(store.find("users", params.getOrDefault("user_id", "")), "请先登录");
    }

    static JsonObject found(JsonObject row, String message) throws Backend.ApiError {
        if (row == null) {
            throw new Backend.ApiError(message);
        }
        return row;
    }

    /** The rows of a table that belong to the requesting user. */
    static List<JsonObject> mine(Store store, String table, Map<String, String> params) throws Backend.ApiError {
        String userId = user(store, params).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(store.table(table))) {
            if (row.get("user_id").getAsString().equals(userId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The requesting user's row of the given id (the id param unless given). */
    static JsonObject owned(Store store, String table, String id, Map<String, String> params) throws Backend.ApiError {
        for (JsonObject row : mine(store, table, params)) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        throw new Backend.ApiError("记录不存在");
    }

    static JsonObject owned(Store store, String table, Map<String, String> params) throws Backend.ApiError {
        return owned(store, table, params.getOrDefault("id", ""), params);
    }

    static JsonArray page(List<JsonObject> rows, String page) {
        int from = (Integer.parseInt(page == null ? "1" : page) - 1) * PAGE_SIZE;
        return array(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    /** "5,9," or "5": the ids of a list param. */
    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static JsonObject collect(Store store, Map<String, String> params, String flgId) throws Backend.ApiError {
        for (JsonObject c : mine(store, "collects", params)) {
            if (c.get("type").getAsString().equals(params.get("type")) && c.get("flg_id").getAsString().equals(flgId)) {
                return c;
            }
        }
        return null;
    }

    /** A favourite as the list shows it: the goods, package, base or note it names. */
    static JsonObject collectRow(Store store, JsonObject c) {
        String flgId = c.get("flg_id").getAsString();
        JsonObject row = new JsonObject();
        // Strings: the app reads this reply through an untyped map, where numbers would become "101.0".
        row.addProperty("id", flgId);
        switch (c.get("type").getAsInt()) {
            case 3:
                JsonObject goods = store.find("goods", flgId);
                row.addProperty("ca_id", flgId);
                row.add("name", goods.get("title"));
                row.add("price", goods.get("price"));
                row.add("img", goods.get("img"));
                break;
            case 2:
                JsonObject meal = store.find("meals", flgId);
                row.add("name", meal.get("name"));
                row.add("price", meal.get("price"));
                row.add("img", meal.get("img_url"));
                break;
            case 1:
                JsonObject base = store.find("bases", flgId);
                row.add("name", base.get("name"));
                row.add("province", base.get("address"));
                row.add("img", base.get("img_url"));
                BigDecimal from = null;
                for (JsonObject m : rows(store.table("meals"))) {
                    if (m.get("base").getAsString().equals(flgId) && (from == null || from.compareTo(m.get("price").getAsBigDecimal()) > 0)) {
                        from = m.get("price").getAsBigDecimal();
                    }
                }
                row.addProperty("price", from == null ? "0.00" : text(from));
                break;
            default:
                JsonObject note = store.find("travel_notes", flgId);
                row.add("title", note.get("title"));
                row.add("province", note.get("province"));
                row.add("img_url", note.get("img_url"));
                break;
        }
        return row;
    }

    static JsonObject traveller(JsonObject row, Map<String, String> params) {
        row.addProperty("name", params.get("name"));
        row.addProperty("card_no", params.get("card_no"));
        row.addProperty("mobile", params.get("tel"));
        return row;
    }

    static String region(Store store, String code) {
        JsonObject region = store.find("regions", code);
        return region == null ? "" : region.get("name").getAsString();
    }

    /** The user a mobile names, if the requesting user may take them as inviter. */
    static JsonObject inviter(Store store, JsonObject user, String mobile) throws Backend.ApiError {
        if (user.has("parent_user_id")) {
            throw new Backend.ApiError("已有邀请人");
        }
        for (JsonObject u : rows(store.table("users"))) {
            if (u.get("mobile").getAsString().equals(mobile)) {
                if (u.get("id").equals(user.get("id"))) {
                    throw new Backend.ApiError("不能邀请自己");
                }
                for (JsonObject p = u; p.has("parent_user_id"); p = store.find("users", p.get("parent_user_id").getAsString())) {
                    if (p.get("parent_user_id").equals(user.get("id"))) {
                        throw new Backend.ApiError("不能添加自己的下级为邀请人");
                    }
                }
                return pick(u, "id", "user_name");
            }
        }
        throw new Backend.ApiError("该手机号未注册");
    }

    static JsonObject authentication(Store store, JsonObject user) {
        for (JsonObject a : rows(store.table("authentications"))) {
            if (a.get("user_id").equals(user.get("id"))) {
                return a;
            }
        }
        return null;
    }

    static List<JsonObject> logsOf(Store store, JsonObject subscribe) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : rows(store.table("subscribe_logs"))) {
            if (log.get("subscribe_id").equals(subscribe.get("id"))) {
                logs.add(log);
            }
        }
        return logs;
    }

    static List<JsonObject> subscribeLogs(Store store, String userId) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject s : rows(store.table("subscribes"))) {
            if (s.get("user_id").getAsString().equals(userId)) {
                logs.addAll(logsOf(store, s));
            }
        }
        return logs;
    }

    /** The amount asked for, which must be positive and within the balance. */
    static BigDecimal amount(JsonObject user, Map<String, String> params) throws Backend.ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(params.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            throw new Backend.ApiError("请输入正确的提现金额");
        }
        if (amount.compareTo(money(user, "cash")) > 0) {
            throw new Backend.ApiError("可提现金额不足");
        }
        return amount;
    }

    static BigDecimal poundage(BigDecimal amount) {
        BigDecimal rate = new BigDecimal(PROPORTION.substring(0, PROPORTION.length() - 1));
        return amount.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            sum = sum.add(money(row, key));
        }
        return sum;
    }

    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
