// Stand-in for the app's backend (registration centre + company API): single file upload.
package server.api;

import com.google.gson.JsonObject;
import server.NoSign;
import server.Open;
import server.Path;
import server.Req;

import java.util.List;

/**
 * POST /api/communal/uploadFile.
 */
@Path("communal")
public class CommunalUploadFile {

    /**
     * Stores the one file part "file" (a handover recording) and answers its path.
     */
    @Open
    @NoSign
    public Object uploadFile(Req req) {
        List<String> files = req.files("file", "请选择上传文件");
        JsonObject data = new JsonObject();
        data.addProperty("path", files.get(0));
        return data;
    }
}
