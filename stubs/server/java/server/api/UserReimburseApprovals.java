// Stand-in for the app's backend (registration centre + company API): approvals of reimbursement claims.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/user/approveReimburseList, approveReimburseCheck (approval kind "3"). Approving a
 * goods claim (type 2) puts its goods into the company's stock.
 */
@Path("user")
public class UserReimburseApprovals {

    /**
     * Every claim of param company_id (the approver's company) with its claimant, by dates, newest
     * first, paged.
     */
    public Object approveReimburseList(Req req) {
        GoodStock.approver(req, "3");
        int companyId = Shouzhis.company(req);
        Store store = req.store();
        List<JsonObject> rows = req.listed("reimburses", "company_id", companyId, row -> true);
        return req.page(rows, row -> {
            JsonObject item = Reimburses.item(store, row);
            item.add("person", store.person(Store.n(row, "mid")));
            return item;
        });
    }

    /**
     * Approves a waiting claim of the approver's company.
     */
    public Object approveReimburseCheck(Req req) {
        JsonObject entry = GoodStock.approver(req, "3");
        Store store = req.store();
        JsonObject row = GoodStock.pending(req, entry, "reimburses", "reimburse_id", "报销不存在", "该报销已审核");
        for (JsonElement line : row.getAsJsonArray("goods")) {
            JsonObject spec = store.find("goodspecs", Store.n(line.getAsJsonObject(), "good_spec_id"));
            if (GoodStock.live(spec)) {
                GoodStock.put(spec, Store.n(line.getAsJsonObject(), "number"));
            }
        }
        GoodStock.approved(row, entry);
        return Reply.ok("审核成功");
    }
}
