// Stand-in for the app's backend (registration centre + company API): the public register of hires.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/home/personPublicList.
 */
@Path("home")
public class HomePersonPublic {

    /**
     * The register's rows for a person (name and ID card both match): where the person worked, with
     * that company's HR contact.
     */
    public Object personPublicList(Req req) {
        req.entry();
        String name = req.p("name", "姓名").trim();
        String idcard = req.p("idcard", "身份证号").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject person : req.store().where("person_publics", "name", name)) {
            if (Store.s(person, "idcard").equalsIgnoreCase(idcard)) {
                list.add(Store.pick(person, "id", "company_name", "company_hr_name", "company_hr_mobile", "name", "mobile"));
            }
        }
        return Reply.list(list);
    }
}
