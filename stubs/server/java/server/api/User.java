// Stand-in for the app's backend (registration centre + company API): the "me" tab.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

/**
 * POST /api/user/index, updatePassword.
 */
@Path("user")
public class User {

    /**
     * approve_type of the entry (mid): comma list of approval kinds, "" for none.
     */
    public Object index(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("approve_type", Store.s(req.entry(), "approve_type"));
        return data;
    }

    /**
     * Sets the member's login password (the app sends only the new one, 6 characters).
     */
    public Object updatePassword(Req req) {
        JsonObject entry = req.entry();
        String password = req.p("password", "登录密码");
        if (password.length() != 6) {
            throw new Fail("登录密码须为6位");
        }
        JsonObject member = req.store().need("members", Store.n(entry, "member_id"), "成员信息不存在");
        member.addProperty("password", password);
        return Reply.ok("修改成功");
    }
}
