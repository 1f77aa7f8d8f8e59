// Stand-in for the app's backend (registration centre + company API): the goods catalogue and its stock.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Fail;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the goods endpoints share (no routes). Tables: goodcates (pid 0 = top level), goodunits,
 * goods (a company's catalogue) with goodspecs (number = the company's stock), goodhousings and
 * goodspechousings (a project's stock of a good and of its specs), goodreceives (receipts from the
 * company's stock: type 1 for a project, type 2 for oneself), goodreceive2s (receipts from a
 * project's stock). A deleted good or spec keeps its row with deleted 1, so old receipts still
 * name it. Receipts: status 1 applied, 2 approved.
 */
final class GoodStock {
    private GoodStock() {
    }

    /**
     * The company of the entry (mid).
     */
    static int company(Req req) {
        return Store.n(req.entry(), "company_id");
    }

    /**
     * The entry (mid) must hold this approval kind in its approve_type.
     */
    static JsonObject approver(Req req, String type) {
        JsonObject entry = req.entry();
        if (!Arrays.asList(Store.s(entry, "approve_type").split(",")).contains(type)) {
            throw new Fail("没有审批权限");
        }
        return entry;
    }

    /**
     * The table's row of param key in the approver's (entry's) company (else missing), still
     * waiting for approval, status 1 (else done).
     */
    static JsonObject pending(Req req, JsonObject entry, String table, String key, String missing, String done) {
        JsonObject row = req.store().need(table, req.i(key), missing);
        if (Store.n(row, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail(missing);
        }
        if (Store.n(row, "status") != 1) {
            throw new Fail(done);
        }
        return row;
    }

    /**
     * Marks the row approved (status 2) by the entry, now.
     */
    static void approved(JsonObject row, JsonObject entry) {
        row.addProperty("status", 2);
        row.addProperty("checker_id", Store.n(entry, "id"));
        row.addProperty("checktime", Store.now());
    }

    static boolean live(JsonObject row) {
        return row != null && Store.n(row, "deleted") == 0;
    }

    /**
     * A live good of the entry's company, else "物品不存在".
     */
    static JsonObject good(Req req, int id) {
        JsonObject good = req.store().find("goods", id);
        if (!live(good) || Store.n(good, "company_id") != company(req)) {
            throw new Fail("物品不存在");
        }
        return good;
    }

    /**
     * A live spec of a live good of the entry's company, else "规格不存在".
     */
    static JsonObject spec(Req req, int id) {
        JsonObject spec = req.store().find("goodspecs", id);
        if (!live(spec)) {
            throw new Fail("规格不存在");
        }
        good(req, Store.n(spec, "good_id"));
        return spec;
    }

    static List<JsonObject> specsOf(Store store, int goodId) {
        List<JsonObject> specs = new ArrayList<>();
        for (JsonObject spec : store.where("goodspecs", "good_id", goodId)) {
            if (live(spec)) {
                specs.add(spec);
            }
        }
        specs.sort(Store.asc("id"));
        return specs;
    }

    /**
     * The live goods of the entry's company in param goodcate_id (a child category, or a top one
     * meaning all its children; 0 or "" all) whose name contains param search_name, by id.
     */
    static List<JsonObject> goods(Req req) {
        int company = company(req);
        String cate = req.opt("goodcate_id", "");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject good : req.store().where("goods", "company_id", company)) {
            if (live(good) && inCate(good, cate) && req.like(good, "name", "search_name")) {
                goods.add(good);
            }
        }
        goods.sort(Store.asc("id"));
        return goods;
    }

    static boolean inCate(JsonObject good, String cate) {
        return cate.isEmpty() || cate.equals("0") || Store.s(good, "goodcate_id").equals(cate)
                || Store.s(good, "pcate_id").equals(cate);
    }

    /**
     * {list:[{id, name, childList:[{id, pid, name}]}]}, the two category levels.
     */
    static JsonObject cates(Store store) {
        JsonArray list = new JsonArray();
        List<JsonObject> tops = store.where("goodcates", "pid", 0);
        tops.sort(Store.asc("id"));
        for (JsonObject top : tops) {
            JsonObject item = Store.pick(top, "id", "name");
            JsonArray children = new JsonArray();
            List<JsonObject> childRows = store.where("goodcates", "pid", Store.n(top, "id"));
            childRows.sort(Store.asc("id"));
            for (JsonObject child : childRows) {
                children.add(Store.pick(child, "id", "pid", "name"));
            }
            item.add("childList", children);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject unitName(Store store, int id) {
        JsonObject out = new JsonObject();
        out.addProperty("name", Store.s(store.named("goodunits", id), "name"));
        return out;
    }

    /**
     * The spec as {id, good_id, name, number, price}.
     */
    static JsonObject specItem(JsonObject spec) {
        return Store.pick(spec, "id", "good_id", "name", "number", "price");
    }

    /**
     * A good as the pickers read it: {id, goodunit_id, name, goodunit:{id, name}, goodspec:[...]}.
     */
    static JsonObject pickItem(Store store, JsonObject good) {
        JsonObject item = Store.pick(good, "id", "goodunit_id", "name");
        item.add("goodunit", store.named("goodunits", Store.n(good, "goodunit_id")));
        JsonArray specs = new JsonArray();
        for (JsonObject spec : specsOf(store, Store.n(good, "id"))) {
            specs.add(specItem(spec));
        }
        item.add("goodspec", specs);
        return item;
    }

    // ---- a project's stock ----

    /**
     * The goodhousings row of a good in a project, made (empty) when asked to and missing.
     */
    static JsonObject housingGood(Store store, int housingId, int goodId, boolean make) {
        for (JsonObject row : store.where("goodhousings", "housing_id", housingId)) {
            if (Store.n(row, "good_id") == goodId) {
                return row;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("housing_id", housingId);
        row.addProperty("good_id", goodId);
        return store.insert("goodhousings", row);
    }

    /**
     * The goodspechousings row of a spec in a project's good, made (number 0) when asked to.
     */
    static JsonObject housingSpec(Store store, JsonObject housingGood, int specId, boolean make) {
        int housingGoodId = Store.n(housingGood, "id");
        for (JsonObject row : store.where("goodspechousings", "goodhousing_id", housingGoodId)) {
            if (Store.n(row, "goodspec_id") == specId) {
                return row;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("goodhousing_id", housingGoodId);
        row.addProperty("goodspec_id", specId);
        row.addProperty("number", 0);
        return store.insert("goodspechousings", row);
    }

    /**
     * A project's good as the pickers read it: ids are the project's rows (goodhousings,
     * goodspechousings), numbers the project's stock, names and prices the catalogue's.
     */
    static JsonObject housingPickItem(Store store, JsonObject housingGood) {
        JsonObject good = store.find("goods", Store.n(housingGood, "good_id"));
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.n(housingGood, "id"));
        item.addProperty("goodunit_id", Store.n(good, "goodunit_id"));
        item.addProperty("name", Store.s(good, "name"));
        item.add("goodunit", store.named("goodunits", Store.n(good, "goodunit_id")));
        JsonArray specs = new JsonArray();
        for (JsonObject row : housingSpecs(store, housingGood)) {
            JsonObject spec = store.find("goodspecs", Store.n(row, "goodspec_id"));
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.n(row, "id"));
            out.addProperty("good_id", Store.n(housingGood, "id"));
            out.addProperty("name", Store.s(spec, "name"));
            out.addProperty("number", Store.n(row, "number"));
            out.add("price", spec.get("price"));
            specs.add(out);
        }
        item.add("goodspec", specs);
        return item;
    }

    /**
     * The project good's spec rows whose catalogue spec is live, by id.
     */
    static List<JsonObject> housingSpecs(Store store, JsonObject housingGood) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("goodspechousings", "goodhousing_id", Store.n(housingGood, "id"))) {
            if (live(store.find("goodspecs", Store.n(row, "goodspec_id")))) {
                rows.add(row);
            }
        }
        rows.sort(Store.asc("id"));
        return rows;
    }

    // ---- receipts ----

    /**
     * A receipt from the company's stock as the history and approval lists read it.
     */
    static JsonObject receiveItem(Store store, JsonObject row) {
        JsonObject item = Store.pick(row, "id", "type", "receive_housing_id");
        JsonObject housing = store.find("housings", Store.n(row, "receive_housing_id"));
        item.addProperty("receive_housing_name", housing == null ? "" : Store.s(housing, "name"));
        addCommon(store, item, row);
        JsonObject good = store.find("goods", Store.n(row, "good_id"));
        JsonObject goodOut = Store.pick(good, "id", "name");
        goodOut.add("goodunit", unitName(store, Store.n(good, "goodunit_id")));
        item.add("good", goodOut);
        item.add("goodspec", Store.pick(store.find("goodspecs", Store.n(row, "good_spec_id")), "id", "name"));
        return item;
    }

    /**
     * A receipt from a project's stock as the history and approval lists read it.
     */
    static JsonObject receive2Item(Store store, JsonObject row) {
        JsonObject item = Store.pick(row, "id");
        addCommon(store, item, row);
        JsonObject housingGood = store.find("goodhousings", Store.n(row, "good_id"));
        JsonObject good = store.find("goods", Store.n(housingGood, "good_id"));
        JsonObject goodOut = new JsonObject();
        goodOut.addProperty("id", Store.n(housingGood, "id"));
        goodOut.addProperty("name", Store.s(good, "name"));
        goodOut.add("goodunit", unitName(store, Store.n(good, "goodunit_id")));
        item.add("goodhousing", goodOut);
        JsonObject housingSpec = store.find("goodspechousings", Store.n(row, "good_spec_id"));
        JsonObject spec = store.find("goodspecs", Store.n(housingSpec, "goodspec_id"));
        JsonObject specOut = new JsonObject();
        specOut.addProperty("id", Store.n(housingSpec, "id"));
        specOut.addProperty("name", Store.s(spec, "name"));
        item.add("goodspechousing", specOut);
        return item;
    }

    private static void addCommon(Store store, JsonObject item, JsonObject row) {
        for (String field : new String[]{"person_id", "good_id", "good_spec_id", "number"}) {
            item.add(field, row.get(field));
        }
        item.add("imageList", row.get("imageList").deepCopy());
        item.add("status", row.get("status"));
        item.add("createtime", row.get("createtime"));
        item.add("person", store.person(Store.n(row, "person_id")));
    }

    /**
     * Param number as a count above 0, else Fail(msg).
     */
    static int count(Req req, String label) {
        int number = req.i("number");
        if (number <= 0) {
            throw new Fail(label + "须大于0");
        }
        return number;
    }

    /**
     * Takes number off a stock row ("库存不足" when it holds less).
     */
    static void take(JsonObject stock, int number) {
        int left = Store.n(stock, "number");
        if (number > left) {
            throw new Fail("库存不足");
        }
        stock.addProperty("number", left - number);
    }

    static void put(JsonObject stock, int number) {
        stock.addProperty("number", Store.n(stock, "number") + number);
    }
}
