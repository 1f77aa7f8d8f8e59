// Stand-in for the app's backend (registration centre + company API): goods receiving.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/goods/...: the pickers (projects, categories, goods, specs, goods QR codes) and the
 * receipts from the company's stock (goodReceiveApply) or a project's stock (goodReceiveApply2)
 * with their histories. A goods QR code holds the code of one spec (goodspecs.code).
 */
@Path("goods")
public class Goods {

    /**
     * The projects of param company_id, by id, paged.
     */
    public Object housingList(Req req) {
        req.entry();
        List<JsonObject> rows = req.store().where("housings", "company_id", req.i("company_id"));
        rows.sort(Store.asc("id"));
        return req.page(rows, row -> Store.pick(row, "id", "name"));
    }

    public Object goodcateList(Req req) {
        req.entry();
        return GoodStock.cates(req.store());
    }

    /**
     * The company's goods with their specs and stock, by category and name, paged.
     */
    public Object goodList(Req req) {
        return req.page(GoodStock.goods(req), good -> GoodStock.pickItem(req.store(), good));
    }

    /**
     * The goods a project (param housing_id) holds, by category and name, paged.
     */
    public Object goodList2(Req req) {
        Store store = req.store();
        JsonObject housing = housing(req, req.i("housing_id"));
        String cate = req.opt("goodcate_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("goodhousings", "housing_id", Store.n(housing, "id"))) {
            JsonObject good = store.find("goods", Store.n(row, "good_id"));
            if (GoodStock.live(good) && GoodStock.inCate(good, cate) && req.like(good, "name", "search_name")) {
                rows.add(row);
            }
        }
        rows.sort(Store.asc("id"));
        return req.page(rows, row -> GoodStock.housingPickItem(store, row));
    }

    /**
     * The good and spec whose code was scanned (param content).
     */
    public Object goodQrcode(Req req) {
        JsonObject spec = scanned(req);
        JsonObject good = GoodStock.good(req, Store.n(spec, "good_id"));
        return scanAnswer(req.store(), Store.n(good, "id"), good, Store.n(spec, "id"), spec);
    }

    /**
     * As goodQrcode, the ids being the project's (param housing_id) rows; "该项目没有此物品" when the
     * project holds none of it.
     */
    public Object goodQrcode2(Req req) {
        JsonObject housing = housing(req, req.i("housing_id"));
        JsonObject spec = scanned(req);
        JsonObject good = GoodStock.good(req, Store.n(spec, "good_id"));
        Store store = req.store();
        JsonObject housingGood = GoodStock.housingGood(store, Store.n(housing, "id"), Store.n(good, "id"), false);
        JsonObject housingSpec = housingGood == null ? null : GoodStock.housingSpec(store, housingGood, Store.n(spec, "id"), false);
        if (housingSpec == null) {
            throw new Fail("该项目没有此物品");
        }
        return scanAnswer(store, Store.n(housingGood, "id"), good, Store.n(housingSpec, "id"), spec);
    }

    private static JsonObject scanned(Req req) {
        String content = req.p("content", "二维码内容").trim();
        for (JsonObject spec : req.store().where("goodspecs", "code", content)) {
            if (GoodStock.live(spec)) {
                return spec;
            }
        }
        throw new Fail("未找到该物品");
    }

    private static JsonObject scanAnswer(Store store, int goodId, JsonObject good, int specId, JsonObject spec) {
        JsonObject goodOut = new JsonObject();
        goodOut.addProperty("id", goodId);
        goodOut.addProperty("name", Store.s(good, "name"));
        goodOut.add("goodunit", GoodStock.unitName(store, Store.n(good, "goodunit_id")));
        JsonObject specOut = new JsonObject();
        specOut.addProperty("id", specId);
        specOut.addProperty("name", Store.s(spec, "name"));
        specOut.add("price", spec.get("price"));
        JsonObject data = new JsonObject();
        data.add("good", goodOut);
        data.add("spec", specOut);
        return data;
    }

    /**
     * The specs of a good of the company with price and stock, paged.
     */
    public Object goodSpecList(Req req) {
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        return req.page(GoodStock.specsOf(req.store(), Store.n(good, "id")),
                spec -> Store.pick(spec, "id", "name", "price", "number"));
    }

    /**
     * The specs of a project's good (param good_id = its goodhousings id) with the project's stock,
     * paged.
     */
    public Object goodSpecList2(Req req) {
        Store store = req.store();
        JsonObject housingGood = store.need("goodhousings", req.i("good_id"), "物品不存在");
        housing(req, Store.n(housingGood, "housing_id"));
        return req.page(GoodStock.housingSpecs(store, housingGood), row -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.n(row, "id"));
            item.addProperty("name", Store.s(store.find("goodspecs", Store.n(row, "goodspec_id")), "name"));
            item.addProperty("number", Store.n(row, "number"));
            return item;
        });
    }

    /**
     * A receipt from the company's stock by the entry (mid): type 1 for a project
     * (receive_housing_id), type 2 for oneself; at least one photo; waits for approval.
     */
    public Object goodReceiveApply(Req req) {
        int company = GoodStock.company(req);
        if (req.i("company_id") != company) {
            throw new Fail("公司信息错误");
        }
        int type = req.i("type");
        int housingId = 0;
        if (type == 1) {
            housingId = req.optInt("receive_housing_id", 0);
            if (housingId == 0) {
                throw new Fail("请选择项目");
            }
            housing(req, housingId);
        } else if (type != 2) {
            throw new Fail("参数错误: type");
        }
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        JsonObject spec = GoodStock.spec(req, req.i("good_spec_id"));
        if (Store.n(spec, "good_id") != Store.n(good, "id")) {
            throw new Fail("规格不存在");
        }
        int number = GoodStock.count(req, "领取数量");
        if (number > Store.n(spec, "number")) {
            throw new Fail("库存不足");
        }
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject row = new JsonObject();
        row.addProperty("company_id", company);
        row.addProperty("type", type);
        row.addProperty("receive_housing_id", housingId);
        row.addProperty("person_id", Store.n(req.entry(), "id"));
        row.addProperty("good_id", Store.n(good, "id"));
        row.addProperty("good_spec_id", Store.n(spec, "id"));
        row.addProperty("number", number);
        row.add("imageList", Store.array(images));
        row.addProperty("status", 1);
        req.store().insert("goodreceives", row);
        return Reply.ok("提交成功");
    }

    /**
     * A receipt from a project's stock (housing_id; good_id and good_spec_id being the project's
     * rows) by the entry (mid) for oneself; at least one photo; waits for approval.
     */
    public Object goodReceiveApply2(Req req) {
        int company = GoodStock.company(req);
        if (req.i("company_id") != company) {
            throw new Fail("公司信息错误");
        }
        Store store = req.store();
        JsonObject housing = housing(req, req.i("housing_id"));
        JsonObject housingGood = store.find("goodhousings", req.i("good_id"));
        JsonObject housingSpec = store.find("goodspechousings", req.i("good_spec_id"));
        if (housingGood == null || Store.n(housingGood, "housing_id") != Store.n(housing, "id")
                || !GoodStock.live(store.find("goods", Store.n(housingGood, "good_id")))) {
            throw new Fail("该项目没有此物品");
        }
        if (housingSpec == null || Store.n(housingSpec, "goodhousing_id") != Store.n(housingGood, "id")
                || !GoodStock.live(store.find("goodspecs", Store.n(housingSpec, "goodspec_id")))) {
            throw new Fail("规格不存在");
        }
        int number = GoodStock.count(req, "领取数量");
        if (number > Store.n(housingSpec, "number")) {
            throw new Fail("库存不足");
        }
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject row = new JsonObject();
        row.addProperty("company_id", company);
        row.addProperty("housing_id", Store.n(housing, "id"));
        row.addProperty("person_id", Store.n(req.entry(), "id"));
        row.addProperty("good_id", Store.n(housingGood, "id"));
        row.addProperty("good_spec_id", Store.n(housingSpec, "id"));
        row.addProperty("number", number);
        row.add("imageList", Store.array(images));
        row.addProperty("status", 1);
        store.insert("goodreceive2s", row);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's (mid) receipts from the company's stock in param company_id, by dates, newest
     * first, paged.
     */
    public Object goodReceiveList(Req req) {
        return req.page(mine(req, "goodreceives"), row -> GoodStock.receiveItem(req.store(), row));
    }

    /**
     * The entry's (mid) receipts from projects' stock in param company_id, by dates, newest first,
     * paged.
     */
    public Object goodReceiveList2(Req req) {
        return req.page(mine(req, "goodreceive2s"), row -> GoodStock.receive2Item(req.store(), row));
    }

    private static List<JsonObject> mine(Req req, String table) {
        int mid = Store.n(req.entry(), "id");
        return req.listed(table, "person_id", mid, row -> req.eq(row, "company_id", "company_id"));
    }

    /**
     * A project of the entry's company, else "项目不存在".
     */
    static JsonObject housing(Req req, int id) {
        JsonObject housing = req.store().find("housings", id);
        if (housing == null || Store.n(housing, "company_id") != GoodStock.company(req)) {
            throw new Fail("项目不存在");
        }
        return housing;
    }
}
