// Stand-in for the app's backend (registration centre + company API): login.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Open;
import server.Path;
import server.Req;
import server.Store;

/**
 * POST /api/index/login.
 */
@Path("index")
public class Index {

    /**
     * Checks mobile and password against the members and issues a fresh token.
     */
    @Open
    public Object login(Req req) {
        String mobile = req.p("mobile", "手机号");
        String password = req.p("password", "密码");
        for (JsonObject member : req.store().table("members")) {
            if (Store.s(member, "mobile").equals(mobile) && Store.s(member, "password").equals(password)) {
                JsonObject data = Store.pick(member, "id", "name", "mobile");
                data.addProperty("token", req.server().issueToken(Store.n(member, "id")));
                return data;
            }
        }
        throw new Fail("手机号或密码错误");
    }
}
