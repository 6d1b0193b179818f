// Part of the backend stand-in (see Backend): the travel ("sojourn") part's endpoints.
package backend;

import static backend.Store.array;
import static backend.Store.rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TravelApi {
    static final int PAGE_SIZE = 10;
    /** Search history kinds: 1 bases (travel home search), 2 packages (theme search). */
    static final String BASE_SEARCH = "1";
    static final String THEME_SEARCH = "2";

    static void register(Backend backend) {
        Store store = backend.store;
        // The travel home tab: banners, ads, the latest news, the best-rated bases, recommended packages.
        backend.route("/api/lvjuv2/index", params -> {
            JsonObject data = new JsonObject();
            data.add("banner", store.table("travel_banners"));
            data.add("ad", store.table("travel_ads"));
            List<JsonObject> news = rows(store.table("news"));
            news.sort(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString()).reversed());
            data.add("new", array(news));
            List<JsonObject> bases = rows(store.table("bases"));
            bases.sort(Comparator.comparing((JsonObject b) -> b.get("grade").getAsString()).reversed());
            data.add("base", array(bases));
            JsonArray like = new JsonArray();
            for (JsonObject meal : rows(store.table("meals"))) {
                if (meal.get("recommend").getAsBoolean()) {
                    like.add(meal);
                }
            }
            data.add("like", like);
            return data;
        });

        // The bases tab: slides, the base themes, and every base in the chosen order.
        backend.route("/api/lvju/base", params -> {
            JsonObject data = new JsonObject();
            data.add("slideShow", slides(store, "base"));
            data.add("baseCategory", store.table("base_categories"));
            data.add("base", wrap(page(sortBases(store, rows(store.table("bases")), params), params)));
            return data;
        });
        // A base theme: every theme (the tabs), the theme itself, and its bases in the chosen order.
        backend.route("/api/lvju/themeBase", params -> {
            JsonObject category = found(store.find("base_categories", params.getOrDefault("category_id", "")), "该主题不存在");
            List<JsonObject> bases = new ArrayList<>();
            for (JsonObject base : rows(store.table("bases"))) {
                if (str(base, "category").equals(str(category, "id"))) {
                    bases.add(base);
                }
            }
            JsonObject data = new JsonObject();
            data.add("baseCategory", store.table("base_categories"));
            data.add("info", category);
            data.add("base", wrap(page(sortBases(store, bases, params), params)));
            return data;
        });
        // The theme tours tab: slides, the package themes, and the packages page by page.
        backend.route("/api/lvju/themeTour", params -> {
            JsonObject data = new JsonObject();
            data.add("slideShow", slides(store, "theme"));
            data.add("mealCategory", store.table("meal_categories"));
            data.add("meal", wrap(page(mealCells(rows(store.table("meals"))), params)));
            return data;
        });
        // A package theme: every theme (the tabs), the theme itself, and its packages.
        backend.route("/api/lvju/themeProduct", params -> {
            JsonObject category = found(store.find("meal_categories", params.getOrDefault("category_id", "")), "该主题不存在");
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject meal : rows(store.table("meals"))) {
                if (str(meal, "category").equals(str(category, "id"))) {
                    meals.add(meal);
                }
            }
            JsonObject data = new JsonObject();
            data.add("mealCategory", store.table("meal_categories"));
            data.add("info", category);
            data.add("meal", wrap(page(mealCells(meals), params)));
            return data;
        });

        // The news centre: the categories, and the news of one (cate_id 0: all), latest first.
        backend.route("/api/index/newsCenter", params -> {
            String cate = params.getOrDefault("cate_id", "0");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : rows(store.table("news"))) {
                if (cate.equals("0") || str(n, "cate_id").equals(cate)) {
                    JsonObject cell = new JsonObject();
                    for (String key : new String[]{"id", "title", "introduction", "created_at", "coverimg"}) {
                        cell.add(key, n.get(key));
                    }
                    news.add(cell);
                }
            }
            news.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed());
            JsonObject data = new JsonObject();
            data.add("cate", store.table("news_categories"));
            data.add("news", wrap(page(news, params)));
            return data;
        });
        // An article: one more reading of it.
        backend.route("/api/index/newsView", params -> {
            JsonObject news = found(store.find("news", params.getOrDefault("id", "")), "该资讯不存在");
            news.addProperty("frequency", news.get("frequency").getAsInt() + 1);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"title", "author", "source", "frequency", "created_at"}) {
                data.add(key, news.get(key));
            }
            data.add("do_contentimg", news.get("imgs"));
            return data;
        });

        // Travel notes, latest first, with the slides; a note counts one more view when opened.
        backend.route("/api/lvjuv2/travelNote", params -> {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject note : rows(store.table("travel_notes"))) {
                JsonObject cell = new JsonObject();
                for (String key : new String[]{"id", "title", "province", "content", "page_view", "user_name", "head_url", "img_url", "created_at"}) {
                    cell.add(key, note.get(key));
                }
                cell.addProperty("collect_view", collects(store, "4", str(note, "id")).size());
                notes.add(cell);
            }
            notes.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed());
            JsonObject data = new JsonObject();
            data.add("travel", wrap(page(notes, params)));
            data.add("banner", slides(store, "note"));
            return data;
        });
        backend.route("/api/lvjuv2/getTravelNote", params -> {
            JsonObject note = found(store.find("travel_notes", params.getOrDefault("id", "")), "该游记不存在");
            note.addProperty("page_view", note.get("page_view").getAsInt() + 1);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"title", "content", "created_at", "page_view", "province", "date", "user_name", "price", "num", "introduce", "img_url"}) {
                data.add(key, note.get(key));
            }
            data.addProperty("is_collect", collected(store, params.get("user_id"), "4", str(note, "id")));
            return data;
        });
        // The bases and scenic spots a note tells of.
        backend.route("/api/lvjuv2/relation", params -> {
            JsonObject note = found(store.find("travel_notes", params.getOrDefault("id", "")), "该游记不存在");
            JsonArray bases = new JsonArray();
            for (JsonElement id : note.getAsJsonArray("bases")) {
                JsonObject base = store.find("bases", id.getAsString());
                bases.add(plain(baseCell(store, base)));
            }
            JsonArray spots = new JsonArray();
            for (JsonObject spot : spots(store, note.getAsJsonArray("spots"))) {
                JsonObject cell = spotCell(spot);
                cell.add("introduce", spot.get("introduce"));
                spots.add(plain(cell));
            }
            JsonObject data = new JsonObject();
            data.add("bases", bases);
            data.add("spots", spots);
            return data;
        });

        // A base: pictures, its packages, survey and service pictures, nearby spots, other bases, the latest review.
        backend.route("/api/lvju/baseInfo", params -> {
            JsonObject base = found(store.find("bases", params.getOrDefault("base_id", "")), "该基地不存在");
            String id = str(base, "id");
            JsonObject data = new JsonObject();
            data.addProperty("is_collect", collected(store, params.get("user_id"), "1", id));
            List<JsonObject> reviews = reviews(store, id, "1000");
            data.addProperty("grade", praise(reviews));
            data.add("img", images(base.getAsJsonArray("imgs")));
            data.add("survey", images(base.getAsJsonArray("survey")));
            data.add("service", images(base.getAsJsonArray("service")));
            data.add("meal", wrap(array(mealCells(mealsOf(store, id)))));
            JsonArray like = new JsonArray();
            for (JsonObject other : rows(store.table("bases"))) {
                if (!str(other, "id").equals(id)) {
                    JsonObject cell = baseCell(store, other);
                    cell.add("detail", other.get("detail"));
                    like.add(cell);
                }
            }
            data.add("like", like);
            JsonArray spots = new JsonArray();
            for (JsonObject spot : rows(store.table("spots"))) {
                if (str(spot, "base").equals(id)) {
                    spots.add(spotCell(spot));
                }
            }
            data.add("spots", spots);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "name", "traveling_num", "detail", "lat", "lng", "address"}) {
                info.add(key, base.get(key));
            }
            info.add("category", base.get("labels"));
            data.add("info", info);
            data.add("evaluate", reviews.isEmpty() ? JsonNull.INSTANCE : reviewCell(store, reviews.get(0)));
            return data;
        });
        // A base's reviews: the praise rate, the labels (first "all", id 1000) and the reviews of the chosen label.
        backend.route("/api/lvju/evaluate", params -> {
            JsonObject base = found(store.find("bases", params.getOrDefault("base_id", "")), "该基地不存在");
            String label = params.getOrDefault("evaluate_label", "1000");
            List<JsonObject> all = reviews(store, str(base, "id"), "1000");
            List<JsonObject> chosen = reviews(store, str(base, "id"), label);
            JsonArray category = new JsonArray();
            category.add(label("1000", "全部", all.size()));
            for (JsonObject l : rows(store.table("evaluate_labels"))) {
                category.add(label(str(l, "id"), str(l, "title"), reviews(store, str(base, "id"), str(l, "id")).size()));
            }
            List<JsonObject> cells = new ArrayList<>();
            for (JsonObject review : chosen) {
                cells.add(reviewCell(store, review));
            }
            JsonObject data = new JsonObject();
            data.addProperty("grade", praise(all));
            data.addProperty("count", chosen.size());
            data.add("category", category);
            data.add("evaluate", page(cells, params));
            return data;
        });
        // A package: its base, pictures, features, trip, costs, notes and scenic spots;
        // a logged-in user's visit goes into the browsing history.
        backend.route("/api/lvju/mealInfo", params -> {
            JsonObject meal = found(store.find("meals", params.getOrDefault("meal_id", "")), "该套餐不存在");
            MallApi.footprint(store, store.find("users", params.get("user_id")), 1, meal);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "name", "night_num", "traveling_num", "price"}) {
                info.add(key, meal.get(key));
            }
            info.add("base_id", meal.get("base"));
            info.add("category", meal.get("labels"));
            JsonObject data = new JsonObject();
            data.addProperty("is_collect", collected(store, params.get("user_id"), "2", str(meal, "id")));
            data.add("info", info);
            data.add("baseName", store.find("bases", str(meal, "base")).get("name"));
            for (String key : new String[]{"feature", "trip", "expenses", "notes"}) {
                data.add(key, images(meal.getAsJsonArray(key)));
            }
            data.add("img", images(meal.getAsJsonArray("imgs")));
            JsonArray spots = new JsonArray();
            for (JsonObject spot : spots(store, meal.getAsJsonArray("spots"))) {
                spots.add(spotCell(spot));
            }
            data.add("spots", spots);
            return data;
        });
        // A scenic spot, and the other spots of what it was opened from (type 1 a base, 2 a package, 3 a note).
        backend.route("/api/lvju/spotsInfo", params -> {
            JsonObject spot = found(store.find("spots", params.getOrDefault("spots_id", "")), "该景点不存在");
            String flgId = params.getOrDefault("flg_id", "");
            List<JsonObject> near = new ArrayList<>();
            String type = params.getOrDefault("type", "");
            if (type.equals("1")) {
                for (JsonObject s : rows(store.table("spots"))) {
                    if (str(s, "base").equals(flgId)) {
                        near.add(s);
                    }
                }
            } else {
                JsonObject from = found(store.find(type.equals("2") ? "meals" : "travel_notes", flgId), "参数错误");
                near = spots(store, from.getAsJsonArray("spots"));
            }
            JsonArray spots = new JsonArray();
            for (JsonObject s : near) {
                if (!str(s, "id").equals(str(spot, "id"))) {
                    spots.add(spotCell(s));
                }
            }
            JsonObject info = new JsonObject();
            info.add("spots_img", spot.get("imgs"));
            for (String key : new String[]{"name", "detail", "introduce", "address", "lat", "lng"}) {
                info.add(key, spot.get(key));
            }
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("spots", spots);
            return data;
        });

        // Searching bases (travel home) and packages (theme tours): hot words, the user's history, results.
        backend.route("/api/index/searchHot", params -> hot(store, BASE_SEARCH));
        backend.route("/api/index/searchLog", params -> history(store, params, BASE_SEARCH));
        backend.route("/api/lvju/searchHot", params -> hot(store, THEME_SEARCH));
        backend.route("/api/lvju/searchLog", params -> history(store, params, THEME_SEARCH));
        backend.route("/api/index/searchBase", params -> {
            String content = logSearch(store, params, BASE_SEARCH);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject base : rows(store.table("bases"))) {
                if ((str(base, "name") + str(base, "province") + str(base, "address") + str(base, "detail")).contains(content)) {
                    JsonObject cell = baseCell(store, base);
                    cell.remove("grade");
                    cell.remove("num");
                    found.add(plain(cell));
                }
            }
            return found.isEmpty() ? new JsonArray() : wrap(page(found, params));
        });
        backend.route("/api/lvju/searchMeal", params -> {
            String content = logSearch(store, params, THEME_SEARCH);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject meal : rows(store.table("meals"))) {
                JsonObject category = store.find("meal_categories", str(meal, "category"));
                if ((str(meal, "name") + str(store.find("bases", str(meal, "base")), "name") + str(category, "category")).contains(content)) {
                    found.add(meal);
                }
            }
            List<JsonObject> cells = new ArrayList<>();
            for (JsonObject cell : mealCells(found)) {
                cells.add(plain(cell));
            }
            return cells.isEmpty() ? new JsonArray() : wrap(page(cells, params));
        });
        backend.share("/api/index/searchLogDel", params -> Arrays.asList(BASE_SEARCH, THEME_SEARCH).contains(params.get("type")), params -> {
            String userId = params.getOrDefault("user_id", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject log : rows(store.table("travel_search_logs"))) {
                if (str(log, "user_id").equals(userId) && str(log, "type").equals(params.get("type"))) {
                    mine.add(log);
                }
            }
            if (mine.isEmpty()) {
                throw new Backend.ApiError("已无搜索记录");
            }
            mine.forEach(store.table("travel_search_logs")::remove);
            return null;
        });
    }

    /** The row with its numbers as text: replies the app reads through an Object turn numbers into "2.0". */
    static JsonObject plain(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                e.setValue(new JsonPrimitive(e.getValue().getAsString()));
            }
        }
        return row;
    }

    static JsonArray slides(Store store, String place) {
        JsonArray slides = new JsonArray();
        for (JsonObject slide : rows(store.table("travel_slides"))) {
            if (str(slide, "place").equals(place)) {
                slides.add(slide);
            }
        }
        return slides;
    }

    static List<JsonObject> mealsOf(Store store, String baseId) {
        List<JsonObject> meals = new ArrayList<>();
        for (JsonObject meal : rows(store.table("meals"))) {
            if (str(meal, "base").equals(baseId)) {
                meals.add(meal);
            }
        }
        return meals;
    }

    /** The lowest package price of a base ("0.00" without packages). */
    static BigDecimal priceFrom(Store store, String baseId) {
        BigDecimal from = null;
        for (JsonObject meal : mealsOf(store, baseId)) {
            BigDecimal price = meal.get("price").getAsBigDecimal();
            from = from == null || from.compareTo(price) > 0 ? price : from;
        }
        return from == null ? new BigDecimal("0.00") : from;
    }

    /** A base as the lists show it: price is its lowest package price, num its number of packages. */
    static JsonObject baseCell(Store store, JsonObject base) {
        JsonObject cell = new JsonObject();
        for (String key : new String[]{"id", "name", "grade", "province", "level"}) {
            cell.add(key, base.get(key));
        }
        cell.add("img", base.get("img_url"));
        cell.addProperty("price", priceFrom(store, str(base, "id")).toPlainString());
        cell.addProperty("num", mealsOf(store, str(base, "id")).size());
        return cell;
    }

    /** Bases as cells, sorted: "" as listed, price (flg 1 rising, 0 falling), sales of their packages, assess by grade. */
    static List<JsonObject> sortBases(Store store, List<JsonObject> bases, Map<String, String> params) {
        List<JsonObject> cells = new ArrayList<>();
        Map<JsonObject, Integer> sales = new LinkedHashMap<>();
        for (JsonObject base : bases) {
            JsonObject cell = baseCell(store, base);
            int sold = 0;
            for (JsonObject meal : mealsOf(store, str(base, "id"))) {
                sold += meal.get("sales").getAsInt();
            }
            sales.put(cell, sold);
            cells.add(cell);
        }
        String sort = params.getOrDefault("sort", "");
        if (sort.equals("price")) {
            Comparator<JsonObject> byPrice = Comparator.comparing((JsonObject c) -> c.get("price").getAsBigDecimal());
            cells.sort("1".equals(params.get("flg")) ? byPrice : byPrice.reversed());
        } else if (sort.equals("sales")) {
            cells.sort(Comparator.comparing((JsonObject c) -> sales.get(c)).reversed());
        } else if (sort.equals("assess")) {
            cells.sort(Comparator.comparing((JsonObject c) -> c.get("grade").getAsBigDecimal()).reversed());
        }
        return cells;
    }

    static List<JsonObject> mealCells(List<JsonObject> meals) {
        List<JsonObject> cells = new ArrayList<>();
        for (JsonObject meal : meals) {
            JsonObject cell = new JsonObject();
            cell.add("id", meal.get("id"));
            cell.add("name", meal.get("name"));
            cell.add("price", meal.get("price"));
            cell.add("img", meal.get("img_url"));
            cells.add(cell);
        }
        return cells;
    }

    static List<JsonObject> spots(Store store, JsonArray ids) {
        List<JsonObject> spots = new ArrayList<>();
        for (JsonElement id : ids) {
            spots.add(store.find("spots", id.getAsString()));
        }
        return spots;
    }

    static JsonObject spotCell(JsonObject spot) {
        JsonObject cell = new JsonObject();
        cell.add("id", spot.get("id"));
        cell.add("name", spot.get("name"));
        cell.add("img", spot.get("img"));
        return cell;
    }

    static JsonArray images(JsonArray paths) {
        JsonArray images = new JsonArray();
        for (JsonElement path : paths) {
            JsonObject image = new JsonObject();
            image.add("img_url", path);
            images.add(image);
        }
        return images;
    }

    /** A base's reviews with the label (1000: all), latest first. */
    static List<JsonObject> reviews(Store store, String baseId, String label) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject review : rows(store.table("evaluates"))) {
            if (str(review, "base_id").equals(baseId)
                    && (label.equals("1000") || Arrays.asList(str(review, "label_id").split(",")).contains(label))) {
                reviews.add(review);
            }
        }
        reviews.sort(Comparator.comparing((JsonObject r) -> str(r, "created_at")).reversed());
        return reviews;
    }

    /** The share of reviews with four stars or more, as "95%". */
    static String praise(List<JsonObject> reviews) {
        int good = 0;
        for (JsonObject review : reviews) {
            good += review.get("star").getAsInt() >= 4 ? 1 : 0;
        }
        return (reviews.isEmpty() ? 0 : good * 100 / reviews.size()) + "%";
    }

    static JsonObject label(String id, String title, int count) {
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        label.addProperty("title", title + "(" + count + ")");
        return label;
    }

    static JsonObject reviewCell(Store store, JsonObject review) {
        JsonObject user = store.find("users", str(review, "user_id"));
        boolean anonymous = str(review, "is_anonymity").equals("1");
        JsonObject cell = new JsonObject();
        cell.addProperty("user_name", anonymous ? "匿名用户" : str(user, "user_name"));
        cell.add("head_url", user.get("head_url"));
        cell.addProperty("name", str(store.find("bases", str(review, "base_id")), "name"));
        cell.add("star", review.get("star"));
        cell.add("content", review.get("content"));
        cell.add("created_at", review.get("created_at"));
        cell.add("img", images(review.getAsJsonArray("imgs")));
        return cell;
    }

    static List<JsonObject> collects(Store store, String type, String flgId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows(store.table("collects"))) {
            if (str(c, "type").equals(type) && str(c, "flg_id").equals(flgId)) {
                found.add(c);
            }
        }
        return found;
    }

    /** 1 when the user has it among the favourites, else 2. */
    static int collected(Store store, String userId, String type, String flgId) {
        for (JsonObject c : collects(store, type, flgId)) {
            if (str(c, "user_id").equals(userId)) {
                return 1;
            }
        }
        return 2;
    }

    /** The most searched words of a kind, most first. */
    static JsonArray hot(Store store, String type) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject log : rows(store.table("travel_search_logs"))) {
            if (str(log, "type").equals(type)) {
                counts.merge(str(log, "content"), 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparing(counts::get).reversed());
        return words(words.subList(0, Math.min(8, words.size())));
    }

    /** The user's searches of a kind, latest first, without repeats. */
    static JsonArray history(Store store, Map<String, String> params, String type) {
        List<JsonObject> logs = rows(store.table("travel_search_logs"));
        logs.sort(Comparator.comparing((JsonObject l) -> str(l, "created_at")).reversed());
        List<String> words = new ArrayList<>();
        for (JsonObject log : logs) {
            if (str(log, "user_id").equals(params.get("user_id")) && str(log, "type").equals(type) && !words.contains(str(log, "content"))) {
                words.add(str(log, "content"));
            }
        }
        return words(words);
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

    /** The searched words; a known user's first page goes into the history. */
    static String logSearch(Store store, Map<String, String> params, String type) throws Backend.ApiError {
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Backend.ApiError("请输入关键字搜索!");
        }
        JsonObject user = store.find("users", params.getOrDefault("user_id", ""));
        if (user != null && params.getOrDefault("page", "1").equals("1")) {
            JsonArray logs = store.table("travel_search_logs");
            int id = 0;
            for (JsonObject log : rows(logs)) {
                id = Math.max(id, log.get("id").getAsInt());
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", id + 1);
            log.add("user_id", user.get("id"));
            log.addProperty("type", Integer.parseInt(type));
            log.addProperty("content", content);
            log.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            logs.add(log);
        }
        return content;
    }

    static JsonObject found(JsonObject row, String message) throws Backend.ApiError {
        if (row == null) {
            throw new Backend.ApiError(message);
        }
        return row;
    }

    static String str(JsonObject row, String key) {
        return row == null || row.get(key) == null || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    static JsonArray page(List<JsonObject> rows, Map<String, String> params) {
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        return array(rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + PAGE_SIZE, rows.size())));
    }

    /** The {"data": [...]} that the paged lists read. */
    static JsonObject wrap(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

}
