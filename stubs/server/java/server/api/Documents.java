// Stand-in for the app's backend (registration centre + company API): documents to read and sign.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/documents/documentList, documentContent, documentSign, documentSignList.
 */
@Path("documents")
public class Documents {

    /**
     * The company's documents, newest first, each with how many have signed it.
     */
    public Object documentList(Req req) {
        req.entry();
        List<JsonObject> rows = req.store().where("documents", "company_id", req.i("company_id"));
        rows.sort(Store.desc("createtime"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "title", "createtime");
            item.addProperty("signnumber", req.store().where("document_signs", "document_id", Store.n(row, "id")).size());
            return item;
        });
    }

    /**
     * The document's HTML and whether the entry (mid) signed it: 1 signed, 2 not.
     */
    public Object documentContent(Req req) {
        JsonObject entry = req.entry();
        JsonObject document = req.store().need("documents", req.i("document_id"), "文件不存在");
        if (Store.n(document, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("文件不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", Store.s(document, "content"));
        data.addProperty("is_sign", signOf(req, entry, document) == null ? 2 : 1);
        return data;
    }

    /**
     * Signs the document once for the entry (mid).
     */
    public Object documentSign(Req req) {
        JsonObject entry = req.entry();
        JsonObject document = req.store().need("documents", req.i("document_id"), "文件不存在");
        if (Store.n(document, "company_id") != req.i("company_id")
                || Store.n(entry, "company_id") != req.i("company_id")) {
            throw new Fail("文件不存在");
        }
        if (signOf(req, entry, document) != null) {
            throw new Fail("已签收过该文件");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("document_id", Store.n(document, "id"));
        sign.addProperty("mid", Store.n(entry, "id"));
        sign.addProperty("company_id", Store.n(entry, "company_id"));
        req.store().insert("document_signs", sign);
        return Reply.ok("签收成功");
    }

    /**
     * The entry's signs in the company, newest first, by sign date.
     */
    public Object documentSignList(Req req) {
        return req.page(Noticerecords.mine(req, "document_signs"), sign -> {
            JsonObject item = Store.pick(sign, "id", "document_id", "createtime");
            JsonObject document = req.store().find("documents", Store.n(sign, "document_id"));
            item.add("document", Store.pick(document, "id", "title"));
            return item;
        });
    }

    private static JsonObject signOf(Req req, JsonObject entry, JsonObject document) {
        for (JsonObject sign : req.store().where("document_signs", "document_id", Store.n(document, "id"))) {
            if (Store.n(sign, "mid") == Store.n(entry, "id")) {
                return sign;
            }
        }
        return null;
    }
}
