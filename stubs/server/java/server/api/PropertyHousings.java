// Stand-in for the app's backend (registration centre + company API): the project list of the property segment.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/property/housingList (PropertySearchActivity, OwnershipActivity, FeedbackReplyActivity).
 */
@Path("property")
public class PropertyHousings {

    /**
     * The projects of company company_id that the entry (mid) is given, by id.
     */
    public Object housingList(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        List<JsonObject> list = new ArrayList<>();
        for (int id : Store.ids(entry, "housing_ids")) {
            JsonObject housing = req.store().find("housings", id);
            if (housing != null && Store.n(housing, "company_id") == companyId) {
                list.add(Store.pick(housing, "id", "name"));
            }
        }
        list.sort(Store.asc("id"));
        return Reply.list(list);
    }
}
