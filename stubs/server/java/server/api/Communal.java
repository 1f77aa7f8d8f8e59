// Stand-in for the app's backend (registration centre + company API): shared config.
package server.api;

import com.google.gson.JsonObject;
import server.NoSign;
import server.Open;
import server.Path;
import server.Req;
import server.Store;

/**
 * POST /api/communal/webconfig.
 */
@Path("communal")
public class Communal {

    /**
     * The app config: agreement and privacy (HTML), default plate province and letter.
     */
    @Open
    @NoSign
    public Object webconfig(Req req) {
        JsonObject config = req.store().need("webconfig", 1, "没有配置");
        return Store.pick(config, "agreement", "privacy", "car_shortname", "car_char");
    }
}
