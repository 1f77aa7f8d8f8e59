// Stand-in for the app's backend (registration centre + company API): purchase requests.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/goodbuys/goodbuySubmit, goodbuyList. Table goodbuys: status 1 waiting, 2 approved;
 * buytype 0 until approved, then 1 company purchase or 2 self purchase.
 */
@Path("goodbuys")
public class Goodbuys {

    /**
     * A purchase request by the entry (mid): name, number and price above 0, unit; spec and photos
     * optional.
     */
    public Object goodbuySubmit(Req req) {
        JsonObject entry = req.entry();
        String name = req.p("name", "物品名称").trim();
        int number = GoodStock.count(req, "购买数量");
        String unit = req.p("unit", "单位");
        double price = req.d("price");
        if (price <= 0) {
            throw new Fail("预计价格须大于0");
        }
        JsonObject row = new JsonObject();
        row.addProperty("company_id", Store.n(entry, "company_id"));
        row.addProperty("person_id", Store.n(entry, "id"));
        row.addProperty("name", name);
        row.addProperty("spec", req.opt("spec", "").trim());
        row.addProperty("number", number);
        row.addProperty("unit", unit);
        row.addProperty("price", price);
        row.add("imageList", Store.array(req.files("image[]")));
        row.addProperty("status", 1);
        row.addProperty("buytype", 0);
        req.store().insert("goodbuys", row);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's (mid) purchase requests by dates, newest first, paged.
     */
    public Object goodbuyList(Req req) {
        int mid = Store.n(req.entry(), "id");
        List<JsonObject> rows = req.listed("goodbuys", "person_id", mid, row -> true);
        return req.page(rows, row -> Store.pick(row, "id", "name", "spec", "number", "price", "status", "buytype",
                "createtime", "imageList"));
    }
}
