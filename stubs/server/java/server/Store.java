// Stand-in for the app's backend (registration centre + company API): the in-memory tables.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of JsonObject rows, seeded from every stubs/server/data/*.json file. Each file is one
 * object {"table":[rows...]}; the same table in two files has its rows joined.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /**
     * The seed folder: system property yunxun.server.data, else stubs/server/data or data below
     * the working directory.
     */
    public static File dataDir() {
        String property = System.getProperty("yunxun.server.data");
        if (property != null && !property.isEmpty()) {
            return new File(property);
        }
        File dir = new File("stubs/server/data");
        if (dir.isDirectory()) {
            return dir;
        }
        return new File("data");
    }

    public static Store load(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed data folder: " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        Store store = new Store();
        for (File file : files) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    List<JsonObject> table = store.table(entry.getKey());
                    for (JsonElement row : entry.getValue().getAsJsonArray()) {
                        table.add(row.getAsJsonObject());
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + file + ": " + e.getMessage(), e);
            }
        }
        return store;
    }

    /**
     * The live rows of a table (an empty table is made on first use).
     */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * The row with this id, or null.
     */
    public synchronized JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /**
     * The row with this id, else Fail with msg.
     */
    public JsonObject need(String table, int id, String msg) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new Fail(msg);
        }
        return row;
    }

    /**
     * Rows whose field, as text, equals value.
     */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (s(row, field).equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Adds the row with the next free id, and createtime (now, unix seconds) if it has none.
     */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject old : table(table)) {
            if (old.has("id")) {
                max = Math.max(max, old.get("id").getAsInt());
            }
        }
        row.addProperty("id", max + 1);
        if (!row.has("createtime")) {
            row.addProperty("createtime", now());
        }
        table(table).add(row);
        return row;
    }

    /**
     * {id, name, mobile} of a company entry (the app's "mid" / person id), from its member.
     */
    public JsonObject person(int entryId) {
        JsonObject person = new JsonObject();
        person.addProperty("id", entryId);
        JsonObject entry = find("entries", entryId);
        JsonObject member = entry == null ? null : find("members", n(entry, "member_id"));
        person.addProperty("name", member == null ? "" : s(member, "name"));
        person.addProperty("mobile", member == null ? "" : s(member, "mobile"));
        return person;
    }

    /**
     * {id, name} of the table's row with this id ({id, ""} if it is gone), as the lists show a
     * project, category, unit or point.
     */
    public JsonObject named(String table, int id) {
        JsonObject row = find(table, id);
        JsonObject named = new JsonObject();
        named.addProperty("id", id);
        named.addProperty("name", row == null ? "" : s(row, "name"));
        return named;
    }

    // ---- clock ----

    public static long now() {
        return Instant.now().getEpochSecond();
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String nowText() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * The "yyyy-MM-dd" date of a field holding unix seconds or a "yyyy-MM-dd..." text ("" if none).
     */
    public static String dateOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            return Instant.ofEpochSecond(value.getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        }
        String text = value.getAsString();
        return text.length() >= 10 ? text.substring(0, 10) : text;
    }

    // ---- row helpers ----

    /**
     * A field as text ("" if absent or null).
     */
    public static String s(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * A field as int (0 if absent).
     */
    public static int n(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull() || s(row, field).isEmpty()) {
            return 0;
        }
        return value.getAsInt();
    }

    /**
     * A new object with just these fields of the row (e.g. pick(company, "id", "name")).
     */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            JsonElement value = row.get(field);
            out.add(field, value == null ? null : value.deepCopy());
        }
        return out;
    }

    /**
     * A field holding an array of numbers or a "1,2,3" text, as ints.
     */
    public static List<Integer> ids(JsonObject row, String field) {
        List<Integer> ids = new ArrayList<>();
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return ids;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                ids.add(e.getAsInt());
            }
            return ids;
        }
        for (String part : value.getAsString().split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Integer.parseInt(part.trim()));
            }
        }
        return ids;
    }

    /**
     * Strings as a JsonArray (e.g. imageList).
     */
    public static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /**
     * Newest first by an int field, then by id.
     */
    public static Comparator<JsonObject> desc(String field) {
        return Comparator.comparingLong((JsonObject row) -> row.has(field) ? row.get(field).getAsLong() : 0)
                .thenComparingInt(row -> n(row, "id")).reversed();
    }

    /**
     * Ascending by an int field.
     */
    public static Comparator<JsonObject> asc(String field) {
        return Comparator.comparingLong(row -> row.has(field) ? row.get(field).getAsLong() : 0);
    }
}
