// Stand-in for the app's backend (registration centre + company API): residents' feedback and its reply (意见反馈回复).
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/feedbacks/feedbackList, feedbackSubmit.
 */
@Path("feedbacks")
public class Feedbacks {

    /**
     * The entry's feedback records of company company_id, newest first, filtered by start_date and
     * end_date on createtime.
     */
    public Object feedbackList(Req req) {
        List<JsonObject> rows = Noticerecords.mine(req, "feedbacks");
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "house_number", "name", "nickname", "feedback", "reply", "createtime");
            item.add("imageList1", row.get("images1").deepCopy());
            item.add("imageList2", row.get("images2").deepCopy());
            item.add("housing", req.store().named("housings", Store.n(row, "housing_id")));
            return item;
        });
    }

    /**
     * Stores a resident's feedback and the reply given, in one of the entry's projects: the
     * resident by house number, name or other name (one at least), with photos of each
     * (image1[] for the feedback, image2[] for the reply, one at least each).
     */
    public Object feedbackSubmit(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        int housingId = Noticerecords.housingOf(req, "housing_id");
        String houseNumber = req.opt("house_number", "").trim();
        String name = req.opt("name", "").trim();
        String nickname = req.opt("nickname", "").trim();
        if (houseNumber.isEmpty() && name.isEmpty() && nickname.isEmpty()) {
            throw new Fail("房号、姓名、其他称呼至少填一项");
        }
        String feedback = req.p("feedback", "业主意见");
        String reply = req.p("reply", "意见回复");
        List<String> images1 = req.files("image1[]", "请上传业主意见图片");
        List<String> images2 = req.files("image2[]", "请上传意见回复图片");
        JsonObject row = new JsonObject();
        row.addProperty("company_id", companyId);
        row.addProperty("housing_id", housingId);
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("house_number", houseNumber);
        row.addProperty("name", name);
        row.addProperty("nickname", nickname);
        row.addProperty("feedback", feedback);
        row.addProperty("reply", reply);
        row.add("images1", Store.array(images1));
        row.add("images2", Store.array(images2));
        req.store().insert("feedbacks", row);
        return Reply.ok("提交成功");
    }
}
