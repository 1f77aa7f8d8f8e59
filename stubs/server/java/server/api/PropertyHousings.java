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
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject housing : Noticerecords.housings(req)) {
            list.add(Store.pick(housing, "id", "name"));
        }
        return Reply.list(list);
    }
}
