// Part of the backend stand-in (see Backend): the endpoints of cart, orders, payment and after-sale.
package backend;

import static backend.Store.money;
import static backend.Store.add;
import static backend.Store.md5;
import static backend.Store.nextId;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the cart, order, payment, after-sale, review and photo-upload requests from tables in
 * the shared Store, and serves uploaded photos ahead of Backend's routes; the payment parameters
 * and upload tokens it hands out carry plain, unkeyed MD5 signatures where Alipay, WeChat Pay and
 * Qiniu use keyed ones, so they would not pass those services' own checks.
 */
class OrderApi {
    static final int PAGE_SIZE = 10;
    /** The access key of the upload tokens this stand-in gives. */
    static final String ACCESS_KEY = "vsm-stand-in";
    /** Points the user can spend per yuan off an order. */
    static final int POINTS_PER_YUAN = 10;
    static final String[] ORDER_STATUS = {"待付款", "已取消", "已付款", "已发货", "交易成功", "售后中", "售后完成"};

    static void register(Backend backend) {
        Store store = backend.store;
        // The cart: the user's rows with the goods and spec they name.
        backend.route("/api/buy/cartView", p -> {
            JsonObject user = user(store, p);
            JsonArray data = new JsonArray();
            for (JsonObject cart : rows(store.table("carts"))) {
                if (owns(user, cart)) {
                    JsonObject[] gs = spec(store, str(cart, "ca_id"));
                    JsonObject row = new JsonObject();
                    row.add("id", cart.get("id"));
                    row.add("ca_id", cart.get("ca_id"));
                    row.add("goods_name", gs[0].get("title"));
                    row.add("title", gs[1].get("title"));
                    row.add("price", gs[1].get("price"));
                    row.add("quantity", cart.get("quantity"));
                    row.add("images", gs[0].get("img"));
                    int status = gs[0].get("status").getAsInt();
                    row.addProperty("status", status == 1 || status == 3 ? status : 2);
                    data.add(row);
                }
            }
            return data;
        });
        // Adding a spec to the cart: a new row, or more of the row already there, within its stock.
        backend.route("/api/shopv2/addCart", p -> {
            JsonObject user = user(store, p);
            JsonObject[] gs = spec(store, p.get("ca_id"));
            int quantity = empty(p.get("quantity")) ? 0 : Integer.parseInt(p.get("quantity"));
            if (quantity < 1) {
                throw new Backend.ApiError("请选择购买数量");
            }
            JsonObject cart = null;
            for (JsonObject c : rows(store.table("carts"))) {
                if (owns(user, c) && str(c, "ca_id").equals(str(gs[1], "id"))) {
                    cart = c;
                }
            }
            int total = quantity + (cart == null ? 0 : cart.get("quantity").getAsInt());
            if (total > gs[1].get("stock").getAsInt()) {
                throw new Backend.ApiError("库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("id", nextId(store.table("carts")));
                cart.add("user_id", user.get("id"));
                cart.add("ca_id", gs[1].get("id"));
                store.table("carts").add(cart);
            }
            cart.addProperty("quantity", total);
            return null;
        });
        backend.route("/api/buy/quantityIncrement", p -> quantity(store, p, 1));
        backend.route("/api/buy/quantityDecrement", p -> quantity(store, p, -1));
        backend.route("/api/buy/cartDelIds", p -> {
            JsonObject user = user(store, p);
            List<String> caIds = ids(p.get("ca_ids"));
            removeIf(store.table("carts"), c -> owns(user, c) && caIds.contains(str(c, "ca_id")));
            return null;
        });
        // Order previews: "buy now" of one spec, and the chosen cart rows.
        backend.route("/api/v3/order", p -> preview(store, user(store, p), buyNow(store, p)));
        backend.route("/api/v3/orderCart", p -> {
            JsonObject user = user(store, p);
            return preview(store, user, fromCart(store, user, p.get("ca_ids")));
        });
        // Creating the order: stock taken, points and coupon spent; the cart rows bought are removed.
        backend.route("/api/v3/orderAdd", p -> idOf(create(store, p, user(store, p), buyNow(store, p))));
        backend.route("/api/v3/orderCartAdd", p -> {
            JsonObject user = user(store, p);
            JsonArray commodity = fromCart(store, user, p.get("ca_ids"));
            JsonObject order = create(store, p, user, commodity);
            List<String> caIds = ids(p.get("ca_ids"));
            removeIf(store.table("carts"), c -> owns(user, c) && caIds.contains(str(c, "ca_id")));
            return idOf(order);
        });
        backend.route("/api/v3/goodsCoupons", p -> goodsCoupons(store, p));
        // Payment parameters for an unpaid order: Alipay's order string or WeChat's request.
        backend.route("/api/v3/payOrder", p -> {
            JsonObject order = unpaid(store, p.get("order_id"));
            JsonObject data = new JsonObject();
            data.add("id", order.get("id"));
            data.add("indent_no", order.get("indent_no"));
            data.add("price_pay", order.get("price_pay"));
            // As the pay result screen reads them: the amount paid and the points it earns.
            data.add("price_total", order.get("price_pay"));
            data.add("integral_total", order.get("preview"));
            String info = alipayInfo(order);
            data.addProperty("payPara", info);
            if ("2".equals(p.get("pay_type"))) {
                data.add("key", wechatRequest(order));
            } else {
                data.addProperty("key", info);
            }
            return data;
        });
        backend.route("/api/lvjuv2/payOrder", p -> {
            JsonObject data = new JsonObject();
            data.addProperty("payPara", alipayInfo(unpaid(store, p.get("order_id"))));
            return data;
        });
        // The user's mall orders, by state, and one order.
        backend.route("/api/mine/shoporder", p -> {
            JsonObject user = user(store, p);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : rows(store.table("shop_orders"))) {
                if (owns(user, order) && (empty(p.get("status")) || str(order, "status").equals(p.get("status")))) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
            JsonObject data = new JsonObject();
            data.add("data", page(orders, p.get("page")));
            return data;
        });
        backend.route("/api/mine/shoporder_detail", p -> {
            JsonObject order = order(store, p, p.get("id")).deepCopy();
            order.add("do_payment_mode", order.get("payment_mode"));
            return order;
        });
        backend.route("/api/mine/shoporder_cancel", p -> {
            JsonObject order = order(store, p, p.get("id"));
            if (order.get("status").getAsInt() != 0) {
                throw new Backend.ApiError("该订单不能取消");
            }
            for (JsonObject line : rows(order.getAsJsonArray("detail"))) {
                JsonObject[] gs = spec(store, str(line, "ca_id"));
                int q = line.get("quantity").getAsInt();
                add(gs[1], "stock", q);
                add(gs[0], "stock", q);
                add(gs[0], "sales", -q);
            }
            PointsApi.points(store, user(store, p), order.get("integral").getAsInt(), "订单取消退还");
            if (order.has("coupon_id")) {
                store.find("user_coupons", str(order, "coupon_id")).addProperty("status", 1);
            }
            order.addProperty("status", 1);
            return null;
        });
        backend.route("/api/mine/shoporder_delete", p -> {
            JsonObject order = order(store, p, p.get("id"));
            if (!Arrays.asList(1, 4, 6).contains(order.get("status").getAsInt())) {
                throw new Backend.ApiError("该订单不能删除");
            }
            store.table("shop_orders").remove(order);
            return null;
        });
        backend.route("/api/mine/shoporder_confirm", p -> {
            JsonObject order = order(store, p, p.get("id"));
            if (order.get("status").getAsInt() != 3) {
                throw new Backend.ApiError("该订单不能确认收货");
            }
            order.addProperty("status", 4);
            return null;
        });
        backend.route("/api/lvju/express", p -> {
            JsonObject order = order(store, p, p.get("indent_id"));
            if (!order.has("express")) {
                throw new Backend.ApiError("暂无物流信息");
            }
            return order.get("express");
        });
        // After-sale: the orders one may apply for, the reasons, the application, lists and progress.
        backend.route("/api/buy/refundApplyList", p -> {
            JsonObject user = user(store, p);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : rows(store.table("shop_orders"))) {
                int status = order.get("status").getAsInt();
                JsonObject done = null;
                for (JsonObject refund : rows(store.table("refunds"))) {
                    if (str(refund, "order_id").equals(str(order, "id")) && refund.get("status").getAsInt() == 4) {
                        done = refund;
                    }
                }
                if (!owns(user, order) || (status < 2 || status > 4) && done == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("indent_no", order.get("indent_no"));
                row.addProperty("status_value", ORDER_STATUS[status]);
                row.addProperty("status", done != null ? 4 : status == 2 ? 2 : 3);
                row.addProperty("status_type", done != null ? str(done, "type") : status == 2 ? "TK" : "TH");
                row.add("indentAttribute", goodsOf(order));
                rows.add(row);
            }
            return page(rows, p.get("page"));
        });
        backend.route("/api/buy/refundApply", p -> {
            JsonArray reasons = new JsonArray();
            for (JsonObject reason : rows(store.table("refund_reasons"))) {
                reasons.add(reason.get("title"));
            }
            return reasons;
        });
        backend.route("/api/buy/refundApplyAdd", p -> {
            JsonObject user = user(store, p);
            JsonObject order = null;
            for (JsonObject o : rows(store.table("shop_orders"))) {
                if (owns(user, o) && str(o, "indent_no").equals(p.get("indent_no"))) {
                    order = o;
                }
            }
            int status = order == null ? -1 : order.get("status").getAsInt();
            if (status < 2 || status > 4) {
                throw new Backend.ApiError("该订单不能申请售后");
            }
            JsonArray reasons = store.table("refund_reasons");
            int reason = Integer.parseInt(p.get("reason_id"));
            JsonObject refund = new JsonObject();
            refund.addProperty("id", nextId(store.table("refunds")));
            refund.add("user_id", user.get("id"));
            refund.add("order_id", order.get("id"));
            refund.addProperty("type", status == 2 ? "TK" : "TH");
            refund.addProperty("status", 0);
            refund.add("reason_value", reasons.get(reason).getAsJsonObject().get("title"));
            refund.addProperty("remark_customer", p.get("content"));
            refund.addProperty("images", p.get("images"));
            refund.add("price_refund", order.get("price_pay"));
            refund.addProperty("created_at", now());
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            log.add("name", user.get("user_name"));
            log.add("created_at", refund.get("created_at"));
            log.addProperty("remark", status == 2 ? "买家发起了退款申请" : "买家发起了退货退款申请");
            log.add("images", user.get("head_url"));
            JsonArray values = new JsonArray();
            values.add(keyValue("退款原因", str(refund, "reason_value")));
            values.add(keyValue("退款金额", "¥" + str(order, "price_pay")));
            values.add(keyValue("退款说明", p.get("content")));
            log.add("logValue", values);
            logs.add(log);
            refund.add("logs", logs);
            store.table("refunds").add(refund);
            order.addProperty("status", 5);
            return null;
        });
        backend.route("/api/buy/refund", p -> {
            JsonObject user = user(store, p);
            List<Integer> states = "JL".equals(p.get("data_type")) ? Arrays.asList(1, 4) : Arrays.asList(0, 2, 3);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject refund : rows(store.table("refunds"))) {
                if (owns(user, refund) && states.contains(refund.get("status").getAsInt())) {
                    JsonObject order = store.find("shop_orders", str(refund, "order_id"));
                    JsonObject row = new JsonObject();
                    row.add("indent_no", order.get("indent_no"));
                    row.add("status", refund.get("status"));
                    row.addProperty("type_value", "TK".equals(str(refund, "type")) ? "退款" : "退货退款");
                    row.addProperty("refund_id", str(refund, "id"));
                    row.add("indentAttribute", goodsOf(order));
                    rows.add(row);
                }
            }
            return page(rows, p.get("page"));
        });
        backend.route("/api/buy/refundProgress", p -> {
            JsonObject refund = refund(store, p);
            JsonObject order = store.find("shop_orders", str(refund, "order_id"));
            JsonObject data = new JsonObject();
            data.add("status", refund.get("status"));
            data.add("status_type", refund.get("type"));
            data.add("reason_value", refund.get("reason_value"));
            data.add("price_total", order.get("price_total"));
            data.add("price_refund", refund.get("price_refund"));
            data.add("price_pay", order.get("price_pay"));
            int quantity = 0;
            JsonArray indent = new JsonArray();
            for (JsonObject line : rows(order.getAsJsonArray("detail"))) {
                quantity += line.get("quantity").getAsInt();
                JsonObject goods = new JsonObject();
                goods.add("goods_name", line.get("goods_name"));
                goods.add("title_attribute", line.get("attribute_title"));
                goods.add("quantity", line.get("quantity"));
                goods.add("images", line.get("images"));
                indent.add(goods);
            }
            data.addProperty("quantity", quantity);
            data.add("integral", order.get("integral"));
            data.add("created_at", refund.get("created_at"));
            data.add("indent_no", order.get("indent_no"));
            data.addProperty("refund_id", str(refund, "id"));
            data.add("remark_customer", refund.get("remark_customer"));
            data.add("express_company", refund.get("express_company"));
            data.add("express_code", refund.get("express_code"));
            data.add("address", refund.get("return_address"));
            data.add("indent", indent);
            return data;
        });
        backend.route("/api/buy/refundLogistics", p -> {
            JsonObject refund = refund(store, p);
            if (refund.get("status").getAsInt() != 2) {
                throw new Backend.ApiError("该售后单不需要填写物流");
            }
            refund.addProperty("express_company", p.get("express_company"));
            refund.addProperty("express_code", p.get("express_code"));
            refund.addProperty("status", 3);
            JsonObject user = user(store, p);
            JsonObject log = new JsonObject();
            log.add("name", user.get("user_name"));
            log.addProperty("created_at", now());
            log.addProperty("remark", "买家已退货");
            log.add("images", user.get("head_url"));
            JsonArray values = new JsonArray();
            values.add(keyValue("物流公司", p.get("express_company")));
            values.add(keyValue("快递单号", p.get("express_code")));
            log.add("logValue", values);
            refund.getAsJsonArray("logs").add(log);
            return null;
        });
        backend.route("/api/buy/refundLog", p -> refund(store, p).get("logs"));
        // Reviewing a bought item: its labels, then the review, which shows with the goods' reviews.
        backend.route("/api/buy/discussAttribute", p -> {
            JsonObject line = orderLine(store, p);
            JsonObject attribute = new JsonObject();
            attribute.add("images", line.get("images"));
            attribute.add("goods_name", line.get("goods_name"));
            attribute.add("title", line.get("attribute_title"));
            JsonObject data = new JsonObject();
            data.add("attribute", attribute);
            data.add("discussLabel", store.table("review_labels"));
            return data;
        });
        backend.route("/api/buy/discussAttributeAdd", p -> {
            JsonObject user = user(store, p);
            JsonObject line = orderLine(store, p);
            if (line.get("is_discuss").getAsInt() == 1) {
                throw new Backend.ApiError("该商品已评价过了");
            }
            JsonObject review = new JsonObject();
            review.addProperty("id", nextId(store.table("reviews")));
            review.add("goods_id", line.get("goods_id"));
            review.add("spec_id", line.get("ca_id"));
            review.add("user_id", user.get("id"));
            review.addProperty("anonymous", "1".equals(p.get("anonymous")) ? 1 : 0);
            review.addProperty("rank", Integer.parseInt(p.get("grade")));
            review.addProperty("comment", p.get("comment"));
            JsonArray labels = new JsonArray();
            for (String label : ids(p.get("label_id"))) {
                labels.add(Integer.parseInt(label));
            }
            review.add("labels", labels);
            JsonArray images = new JsonArray();
            for (String key : ids(p.get("images"))) {
                images.add("/img/" + key);
            }
            review.add("images", images);
            review.addProperty("answer", "");
            review.addProperty("created_at", now().substring(0, 16));
            store.table("reviews").add(review);
            line.addProperty("is_discuss", 1);
            return null;
        });
        // The upload token for the photo uploads (Qiniu's form: access key, sign, encoded policy).
        backend.route("/api/silhouette/getToken", p -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = "{\"scope\":\"vsm-photos\",\"deadline\":" + deadline + "}";
            String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            // Qiniu signs an upload token with the URL-safe Base64 of an HMAC-SHA1 of the encoded
            // policy, keyed with the account's secret key. Here the middle part is instead the
            // first 27 hex digits of a plain MD5 of that encoded policy, which upload compares
            // against.
            return new JsonPrimitive(ACCESS_KEY + ":" + md5(encoded).substring(0, 27) + ":" + encoded);
        });
        photos(backend);
    }

    /**
     * The photo host (the app's QI_NIU_IP): Qiniu's form upload (POST / with the token and the file)
     * and the uploaded files (GET /key or /img/key). Their replies are not Backend's JSON envelope, so
     * they take its root context ahead of it; every other request goes on to Backend.
     */
    static void photos(Backend backend) {
        backend.before(exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonObject photo;
            synchronized (backend.store) {
                photo = backend.store.find("photos", path.substring(path.startsWith("/img/") ? 5 : 1));
            }
            if ("POST".equals(exchange.getRequestMethod()) && "/".equals(path)) {
                upload(backend.store, exchange);
            } else if (photo != null) {
                Backend.send(exchange, 200, str(photo, "type"), Base64.getDecoder().decode(str(photo, "data")));
            } else {
                return false;
            }
            return true;
        });
    }

    /** Keeps the file of a multipart upload whose token this stand-in gave, under its hash as key. */
    static void upload(Store store, HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> fields = new HashMap<>();
        String file = null;
        String fileType = "application/octet-stream";
        for (String part : new String(body.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            if (head.contains("filename=")) {
                file = content;
                Matcher contentType = Pattern.compile("Content-Type: *(\\S+)").matcher(head);
                fileType = contentType.find() ? contentType.group(1) : fileType;
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        String[] token = fields.getOrDefault("token", "").split(":");
        String policy = token.length == 3 ? new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8) : "";
        Matcher deadline = Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (!ACCESS_KEY.equals(token[0]) || !deadline.find() || !md5(token[2]).startsWith(token[1])
                || Long.parseLong(deadline.group(1)) < System.currentTimeMillis() / 1000) {
            status = 401;
            reply.addProperty("error", "bad token");
        } else if (file == null) {
            status = 400;
            reply.addProperty("error", "file is empty");
        } else {
            byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
            // The hash is the MD5 hex digest of the file, whereas Qiniu returns its own
            // SHA-1-based etag. As with Qiniu, that hash becomes the key when the form sends none.
            String hash = md5(file);
            String key = empty(fields.get("key")) ? hash : fields.get("key");
            JsonObject photo = new JsonObject();
            photo.addProperty("id", key);
            photo.addProperty("type", fileType);
            photo.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            synchronized (store) {
                store.table("photos").add(photo);
            }
            reply.addProperty("hash", hash);
            reply.addProperty("key", key);
        }
        exchange.getResponseHeaders().set("X-Reqid", md5(String.valueOf(System.nanoTime())).substring(0, 16));
        Backend.send(exchange, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The user the request names (user_id), or a refusal. */
    static JsonObject user(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject user = p.get("user_id") == null ? null : store.find("users", p.get("user_id"));
        if (user == null) {
            throw new Backend.ApiError("请先登录");
        }
        return user;
    }

    static boolean owns(JsonObject user, JsonObject row) {
        return str(row, "user_id").equals(str(user, "id"));
    }

    /** The goods and its spec for a ca_id (the spec's id), or a refusal. */
    static JsonObject[] spec(Store store, String caId) throws Backend.ApiError {
        for (JsonObject goods : rows(store.table("goods"))) {
            for (JsonObject spec : rows(goods.getAsJsonArray("specs"))) {
                if (str(spec, "id").equals(caId)) {
                    return new JsonObject[]{goods, spec};
                }
            }
        }
        throw new Backend.ApiError("商品不存在");
    }

    static JsonObject quantity(Store store, Map<String, String> p, int step) throws Backend.ApiError {
        JsonObject cart = store.find("carts", p.get("cart_id"));
        if (cart == null || !owns(user(store, p), cart)) {
            throw new Backend.ApiError("购物车中没有该商品");
        }
        int quantity = cart.get("quantity").getAsInt() + step;
        JsonObject[] gs = spec(store, str(cart, "ca_id"));
        if (quantity < 1) {
            throw new Backend.ApiError("数量不能少于1");
        }
        if (step > 0 && quantity > gs[1].get("stock").getAsInt()) {
            throw new Backend.ApiError("库存不足");
        }
        cart.addProperty("quantity", quantity);
        JsonObject data = new JsonObject();
        data.addProperty("quantity", quantity);
        return data;
    }

    /** One commodity line of an order: the spec's goods, price and the quantity bought. */
    static JsonObject line(Store store, String id, String caId, int quantity) throws Backend.ApiError {
        JsonObject[] gs = spec(store, caId);
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.add("ca_id", gs[1].get("id"));
        line.add("goods_id", gs[0].get("id"));
        line.add("images", gs[0].get("img"));
        line.add("title", gs[0].get("title"));
        line.add("title_attribute", gs[1].get("title"));
        line.add("price", gs[1].get("price"));
        line.add("market", gs[0].get("market"));
        line.addProperty("quantity", String.valueOf(quantity));
        return line;
    }

    static JsonArray buyNow(Store store, Map<String, String> p) throws Backend.ApiError {
        int quantity = empty(p.get("quantity")) ? 0 : Integer.parseInt(p.get("quantity"));
        if (quantity < 1) {
            throw new Backend.ApiError("请选择购买数量");
        }
        JsonArray commodity = new JsonArray();
        commodity.add(line(store, p.get("ca_id"), p.get("ca_id"), quantity));
        return commodity;
    }

    static JsonArray fromCart(Store store, JsonObject user, String caIds) throws Backend.ApiError {
        List<String> ids = ids(caIds);
        JsonArray commodity = new JsonArray();
        for (JsonObject cart : rows(store.table("carts"))) {
            if (owns(user, cart) && ids.contains(str(cart, "ca_id"))) {
                commodity.add(line(store, str(cart, "id"), str(cart, "ca_id"), cart.get("quantity").getAsInt()));
            }
        }
        if (commodity.size() == 0) {
            throw new Backend.ApiError("请选中要结算的商品！");
        }
        return commodity;
    }

    /** What the confirm screens show: goods, addresses (default first), delivery, totals, points. */
    static JsonObject preview(Store store, JsonObject user, JsonArray commodity) throws Backend.ApiError {
        double goods = 0;
        for (JsonObject line : rows(commodity)) {
            JsonObject[] gs = spec(store, str(line, "ca_id"));
            if (line.get("quantity").getAsInt() > gs[1].get("stock").getAsInt()) {
                throw new Backend.ApiError(str(line, "title") + " " + str(line, "title_attribute") + " 库存不足");
            }
            goods += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
        }
        JsonObject delivery = store.table("deliveries").get(0).getAsJsonObject();
        double total = goods + delivery.get("price").getAsDouble();
        JsonObject data = new JsonObject();
        data.add("commodity", commodity);
        data.add("address", addresses(store, user));
        data.add("delivery", delivery);
        data.addProperty("price_goods", money(goods));
        data.addProperty("price_total", money(total));
        data.add("integral_user", user.get("integral"));
        data.addProperty("integral_use", Math.min(user.get("integral").getAsInt(), (int) (total * POINTS_PER_YUAN)));
        return data;
    }

    static JsonArray addresses(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : rows(store.table("addresses"))) {
            if (owns(user, address)) {
                JsonObject row = address.deepCopy();
                for (String key : Arrays.asList("province", "city", "area")) {
                    JsonObject region = store.find("regions", str(address, key));
                    row.add(key + "_value", region == null ? null : region.get("name"));
                }
                list.add(row);
            }
        }
        list.sort((a, b) -> b.get("default").getAsInt() - a.get("default").getAsInt());
        return array(list);
    }

    /** Creates an unpaid order of the commodity lines for the address, delivery, coupon and points sent. */
    static JsonObject create(Store store, Map<String, String> p, JsonObject user, JsonArray commodity) throws Backend.ApiError {
        JsonObject preview = preview(store, user, commodity);
        JsonObject address = null;
        for (JsonObject a : rows(preview.getAsJsonArray("address"))) {
            if (str(a, "id").equals(p.get("address_id"))) {
                address = a;
            }
        }
        if (address == null) {
            throw new Backend.ApiError("请选择收货地址！");
        }
        // The freight is charged only when the app sends the delivery (the user may uncheck it).
        boolean delivered = !empty(p.get("delivery_id"));
        double total = preview.get(delivered ? "price_total" : "price_goods").getAsDouble();
        double coupon = 0;
        JsonObject userCoupon = null;
        if (!empty(p.get("cou_detail_id"))) {
            userCoupon = store.find("user_coupons", p.get("cou_detail_id"));
            if (userCoupon == null || !owns(user, userCoupon) || !usable(store, userCoupon, commodity)) {
                throw new Backend.ApiError("该优惠券不能用于本单");
            }
            coupon = coupon(store, userCoupon).get("minus_money").getAsDouble();
        }
        int points = 0;
        if ("1".equals(p.get("type_integral"))) {
            points = Math.min(user.get("integral").getAsInt(), (int) ((total - coupon) * POINTS_PER_YUAN));
        }
        double pay = total - coupon - (double) points / POINTS_PER_YUAN;
        JsonArray orders = store.table("shop_orders");
        int id = nextId(orders);
        int lineId = id * 100;
        JsonArray detail = new JsonArray();
        for (JsonObject c : rows(commodity)) {
            JsonObject[] gs = spec(store, str(c, "ca_id"));
            int q = c.get("quantity").getAsInt();
            add(gs[1], "stock", -q);
            add(gs[0], "stock", -q);
            add(gs[0], "sales", q);
            JsonObject line = new JsonObject();
            line.addProperty("id", ++lineId);
            line.add("ca_id", c.get("ca_id"));
            line.add("goods_id", c.get("goods_id"));
            line.add("goods_name", c.get("title"));
            line.add("attribute_title", c.get("title_attribute"));
            line.add("price", c.get("price"));
            line.addProperty("quantity", q);
            line.addProperty("price_total", money(c.get("price").getAsDouble() * q));
            line.add("images", c.get("images"));
            line.addProperty("is_discuss", 0);
            detail.add(line);
        }
        PointsApi.points(store, user, -points, "订单抵扣");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("user_id", user.get("id"));
        order.addProperty("indent_no", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        order.addProperty("status", 0);
        order.addProperty("created_at", now());
        order.addProperty("payment_mode", "未支付");
        JsonObject to = new JsonObject();
        to.add("name", address.get("name"));
        to.add("mobile", address.get("mobile"));
        to.add("do_province", address.get("province_value"));
        to.add("do_city", address.get("city_value"));
        to.add("do_area", address.get("area_value"));
        to.add("address", address.get("address"));
        order.add("address", to);
        order.add("delivery_id", delivered ? preview.getAsJsonObject("delivery").get("id") : null);
        order.add("price_goods", preview.get("price_goods"));
        order.addProperty("price_total", money(total));
        order.addProperty("price_coupon", money(coupon));
        order.addProperty("integral", points);
        order.addProperty("integral_total", money((double) points / POINTS_PER_YUAN));
        order.addProperty("price_pay", money(pay));
        order.addProperty("preview", (int) pay);
        if (userCoupon != null) {
            order.add("coupon_id", userCoupon.get("id"));
            userCoupon.addProperty("status", 2);
        }
        order.add("detail", detail);
        orders.add(order);
        return order;
    }

    static JsonObject idOf(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(order, "id"));
        return data;
    }

    /** The coupons of the user that an order of this spec may or may not use. */
    static JsonObject goodsCoupons(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject user = user(store, p);
        JsonArray commodity = new JsonArray();
        commodity.add(line(store, p.get("goods_id"), p.get("goods_id"), 1));
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        for (JsonObject userCoupon : rows(store.table("user_coupons"))) {
            JsonObject coupon = coupon(store, userCoupon);
            if (!owns(user, userCoupon) || userCoupon.get("status").getAsInt() != 1 || coupon.get("module").getAsInt() != 2) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(userCoupon, "id"));
            row.add("rated_money", coupon.get("rated_money"));
            row.add("minus_money", coupon.get("minus_money"));
            row.add("info", coupon.get("info"));
            row.add("type_range", coupon.get("type_range"));
            (usable(store, userCoupon, commodity) ? usable : unusable).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("usable", usable);
        data.add("unusabel", unusable);
        return data;
    }

    static JsonObject coupon(Store store, JsonObject userCoupon) {
        return store.find("coupons", str(userCoupon, "coupon_id"));
    }

    /** An unused mall coupon in date fits goods of its range whose amount reaches its threshold. */
    static boolean usable(Store store, JsonObject userCoupon, JsonArray commodity) throws Backend.ApiError {
        JsonObject coupon = coupon(store, userCoupon);
        if (userCoupon.get("status").getAsInt() != 1 || coupon.get("module").getAsInt() != 2
                || coupon.get("end_time").getAsLong() < System.currentTimeMillis() / 1000) {
            return false;
        }
        double amount = 0;
        for (JsonObject line : rows(commodity)) {
            JsonObject goods = spec(store, str(line, "ca_id"))[0];
            int range = coupon.get("type_range").getAsInt();
            if (range == 1 || range == 2 && str(goods, "brand").equals(str(coupon, "brand_id"))
                    || range == 3 && coupon.getAsJsonArray("goods_ids").contains(goods.get("id"))) {
                amount += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
            }
        }
        return amount > 0 && amount >= coupon.get("rated_money").getAsDouble();
    }

    static JsonObject unpaid(Store store, String orderId) throws Backend.ApiError {
        JsonObject order = orderId == null ? null : store.find("shop_orders", orderId);
        if (order == null) {
            throw new Backend.ApiError("订单不存在");
        }
        if (order.get("status").getAsInt() != 0) {
            throw new Backend.ApiError("该订单无需付款");
        }
        return order;
    }

    /** Alipay's app-pay order string for the order. */
    static String alipayInfo(JsonObject order) {
        // Alipay's app-pay string puts out_trade_no, total_amount and subject inside a biz_content
        // JSON, adds charset, sign_type, timestamp and version, and signs with RSA or RSA2 over
        // URL-encoded values. Here they are plain top-level pairs, and the sign is an MD5 hex of
        // the string before it.
        String info = "app_id=vsm-stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "indent_no")
                + "&total_amount=" + str(order, "price_pay") + "&subject=" + str(order, "indent_no");
        return info + "&sign=" + md5(info);
    }

    /** WeChat's pay request for the order, signed over its fields. */
    static JsonObject wechatRequest(JsonObject order) {
        JsonObject key = new JsonObject();
        key.addProperty("appid", "YOUR_WECHAT_APP_ID");
        key.addProperty("partnerid", "vsm-stand-in");
        // In WeChat Pay the prepay id is issued by its unified-order call. Here it is built
        // locally as "wx" followed by the order number.
        key.addProperty("prepayid", "wx" + str(order, "indent_no"));
        key.addProperty("noncestr", md5(str(order, "indent_no") + str(order, "created_at")).substring(0, 16));
        key.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        key.addProperty("pkg", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : key.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        }
        // WeChat Pay signs an app request by sorting the fields by name and appending the
        // merchant's API key before taking the upper-case MD5. This sign is taken over the fields
        // in insertion order, with a trailing '&' and no key.
        key.addProperty("sign", md5(signed.toString()).toUpperCase());
        return key;
    }

    static JsonObject order(Store store, Map<String, String> p, String id) throws Backend.ApiError {
        JsonObject user = user(store, p);
        JsonObject order = id == null ? null : store.find("shop_orders", id);
        if (order == null || !owns(user, order)) {
            throw new Backend.ApiError("订单不存在");
        }
        return order;
    }

    static JsonObject orderLine(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject user = user(store, p);
        for (JsonObject order : rows(store.table("shop_orders"))) {
            for (JsonObject line : rows(order.getAsJsonArray("detail"))) {
                if (owns(user, order) && str(line, "id").equals(p.get("ia_id"))) {
                    return line;
                }
            }
        }
        throw new Backend.ApiError("订单中没有该商品");
    }

    static JsonObject refund(Store store, Map<String, String> p) throws Backend.ApiError {
        JsonObject refund = p.get("refund_id") == null ? null : store.find("refunds", p.get("refund_id"));
        if (refund == null || !owns(user(store, p), refund)) {
            throw new Backend.ApiError("售后单不存在");
        }
        return refund;
    }

    /** The goods of an order as the after-sale lists show them. */
    static JsonArray goodsOf(JsonObject order) {
        JsonArray goods = new JsonArray();
        for (JsonObject line : rows(order.getAsJsonArray("detail"))) {
            JsonObject g = new JsonObject();
            g.add("goods_name", line.get("goods_name"));
            g.add("quantity", line.get("quantity"));
            g.add("images", line.get("images"));
            goods.add(g);
        }
        return goods;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("value", value);
        return kv;
    }

    static JsonArray page(List<JsonObject> rows, String page) {
        int from = (empty(page) ? 0 : Integer.parseInt(page) - 1) * PAGE_SIZE;
        return array(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    static JsonArray array(List<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(item instanceof JsonElement ? (JsonElement) item : new JsonPrimitive(item.toString()));
        }
        return array;
    }

    static void removeIf(JsonArray table, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = table.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    /** The ids of a comma-separated list, empty entries left out. */
    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
