// Stand-in for the app's backend (registration centre + company API): ownership changes of houses.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/ownerships/ownershipSubmit.
 */
@Path("ownerships")
public class Ownerships {

    /**
     * Stores the change (old owner from the house, the new one, content, photos image[], at least
     * one) and makes the new owner the house's.
     */
    public Object ownershipSubmit(Req req) {
        JsonObject entry = req.entry();
        JsonObject house = req.store().find("houses", req.optInt("house_id", 0));
        if (house == null || Store.n(house, "housing_id") != req.optInt("housing_id", 0)) {
            throw new Fail("请选择房屋");
        }
        String name = req.p("new_name", "姓名");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject change = new JsonObject();
        change.addProperty("company_id", req.i("company_id"));
        change.addProperty("housing_id", Store.n(house, "housing_id"));
        change.addProperty("house_id", Store.n(house, "id"));
        change.addProperty("house_number", Store.s(house, "house_number"));
        change.addProperty("name", Store.s(house, "name"));
        change.addProperty("mobile1", Store.s(house, "mobile"));
        change.addProperty("mobile2", Store.s(house, "mobile2"));
        change.addProperty("idcard", Store.s(house, "idcard"));
        change.addProperty("new_name", name);
        change.addProperty("new_mobile1", req.opt("new_mobile1", ""));
        change.addProperty("new_mobile2", req.opt("new_mobile2", ""));
        change.addProperty("new_idcard", req.opt("new_idcard", ""));
        change.addProperty("content", req.opt("content", ""));
        change.add("images", Store.array(images));
        change.addProperty("mid", Store.n(entry, "id"));
        req.store().insert("ownerships", change);
        house.addProperty("name", name);
        house.addProperty("mobile", req.opt("new_mobile1", ""));
        house.addProperty("mobile2", req.opt("new_mobile2", ""));
        house.addProperty("idcard", req.opt("new_idcard", ""));
        return Reply.ok("提交成功");
    }
}
