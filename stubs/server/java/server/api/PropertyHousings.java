// Stand-in for the app's backend (registration centre + company API): the project list of the property segment.
package server.api;

import server.Path;
import server.Reply;
import server.Req;


/**
 * POST /api/property/housingList (PropertySearchActivity, OwnershipActivity, FeedbackReplyActivity).
 */
@Path("property")
public class PropertyHousings {

    /**
     * The projects of company company_id that the entry (mid) is given, by id.
     */
    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }
}
