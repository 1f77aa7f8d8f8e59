// Stand-in for the app's backend (registration centre + company API): car lookup.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

/**
 * POST /api/cars/search.
 */
@Path("cars")
public class Cars {

    /**
     * The registered car of the entry's (mid) company with this plate: the owner's house, name
     * and mobile.
     */
    public Object search(Req req) {
        JsonObject entry = req.entry();
        String carplate = req.p("carplate", "车牌号码");
        for (JsonObject car : req.store().where("cars", "company_id", Store.n(entry, "company_id"))) {
            if (Store.s(car, "carplate").equalsIgnoreCase(carplate)) {
                return Reply.ok("查询成功", Store.pick(car, "house_number", "name", "mobile"));
            }
        }
        throw new Fail("未查询到该车辆信息");
    }
}
