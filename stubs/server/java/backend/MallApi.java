// Part of the backend stand-in (see Backend): the mall's endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MallApi {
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
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement g : store.table("goods")) {
                goods.add(g.getAsJsonObject());
            }
            JsonArray news = new JsonArray();
            goods.stream().filter(g -> g.get("is_new").getAsBoolean())
                    .sorted(Comparator.comparing((JsonObject g) -> g.get("created_at").getAsString()).reversed())
                    .forEach(g -> news.add(cell(g)));
            data.add("news", news);
            JsonArray hot = new JsonArray();
            goods.stream().sorted(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed())
                    .limit(6).forEach(g -> hot.add(cell(g)));
            data.add("hot", hot);
            JsonArray likes = new JsonArray();
            goods.stream().filter(g -> g.get("stock").getAsInt() > 0).forEach(g -> likes.add(cell(g)));
            data.add("likes", likes);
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
}
