// Stand-in for the app's backend (registration centre + company API): several images uploaded at once.
package server.api;

import com.google.gson.JsonObject;
import server.NoSign;
import server.Open;
import server.Path;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/communal/uploadMultipleImage.
 */
@Path("communal")
public class CommunalUploadMultipleImage {

    /**
     * Stores the file parts "file[]" (the photos of an income or expense record) and answers their
     * paths in the order sent.
     */
    @Open
    @NoSign
    public Object uploadMultipleImage(Req req) {
        List<String> files = req.files("file[]", "请上传图片");
        JsonObject data = new JsonObject();
        data.add("path", Store.array(files));
        return data;
    }
}
