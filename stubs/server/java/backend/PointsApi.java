// Part of the backend stand-in (see Backend): the endpoints of points, vouchers, sign-in, ranking, tasks and the snail-coin exchange.
package backend;

import static backend.Store.nextId;
import static backend.Store.array;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class PointsApi {
    static final int PAGE_SIZE = 10;
    static final int SHOP_PAGE_SIZE = 6;

    static void register(Backend backend) {
        Store store = backend.store;

        // The points balance and its log, newest first.
        backend.route("/api/mine/integral", params -> {
            JsonObject user = user(store, params);
            JsonObject data = new JsonObject();
            data.add("integral", user.get("integral"));
            data.add("data", array(newest(mine(store, "point_logs", user), "created_at")));
            return data;
        });

        // My vouchers of the travel part (type 1) or the mall (type 2): 1 unused, 2 used, 3 expired.
        backend.route("/api/v3/myCoupons", params -> {
            JsonObject user = user(store, params);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject taken : mine(store, "user_coupons", user)) {
                JsonObject coupon = store.find("coupons", str(taken, "coupon_id"));
                if (!str(coupon, "module").equals(params.get("type")) || !String.valueOf(status(taken, coupon)).equals(params.get("status"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("cou_id", str(coupon, "id"));
                row.add("minus_money", coupon.get("minus_money"));
                row.add("rated_money", coupon.get("rated_money"));
                row.add("info", coupon.get("info"));
                row.addProperty("status", status(taken, coupon));
                row.add("type_range", coupon.get("type_range"));
                row.add("type_module", coupon.get("module"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("date", page(list, params.get("page"), PAGE_SIZE));
            return data;
        });

        // The voucher centre: the coupons of one part still in date, with what the user can do with each.
        backend.route("/api/v3/coupons", params -> {
            JsonObject user = store.find("users", params.getOrDefault("user_id", ""));
            JsonArray list = new JsonArray();
            for (JsonObject coupon : rows(store.table("coupons"))) {
                if (!str(coupon, "module").equals(params.get("type")) || ended(coupon)) {
                    continue;
                }
                JsonObject taken = null;
                int count = 0;
                for (JsonObject t : rows(store.table("user_coupons"))) {
                    if (str(t, "coupon_id").equals(str(coupon, "id"))) {
                        count++;
                        if (user != null && str(t, "user_id").equals(str(user, "id"))) {
                            taken = t;
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", str(coupon, "id"));
                row.add("minus_money", coupon.get("minus_money"));
                row.add("rated_money", coupon.get("rated_money"));
                row.addProperty("use", taken != null ? (status(taken, coupon) == 1 ? "立即使用" : "已抢光")
                        : count < coupon.get("total").getAsInt() ? "立即领取" : "已抢光");
                row.add("type_coupon", coupon.get("type_coupon"));
                row.add("type_range", coupon.get("type_range"));
                row.add("type_module", coupon.get("module"));
                JsonArray img = new JsonArray();
                for (JsonObject goods : goodsOf(store, coupon)) {
                    if (img.size() < 3) {
                        img.add(goods.get("img"));
                    }
                }
                row.add("img", img);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        });

        // The goods a voucher applies to (packages of the travel part, or the mall's goods), sorted and paged.
        backend.route("/api/v3/info", params -> {
            JsonObject coupon = store.find("coupons", params.getOrDefault("cou_id", ""));
            if (coupon == null) {
                throw new Backend.ApiError("优惠券不存在");
            }
            List<JsonObject> goods = goodsOf(store, coupon);
            String key = "sales".equals(params.get("sort")) ? "sales" : "price";
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            goods.sort("DESC".equals(params.get("flg")) ? order.reversed() : order);
            JsonObject arr = new JsonObject();
            arr.add("data", page(goods, params.get("page"), PAGE_SIZE));
            JsonObject data = new JsonObject();
            data.add("arr", arr);
            data.add("rated_money", coupon.get("rated_money"));
            data.add("minus_money", coupon.get("minus_money"));
            data.addProperty("start_time", day(coupon, "start_time"));
            data.addProperty("end_time", day(coupon, "end_time"));
            data.add("type_range", coupon.get("type_range"));
            return data;
        });

        // The sign-in page: balance, streak, today's state, the rewards by day and the exchange shop, paged.
        backend.route("/api/com/dailySign", params -> {
            JsonObject user = user(store, params);
            JsonObject setting = store.table("snail_settings").get(0).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.add("h5_url", setting.get("h5_url"));
            data.add("sign_rule", setting.get("sign_rule"));
            data.addProperty("snail", String.valueOf(snail(user)));
            data.addProperty("continuity_day", streak(user));
            data.addProperty("status", today().equals(str(user, "sign_date")) ? 1 : 2);
            List<JsonObject> shop = new ArrayList<>();
            for (JsonObject goods : rows(store.table("exchange_goods"))) {
                JsonObject row = pick(goods, "id", "name", "snail", "price", "stock", "type");
                row.add("img_url", goods.getAsJsonArray("img_url").get(0));
                shop.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("data", page(shop, params.get("page"), SHOP_PAGE_SIZE));
            data.add("list", list);
            JsonArray rule = new JsonArray();
            for (JsonObject r : rows(store.table("sign_rules"))) {
                rule.add(pick(r, "snail"));
            }
            data.add("rule", rule);
            return data;
        });

        // Signing in: once a day; the streak goes on from yesterday and its day's reward is added.
        backend.route("/api/com/sign", params -> {
            JsonObject user = user(store, params);
            if (today().equals(str(user, "sign_date"))) {
                throw new Backend.ApiError("今天已签到");
            }
            int streak = streak(user) + 1;
            JsonArray rules = store.table("sign_rules");
            int reward = rules.get(Math.min(streak, rules.size()) - 1).getAsJsonObject().get("snail").getAsInt();
            user.addProperty("sign_date", today());
            user.addProperty("continuity_day", streak);
            snail(store, user, reward, "签到奖励");
            JsonObject data = new JsonObject();
            data.addProperty("snail", reward);
            return data;
        });

        // The snail-coin log, newest first, paged.
        backend.route("/api/com/snailLogs", params -> {
            JsonObject user = user(store, params);
            JsonObject logs = new JsonObject();
            logs.add("data", page(newest(mine(store, "snail_logs", user), "created_at"), params.get("page"), PAGE_SIZE));
            JsonObject data = new JsonObject();
            data.addProperty("snail", String.valueOf(snail(user)));
            data.add("logs", logs);
            return data;
        });

        // The ranking by snail coins, paged, with the user's own place.
        backend.route("/api/com/rankingList", params -> {
            JsonObject user = user(store, params);
            List<JsonObject> ranked = rows(store.table("users"));
            ranked.sort(Comparator.comparingInt((JsonObject u) -> -snail(u)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : ranked) {
                JsonObject row = new JsonObject();
                row.addProperty("user_name", u.has("user_name") ? str(u, "user_name") : "");
                row.add("mobile", u.get("mobile"));
                row.add("head_url", u.get("head_url"));
                row.addProperty("snail", snail(u));
                list.add(row);
            }
            JsonObject me = new JsonObject();
            me.add("user_name", user.get("user_name"));
            me.add("head_url", user.get("head_url"));
            me.addProperty("snail", snail(user));
            me.addProperty("ranking", ranked.indexOf(user) + 1);
            JsonObject rankingList = new JsonObject();
            rankingList.add("data", page(list, params.get("page"), PAGE_SIZE));
            JsonObject data = new JsonObject();
            data.add("user", me);
            data.add("rankingList", rankingList);
            return data;
        });

        // The task centre: each task done (1) or still to do (2), from what the user has done.
        backend.route("/api/com/task", params -> {
            JsonObject user = user(store, params);
            JsonArray data = new JsonArray();
            for (JsonObject task : rows(store.table("tasks"))) {
                JsonObject row = pick(task, "title", "snail", "img_url", "type");
                row.addProperty("status", done(store, user, task.get("type").getAsInt()) ? 1 : 2);
                data.add(row);
            }
            return data;
        });

        // One item of the exchange shop, with the user's balance and default address.
        backend.route("/api/com/goodInfo", params -> {
            JsonObject goods = goods(store, params);
            JsonObject data = new JsonObject();
            data.add("good", pick(goods, "id", "name", "description", "type", "stock", "price", "snail", "img_url", "content"));
            JsonObject user = store.find("users", params.getOrDefault("user_id", ""));
            if (user != null) {
                data.addProperty("snail", snail(user));
                for (JsonObject a : mine(store, "addresses", user)) {
                    if (a.get("default").getAsInt() == 1) {
                        data.add("address", address(store, a));
                    }
                }
            }
            return data;
        });

        // Exchanging an item for snail coins: goods are sent to the address, points and coupons given at once.
        backend.route("/api/com/exchange", params -> {
            JsonObject user = user(store, params);
            JsonObject goods = goods(store, params);
            int type = goods.get("type").getAsInt();
            int price = goods.get("snail").getAsInt();
            if (goods.get("stock").getAsInt() <= 0) {
                throw new Backend.ApiError("不能兑换，已抢光");
            }
            if (snail(user) < price) {
                throw new Backend.ApiError("蜗牛币不足");
            }
            JsonObject address = null;
            if (type == 1) {
                address = store.find("addresses", params.getOrDefault("address_id", ""));
                if (address == null || !str(address, "user_id").equals(str(user, "id"))) {
                    throw new Backend.ApiError("请选择收货地址");
                }
            }
            goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
            snail(store, user, -price, "兑换 " + str(goods, "name"));
            if (type == 2) {
                int points = goods.get("integral").getAsInt();
                user.addProperty("integral", user.get("integral").getAsInt() + points);
                JsonObject log = new JsonObject();
                log.addProperty("id", nextId(store.table("point_logs")));
                log.add("user_id", user.get("id"));
                log.addProperty("remark", "蜗牛币兑换");
                log.addProperty("do_type", "进账");
                log.addProperty("integral", points);
                log.addProperty("created_at", now());
                store.table("point_logs").add(log);
            } else if (type == 3) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", nextId(store.table("user_coupons")));
                coupon.add("user_id", user.get("id"));
                coupon.add("coupon_id", goods.get("coupon_id"));
                coupon.addProperty("status", 1);
                coupon.addProperty("created_at", now());
                store.table("user_coupons").add(coupon);
            }
            JsonObject order = new JsonObject();
            int id = nextId(store.table("exchange_orders"));
            order.addProperty("id", id);
            order.add("user_id", user.get("id"));
            order.addProperty("order_no", "DH" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", id));
            order.addProperty("order_date", now());
            order.addProperty("status", type == 1 ? 1 : 3);
            order.add("goods_id", goods.get("id"));
            order.add("name", goods.get("name"));
            order.add("img_url", goods.getAsJsonArray("img_url").get(0));
            order.addProperty("price", price);
            order.addProperty("num", 1);
            order.addProperty("total", price);
            if (address != null) {
                order.add("address_id", address.get("id"));
            }
            store.table("exchange_orders").add(order);
            return null;
        });

        // The user's exchange orders, newest first, paged.
        backend.route("/api/com/orders", params -> {
            JsonObject user = user(store, params);
            List<JsonObject> orders = mine(store, "exchange_orders", user);
            orders.sort(Comparator.comparingInt((JsonObject o) -> -o.get("id").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("data", page(orders, params.get("page"), PAGE_SIZE));
            return data;
        });
    }

    /** A user's voucher: 1 unused, 2 used, 3 expired (unused after its end). */
    static int status(JsonObject taken, JsonObject coupon) {
        int status = taken.get("status").getAsInt();
        return status == 1 && ended(coupon) ? 3 : status;
    }

    static boolean ended(JsonObject coupon) {
        return coupon.get("end_time").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** The packages (travel coupons) or mall goods a coupon covers: all, of its base or brand, or the ones it names. */
    static List<JsonObject> goodsOf(Store store, JsonObject coupon) {
        boolean travel = coupon.get("module").getAsInt() == 1;
        int range = coupon.get("type_range").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows(store.table(travel ? "meals" : "goods"))) {
            boolean covered = range == 1
                    || range == 2 && str(g, travel ? "base" : "brand").equals(str(coupon, travel ? "base_id" : "brand_id"))
                    || range == 3 && coupon.getAsJsonArray(travel ? "meal_ids" : "goods_ids").contains(g.get("id"));
            if (!covered) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(g, "id"));
            row.add("name", g.get(travel ? "name" : "title"));
            row.add("price", g.get("price"));
            row.add("img", g.get(travel ? "img_url" : "img"));
            row.addProperty("sales", travel ? count(store, "travel_orders", o -> str(o, "meal_id").equals(str(g, "id")))
                    : g.get("sales").getAsInt());
            list.add(row);
        }
        return list;
    }

    /** Whether the user has done what a task of this type asks. */
    static boolean done(Store store, JsonObject user, int type) {
        Predicate<JsonObject> own = r -> str(r, "user_id").equals(str(user, "id"));
        switch (type) {
            case 1:
                return count(store, "travel_orders", own) > 0;
            case 2:
                return count(store, "footprints", own.and(f -> f.get("type").getAsInt() == 1)) > 0;
            case 3:
                return count(store, "shop_orders", own) > 0;
            case 4:
                return today().equals(str(user, "sign_date"));
            default:
                return count(store, "user_coupons", own) > 0;
        }
    }

    /** The streak shown: it lasts while the user signed in today or yesterday. */
    static int streak(JsonObject user) {
        String last = str(user, "sign_date");
        boolean on = today().equals(last) || LocalDate.now().minusDays(1).toString().equals(last);
        return on ? user.get("continuity_day").getAsInt() : 0;
    }

    /** Adds (or, negative, takes) snail coins and writes the log line. */
    static void snail(Store store, JsonObject user, int amount, String remark) {
        user.addProperty("snail", snail(user) + amount);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(store.table("snail_logs")));
        log.add("user_id", user.get("id"));
        log.addProperty("type", amount >= 0 ? 1 : 2);
        log.addProperty("snail", Math.abs(amount));
        log.addProperty("remark", remark);
        log.addProperty("created_at", now());
        store.table("snail_logs").add(log);
    }

    /** Adds (or, negative, takes) points and writes the point-log line; no change, no line. */
    static void points(Store store, JsonObject user, int amount, String remark) {
        if (amount == 0) {
            return;
        }
        user.addProperty("integral", user.get("integral").getAsInt() + amount);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(store.table("point_logs")));
        log.add("user_id", user.get("id"));
        log.addProperty("remark", remark);
        log.addProperty("do_type", amount > 0 ? "进账" : "出账");
        log.addProperty("integral", Math.abs(amount));
        log.addProperty("created_at", now());
        store.table("point_logs").add(log);
    }

    /** A user's snail coins; users signed up later have none yet. */
    static int snail(JsonObject user) {
        return user.has("snail") ? user.get("snail").getAsInt() : 0;
    }

    static JsonObject address(Store store, JsonObject a) {
        JsonObject row = pick(a, "id", "name", "mobile", "address");
        row.addProperty("province_value", region(store, str(a, "province")));
        row.addProperty("city_value", region(store, str(a, "city")));
        row.addProperty("area_value", region(store, str(a, "area")));
        return row;
    }

    static String region(Store store, String code) {
        JsonObject region = store.find("regions", code);
        return region == null ? "" : str(region, "name");
    }

    static JsonObject goods(Store store, Map<String, String> params) throws Backend.ApiError {
        JsonObject goods = store.find("exchange_goods", params.getOrDefault("id", ""));
        if (goods == null) {
            throw new Backend.ApiError("商品不存在");
        }
        return goods;
    }

    static JsonObject user(Store store, Map<String, String> params) throws Backend.ApiError {
        JsonObject user = store.find("users", params.getOrDefault("user_id", ""));
        if (user == null) {
            throw new Backend.ApiError("请先登录");
        }
        return user;
    }

    static List<JsonObject> mine(Store store, String table, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(store.table(table))) {
            if (str(row, "user_id").equals(str(user, "id"))) {
                list.add(row);
            }
        }
        return list;
    }

    static List<JsonObject> newest(List<JsonObject> list, String key) {
        list.sort(Comparator.comparing((JsonObject r) -> str(r, key)).thenComparingInt(r -> r.get("id").getAsInt()).reversed());
        return list;
    }

    static int count(Store store, String table, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject row : rows(store.table(table))) {
            if (test.test(row)) {
                n++;
            }
        }
        return n;
    }

    /** One page (from 1) of the rows. */
    static JsonArray page(List<JsonObject> list, String page, int size) {
        int from = (Integer.parseInt(page == null ? "1" : page) - 1) * size;
        return array(list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size())));
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                copy.add(key, row.get(key).deepCopy());
            }
        }
        return copy;
    }

    static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    static String day(JsonObject coupon, String key) {
        return Instant.ofEpochSecond(coupon.get(key).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
