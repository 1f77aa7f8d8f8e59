// Stand-in for the app's backend (registration centre + company API): employment info.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Req;
import server.Store;

/**
 * POST /api/employments/personInfo.
 */
@Path("employments")
public class Employments {

    /**
     * employment_type of the entry (mid): 0 none, 1 manager, 2 worker.
     */
    public Object personInfo(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("employment_type", Store.n(req.entry(), "employment_type"));
        return data;
    }
}
