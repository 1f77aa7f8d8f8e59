// Stand-in for the app's backend (registration centre + company API): house decoration.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;
import server.Unsigned;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * POST /api/decoration/housingList, getHouse, decorationList, decorationSubmit, contract,
 * applyContract, housePosition, inspectionList, addInspection, cplInspection.
 * Tables: houses (verify_status 1 not inspected, 2 inspected), decorations (applications),
 * decoration_contracts (a project's contract documents), decoration_positions,
 * decoration_inspections.
 */
@Path("decoration")
public class Decoration {

    /**
     * The projects of company company_id the entry (mid) works in.
     */
    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }

    /**
     * The houses of project housing_id whose number (house_number + child_number), owner name or
     * mobile contains param house_number.
     */
    public Object getHouse(Req req) {
        req.entry();
        int housingId = req.i("housing_id");
        String search = req.p("house_number", "房号/姓名/手机号");
        JsonObject housing = req.store().need("housings", housingId, "小区不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject house : req.store().where("houses", "housing_id", housingId)) {
            if (found(house, search)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.n(house, "id"));
                item.addProperty("company_id", Store.n(housing, "company_id"));
                item.addProperty("housing_id", housingId);
                item.addProperty("name", Store.s(house, "name"));
                item.addProperty("mobile", Store.s(house, "mobile"));
                item.addProperty("idcard", Store.s(house, "idcard"));
                item.addProperty("house_number", number(house));
                item.addProperty("verify_status", verifyStatus(house));
                list.add(item);
            }
        }
        list.sort(Comparator.comparing((JsonObject item) -> Store.s(item, "house_number")));
        return Reply.list(list);
    }

    /**
     * The applications of house house_id, newest first, paged.
     */
    public Object decorationList(Req req) {
        req.entry();
        JsonObject house = house(req);
        List<JsonObject> rows = req.store().where("decorations", "house_id", Store.n(house, "id"));
        rows.sort(Store.desc("createtime"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "house_id", "type", "imageList", "status", "createtime");
            JsonObject h = new JsonObject();
            h.addProperty("id", Store.n(house, "id"));
            h.addProperty("name", Store.s(house, "name"));
            h.addProperty("house_number", number(house));
            item.add("house", h);
            return item;
        });
    }

    /**
     * A new application (status 1, applied) with the photos, the owner's and the site manager's
     * signatures (base64 PNG text, kept as uploads) and the project's contract documents of now.
     */
    @Unsigned({"signature", "signature2"})
    public Object decorationSubmit(Req req) throws IOException {
        JsonObject entry = req.entry();
        JsonObject house = house(req);
        int type = req.i("type");
        if (type != 1 && type != 2) {
            throw new Fail("资料类型错误");
        }
        List<String> images = req.files("image[]", "请上传房产证或购房合同照片");
        String signature = signature(req, "signature", "请业主签名");
        String signature2 = signature(req, "signature2", "请现场负责人签名");
        JsonObject contracts = contracts(req, Store.n(house, "housing_id"));
        JsonObject row = new JsonObject();
        row.addProperty("house_id", Store.n(house, "id"));
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("type", type);
        row.add("imageList", Store.array(images));
        row.addProperty("signature", signature);
        row.addProperty("signature2", signature2);
        row.addProperty("status", 1);
        for (int i = 1; i <= 8; i++) {
            row.addProperty("contract" + i, Store.s(contracts, "contract" + i));
        }
        req.store().insert("decorations", row);
        return Reply.ok("提交成功");
    }

    /**
     * The contract documents of the house's project, for a new application.
     */
    public Object contract(Req req) {
        req.entry();
        return contractsOf(contracts(req, Store.n(house(req), "housing_id")));
    }

    /**
     * The contract documents an application was made with.
     */
    public Object applyContract(Req req) {
        req.entry();
        return contractsOf(req.store().need("decorations", req.i("decoration_id"), "装修申请不存在"));
    }

    /**
     * The inspection positions, ascending by id (the app compares them with the inspected ones in
     * that order).
     */
    public Object housePosition(Req req) {
        req.entry();
        List<JsonObject> rows = new ArrayList<>(req.store().table("decoration_positions"));
        rows.sort(Store.asc("id"));
        return Reply.list(rows, "id", "name");
    }

    /**
     * The inspection issues of house house_id, newest first.
     */
    public Object inspectionList(Req req) {
        req.entry();
        JsonObject house = house(req);
        List<JsonObject> rows = req.store().where("decoration_inspections", "house_id", Store.n(house, "id"));
        rows.sort(Store.desc("createtime"));
        return Reply.list(rows, "id", "position_id", "position", "content", "imageList", "status", "rectify_status");
    }

    /**
     * A new inspection issue with its photos. Status 1 (合格) needs no rectifying (rectify_status
     * 2); status 2 (不合格) waits for it (rectify_status 1).
     */
    public Object addInspection(Req req) {
        JsonObject entry = req.entry();
        JsonObject house = house(req);
        JsonObject position = req.store().need("decoration_positions", req.i("position_id"), "请选择位置");
        String content = req.p("content", "内容");
        int status = req.i("status");
        if (status != 1 && status != 2) {
            throw new Fail("状态错误");
        }
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject row = new JsonObject();
        row.addProperty("house_id", Store.n(house, "id"));
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("position_id", Store.n(position, "id"));
        row.addProperty("position", Store.s(position, "name"));
        row.addProperty("content", content);
        row.add("imageList", Store.array(images));
        row.addProperty("status", status);
        row.addProperty("rectify_status", status == 2 ? 1 : 2);
        req.store().insert("decoration_inspections", row);
        return Reply.ok("提交成功");
    }

    /**
     * Completes the house's inspection (verify_status 2) with the signature, once every position
     * has an issue.
     */
    @Unsigned({"signature"})
    public Object cplInspection(Req req) throws IOException {
        JsonObject entry = req.entry();
        JsonObject house = house(req);
        if (verifyStatus(house) == 2) {
            throw new Fail("该房屋已验房");
        }
        for (JsonObject position : req.store().table("decoration_positions")) {
            boolean done = false;
            for (JsonObject row : req.store().where("decoration_inspections", "house_id", Store.n(house, "id"))) {
                done |= Store.n(row, "position_id") == Store.n(position, "id");
            }
            if (!done) {
                throw new Fail("验房未完成");
            }
        }
        house.addProperty("verify_signature", signature(req, "signature", "请手写签名"));
        house.addProperty("verify_mid", Store.n(entry, "id"));
        house.addProperty("verify_time", Store.now());
        house.addProperty("verify_status", 2);
        return Reply.ok("验房完成");
    }

    // ---- helpers ----

    private static JsonObject house(Req req) {
        return req.store().need("houses", req.i("house_id"), "房屋不存在");
    }

    private static String number(JsonObject house) {
        return Store.s(house, "house_number") + Store.s(house, "child_number");
    }

    /**
     * Whether the house's number (house_number + child_number), owner name or mobile contains the
     * search text.
     */
    static boolean found(JsonObject house, String search) {
        return number(house).contains(search) || Store.s(house, "name").contains(search)
                || Store.s(house, "mobile").contains(search);
    }

    private static int verifyStatus(JsonObject house) {
        return Store.n(house, "verify_status") == 2 ? 2 : 1;
    }

    private static JsonObject contracts(Req req, int housingId) {
        List<JsonObject> rows = req.store().where("decoration_contracts", "housing_id", housingId);
        if (rows.isEmpty()) {
            throw new Fail("该小区暂无装修合同");
        }
        return rows.get(0);
    }

    private static JsonObject contractsOf(JsonObject row) {
        JsonObject data = new JsonObject();
        for (int i = 1; i <= 8; i++) {
            data.addProperty("contract" + i, Store.s(row, "contract" + i));
        }
        return data;
    }

    /**
     * A hand signature sent as base64 PNG text, saved as an upload; answers its path.
     */
    static String signature(Req req, String key, String missing) throws IOException {
        if (!req.has(key)) {
            throw new Fail(missing);
        }
        byte[] png;
        try {
            png = Base64.getMimeDecoder().decode(req.opt(key, ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("签名图片格式错误");
        }
        if (png.length < 8 || (png[0] & 0xff) != 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            throw new Fail("签名图片格式错误");
        }
        return req.server().saveUpload(png, "png");
    }
}
