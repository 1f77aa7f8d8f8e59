// Stand-in for the app's backend (registration centre + company API): QR images it hands out.
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A 400x400 black-on-white QR code of a text, as PNG bytes (zxing core), and one kept as an upload.
 */
public class QrCode {
    /**
     * {"qrcode": path} of the row's QR image (its field qrcode): made of the text once and kept as
     * an upload, made again when that upload is gone.
     */
    public static JsonObject kept(Server server, JsonObject row, String text) throws IOException, WriterException {
        String path = Store.s(row, "qrcode");
        if (path.isEmpty() || !server.uploadFile(path).isFile()) {
            path = server.saveUpload(png(text), "png");
            row.addProperty("qrcode", path);
        }
        JsonObject data = new JsonObject();
        data.addProperty("qrcode", path);
        return data;
    }

    public static byte[] png(String text) throws IOException, WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, hints);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
