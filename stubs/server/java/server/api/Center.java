// Stand-in for the app's backend (registration centre + company API): the registration centre.
package server.api;

import com.google.gson.JsonObject;
import server.NoSign;
import server.Open;
import server.Path;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /center/centerList: the registration centre, asked before login.
 */
@Path(value = "center", root = true)
public class Center {

    /**
     * Centres whose company code contains param search, paged. Each centre's http is this server.
     * This stand-in registers no centre as current: every one answers timestatus 2 (expired), so
     * the app's expiry check at login stays in force.
     */
    @Open
    @NoSign
    public Object centerList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store().table("centers")) {
            if (req.like(row, "code", "search")) {
                rows.add(row);
            }
        }
        rows.sort(Store.asc("id"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "name", "code", "start", "end", "status");
            item.addProperty("http", req.server().url());
            item.addProperty("timestatus", 2);
            return item;
        });
    }
}
