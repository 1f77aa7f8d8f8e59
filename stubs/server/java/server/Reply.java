// Stand-in for the app's backend (registration centre + company API): a success answer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A handler returns its data object directly (answered with msg "成功"), or a Reply to choose the
 * msg of a success answer, which the submit screens toast.
 */
public class Reply {
    public final String msg;
    public final Object data;

    private Reply(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(msg, data);
    }

    public static Reply ok(String msg) {
        return new Reply(msg, null);
    }

    /**
     * {"list":[rows...]}, the shape every list endpoint answers.
     */
    public static JsonObject list(Collection<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", array);
        return data;
    }

    /**
     * {"list":[...]} of these fields of each row (e.g. list(cates, "id", "name")).
     */
    public static JsonObject list(List<JsonObject> rows, String... fields) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject row : rows) {
            picked.add(Store.pick(row, fields));
        }
        return list(picked);
    }
}
