// Stand-in for the app's backend (registration centre + company API): one parsed request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The params of one POST (application/x-www-form-urlencoded or multipart/form-data; file parts are
 * saved as uploads) with the helpers the handlers use.
 */
public class Req {
    public static final int PAGE_SIZE = 10;

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Server server;
    private final String token;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<String>> files = new LinkedHashMap<>();

    Req(Server server, HttpExchange exchange) throws IOException {
        this.server = server;
        String header = exchange.getRequestHeaders().getFirst("token");
        this.token = header == null ? "" : header;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) {
                throw new Fail("请求格式错误");
            }
            parseMultipart(body, m.group(1));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            // "--" right after a delimiter closes the body
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int partEnd = next - 2; // CRLF before the next delimiter
            int split = indexOf(body, headerEnd, partStart);
            if (split < 0 || split > partEnd) {
                throw new Fail("请求格式错误");
            }
            String headers = new String(body, partStart, split - partStart, StandardCharsets.UTF_8);
            int dataStart = split + headerEnd.length;
            byte[] data = new byte[Math.max(0, partEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);

            String name = null;
            String filename = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line.substring(line.indexOf(':') + 1));
                    if (n.find()) {
                        name = n.group(1);
                    }
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) {
                        filename = f.group(1);
                    }
                }
            }
            if (name != null) {
                if (filename == null) {
                    params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                } else {
                    String path = server.saveUpload(data, extension(filename));
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(path);
                }
            }
            start = next;
        }
    }

    private static String extension(String filename) {
        String decoded;
        try {
            decoded = URLDecoder.decode(filename, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decoded = filename;
        }
        int dot = decoded.lastIndexOf('.');
        String ext = dot < 0 ? "" : decoded.substring(dot + 1).toLowerCase();
        return ext.matches("[a-z0-9]{1,8}") ? ext : "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- access ----

    public Server server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /**
     * The header "token" ("" if none).
     */
    public String token() {
        return token;
    }

    /**
     * Every text param with its last value (what the app's sign map holds).
     */
    public Map<String, String> texts() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            map.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        }
        return map;
    }

    public boolean has(String key) {
        return !opt(key, "").isEmpty();
    }

    /**
     * A required text param; missing or empty answers "缺少参数: key".
     */
    public String p(String key) {
        return p(key, key);
    }

    /**
     * A required text param; missing or empty answers "缺少参数: label" (e.g. a Chinese label).
     */
    public String p(String key, String label) {
        String value = opt(key, "");
        if (value.isEmpty()) {
            throw new Fail("缺少参数: " + label);
        }
        return value;
    }

    public String opt(String key, String def) {
        List<String> values = params.get(key);
        if (values == null || values.isEmpty()) {
            return def;
        }
        return values.get(values.size() - 1);
    }

    /**
     * A required int param.
     */
    public int i(String key) {
        String value = p(key).trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
    }

    /**
     * An optional int param (def when missing or empty).
     */
    public int optInt(String key, int def) {
        return has(key) ? i(key) : def;
    }

    /**
     * A required number param (the app sends doubles like "12.0").
     */
    public double d(String key) {
        String value = p(key).trim();
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
    }

    /**
     * All values of a repeated key (e.g. "content[]").
     */
    public List<String> list(String key) {
        List<String> values = params.get(key);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    /**
     * The stored paths ("/uploads/x.jpg") of the file parts sent under key (e.g. "image[]").
     */
    public List<String> files(String key) {
        List<String> values = files.get(key);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    /**
     * As files(key), at least one; none answers missing (e.g. "请上传图片").
     */
    public List<String> files(String key, String missing) {
        List<String> values = files(key);
        if (values.isEmpty()) {
            throw new Fail(missing);
        }
        return values;
    }

    /**
     * The member (members row) the token belongs to, else "登录已失效".
     */
    public JsonObject member() {
        JsonObject member = server.memberOf(token);
        if (member == null) {
            throw new Fail("登录已失效");
        }
        return member;
    }

    /**
     * The company entry (entries row) named by param "mid" (what the app stores as mid); it must
     * belong to the token's member.
     */
    public JsonObject entry() {
        JsonObject entry = store().find("entries", i("mid"));
        if (entry == null || Store.n(entry, "member_id") != Store.n(member(), "id")) {
            throw new Fail("成员信息不存在");
        }
        return entry;
    }

    // ---- lists ----

    /**
     * Param "page", from 1.
     */
    public int page() {
        return Math.max(1, optInt("page", 1));
    }

    /**
     * {"list":[...]} with the rows of the asked page (PAGE_SIZE a page; past the end the list is
     * empty).
     */
    public JsonObject page(List<JsonObject> rows) {
        return page(rows, row -> row);
    }

    /**
     * As page(rows), answering each row of the page as shape(row).
     */
    public <T> JsonObject page(List<T> rows, Function<T, ? extends JsonElement> shape) {
        JsonArray list = new JsonArray();
        int from = (page() - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(shape.apply(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * Whether the row's date (field: unix seconds or "yyyy-MM-dd...") lies within params
     * start_date..end_date, both inclusive, "" or missing meaning no bound.
     */
    public boolean inDates(JsonObject row, String field) {
        String date = Store.dateOf(row, field);
        String start = opt("start_date", "");
        String end = opt("end_date", "");
        if (!start.isEmpty() && date.compareTo(start) < 0) {
            return false;
        }
        return end.isEmpty() || date.compareTo(end) <= 0;
    }

    /**
     * The table's rows whose field is value (as text) and that pass also, within
     * start_date..end_date by createtime, newest first: what a history or approval list shows.
     */
    public List<JsonObject> listed(String table, String field, Object value, Predicate<JsonObject> also) {
        return listed(table, field, value, "createtime", also);
    }

    /**
     * As listed(table, field, value, also), within start_date..end_date by the date field dated.
     */
    public List<JsonObject> listed(String table, String field, Object value, String dated, Predicate<JsonObject> also) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store().where(table, field, value)) {
            if (also.test(row) && inDates(row, dated)) {
                rows.add(row);
            }
        }
        rows.sort(Store.desc("createtime"));
        return rows;
    }

    /**
     * Whether the row's field equals param key, where a missing, empty or "0" param matches all
     * (e.g. eq(row, "housing_id", "housing_id")).
     */
    public boolean eq(JsonObject row, String field, String key) {
        String value = opt(key, "");
        return value.isEmpty() || value.equals("0") || Store.s(row, field).equals(value);
    }

    /**
     * Whether the row's field contains param key's text (missing or empty matches all).
     */
    public boolean like(JsonObject row, String field, String key) {
        String value = opt(key, "").trim();
        return value.isEmpty() || Store.s(row, field).toLowerCase().contains(value.toLowerCase());
    }
}
