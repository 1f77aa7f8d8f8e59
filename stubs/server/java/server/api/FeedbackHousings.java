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
 * POST /api/property/housingList (FeedbackReplyActivity, also PropertySearchActivity and
 * OwnershipActivity).
 */
@Path("property")
public class FeedbackHousings {

    /**
     * The projects the entry (mid) works in, of company company_id.
     */
    public Object housingList(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject housing : Noticerecords.housings(req)) {
            list.add(Store.pick(housing, "id", "name"));
        }
        return Reply.list(list);
    }
}
