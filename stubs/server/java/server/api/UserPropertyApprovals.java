// Stand-in for the app's backend (registration centre + company API): the audit and the payment confirmation of property orders.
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
 * POST /api/user/housingList, propertyOrderList, propertyOrderCheck (approval "4"),
 * propertyOrderConfirmList, propertyOrderConfirmPay, propertyOrderConfirmReject (approval "6"),
 * over the property_orders of the entry's projects (see PropertyFees).
 */
@Path("user")
public class UserPropertyApprovals {

    /**
     * The entry's projects, by id.
     */
    public Object housingList(Req req) {
        return Reply.list(Noticerecords.entryHousings(req), "id", "name");
    }

    /**
     * Every order of the entry's projects (housing_id 0 = all), by start_date..end_date of
     * createtime, newest first, paged.
     */
    public Object propertyOrderList(Req req) {
        return req.page(orders(req, false), order -> shape(req, order));
    }

    /**
     * Passes (check_status 2) or rejects (3) an order waiting for audit.
     */
    public Object propertyOrderCheck(Req req) {
        JsonObject order = order(req);
        int checkStatus = req.i("check_status");
        if (checkStatus != 2 && checkStatus != 3) {
            throw new Fail("审核状态错误");
        }
        if (Store.n(order, "check_status") != 1) {
            throw new Fail("该订单已审核");
        }
        order.addProperty("check_status", checkStatus);
        order.addProperty("checktime", Store.now());
        order.addProperty("check_id", Store.n(req.entry(), "id"));
        PropertyFees.follow(req.store(), order);
        return Reply.ok(checkStatus == 2 ? "审核成功" : "驳回成功");
    }

    /**
     * The passed orders whose money is not yet confirmed, filtered and paged as propertyOrderList.
     */
    public Object propertyOrderConfirmList(Req req) {
        return req.page(orders(req, true), order -> shape(req, order));
    }

    /**
     * Confirms that a passed order's money came in: it is paid, by the sent member, now.
     */
    public Object propertyOrderConfirmPay(Req req) {
        JsonObject order = awaitingPay(req);
        JsonObject person = req.store().person(Store.n(req.entry(), "id"));
        order.addProperty("status", 2);
        order.addProperty("paytime", Store.now());
        order.addProperty("zswy_pay_id", Store.n(person, "id"));
        order.addProperty("zswy_pay_name", Store.s(person, "name"));
        order.addProperty("zswy_pay_mobile", Store.s(person, "mobile"));
        return Reply.ok("确认成功");
    }

    /**
     * Sends a passed order whose money did not come in back to the audit.
     */
    public Object propertyOrderConfirmReject(Req req) {
        JsonObject order = awaitingPay(req);
        order.addProperty("check_status", 1);
        PropertyFees.follow(req.store(), order);
        return Reply.ok("驳回成功");
    }

    private static boolean mine(Req req, JsonObject order) {
        for (JsonObject housing : Noticerecords.entryHousings(req)) {
            if (Store.n(housing, "id") == Store.n(order, "housing_id")) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> orders(Req req, boolean awaitingPay) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : req.store().table("property_orders")) {
            if (mine(req, order) && req.eq(order, "housing_id", "housing_id") && req.inDates(order, "createtime")
                    && (!awaitingPay || (Store.n(order, "status") == 1 && Store.n(order, "check_status") == 2))) {
                list.add(order);
            }
        }
        list.sort(Store.desc("createtime"));
        return list;
    }

    private static JsonObject order(Req req) {
        JsonObject order = req.store().need("property_orders", req.i("order_id"), "订单不存在");
        if (!mine(req, order)) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private static JsonObject awaitingPay(Req req) {
        JsonObject order = order(req);
        if (Store.n(order, "status") != 1 || Store.n(order, "check_status") != 2) {
            throw new Fail("该订单不在待确认状态");
        }
        return order;
    }

    private static JsonObject shape(Req req, JsonObject order) {
        JsonObject item = Store.pick(order, "id", "housing_id", "house_id", "type", "orderno", "predate", "todate",
                "allprice", "price", "discount", "status", "check_status", "createtime");
        JsonObject housing = req.store().find("housings", Store.n(order, "housing_id"));
        item.add("housing", Store.pick(housing == null ? new JsonObject() : housing, "id", "name"));
        JsonObject house = req.store().find("houses", Store.n(order, "house_id"));
        JsonObject houseItem = new JsonObject();
        houseItem.addProperty("id", Store.n(order, "house_id"));
        for (String field : new String[]{"name", "mobile", "house_number", "child_number"}) {
            houseItem.addProperty(field, house == null ? "" : Store.s(house, field));
        }
        item.add("house", houseItem);
        return item;
    }
}
