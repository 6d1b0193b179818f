// Part of the backend stand-in (see Backend): the endpoints of dance courses.
package backend;

import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the dance-course endpoints on the Backend and answers them from the Store's JSON
 * tables. The endpoints cover the home page, categories, course details, lessons, buying a lesson
 * with dance coins and points, coin top-ups and their history, and search with its history. Rows
 * are JsonObjects that are changed in place, so a purchase lowers the coin balance on the user row
 * itself and appends rows to "dance_orders" and "dance_coin_logs". A lesson counts as unlocked
 * when its "dcc" price is 0 or the user has a "dance_orders" row for it. Lists come back in pages
 * of PAGE_SIZE, counted from the "page" parameter, which starts at 1. Clearing the search history
 * goes through backend.share and handles only the requests whose "type" is SEARCH_LOG.
 */
class DanceApi {
    static final int PAGE_SIZE = 4;
    /** The type of a course subscription in the shared favourites table "collects". */
    static final String SUBSCRIPTION = "5";
    /** The type of the dance search history for the shared clear-history endpoint. */
    static final String SEARCH_LOG = "4";

    static void register(Backend backend) {
        Store store = backend.store;
        // Dance home: banners, the top categories, a page of courses.
        backend.route("/api/v4/home", params -> {
            JsonObject data = new JsonObject();
            data.add("slideShow", store.table("dance_slides"));
            JsonArray categories = new JsonArray();
            for (JsonObject c : where(store.table("dance_categories"), "parent_id", "0")) {
                categories.add(category(c));
            }
            data.add("categoty", categories);
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : rows(store.table("dance_courses"))) {
                courses.add(course(store, c));
            }
            data.add("course", page(courses, params));
            return data;
        });
        // A category: its sub-categories (the tabs) or, for a sub-category, a page of its courses.
        backend.route("/api/v4/category", params -> {
            String id = params.get("category_id");
            found(store.find("dance_categories", id), "该分类不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where(store.table("dance_categories"), "parent_id", id)) {
                list.add(category(c));
            }
            if (list.isEmpty()) {
                for (JsonObject c : where(store.table("dance_courses"), "category_id", id)) {
                    list.add(course(store, c));
                }
            }
            return wrap(page(list, params));
        });
        // Course details with the user's subscription and the catalogue of lessons (unlocked: free or bought).
        backend.route("/api/v4/info", params -> {
            JsonObject course = found(store.find("dance_courses", params.get("course_id")), "该课程不存在");
            String courseId = course.get("id").getAsString();
            JsonObject data = course(store, course);
            data.add("course_introduce", course.get("course_introduce"));
            int subscribers = 0;
            boolean subscribed = false;
            for (JsonObject c : where(store.table("collects"), "type", SUBSCRIPTION)) {
                if (c.get("flg_id").getAsString().equals(courseId)) {
                    subscribers++;
                    subscribed |= c.get("user_id").getAsString().equals(params.get("user_id"));
                }
            }
            data.addProperty("collect_num", subscribers);
            data.addProperty("is_collect", subscribed ? "1" : "2");
            JsonArray img = new JsonArray();
            for (JsonElement url : course.getAsJsonArray("imgs")) {
                JsonObject cell = new JsonObject();
                cell.add("img_url", url);
                img.add(cell);
            }
            data.add("img", img);
            JsonArray list = new JsonArray();
            for (JsonObject video : lessons(store, courseId)) {
                boolean unlocked = unlocked(store, params.get("user_id"), video);
                JsonObject cell = new JsonObject();
                for (String key : new String[]{"id", "sort", "title", "duration", "dcc"}) {
                    cell.add(key, video.get(key));
                }
                cell.addProperty("is_unlock", unlocked ? "1" : "2");
                cell.addProperty("url", unlocked ? video.get("url").getAsString() : "");
                list.add(cell);
            }
            data.add("list", list);
            return data;
        });
        // The address of a lesson the user may watch.
        backend.route("/api/v4/videoUrl", params -> {
            JsonObject video = found(store.find("dance_videos", params.get("video_id")), "该课时不存在");
            if (!unlocked(store, params.get("user_id"), video)) {
                throw new Backend.ApiError("请先购买该课时");
            }
            JsonObject data = new JsonObject();
            data.add("url", video.get("url"));
            return data;
        });
        // The order for one lesson: its price in dance coins and the points the user may use (one point, one coin).
        backend.route("/api/v4/order", params -> {
            JsonObject user = user(store, params);
            JsonObject video = found(store.find("dance_videos", params.get("video_id")), "该课时不存在");
            JsonObject course = store.find("dance_courses", video.get("course_id").getAsString());
            JsonObject data = new JsonObject();
            data.add("id", video.get("sort"));
            data.add("title", video.get("title"));
            data.add("info_teacher", course.get("teacher"));
            data.add("info_img", course.get("img"));
            data.add("dcc", video.get("dcc"));
            data.addProperty("integral", number(user, "integral"));
            data.addProperty("available", available(user, video));
            return data;
        });
        // Buy a lesson: the price less the points used comes off the coin balance (1014: too few coins).
        backend.route("/api/v4/exchange", params -> {
            JsonObject user = user(store, params);
            JsonObject video = found(store.find("dance_videos", params.get("video_id")), "该课时不存在");
            if (unlocked(store, params.get("user_id"), video)) {
                throw new Backend.ApiError("该课时已解锁");
            }
            int price = video.get("dcc").getAsInt();
            int points = Math.min(Integer.parseInt(params.getOrDefault("integral", "0")), available(user, video));
            int cost = price - points;
            if (number(user, "dcc") < cost) {
                throw new Backend.ApiError(1014, "舞蹈币不足");
            }
            user.addProperty("dcc", number(user, "dcc") - cost);
            PointsApi.points(store, user, -points, "兑换课程");
            JsonArray orders = store.table("dance_orders");
            JsonObject order = new JsonObject();
            int id = nextId(orders);
            String now = now();
            order.addProperty("id", id);
            order.addProperty("order_no", "DC" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id));
            order.add("user_id", user.get("id"));
            order.add("video_id", video.get("id"));
            order.addProperty("total", price);
            order.addProperty("integral", points);
            order.addProperty("actual_total", cost);
            order.addProperty("order_date", now);
            orders.add(order);
            log(store, user, "兑换课程", "-" + cost);
            return null;
        });
        // My courses: every subscribed one (the screen asks no further page).
        backend.route("/api/v4/myCourse", params -> {
            String userId = user(store, params).get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where(store.table("collects"), "type", SUBSCRIPTION)) {
                if (c.get("user_id").getAsString().equals(userId)) {
                    list.add(course(store, store.find("dance_courses", c.get("flg_id").getAsString())));
                }
            }
            return wrap(Store.array(list));
        });
        // My lesson orders, latest first, all of them (the screen asks no further page).
        backend.route("/api/v4/myOrders", params -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : latestFirst(where(store.table("dance_orders"), "user_id", user(store, params).get("id").getAsString()), "order_date")) {
                JsonObject video = store.find("dance_videos", order.get("video_id").getAsString());
                JsonObject course = store.find("dance_courses", video.get("course_id").getAsString());
                JsonObject cell = new JsonObject();
                for (String key : new String[]{"order_no", "total", "actual_total", "integral", "order_date"}) {
                    cell.add(key, order.get(key));
                }
                cell.add("info_title", course.get("title"));
                cell.add("info_teacher", course.get("teacher"));
                cell.add("info_img", course.get("img"));
                cell.add("video_sort", video.get("sort"));
                cell.add("video_title", video.get("title"));
                list.add(cell);
            }
            return wrap(Store.array(list));
        });
        // My dance coins: the balance and the top-up amounts.
        backend.route("/api/v4/myDcc", params -> {
            JsonObject data = new JsonObject();
            data.addProperty("my_dcc", String.valueOf(number(user(store, params), "dcc")));
            data.add("rule", store.table("dance_coin_rules"));
            return data;
        });
        // A top-up order for one amount, unpaid until a payment confirms it.
        backend.route("/api/v4/orderAdd", params -> {
            JsonObject user = user(store, params);
            JsonObject rule = found(store.find("dance_coin_rules", params.get("rule_id")), "请选择充值金额");
            JsonArray orders = store.table("dance_coin_orders");
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId(orders));
            order.add("user_id", user.get("id"));
            order.add("dcc", rule.get("android_dcc"));
            order.add("total", rule.get("rmb"));
            order.addProperty("status", 0);
            order.addProperty("created_at", now());
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("id", order.get("id"));
            data.add("total", order.get("total"));
            return data;
        });
        // Payment parameters for a top-up order: "1" Alipay's order string, "2" WeChat's request.
        backend.route("/api/v4/payOrder", params -> {
            JsonObject order = found(store.find("dance_coin_orders", params.get("order_id")), "订单不存在");
            if (order.get("status").getAsInt() != 0) {
                throw new Backend.ApiError("订单已支付");
            }
            String orderNo = "DCC" + order.get("id").getAsString();
            JsonObject data = new JsonObject();
            if ("1".equals(params.get("pay_type"))) {
                // The Alipay string here holds only the trade number, the amount and the subject;
                // a real Alipay order string also carries the app id, the method and a sign.
                data.addProperty("key", "out_trade_no=" + orderNo + "&total_amount=" + order.get("total").getAsString()
                        + "&subject=" + order.get("dcc").getAsString() + "舞蹈币");
            } else {
                // The WeChat request uses a fixed app id and partner id, and its sign is the hex
                // of Java's hashCode of the order number plus the total, whereas WeChat Pay signs
                // with a keyed digest over the sorted parameters.
                JsonObject key = new JsonObject();
                key.addProperty("appid", "YOUR_WX_APP_ID");
                key.addProperty("partnerid", "1900000109");
                key.addProperty("prepayid", "wx" + orderNo);
                key.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
                key.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                key.addProperty("pkg", "Sign=WXPay");
                key.addProperty("sign", Integer.toHexString((orderNo + order.get("total").getAsString()).hashCode()));
                data.add("key", key);
            }
            return data;
        });
        // The coin history, latest first, paged.
        backend.route("/api/v4/dccLog", params -> {
            String userId = user(store, params).get("id").getAsString();
            JsonObject data = new JsonObject();
            data.add("rule", page(latestFirst(where(store.table("dance_coin_logs"), "user_id", userId), "created_at"), params));
            return data;
        });
        // The search page: the most searched words and the user's history (latest first, no repeats).
        backend.route("/api/v4/searchLoad", params -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<String> history = new ArrayList<>();
            List<JsonObject> logs = rows(store.table("dance_search_logs"));
            for (int i = logs.size() - 1; i >= 0; i--) {
                String content = logs.get(i).get("content").getAsString();
                counts.merge(content, 1, Integer::sum);
                if (logs.get(i).get("user_id").getAsString().equals(params.get("user_id")) && !history.contains(content)) {
                    history.add(content);
                }
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort(Comparator.comparing(counts::get).reversed());
            JsonObject data = new JsonObject();
            data.add("hot", words(hot.subList(0, Math.min(6, hot.size()))));
            data.add("log", words(history));
            return data;
        });
        // Search courses by title, teacher or dance kind (category); a first page goes into the user's history.
        backend.route("/api/v4/search", params -> {
            String keyword = params.getOrDefault("keyword", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(store.table("dance_courses"))) {
                JsonObject sub = store.find("dance_categories", c.get("category_id").getAsString());
                JsonObject top = store.find("dance_categories", sub.get("parent_id").getAsString());
                if ((c.get("title").getAsString() + " " + c.get("teacher").getAsString() + " " + sub.get("title").getAsString()
                        + " " + top.get("title").getAsString()).contains(keyword)) {
                    list.add(course(store, c));
                }
            }
            JsonObject user = store.find("users", params.get("user_id"));
            if (user != null && page(params) == 1) {
                JsonArray logs = store.table("dance_search_logs");
                JsonObject log = new JsonObject();
                log.addProperty("id", nextId(logs));
                log.add("user_id", user.get("id"));
                log.addProperty("content", keyword);
                logs.add(log);
            }
            return wrap(page(list, params));
        });
        // Clearing the dance search history shares its address with the other searches.
        backend.share("/api/index/searchLogDel", params -> SEARCH_LOG.equals(params.get("type")), params -> {
            String userId = user(store, params).get("id").getAsString();
            List<JsonObject> mine = where(store.table("dance_search_logs"), "user_id", userId);
            if (mine.isEmpty()) {
                throw new Backend.ApiError("已无搜索记录");
            }
            mine.forEach(store.table("dance_search_logs")::remove);
            return null;
        });
    }

    /** Answers the given type of a shared address here and any other type by the area that registered it first. */
    @SuppressWarnings("unchecked")
    /**
     * A course as the lists show it, all in strings (the search reply is re-read through a map, where
     * numbers would turn into "101.0"); period is its number of lessons.
     */
    static JsonObject course(Store store, JsonObject course) {
        JsonObject cell = new JsonObject();
        for (String key : new String[]{"id", "title", "study_num", "teacher", "teacher_introduce", "img", "head_url"}) {
            cell.addProperty(key, course.get(key).getAsString());
        }
        cell.addProperty("period", String.valueOf(lessons(store, course.get("id").getAsString()).size()));
        return cell;
    }

    static JsonObject category(JsonObject category) {
        JsonObject cell = new JsonObject();
        for (String key : new String[]{"id", "title", "img_url"}) {
            cell.add(key, category.get(key));
        }
        return cell;
    }

    static List<JsonObject> lessons(Store store, String courseId) {
        List<JsonObject> lessons = where(store.table("dance_videos"), "course_id", courseId);
        lessons.sort(Comparator.comparingInt((JsonObject v) -> v.get("sort").getAsInt()));
        return lessons;
    }

    /** A lesson is free or bought by the user. */
    static boolean unlocked(Store store, String userId, JsonObject video) {
        if (video.get("dcc").getAsInt() == 0) {
            return true;
        }
        for (JsonObject order : where(store.table("dance_orders"), "video_id", video.get("id").getAsString())) {
            if (order.get("user_id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static int available(JsonObject user, JsonObject video) {
        return Math.min(number(user, "integral"), video.get("dcc").getAsInt());
    }

    /** A user's coins or points; users signed up later have none yet. */
    static int number(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    static void log(Store store, JsonObject user, String type, String dcc) {
        JsonArray logs = store.table("dance_coin_logs");
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(logs));
        log.add("user_id", user.get("id"));
        log.addProperty("do_type", type);
        log.addProperty("dcc", dcc);
        log.addProperty("created_at", now());
        logs.add(log);
    }

    static JsonObject user(Store store, Map<String, String> params) throws Backend.ApiError {
        return found(store.find("users", params.get("user_id")), "请先登录");
    }

    static JsonObject found(JsonObject row, String message) throws Backend.ApiError {
        if (row == null) {
            throw new Backend.ApiError(message);
        }
        return row;
    }

    static List<JsonObject> where(JsonArray table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static List<JsonObject> latestFirst(List<JsonObject> rows, String time) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get(time).getAsString()).thenComparing(r -> r.get("id").getAsInt()).reversed());
        return rows;
    }

    static int page(Map<String, String> params) {
        return Integer.parseInt(params.getOrDefault("page", "1"));
    }

    static JsonArray page(List<JsonObject> rows, Map<String, String> params) {
        JsonArray page = new JsonArray();
        int from = (page(params) - 1) * PAGE_SIZE;
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** The {"data": [...]} that the paged lists read. */
    static JsonObject wrap(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    static JsonArray words(List<String> words) {
        JsonArray array = new JsonArray();
        for (String word : words) {
            JsonObject cell = new JsonObject();
            cell.addProperty("content", word);
            array.add(cell);
        }
        return array;
    }

    static int nextId(JsonArray table) {
        int id = 0;
        for (JsonObject row : rows(table)) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        return id + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
