// Part of the backend stand-in (see Backend): the state it answers from, in memory, seeded at start from
// the plain data file (stubs/server/data.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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
}
