// Stand-in for the app's backend (registration centre + company API): approvals of goods receipts and purchases.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;


/**
 * POST /api/user/approveGoodList, approveGoodCheck (approval kind "1"), approveGoodList2,
 * approveGoodCheck2 ("10001"), approveGoodbuyList, approveGoodbuyCompare, approveGoodbuyCheck
 * ("7"). Approving a receipt takes its number off the stock it comes from; a type 1 receipt puts
 * it into the receiving project's stock.
 */
@Path("user")
public class UserGoodApprovals {

    /**
     * The receipts from the stock of param company_id (the approver's company), by dates, newest
     * first, paged.
     */
    public Object approveGoodList(Req req) {
        JsonObject entry = GoodStock.approver(req, "1");
        if (req.i("company_id") != Store.n(entry, "company_id")) {
            throw new Fail("公司信息错误");
        }
        return req.page(req.listed("goodreceives", "company_id", req.i("company_id"), row -> true),
                row -> GoodStock.receiveItem(req.store(), row));
    }

    /**
     * Approves a receipt from the company's stock.
     */
    public Object approveGoodCheck(Req req) {
        JsonObject entry = GoodStock.approver(req, "1");
        Store store = req.store();
        JsonObject row = waiting(req, "goodreceives");
        if (Store.n(row, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("申请不存在");
        }
        int number = Store.n(row, "number");
        JsonObject spec = store.find("goodspecs", Store.n(row, "good_spec_id"));
        GoodStock.take(spec, number);
        if (Store.n(row, "type") == 1) {
            JsonObject housingGood = GoodStock.housingGood(store, Store.n(row, "receive_housing_id"), Store.n(row, "good_id"), true);
            GoodStock.put(GoodStock.housingSpec(store, housingGood, Store.n(spec, "id"), true), number);
        }
        GoodStock.approved(row, entry);
        return Reply.ok("审核成功");
    }

    /**
     * The receipts from the stock of param housing_id (a project of the approver's company), by
     * dates, newest first, paged.
     */
    public Object approveGoodList2(Req req) {
        GoodStock.approver(req, "10001");
        JsonObject housing = Goods.housing(req, req.i("housing_id"));
        return req.page(req.listed("goodreceive2s", "housing_id", Store.n(housing, "id"), row -> true),
                row -> GoodStock.receive2Item(req.store(), row));
    }

    /**
     * Approves a receipt from a project's stock.
     */
    public Object approveGoodCheck2(Req req) {
        JsonObject entry = GoodStock.approver(req, "10001");
        JsonObject row = waiting(req, "goodreceive2s");
        Goods.housing(req, Store.n(row, "housing_id"));
        GoodStock.take(req.store().find("goodspechousings", Store.n(row, "good_spec_id")), Store.n(row, "number"));
        GoodStock.approved(row, entry);
        return Reply.ok("审核成功");
    }

    /**
     * The row of param receive_id, which must still wait for approval.
     */
    private static JsonObject waiting(Req req, String table) {
        JsonObject row = req.store().need(table, req.i("receive_id"), "申请不存在");
        if (Store.n(row, "status") != 1) {
            throw new Fail("该申请已审核");
        }
        return row;
    }

    /**
     * The purchase requests of the approver's company, by dates, newest first, paged.
     */
    public Object approveGoodbuyList(Req req) {
        JsonObject entry = GoodStock.approver(req, "7");
        return req.page(req.listed("goodbuys", "company_id", Store.n(entry, "company_id"), row -> true), row -> {
            JsonObject item = Store.pick(row, "id", "name", "spec", "number", "price", "imageList", "status",
                    "buytype", "createtime");
            item.add("person", req.store().person(Store.n(row, "person_id")));
            return item;
        });
    }

    /**
     * The company's goods whose name contains param search_name, with their stock, paged.
     */
    public Object approveGoodbuyCompare(Req req) {
        GoodStock.approver(req, "7");
        Store store = req.store();
        return req.page(GoodStock.goods(req), good -> {
            JsonObject item = Store.pick(good, "id", "name");
            item.add("goodunit", store.named("goodunits", Store.n(good, "goodunit_id")));
            JsonArray specs = new JsonArray();
            for (JsonObject spec : GoodStock.specsOf(store, Store.n(good, "id"))) {
                specs.add(Store.pick(spec, "id", "name", "number", "price"));
            }
            item.add("goodspec", specs);
            return item;
        });
    }

    /**
     * Approves a purchase request with buytype 1 (company purchase) or 2 (self purchase).
     */
    public Object approveGoodbuyCheck(Req req) {
        JsonObject entry = GoodStock.approver(req, "7");
        JsonObject row = GoodStock.pending(req, entry, "goodbuys", "goodbuy_id", "申请不存在", "该申请已审核");
        int buytype = req.i("buytype");
        if (buytype != 1 && buytype != 2) {
            throw new Fail("请选择购买方式");
        }
        row.addProperty("buytype", buytype);
        GoodStock.approved(row, entry);
        return Reply.ok("审核成功");
    }
}
