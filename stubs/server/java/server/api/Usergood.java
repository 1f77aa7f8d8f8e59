// Stand-in for the app's backend (registration centre + company API): managing the goods catalogue.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/usergood/...: the company's goods catalogue, managed by an entry with approval kind
 * "5": goods, their specs, stock in (goodSpecIn) and out (goodSpecClose), each movement kept in
 * goodspecrecords (type 1 in, 2 out). Categories and units are read by everyone.
 */
@Path("usergood")
public class Usergood {

    public Object goodcateList(Req req) {
        req.entry();
        return GoodStock.cates(req.store());
    }

    public Object goodunitList(Req req) {
        req.entry();
        List<JsonObject> units = new ArrayList<>(req.store().table("goodunits"));
        units.sort(Store.asc("id"));
        return Reply.list(units, "id", "name");
    }

    /**
     * The company's goods with their specs, by category and name, paged.
     */
    public Object goodList(Req req) {
        GoodStock.approver(req, "5");
        Store store = req.store();
        return req.page(GoodStock.goods(req), good -> {
            JsonObject item = Store.pick(good, "id", "pcate_id", "goodcate_id", "goodunit_id", "name");
            JsonArray specs = new JsonArray();
            for (JsonObject spec : GoodStock.specsOf(store, Store.n(good, "id"))) {
                specs.add(GoodStock.specItem(spec));
            }
            item.add("goodspec", specs);
            return item;
        });
    }

    /**
     * A new good in a child category with a unit, a name and at least one spec (specjson:
     * [{name, number, price}]).
     */
    public Object goodAdd(Req req) {
        JsonObject entry = GoodStock.approver(req, "5");
        Store store = req.store();
        JsonObject cate = childCate(req);
        int unitId = unitId(req);
        String name = req.p("name", "物品名称").trim();
        List<JsonObject> specs = new ArrayList<>();
        JsonArray specJson;
        try {
            specJson = JsonParser.parseString(req.p("specjson", "物品规格")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("物品规格输入错误");
        }
        for (JsonElement element : specJson) {
            JsonObject in = element.getAsJsonObject();
            JsonObject spec = new JsonObject();
            spec.addProperty("name", Store.s(in, "name").trim());
            try {
                spec.addProperty("number", Integer.parseInt(Store.s(in, "number").trim()));
                spec.addProperty("price", Double.parseDouble(Store.s(in, "price").trim()));
            } catch (NumberFormatException e) {
                throw new Fail("物品规格输入错误");
            }
            if (Store.s(spec, "name").isEmpty() || Store.n(spec, "number") < 0 || spec.get("price").getAsDouble() <= 0) {
                throw new Fail("物品规格输入错误");
            }
            specs.add(spec);
        }
        if (specs.isEmpty()) {
            throw new Fail("请添加物品规格");
        }
        JsonObject good = new JsonObject();
        good.addProperty("company_id", Store.n(entry, "company_id"));
        good.addProperty("pcate_id", Store.n(cate, "pid"));
        good.addProperty("goodcate_id", Store.n(cate, "id"));
        good.addProperty("goodunit_id", unitId);
        good.addProperty("name", name);
        store.insert("goods", good);
        for (JsonObject spec : specs) {
            addSpec(store, Store.n(good, "id"), spec);
        }
        return Reply.ok("添加成功");
    }

    /**
     * Changes a good's category, unit and name.
     */
    public Object goodEdit(Req req) {
        GoodStock.approver(req, "5");
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        JsonObject cate = childCate(req);
        int unitId = unitId(req);
        good.addProperty("pcate_id", Store.n(cate, "pid"));
        good.addProperty("goodcate_id", Store.n(cate, "id"));
        good.addProperty("goodunit_id", unitId);
        good.addProperty("name", req.p("name", "物品名称").trim());
        return Reply.ok("修改成功");
    }

    /**
     * Deletes a good and its specs (their rows stay for the old receipts).
     */
    public Object goodDel(Req req) {
        GoodStock.approver(req, "5");
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        for (JsonObject spec : GoodStock.specsOf(req.store(), Store.n(good, "id"))) {
            spec.addProperty("deleted", 1);
        }
        good.addProperty("deleted", 1);
        return Reply.ok("删除成功");
    }

    /**
     * The specs of a good with stock and price, by id.
     */
    public Object goodSpecList(Req req) {
        GoodStock.approver(req, "5");
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        return Reply.list(GoodStock.specsOf(req.store(), Store.n(good, "id")), "id", "name", "number", "price");
    }

    public Object goodSpecAdd(Req req) {
        GoodStock.approver(req, "5");
        JsonObject good = GoodStock.good(req, req.i("good_id"));
        JsonObject spec = new JsonObject();
        spec.addProperty("name", req.p("name", "规格名称").trim());
        int number = req.i("number");
        if (number < 0) {
            throw new Fail("剩余数量输入错误");
        }
        spec.addProperty("number", number);
        spec.addProperty("price", price(req));
        addSpec(req.store(), Store.n(good, "id"), spec);
        return Reply.ok("添加成功");
    }

    /**
     * Changes a spec's name and price (its stock moves only in and out).
     */
    public Object goodSpecEdit(Req req) {
        GoodStock.approver(req, "5");
        JsonObject spec = GoodStock.spec(req, req.i("spec_id"));
        spec.addProperty("name", req.p("name", "规格名称").trim());
        spec.addProperty("price", price(req));
        return Reply.ok("修改成功");
    }

    public Object goodSpecDel(Req req) {
        GoodStock.approver(req, "5");
        GoodStock.spec(req, req.i("spec_id")).addProperty("deleted", 1);
        return Reply.ok("删除成功");
    }

    /**
     * Books number into a spec's stock, with the purchaser, time, remark and at least one photo.
     */
    public Object goodSpecIn(Req req) {
        JsonObject spec = movement(req, 1, "入库数量");
        GoodStock.put(spec, req.i("number"));
        return Reply.ok("入库成功");
    }

    /**
     * Takes number out of a spec's stock ("库存不足" beyond it), with the person, time, remark and
     * at least one photo.
     */
    public Object goodSpecClose(Req req) {
        JsonObject spec = movement(req, 2, "出库数量");
        GoodStock.take(spec, req.i("number"));
        return Reply.ok("出库成功");
    }

    /**
     * Checks and records a stock movement of the spec of param spec_id; answers the spec.
     */
    private static JsonObject movement(Req req, int type, String label) {
        JsonObject entry = GoodStock.approver(req, "5");
        Store store = req.store();
        JsonObject spec = GoodStock.spec(req, req.i("spec_id"));
        int number = GoodStock.count(req, label);
        JsonObject person = store.find("entries", req.i("person_id"));
        if (person == null || Store.n(person, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("人员不存在");
        }
        List<String> images = req.files("image[]", "请上传图片");
        if (type == 2 && number > Store.n(spec, "number")) {
            throw new Fail("库存不足");
        }
        JsonObject row = new JsonObject();
        row.addProperty("spec_id", Store.n(spec, "id"));
        row.addProperty("type", type);
        row.addProperty("number", number);
        row.addProperty("person_id", Store.n(person, "id"));
        row.addProperty("time", req.opt("time", Store.nowText()));
        row.addProperty("remark", req.opt("remark", ""));
        row.add("imageList", Store.array(images));
        row.addProperty("mid", Store.n(entry, "id"));
        store.insert("goodspecrecords", row);
        return spec;
    }

    /**
     * The company's people (entries) whose name or mobile contains param search_name, by id, paged.
     */
    public Object personList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        String search = req.opt("search_name", "").trim();
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> entries = store.where("entries", "company_id", Store.n(entry, "company_id"));
        entries.sort(Store.asc("id"));
        for (JsonObject row : entries) {
            JsonObject person = store.person(Store.n(row, "id"));
            if (search.isEmpty() || Store.s(person, "name").contains(search) || Store.s(person, "mobile").contains(search)) {
                list.add(person);
            }
        }
        return req.page(list);
    }

    private static JsonObject childCate(Req req) {
        JsonObject cate = req.store().find("goodcates", req.i("goodcate_id"));
        if (cate == null || Store.n(cate, "pid") == 0) {
            throw new Fail("请选择物品分类");
        }
        return cate;
    }

    private static int unitId(Req req) {
        return Store.n(req.store().need("goodunits", req.i("goodunit_id"), "请选择物品单位"), "id");
    }

    private static double price(Req req) {
        double price = req.d("price");
        if (price <= 0) {
            throw new Fail("单价输入错误");
        }
        return price;
    }

    /**
     * Stores a spec of the good; its QR code text is "WP" + its id.
     */
    private static void addSpec(Store store, int goodId, JsonObject spec) {
        spec.addProperty("good_id", goodId);
        store.insert("goodspecs", spec);
        spec.addProperty("code", "WP" + Store.n(spec, "id"));
    }
}
