// Stand-in for the app's backend (registration centre + company API): the house search of the property segment.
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
 * POST /api/property/searchHouse (PropertySearchActivity, OwnershipActivity, OwnershipHouseActivity,
 * ProceedingSearchActivity).
 */
@Path("property")
public class PropertyHouses {

    /**
     * The houses of project housing_id whose number ("2栋", "2栋-301", "301"), owner name or mobile
     * contains the text house_number, by id.
     */
    public Object searchHouse(Req req) {
        req.entry();
        int housingId = req.optInt("housing_id", 0);
        if (housingId == 0) {
            throw new Fail("请先选择小区");
        }
        String text = req.p("house_number", "房号/姓名/手机号").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject house : req.store().where("houses", "housing_id", housingId)) {
            String number = Store.s(house, "house_number") + "-" + Store.s(house, "child_number");
            String owner = Store.s(house, "name") + " " + Store.s(house, "mobile") + " " + Store.s(house, "mobile2");
            if (number.toLowerCase().contains(text) || owner.toLowerCase().contains(text)) {
                list.add(shape(req.store(), house));
            }
        }
        list.sort(Store.asc("id"));
        return Reply.list(list);
    }

    /**
     * A houses row in the shape the app reads; fields a row lacks answer
     * "" or 0, its company is its project's.
     */
    public static JsonObject shape(Store store, JsonObject house) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.n(house, "id"));
        int companyId = Store.n(house, "company_id");
        if (companyId == 0) {
            JsonObject housing = store.find("housings", Store.n(house, "housing_id"));
            companyId = housing == null ? 0 : Store.n(housing, "company_id");
        }
        out.addProperty("company_id", companyId);
        out.addProperty("housing_id", Store.n(house, "housing_id"));
        out.addProperty("ownership_id", Store.n(house, "ownership_id"));
        for (String field : new String[]{"name", "mobile", "mobile2", "idcard", "usename", "usemobile", "house_number", "child_number"}) {
            out.addProperty(field, Store.s(house, field));
        }
        out.addProperty("house_area", number(house, "house_area"));
        out.addProperty("property_price", number(house, "property_price"));
        out.addProperty("remark", Store.s(house, "remark"));
        out.addProperty("ownership", Store.s(house, "ownership"));
        return out;
    }

    /**
     * A number field as double (0 if absent).
     */
    public static double number(JsonObject row, String field) {
        String value = Store.s(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
