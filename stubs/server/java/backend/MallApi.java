// Part of the backend stand-in (see Backend): the mall's endpoints.
package backend;

import static backend.Store.array;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Registers the mall's endpoints on the Backend and answers them from the Store's JSON tables. The
 * endpoints cover the home tab, categories, brands, product details and specs, reviews, coupons,
 * search with its history, browsing footprints and shares. Goods lists are paged by goodsPage and
 * page: PAGE goods or REVIEW_PAGE reviews per page, counted from the "page" parameter, which
 * starts at 1. Products are looked up through goodsOf, which accepts either a goods id or the id
 * of one of its specs. The tables "users", "collects" and "search_logs" are shared with other
 * areas, and the mall's own search history is told apart by type MALL_SEARCH. A coupon's stock is
 * its "total" less the number of "user_coupons" rows that point to it.
 */
class MallApi {
    /** Goods per page of a list, reviews per page of a product's reviews. */
    static final int PAGE = 4;
    static final int REVIEW_PAGE = 5;
    /** Goods status: 1 off the shelf, 2 on sale, 3 coming soon. */
    static final int ON_SALE = 2;
    static final int COMING = 3;
    /** The kind of search history the mall keeps (the travel part's are 1 and 2). */
    static final int MALL_SEARCH = 3;

    static void register(Backend backend) {
        Store store = backend.store;
        // The category tab: every category with its sub-categories (the app picks the one shown).
        backend.route("/api/shop/category", params -> store.table("categories"));
        // The mall home tab: banners, the categories, ads, brands, new goods, the best sellers, likes.
        backend.route("/api/shopv2/shop", params -> {
            JsonObject data = new JsonObject();
            data.add("banner", store.table("banners"));
            JsonArray category = new JsonArray();
            for (JsonElement c : store.table("categories")) {
                JsonObject cell = new JsonObject();
                cell.add("title", c.getAsJsonObject().get("title"));
                cell.add("images", c.getAsJsonObject().get("images"));
                cell.add("second_id", c.getAsJsonObject().get("id"));
                category.add(cell);
            }
            data.add("category", category);
            data.add("ad", store.table("ads"));
            JsonArray brand = new JsonArray();
            for (JsonElement b : store.table("brands")) {
                JsonObject cell = new JsonObject();
                cell.add("view_id", b.getAsJsonObject().get("id"));
                cell.add("coverimg", b.getAsJsonObject().get("coverimg"));
                brand.add(cell);
            }
            data.add("brand", brand);
            List<JsonObject> goods = rows(store.table("goods"));
            JsonArray news = new JsonArray();
            goods.stream().filter(g -> g.get("is_new").getAsBoolean() && status(g) == ON_SALE)
                    .sorted(Comparator.comparing((JsonObject g) -> g.get("created_at").getAsString()).reversed())
                    .forEach(g -> news.add(cell(g)));
            data.add("news", news);
            JsonArray hot = new JsonArray();
            goods.stream().filter(g -> status(g) == ON_SALE)
                    .sorted(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed())
                    .limit(6).forEach(g -> hot.add(cell(g)));
            data.add("hot", hot);
            JsonArray likes = new JsonArray();
            goods.stream().filter(g -> status(g) == ON_SALE && g.get("stock").getAsInt() > 0)
                    .forEach(g -> likes.add(cell(g)));
            data.add("likes", likes);
            return data;
        });
        // A category's goods: code is a category (its sub-categories become the tabs) or a
        // sub-category (its siblings become the tabs); the goods of code, a page at a time.
        backend.route("/api/shop/categoryDetail", params -> {
            int code = Integer.parseInt(params.get("code"));
            JsonObject parent = null;
            List<Integer> codes = new ArrayList<>();
            for (JsonObject c : rows(store.table("categories"))) {
                for (JsonObject sub : rows(c.getAsJsonArray("subset"))) {
                    if (c.get("id").getAsInt() == code || sub.get("id").getAsInt() == code) {
                        parent = c;
                        codes.add(sub.get("id").getAsInt());
                    }
                }
            }
            if (parent == null) {
                throw new Backend.ApiError("分类不存在");
            }
            JsonArray second = new JsonArray();
            for (JsonObject sub : rows(parent.getAsJsonArray("subset"))) {
                JsonObject tab = new JsonObject();
                tab.add("id", sub.get("id"));
                tab.add("title", sub.get("title"));
                second.add(tab);
            }
            JsonObject data = new JsonObject();
            data.add("second_category", second);
            data.add("commodity_list", goodsPage(store, g -> codes.contains(g.get("category").getAsInt()), params));
            return data;
        });
        // Brand street: every brand, A to Z by its letter.
        backend.route("/api/shop/brand", params -> {
            List<JsonObject> brands = rows(store.table("brands"));
            brands.sort(Comparator.comparing((JsonObject b) -> b.get("letter").getAsString()));
            return array(brands);
        });
        // A brand's page: its banner and text, and its goods a page at a time.
        backend.route("/api/shop/brandDetail", params -> {
            JsonObject brand = store.find("brands", params.get("code"));
            if (brand == null) {
                throw new Backend.ApiError("品牌不存在");
            }
            JsonObject data = new JsonObject();
            data.add("$commodity_list", goodsPage(store, g -> g.get("brand").equals(brand.get("id")), params));
            JsonObject info = new JsonObject();
            info.add("title", brand.get("title"));
            info.add("info", brand.get("info"));
            info.add("banner", brand.get("banner"));
            data.add("brand_info", info);
            return data;
        });
        // Product details, by goods id or by the id of one of its specs (as the cart keeps it);
        // a logged-in user's visit goes into the browsing history.
        backend.route("/api/buy/basic", params -> {
            JsonObject goods = goodsOf(store, params.get("ca_id"));
            JsonObject user = store.find("users", params.get("user_id"));
            String id = goods.get("id").getAsString();
            footprint(store, user, 2, goods);
            JsonObject info = new JsonObject();
            info.add("status", goods.get("status"));
            info.add("images", goods.get("images"));
            // The app reads details as a loose Object first, so its String fields get strings here.
            info.addProperty("c_id", id);
            info.addProperty("category_id", goods.get("category").getAsString());
            info.addProperty("brand_id", goods.get("brand").getAsString());
            info.add("title", goods.get("title"));
            info.add("description", goods.get("description"));
            info.add("price", goods.get("price"));
            info.add("market", goods.get("market"));
            info.addProperty("sale_month", goods.get("sales").getAsString());
            info.add("images_attribute", goods.get("img"));
            info.add("mobile_content", goods.get("mobile_content"));
            List<JsonObject> reviews = reviewsOf(store, id);
            JsonObject discuss = new JsonObject();
            discuss.add("data", reviews.isEmpty() ? new JsonArray() : review(store, reviews.get(0)));
            discuss.addProperty("total", String.valueOf(reviews.size()));
            JsonObject data = new JsonObject();
            data.add("goods", info);
            data.add("discuss", discuss);
            data.add("specification", goods.get("params"));
            data.addProperty("is_collect", collected(store, user, id) ? 1 : 2);
            return data;
        });
        // The specs a product comes in: one group, each value with its own stock.
        backend.route("/api/buy/attributeAll", params -> {
            JsonObject goods = goodsOf(store, params.get("c_id"));
            JsonArray values = new JsonArray();
            for (JsonObject spec : rows(goods.getAsJsonArray("specs"))) {
                JsonObject value = new JsonObject();
                value.add("id", spec.get("id"));
                value.add("value", spec.get("title"));
                value.addProperty("select", false);
                value.addProperty("canSelect", spec.get("stock").getAsInt() > 0);
                values.add(value);
            }
            JsonObject group = new JsonObject();
            group.add("title", goods.get("spec_title"));
            group.add("dataValue", values);
            JsonArray data = new JsonArray();
            data.add(group);
            return data;
        });
        // The chosen spec (label_code: the chosen value ids joined with "-"), if it is in stock.
        backend.route("/api/buy/attribute", params -> {
            JsonObject goods = goodsOf(store, params.get("c_id"));
            for (JsonObject spec : rows(goods.getAsJsonArray("specs"))) {
                if (spec.get("id").getAsString().equals(params.get("label_code"))) {
                    if (spec.get("stock").getAsInt() <= 0) {
                        throw new Backend.ApiError("该规格库存不足");
                    }
                    JsonObject data = new JsonObject();
                    data.add("id", spec.get("id"));
                    return data;
                }
            }
            throw new Backend.ApiError("请选择商品规格");
        });
        // A product's reviews: the labels with their counts ("0" is all), the share of good
        // ratings, and the reviews with the chosen label, newest first, a page at a time.
        backend.route("/api/buy/discuss", params -> {
            List<JsonObject> reviews = reviewsOf(store, params.get("c_id"));
            JsonArray label = new JsonArray();
            label.add(label("0", "全部", reviews.size()));
            for (JsonObject l : rows(store.table("review_labels"))) {
                long count = reviews.stream().filter(r -> r.getAsJsonArray("labels").contains(l.get("id"))).count();
                if (count > 0) {
                    label.add(label(l.get("id").getAsString(), l.get("title").getAsString(), count));
                }
            }
            long good = reviews.stream().filter(r -> r.get("rank").getAsInt() >= 4).count();
            String labelId = params.getOrDefault("label_id", "0");
            List<JsonObject> chosen = reviews.stream().filter(r -> labelId.equals("0")
                    || r.getAsJsonArray("labels").contains(new JsonPrimitive(Integer.parseInt(labelId))))
                    .collect(Collectors.toList());
            JsonArray page = new JsonArray();
            for (JsonObject r : page(chosen, params, REVIEW_PAGE)) {
                page.add(review(store, r));
            }
            JsonObject discuss = new JsonObject();
            discuss.add("data", page);
            JsonObject data = new JsonObject();
            data.add("label", label);
            data.add("discuss", discuss);
            data.addProperty("score", (reviews.isEmpty() ? 100 : Math.round(good * 100.0 / reviews.size())) + "%");
            return data;
        });
        // The coupon centre: the mall's coupons still in date with some left to take.
        backend.route("/api/shop/coupon", params -> {
            JsonArray data = new JsonArray();
            for (JsonObject coupon : mallCoupons(store)) {
                if (left(store, coupon) > 0) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "minus_money", "start_time", "end_time", "title", "info"}) {
                        row.add(key, coupon.get(key));
                    }
                    row.addProperty("use", "立即领取");
                    data.add(row);
                }
            }
            return data;
        });
        // Takes a coupon for the user: one each, while some are left.
        backend.route("/api/v3/receive", params -> {
            JsonObject user = store.find("users", params.get("user_id"));
            if (user == null) {
                throw new Backend.ApiError("请先登录");
            }
            JsonObject coupon = store.find("coupons", params.get("cou_id"));
            if (coupon == null || coupon.get("end_time").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new Backend.ApiError("优惠券不存在或已过期");
            }
            if (taken(store, user, coupon)) {
                throw new Backend.ApiError("您已领取过该优惠券");
            }
            if (left(store, coupon) <= 0) {
                throw new Backend.ApiError("优惠券已被领完");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store.table("user_coupons")));
            row.add("user_id", user.get("id"));
            row.add("coupon_id", coupon.get("id"));
            row.addProperty("status", 1);
            row.addProperty("created_at", now());
            store.table("user_coupons").add(row);
            return null;
        });
        // The coupons a product takes (every goods, its brand's or its own), marked 1 while the
        // user can still take them.
        backend.route("/api/v3/infoReceive", params -> {
            JsonObject goods = goodsOf(store, params.get("goods_id"));
            JsonObject user = store.find("users", params.get("user_id"));
            SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
            JsonArray list = new JsonArray();
            for (JsonObject coupon : mallCoupons(store)) {
                int range = coupon.get("type_range").getAsInt();
                if (range == 1 || range == 2 && coupon.get("brand_id").equals(goods.get("brand"))
                        || range == 3 && coupon.getAsJsonArray("goods_ids").contains(goods.get("id"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", coupon.get("id"));
                    row.addProperty("reveive", user != null && !taken(store, user, coupon) && left(store, coupon) > 0 ? 1 : 2);
                    row.add("type_coupon", coupon.get("type_coupon"));
                    row.add("minus_money", coupon.get("minus_money"));
                    row.addProperty("start_time", day.format(new Date(coupon.get("start_time").getAsLong() * 1000)));
                    row.addProperty("end_time", day.format(new Date(coupon.get("end_time").getAsLong() * 1000)));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        });
        // New goods (type 2) or goods coming soon (type 3), a page at a time.
        backend.route("/api/shopv2/shopXPSF", params -> {
            boolean coming = "3".equals(params.get("type"));
            JsonObject data = goodsPage(store, g -> coming ? status(g) == COMING
                    : status(g) == ON_SALE && g.get("is_new").getAsBoolean(), params);
            data.addProperty("img_url", coming ? "/img/header-coming.png" : "/img/header-new.png");
            return data;
        });
        // Popular goods: on sale or coming soon, best sellers first, a page at a time.
        backend.route("/api/shopv2/shopRQTJ", params -> {
            List<JsonObject> goods = rows(store.table("goods"));
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods.stream().filter(g -> status(g) != 1).collect(Collectors.toList()), params, PAGE)) {
                JsonObject cell = listCell(g);
                cell.add("status", g.get("status"));
                list.add(cell);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("img_url", "/img/header-popular.png");
            return data;
        });
        // The mall search page: the user's own searches, newest first, and the most searched words.
        backend.route("/api/shopv2/search", params -> {
            List<JsonObject> logs = rows(store.table("search_logs")).stream()
                    .filter(l -> l.get("type").getAsInt() == MALL_SEARCH).collect(Collectors.toList());
            JsonArray log = new JsonArray();
            logs.stream().filter(l -> l.get("user_id").getAsString().equals(params.get("user_id")))
                    .sorted(Comparator.comparing((JsonObject l) -> l.get("created_at").getAsString())
                            .thenComparingInt(l -> l.get("id").getAsInt()).reversed())
                    .map(l -> l.get("content").getAsString()).distinct().forEach(c -> log.add(content(c)));
            Map<String, Long> counts = logs.stream().collect(Collectors.groupingBy(l -> l.get("content").getAsString(),
                    LinkedHashMap::new, Collectors.counting()));
            JsonArray hot = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(8)
                    .forEach(e -> hot.add(content(e.getKey())));
            JsonObject data = new JsonObject();
            data.add("log", log);
            data.add("hot", hot);
            return data;
        });
        // Clears the user's search history of one kind.
        backend.route("/api/index/searchLogDel", params -> {
            JsonArray logs = store.table("search_logs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i).getAsJsonObject();
                if (l.get("user_id").getAsString().equals(params.get("user_id"))
                        && l.get("type").getAsString().equals(params.get("type"))) {
                    logs.remove(i);
                }
            }
            return null;
        });
        // Goods whose title or description holds the words; the search goes into the user's history.
        backend.route("/api/shopv2/searchCommodity", params -> {
            String content = params.getOrDefault("content", "").trim();
            JsonObject user = store.find("users", params.get("user_id"));
            if (user != null && !content.isEmpty()) {
                JsonObject log = new JsonObject();
                log.addProperty("id", nextId(store.table("search_logs")));
                log.add("user_id", user.get("id"));
                log.addProperty("type", MALL_SEARCH);
                log.addProperty("content", content);
                log.addProperty("created_at", now());
                store.table("search_logs").add(log);
            }
            // The page asked for of the matches; [] when nothing matches at all.
            Predicate<JsonObject> matches = g -> g.get("title").getAsString().contains(content)
                    || g.get("description").getAsString().contains(content);
            return rows(store.table("goods")).stream().noneMatch(matches) ? new JsonArray() : goodsPage(store, matches, params);
        });
        // A share the user made is counted; then what a shared item shows (type 1 base, 2 package,
        // 3 goods, 4 travel note).
        backend.route("/api/com/shareSuccess", params -> {
            JsonObject share = new JsonObject();
            share.addProperty("id", nextId(store.table("shares")));
            share.addProperty("user_id", params.get("user_id"));
            share.addProperty("created_at", now());
            store.table("shares").add(share);
            return null;
        });
        backend.route("/api/com/shareApp", params -> {
            String[] tables = {"bases", "meals", "goods", "travel_notes"};
            int type = Integer.parseInt(params.get("type"));
            JsonObject item = type >= 1 && type <= 4 ? store.find(tables[type - 1], params.get("id")) : null;
            if (item == null) {
                throw new Backend.ApiError("分享内容不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("share_url", "/share/" + tables[type - 1] + "/" + params.get("id"));
            data.add("share_title", item.has("title") ? item.get("title") : item.get("name"));
            JsonElement text = item.has("description") ? item.get("description") : item.has("detail") ? item.get("detail") : item.get("introduce");
            data.add("share_content", text == null ? new JsonPrimitive("") : text);
            data.add("share_img", item.has("img") ? item.get("img") : item.get("img_url"));
            return data;
        });
    }

    /** A goods row as the lists show it. */
    static JsonObject cell(JsonObject goods) {
        JsonObject cell = new JsonObject();
        cell.add("id", goods.get("id"));
        cell.add("title", goods.get("title"));
        cell.add("price", goods.get("price"));
        cell.add("img", goods.get("img"));
        cell.add("status", goods.get("status"));
        return cell;
    }

    /**
     * A goods cell of the paged lists (category, brand, new, popular) and the search, which read "images";
     * the id is a string, as the search reads its results as a loose Object first.
     */
    static JsonObject listCell(JsonObject goods) {
        JsonObject cell = new JsonObject();
        cell.addProperty("id", goods.get("id").getAsString());
        cell.add("title", goods.get("title"));
        cell.add("price", goods.get("price"));
        cell.add("images", goods.get("img"));
        return cell;
    }

    /** {data: [...]}: the page (param "page", from 1) of the goods that pass the filter, in file order. */
    static JsonObject goodsPage(Store store, Predicate<JsonObject> filter, Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject g : page(rows(store.table("goods")).stream().filter(filter).collect(Collectors.toList()), params, PAGE)) {
            list.add(listCell(g));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    static List<JsonObject> page(List<JsonObject> all, Map<String, String> params, int size) {
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** The goods with this id, or the goods one of whose specs has it. */
    /** A logged-in user's visit (type 1 package, 2 goods) goes into the browsing history, once a day. */
    static void footprint(Store store, JsonObject user, int type, JsonObject item) {
        if (user == null) {
            return;
        }
        String day = LocalDate.now().toString();
        boolean seen = rows(store.table("footprints")).stream().anyMatch(f -> f.get("user_id").equals(user.get("id"))
                && f.get("type").getAsInt() == type && f.get("flg_id").getAsString().equals(item.get("id").getAsString())
                && f.get("day").getAsString().equals(day));
        if (!seen) {
            JsonObject footprint = new JsonObject();
            footprint.addProperty("id", nextId(store.table("footprints")));
            footprint.add("user_id", user.get("id"));
            footprint.addProperty("type", type);
            footprint.add("flg_id", item.get("id"));
            footprint.addProperty("day", day);
            store.table("footprints").add(footprint);
        }
    }

    static JsonObject goodsOf(Store store, String id) throws Backend.ApiError {
        for (JsonObject g : rows(store.table("goods"))) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
            for (JsonObject spec : rows(g.getAsJsonArray("specs"))) {
                if (spec.get("id").getAsString().equals(id)) {
                    return g;
                }
            }
        }
        throw new Backend.ApiError("商品不存在");
    }

    static int status(JsonObject goods) {
        return goods.get("status").getAsInt();
    }

    static boolean collected(Store store, JsonObject user, String goodsId) {
        return user != null && rows(store.table("collects")).stream().anyMatch(c -> c.get("user_id").equals(user.get("id"))
                && c.get("type").getAsInt() == 3 && c.get("flg_id").getAsString().equals(goodsId));
    }

    /** A product's reviews, newest first. */
    static List<JsonObject> reviewsOf(Store store, String goodsId) {
        List<JsonObject> reviews = rows(store.table("reviews")).stream()
                .filter(r -> r.get("goods_id").getAsString().equals(goodsId)).collect(Collectors.toList());
        reviews.sort(Comparator.comparing((JsonObject r) -> r.get("created_at").getAsString()).reversed());
        return reviews;
    }

    /** A review as the app shows it: the reviewer's name and picture, the spec bought. */
    static JsonObject review(Store store, JsonObject r) {
        JsonObject user = store.find("users", r.get("user_id").getAsString());
        JsonObject out = new JsonObject();
        out.add("anonymous", r.get("anonymous"));
        out.add("nickname", user.get("user_name"));
        out.add("nickimg", user.get("head_url"));
        out.add("rank", r.get("rank"));
        out.add("comment", r.get("comment"));
        out.add("created_at", r.get("created_at"));
        String spec = "";
        for (JsonObject s : rows(store.find("goods", r.get("goods_id").getAsString()).getAsJsonArray("specs"))) {
            if (s.get("id").equals(r.get("spec_id"))) {
                spec = s.get("title").getAsString();
            }
        }
        out.addProperty("attribute_title", spec);
        out.add("answer", r.get("answer"));
        out.add("images", r.get("images"));
        return out;
    }

    static JsonObject label(String id, String title, long count) {
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        label.addProperty("title", title + "(" + count + ")");
        return label;
    }

    /** The mall's coupons (module 2) that have not ended. */
    static List<JsonObject> mallCoupons(Store store) {
        long now = System.currentTimeMillis() / 1000;
        return rows(store.table("coupons")).stream().filter(c -> c.get("module").getAsInt() == 2
                && c.get("end_time").getAsLong() >= now).collect(Collectors.toList());
    }

    static long left(Store store, JsonObject coupon) {
        return coupon.get("total").getAsInt() - rows(store.table("user_coupons")).stream()
                .filter(u -> u.get("coupon_id").equals(coupon.get("id"))).count();
    }

    static boolean taken(Store store, JsonObject user, JsonObject coupon) {
        return rows(store.table("user_coupons")).stream()
                .anyMatch(u -> u.get("coupon_id").equals(coupon.get("id")) && u.get("user_id").equals(user.get("id")));
    }

    static JsonObject content(String content) {
        JsonObject row = new JsonObject();
        row.addProperty("content", content);
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement row : table) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

}
