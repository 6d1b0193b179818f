// Part of the backend stand-in (see Backend): the travel ("sojourn") part's endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class TravelApi {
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
    }

    static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
