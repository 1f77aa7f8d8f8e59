// Stand-in for the app's backend (registration centre + company API): office files.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/offices/officecateList, childCateList, officeList.
 */
@Path("offices")
public class Offices {

    /**
     * The company's top categories, each with the number of files in it and its children.
     */
    public Object officecateList(Req req) {
        req.entry();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cate : req.store().where("officecates", "company_id", req.i("company_id"))) {
            if (Store.n(cate, "pid") == 0) {
                JsonObject item = Store.pick(cate, "id", "name");
                item.addProperty("number", files(req, Store.n(cate, "id")).size());
                list.add(item);
            }
        }
        return Reply.list(list);
    }

    /**
     * The child categories of category pid.
     */
    public Object childCateList(Req req) {
        req.entry();
        return Reply.list(req.store().where("officecates", "pid", req.i("pid")), "id", "name");
    }

    /**
     * The company's files in the category and its children, newest first.
     */
    public Object officeList(Req req) {
        req.entry();
        int companyId = req.i("company_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject file : files(req, req.i("officecate_id"))) {
            if (Store.n(file, "company_id") == companyId) {
                rows.add(file);
            }
        }
        rows.sort(Store.desc("createtime"));
        return req.page(rows, row -> Store.pick(row, "id", "name", "url", "createtime"));
    }

    private static List<JsonObject> files(Req req, int cateId) {
        List<JsonObject> rows = new ArrayList<>(req.store().where("offices", "officecate_id", cateId));
        for (JsonObject child : req.store().where("officecates", "pid", cateId)) {
            rows.addAll(files(req, Store.n(child, "id")));
        }
        return rows;
    }
}
