// Part of the backend stand-in (see Backend): the state it answers from, in memory, seeded at start from
// the plain data file (stubs/server/data.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Store {
    // Backend answers each request holding this store's lock, so a reader outside it (a test) sees
    // a request's changes whole.
    private final Path data;
    private JsonObject root;

    public Store(Path data) throws IOException {
        this.data = data;
        reset();
    }

    /** Forgets every change: the state is the data file's again. */
    public synchronized void reset() throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A table of the data file (goods, categories, ...): its rows, in file order. */
    public synchronized JsonArray table(String name) {
        JsonElement table = root.get(name);
        if (table == null) {
            table = new JsonArray();
            root.add(name, table);
        }
        return table.getAsJsonArray();
    }

    /** The row of a table with the given id, or null. */
    public synchronized JsonObject find(String table, String id) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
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

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    static void add(JsonObject row, String field, int delta) {
        row.addProperty(field, row.get(field).getAsInt() + delta);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
