// Stand-in for the app's backend (registration centre + company API): the transit log.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/transits/getLastData.
 */
@Path("transits")
public class Transits {
    /** How many of the latest passes the screen gets. */
    static final int LAST = 20;

    /**
     * The latest passes (people and cars at the gates) of the project, newest first.
     */
    public Object getLastData(Req req) {
        JsonObject entry = req.entry();
        if (req.i("company_id") != Store.n(entry, "company_id")) {
            throw new Fail("公司信息错误");
        }
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject transit : store.where("transits", "company_id", Store.n(entry, "company_id"))) {
            if (req.eq(transit, "housing_id", "housing_id")) {
                rows.add(transit);
            }
        }
        rows.sort(Store.desc("createtime"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject transit : rows.subList(0, Math.min(LAST, rows.size()))) {
            JsonObject row = Store.pick(transit, "id", "gangting_name", "type", "house_number", "carplate", "name", "mobile");
            row.add("housing", store.named("housings", Store.n(transit, "housing_id")));
            list.add(row);
        }
        return Reply.list(list);
    }
}
