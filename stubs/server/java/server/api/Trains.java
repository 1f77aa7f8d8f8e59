// Stand-in for the app's backend (registration centre + company API): training and exams.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * POST /api/trains/trainList, trainquestion, trainscore.
 */
@Path("trains")
public class Trains {

    /**
     * The company's trainings of a kind (datatype 1..3), of a type (1 document, 2 video, 3 link, 0
     * all), by "sort" (ascending) or "createtime" (newest first).
     */
    public Object trainList(Req req) {
        JsonObject entry = req.entry();
        int datatype = req.i("datatype");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store().where("trains", "company_id", Store.n(entry, "company_id"))) {
            if (Store.n(row, "datatype") == datatype && req.eq(row, "type", "type")) {
                rows.add(row);
            }
        }
        String sorttype = req.p("sorttype");
        if (sorttype.equals("createtime")) {
            rows.sort(Store.desc("createtime"));
        } else if (sorttype.equals("sort")) {
            rows.sort(Store.asc("sort").thenComparing(Comparator.comparingInt(row -> Store.n(row, "id"))));
        } else {
            throw new Fail("参数错误: sorttype");
        }
        return req.page(rows, row -> Store.pick(row, "id", "title", "type", "file", "video", "url", "createtime"));
    }

    /**
     * The training's exam questions, always in the same order.
     */
    public Object trainquestion(Req req) {
        req.entry();
        JsonObject train = req.store().need("trains", req.i("train_id"), "培训不存在");
        List<JsonObject> rows = req.store().where("train_questions", "train_id", Store.n(train, "id"));
        rows.sort(Store.asc("sort").thenComparing(Comparator.comparingInt(row -> Store.n(row, "id"))));
        return Reply.list(rows, "id", "type", "title", "itemList", "answer", "score");
    }

    /**
     * Saves the entry's (mid) score of a training, replacing an earlier one.
     */
    public Object trainscore(Req req) {
        JsonObject entry = req.entry();
        JsonObject train = req.store().need("trains", req.i("train_id"), "培训不存在");
        int score = req.i("score");
        for (JsonObject row : req.store().where("train_scores", "train_id", Store.n(train, "id"))) {
            if (Store.n(row, "mid") == Store.n(entry, "id")) {
                row.addProperty("score", score);
                row.addProperty("createtime", Store.now());
                return Reply.ok("保存成功");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("train_id", Store.n(train, "id"));
        row.addProperty("score", score);
        req.store().insert("train_scores", row);
        return Reply.ok("保存成功");
    }
}
