// Stand-in for the app's backend (registration centre + company API): approvals of income and expense records.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;

import java.util.List;

/**
 * POST /api/user/approveShouzhiList, approveShouzhiCheck (approval kind "2").
 */
@Path("user")
public class UserShouzhiApprovals {

    /**
     * Every record of param company_id (the approver's company), by dates, newest first, paged.
     */
    public Object approveShouzhiList(Req req) {
        GoodStock.approver(req, "2");
        int companyId = Shouzhis.company(req);
        List<JsonObject> rows = req.listed("shouzhis", "company_id", companyId, row -> true);
        return req.page(rows, row -> Shouzhis.item(req.store(), row));
    }

    /**
     * Approves a waiting record of the approver's company.
     */
    public Object approveShouzhiCheck(Req req) {
        JsonObject entry = GoodStock.approver(req, "2");
        JsonObject row = GoodStock.pending(req, entry, "shouzhis", "shouzhi_id", "记录不存在", "该记录已审核");
        GoodStock.approved(row, entry);
        return Reply.ok("审核成功");
    }
}
