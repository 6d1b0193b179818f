// Part of the backend stand-in (see Backend): the endpoints of travel booking and travel orders.
package backend;

import static backend.Store.money;
import static backend.Store.add;
import static backend.Store.pick;
import static backend.Store.md5;
import static backend.Store.nextId;
import static backend.Store.array;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the travel-booking routes on a Backend, answering them from the Store's meals, users,
 * coupons, user_coupons and travel_orders tables. Booking looks up a date id as a meal, package
 * and date triple through date and findDate. create then checks the travellers, stock, coupon and
 * points before it takes stock, spends points and saves an order in state 1. The later routes move
 * an order through the STATUS codes: cancel goes from 1 to 4, giving back stock, points and
 * coupon; refund goes from 8 or 9 to 7; review goes from 11 to 6.
 */
class TravelOrderApi {
    static final int PAGE_SIZE = 10;
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** An order's state: 1 unpaid, 8 waiting for the group, 9 waiting to travel, 11 to review... */
    static final String[] STATUS = {"", "待付款", "", "", "已取消", "已退款", "已完成", "退款中", "待起团", "待出行", "出行中", "待评价"};
    /** The list filters of the order screens ("" all): 0 unpaid, 1 group, 2 travel, 3 review, 4 refunded. */
    static final int[] FILTER = {1, 8, 9, 11, 5};

    static void register(Backend backend) {
        Store store = backend.store;
        // Choosing a package and a date: the packages of a meal and, once one is chosen, its dates
        // in the three months from the meal's first date on sale.
        backend.route("/api/lvju/mealProduct", p -> calendar(store, p));
        backend.route("/api/lvju/productInfo", p -> calendar(store, p));
        // The order form: the date's price, the room-share difference, the points the user may use.
        backend.route("/api/lvju/fillOrder", p -> {
            JsonObject user = user(store, p);
            JsonObject[] date = date(store, p.get("pro_id"));
            double total = total(date, p.get("is_pieces"), count(p.get("num")));
            JsonObject info = new JsonObject();
            info.add("name", date[0].get("name"));
            info.add("date", date[2].get("date"));
            info.add("price", date[2].get("price"));
            info.add("price_difference", date[1].get("price_difference"));
            info.add("night_num", date[1].get("night_num"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("integral", user.get("integral"));
            data.addProperty("available", Math.min(user.get("integral").getAsInt(), (int) total));
            data.addProperty("total", money(total));
            data.addProperty("total_difference", money(total - count(p.get("num")) * date[2].get("price").getAsDouble()));
            data.add("notes", date[0].get("booking_notes"));
            return data;
        });
        // Submitting: an unpaid order for the travellers; stock taken, points and coupon spent.
        backend.route("/api/v3/subOrder", p -> payment(create(store, p)));
        backend.share("/api/v3/payOrder", p -> "1".equals(p.get("type")), p -> {
            JsonObject order = unpaid(store, p);
            JsonObject data = payment(order);
            if ("2".equals(p.get("pay_type"))) {
                data.add("key", wechatRequest(order));
            } else {
                data.add("key", data.get("payPara"));
            }
            return data;
        });
        backend.share("/api/lvjuv2/payOrder", p -> "lvju".equals(p.get("type")), p -> payment(unpaid(store, p)));
        // The coupon picker of the order form: the user's travel coupons that fit the package.
        backend.share("/api/v3/goodsCoupons", p -> "1".equals(p.get("type")) && findDate(store, p.get("goods_id")) != null, p -> {
            JsonObject user = user(store, p);
            JsonObject[] date = date(store, p.get("goods_id"));
            double total = total(date, p.getOrDefault("is_pieces", "1"), count(p.get("num")));
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            for (JsonObject userCoupon : rows(store.table("user_coupons"))) {
                JsonObject coupon = store.find("coupons", str(userCoupon, "coupon_id"));
                if (!owns(user, userCoupon) || userCoupon.get("status").getAsInt() != 1 || coupon.get("module").getAsInt() != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", str(userCoupon, "id"));
                row.add("rated_money", coupon.get("rated_money"));
                row.add("minus_money", coupon.get("minus_money"));
                row.add("info", coupon.get("info"));
                row.add("type_range", coupon.get("type_range"));
                (fits(coupon, date[0], total) ? usable : unusable).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("usable", usable);
            data.add("unusabel", unusable);
            return data;
        });

        // The user's travel orders by state, one order, and what can be done to it.
        backend.route("/api/mine/lvjuorder", p -> {
            JsonObject user = user(store, p);
            String filter = p.getOrDefault("status", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : rows(store.table("travel_orders"))) {
                if (owns(user, order) && (filter.isEmpty() || FILTER[Integer.parseInt(filter)] == order.get("status").getAsInt())) {
                    list.add(row(store, order));
                }
            }
            list.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
            int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
            JsonObject data = new JsonObject();
            data.add("data", array(list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))));
            return data;
        });
        backend.route("/api/mine/lvjuorder_detail", p -> {
            JsonObject order = owned(store, p, p.get("id"));
            JsonObject data = row(store, order);
            data.add("meal_id", order.get("meal_id"));
            data.add("do_type", data.get("do_pro_id"));
            for (String key : Arrays.asList("travel_date", "num", "name", "card_no", "mobile", "total", "integral", "actual_total")) {
                data.add(key, order.get(key));
            }
            JsonArray persons = new JsonArray();
            for (JsonObject person : rows(order.getAsJsonArray("persons"))) {
                persons.add(pick(person, "name", "card_no", "mobile"));
            }
            data.add("person_info", persons);
            data.addProperty("do_pay_status", order.get("pay_type").isJsonNull() ? "未支付" : str(order, "pay_type"));
            data.addProperty("preview", (int) order.get("actual_total").getAsDouble());
            return data;
        });
        backend.route("/api/mine/lvjuorder_cancel", p -> {
            JsonObject order = owned(store, p, p.get("id"));
            if (order.get("status").getAsInt() != 1) {
                throw new Backend.ApiError("该订单不能取消");
            }
            order.addProperty("status", 4);
            JsonObject[] date = dateOn(store, order);
            if (date != null) {
                add(date[2], "num", order.get("num").getAsInt());
            }
            PointsApi.points(store, user(store, p), order.get("integral").getAsInt(), "订单取消退还");
            if (!order.get("coupon_id").isJsonNull()) {
                store.find("user_coupons", str(order, "coupon_id")).addProperty("status", 1);
            }
            return null;
        });
        backend.route("/api/mine/lvjuorder_delete", p -> {
            JsonObject order = owned(store, p, p.get("id"));
            int status = order.get("status").getAsInt();
            if (status != 4 && status != 5 && status != 6) {
                throw new Backend.ApiError("该订单不能删除");
            }
            store.table("travel_orders").remove(order);
            return null;
        });
        backend.route("/api/mine/lvjuorder_refund", p -> {
            JsonObject order = owned(store, p, p.get("id"));
            int status = order.get("status").getAsInt();
            if (status != 8 && status != 9) {
                throw new Backend.ApiError("该订单不能退款");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("remark", p.getOrDefault("remark", ""));
            refund.add("amount", order.get("actual_total"));
            refund.add("approval_remark", null);
            refund.addProperty("updated_at", now());
            order.add("refund", refund);
            order.addProperty("status", 7);
            return null;
        });
        backend.route("/api/mine/refundDetail", p -> {
            JsonObject order = owned(store, p, p.get("id"));
            if (!order.has("refund")) {
                throw new Backend.ApiError("该订单没有退款");
            }
            JsonObject refund = order.getAsJsonObject("refund");
            JsonObject data = row(store, order);
            data.add("do_type", data.get("do_pro_id"));
            for (String key : Arrays.asList("travel_date", "num", "total", "pay_date")) {
                data.add(key, order.get(key));
            }
            data.add("amount", refund.get("amount"));
            data.add("updated_at", refund.get("updated_at"));
            data.add("approval_remark", refund.get("approval_remark"));
            return data;
        });

        // Reviewing a finished trip: the package and the base's review labels, then the review,
        // which joins the base's reviews.
        backend.route("/api/lvju/toEvaluate", p -> {
            JsonObject order = owned(store, p, p.get("order_id"));
            JsonObject meal = store.find("meals", str(order, "meal_id"));
            JsonObject head = new JsonObject();
            head.add("image", meal.get("img_url"));
            head.add("name", meal.get("name"));
            head.addProperty("detail", str(product(meal, str(order, "product_id")), "title") + " " + str(order, "travel_date"));
            JsonObject data = new JsonObject();
            data.add("meal", head);
            data.add("labelCategory", store.table("evaluate_labels"));
            return data;
        });
        backend.route("/api/lvju/evaluateI", p -> {
            JsonObject user = user(store, p);
            JsonObject order = owned(store, p, p.get("order_id"));
            if (order.get("status").getAsInt() != 11) {
                throw new Backend.ApiError("该订单不能评价");
            }
            JsonObject review = new JsonObject();
            review.addProperty("id", nextId(store.table("evaluates")));
            review.add("base_id", store.find("meals", str(order, "meal_id")).get("base"));
            review.add("user_id", user.get("id"));
            review.addProperty("label_id", p.getOrDefault("labels", ""));
            review.addProperty("star", (int) Double.parseDouble(p.get("star")));
            review.addProperty("content", p.get("content"));
            review.addProperty("is_anonymity", p.getOrDefault("is_anonymity", "0"));
            JsonArray imgs = new JsonArray();
            for (String key : p.getOrDefault("imgs", "").split(",")) {
                if (!key.isEmpty()) {
                    imgs.add("/img/" + key);
                }
            }
            review.add("imgs", imgs);
            review.addProperty("created_at", now());
            store.table("evaluates").add(review);
            order.addProperty("status", 6);
            return null;
        });
    }

    static JsonObject calendar(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject meal = store.find("meals", p.getOrDefault("meal_id", ""));
        if (meal == null || !meal.has("products")) {
            throw new Backend.ApiError("该套餐暂未开放预订");
        }
        LocalDate first = null;
        JsonArray products = new JsonArray();
        for (JsonObject product : rows(meal.getAsJsonArray("products"))) {
            products.add(pick(product, "id", "title"));
            for (JsonObject date : rows(product.getAsJsonArray("dates"))) {
                LocalDate day = LocalDate.parse(str(date, "date"));
                first = first == null || day.isBefore(first) ? day : first;
            }
        }
        JsonObject chosen = product(meal, p.getOrDefault("pro_cid", ""));
        JsonObject data = new JsonObject();
        data.add("mealProduct", products);
        data.addProperty("month", String.valueOf(first.getMonthValue()));
        String[] names = {"one", "two", "three"};
        for (int i = 0; i < names.length; i++) {
            LocalDate month = first.withDayOfMonth(1).plusMonths(i);
            JsonArray days = new JsonArray();
            for (JsonObject date : chosen == null ? new ArrayList<JsonObject>() : rows(chosen.getAsJsonArray("dates"))) {
                LocalDate day = LocalDate.parse(str(date, "date"));
                if (day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) {
                    JsonObject row = pick(date, "id", "date", "price", "num");
                    row.addProperty("day", day.getDayOfMonth() + "日");
                    row.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
                    days.add(row);
                }
            }
            data.add(names[i], days);
        }
        return data;
    }

    static JsonObject create(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject user = user(store, p);
        JsonObject[] date = date(store, p.get("pro_id"));
        int num = count(p.get("num"));
        JsonArray persons = new JsonArray();
        for (String id : p.getOrDefault("person_id", "").split(",")) {
            JsonObject person = store.find("travellers", id);
            if (person == null || !owns(user, person)) {
                throw new Backend.ApiError("请选择出行人");
            }
            persons.add(pick(person, "id", "name", "card_no", "mobile"));
        }
        if (persons.size() != num) {
            throw new Backend.ApiError("请选择" + num + "位出行人");
        }
        if (date[2].get("num").getAsInt() < num) {
            throw new Backend.ApiError("库存不足");
        }
        double total = total(date, p.get("is_pieces"), num);
        JsonObject userCoupon = null;
        double minus = 0;
        if (p.get("cou_detail_id") != null) {
            userCoupon = store.find("user_coupons", p.get("cou_detail_id"));
            JsonObject coupon = userCoupon == null ? null : store.find("coupons", str(userCoupon, "coupon_id"));
            if (coupon == null || !owns(user, userCoupon) || userCoupon.get("status").getAsInt() != 1
                    || coupon.get("module").getAsInt() != 1 || !fits(coupon, date[0], total)) {
                throw new Backend.ApiError("该优惠券不可用");
            }
            minus = coupon.get("minus_money").getAsDouble();
        }
        int integral = Integer.parseInt(p.getOrDefault("integral", "0"));
        if (integral > Math.min(user.get("integral").getAsInt(), (int) total)) {
            throw new Backend.ApiError("积分不足");
        }
        add(date[2], "num", -num);
        PointsApi.points(store, user, -integral, "订单抵扣");
        JsonObject order = new JsonObject();
        int id = nextId(store.table("travel_orders"));
        order.addProperty("id", id);
        order.add("user_id", user.get("id"));
        order.addProperty("order_no", "LJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", id));
        order.add("meal_id", date[0].get("id"));
        order.add("product_id", date[1].get("id"));
        order.add("travel_date", date[2].get("date"));
        order.addProperty("num", num);
        order.add("price", date[2].get("price"));
        order.addProperty("is_pieces", p.get("is_pieces"));
        order.add("persons", persons);
        for (String key : Arrays.asList("name", "card_no", "remark")) {
            order.addProperty(key, p.getOrDefault(key, ""));
        }
        order.addProperty("mobile", p.getOrDefault("tel", ""));
        order.addProperty("integral", String.valueOf(integral));
        order.add("coupon_id", userCoupon == null ? null : userCoupon.get("id"));
        order.addProperty("minus_money", money(minus));
        order.addProperty("total", money(total));
        order.addProperty("actual_total", money(Math.max(0, total - minus - integral)));
        order.addProperty("status", 1);
        order.addProperty("created_at", now());
        order.add("pay_date", null);
        order.add("pay_type", null);
        if (userCoupon != null) {
            userCoupon.addProperty("status", 2);
        }
        store.table("travel_orders").add(order);
        return order;
    }

    /** The order's pay reply: its id and amounts, and Alipay's order string for it. */
    static JsonObject payment(JsonObject order) {
        // The order string here carries only the app id, method, trade number, amount and subject,
        // and its sign is an MD5 of that text. Alipay's app-pay string also carries fields such as
        // the charset, timestamp and JSON business content, and it is signed with the app's RSA
        // private key, so Alipay would refuse this one.
        String info = "app_id=vsm-stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "order_no")
                + "&total_amount=" + str(order, "actual_total") + "&subject=" + str(order, "order_no");
        JsonObject data = new JsonObject();
        data.add("id", order.get("id"));
        data.add("price_pay", order.get("actual_total"));
        data.add("price", order.get("actual_total"));
        data.add("integral", order.get("integral"));
        data.addProperty("payPara", info + "&sign=" + md5(info));
        return data;
    }

    static JsonObject wechatRequest(JsonObject order) {
        JsonObject key = new JsonObject();
        key.addProperty("appid", "YOUR_WECHAT_APP_ID");
        key.addProperty("partnerid", "vsm-stand-in");
        key.addProperty("prepayid", "wx" + str(order, "order_no"));
        key.addProperty("noncestr", md5(str(order, "order_no") + str(order, "created_at")).substring(0, 16));
        key.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        key.addProperty("pkg", "Sign=WXPay");
        // The sign is the upper-cased MD5 of this object's JSON text, with no merchant key. WeChat
        // Pay's app sign is instead taken over the key=value pairs sorted by name, with the
        // merchant's API key appended. A real WeChat client would therefore reject this request.
        key.addProperty("sign", md5(key.toString()).toUpperCase(Locale.ROOT));
        return key;
    }

    static JsonObject unpaid(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject order = store.find("travel_orders", p.getOrDefault("order_id", ""));
        if (order == null) {
            throw new Backend.ApiError("订单不存在");
        }
        if (order.get("status").getAsInt() != 1) {
            throw new Backend.ApiError("该订单无需付款");
        }
        return order;
    }

    /** An order as the lists show it. */
    static JsonObject row(Store store, JsonObject order) {
        JsonObject meal = store.find("meals", str(order, "meal_id"));
        JsonObject row = pick(order, "id", "order_no", "created_at", "price", "status");
        row.add("do_meal_id", meal.get("name"));
        row.add("do_meal_img", meal.get("img_url"));
        row.addProperty("do_pro_id", str(product(meal, str(order, "product_id")), "title"));
        row.add("total", order.get("actual_total"));
        row.addProperty("do_status", STATUS[order.get("status").getAsInt()]);
        return row;
    }

    /** The order's total: the date's price for each traveller, plus the room difference unless rooms are shared. */
    static double total(JsonObject[] date, String isPieces, int num) {
        double each = date[2].get("price").getAsDouble();
        if ("2".equals(isPieces)) {
            each += date[1].get("price_difference").getAsDouble() * date[1].get("night_num").getAsInt();
        }
        return each * num;
    }

    /**
     * A travel coupon (module 1) fits packages of its range (1 all, 2 the base, 3 the meals named)
     * while in date, once the total reaches its threshold.
     */
    static boolean fits(JsonObject coupon, JsonObject meal, double total) {
        int range = coupon.get("type_range").getAsInt();
        boolean covers = range == 1 || range == 2 && str(coupon, "base_id").equals(str(meal, "base"))
                || range == 3 && coupon.getAsJsonArray("meal_ids").contains(meal.get("id"));
        return covers && coupon.get("end_time").getAsLong() >= System.currentTimeMillis() / 1000
                && total >= coupon.get("rated_money").getAsDouble();
    }

    static int count(String num) throws Backend.ApiError {
        try {
            int n = Integer.parseInt(num);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.ApiError("人数不正确");
    }

    /** The meal, package and date of a date's id, or null. */
    static JsonObject[] findDate(Store store, String id) {
        for (JsonObject meal : rows(store.table("meals"))) {
            for (JsonObject product : meal.has("products") ? rows(meal.getAsJsonArray("products")) : new ArrayList<JsonObject>()) {
                for (JsonObject date : rows(product.getAsJsonArray("dates"))) {
                    if (str(date, "id").equals(id)) {
                        return new JsonObject[]{meal, product, date};
                    }
                }
            }
        }
        return null;
    }

    static JsonObject[] date(Store store, String id) throws Backend.ApiError {
        JsonObject[] date = findDate(store, id);
        if (date == null) {
            throw new Backend.ApiError("该日期不可预订");
        }
        return date;
    }

    /** The calendar date an order travels on, if it is still listed. */
    static JsonObject[] dateOn(Store store, JsonObject order) {
        JsonObject product = product(store.find("meals", str(order, "meal_id")), str(order, "product_id"));
        for (JsonObject date : product == null ? new ArrayList<JsonObject>() : rows(product.getAsJsonArray("dates"))) {
            if (str(date, "date").equals(str(order, "travel_date"))) {
                return findDate(store, str(date, "id"));
            }
        }
        return null;
    }

    static JsonObject product(JsonObject meal, String id) {
        for (JsonObject product : meal.has("products") ? rows(meal.getAsJsonArray("products")) : new ArrayList<JsonObject>()) {
            if (str(product, "id").equals(id)) {
                return product;
            }
        }
        return null;
    }

    static JsonObject user(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject user = store.find("users", p.getOrDefault("user_id", ""));
        if (user == null) {
            throw new Backend.ApiError("请先登录");
        }
        return user;
    }

    /** The requesting user's travel order of the given id, or a refusal. */
    static JsonObject owned(Store store, Map<String, String> p, String id) throws Backend.ApiError {
        JsonObject user = user(store, p);
        JsonObject order = store.find("travel_orders", id == null ? "" : id);
        if (order == null || !owns(user, order)) {
            throw new Backend.ApiError("订单不存在");
        }
        return order;
    }

    static boolean owns(JsonObject user, JsonObject row) {
        return str(row, "user_id").equals(str(user, "id"));
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
