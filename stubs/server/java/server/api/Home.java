// Stand-in for the app's backend (registration centre + company API): the member's companies.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.WriterException;
import server.Path;
import server.QrCode;
import server.Req;
import server.Reply;
import server.Store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * POST /api/home/companyList, appPermission, handoverQrcode.
 */
@Path("home")
public class Home {

    /**
     * The token's member's company entries, each with its company, projects (housings) and jobs.
     * The app sends the login id as mid at first and an entry id later, so the member comes from
     * the token.
     */
    public Object companyList(Req req) {
        req.p("mid");
        Store store = req.store();
        List<JsonObject> entries = store.where("entries", "member_id", Store.n(req.member(), "id"));
        entries.sort(Store.asc("id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.n(entry, "id"));
            item.addProperty("company_id", Store.n(entry, "company_id"));
            item.addProperty("job_id", Store.s(entry, "job_id"));
            JsonObject company = store.find("companies", Store.n(entry, "company_id"));
            item.add("company", company == null ? new JsonObject() : Store.pick(company, "id", "name"));
            JsonArray housingList = new JsonArray();
            for (int id : Store.ids(entry, "housing_ids")) {
                JsonObject housing = store.find("housings", id);
                if (housing != null) {
                    housingList.add(Store.pick(housing, "id", "name"));
                }
            }
            item.add("housingList", housingList);
            JsonArray jobList = new JsonArray();
            for (int id : Store.ids(entry, "job_id")) {
                JsonObject job = store.find("jobs", id);
                if (job != null) {
                    jobList.add(Store.pick(job, "id", "name"));
                }
            }
            item.add("jobList", jobList);
            list.add(item);
        }
        return Reply.list(list);
    }

    /**
     * The feature ids (1..28) the jobs of the entry (mid) grant, ascending.
     */
    public Object appPermission(Req req) {
        JsonObject entry = req.entry();
        TreeSet<Integer> ids = new TreeSet<>();
        for (int jobId : Store.ids(entry, "job_id")) {
            JsonObject job = req.store().find("jobs", jobId);
            if (job != null) {
                ids.addAll(Store.ids(job, "permissions"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            list.add(item);
        }
        return Reply.list(list);
    }

    /**
     * The entry's handover QR image path. The code holds "name-mobile" of its member, which
     * HandoverActivity splits at "-" into accepter and qrcode_content. Made once, kept as an upload.
     */
    public Object handoverQrcode(Req req) throws IOException, WriterException {
        JsonObject entry = req.entry();
        JsonObject member = req.member();
        return QrCode.kept(req.server(), entry, Store.s(member, "name") + "-" + Store.s(member, "mobile"));
    }
}
