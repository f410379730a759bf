// Stands in for the firmware backend (ota/api/FirmwareApi on EndpointConfig's HOST_OTA, "iota/api/v2/"): it holds one
// firmware image per device model (made from bytes at start; the image's first 8 bytes are its version "A.BCC.D.E",
// four 16-bit little-endian fields, which the stand-in earbud reports once it has taken the image), answers
// GET firmware/version from them the way ota/api/DeviceServerRepo asks (signature checked), and serves the images
// for network/load/NetworkLoadRepo, honouring the Range header.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class Firmware {

    public static final String BASE = "/iota/api/v2/";
    public static final String FILES = "/iota/files/";

    /** One firmware image for a model. */
    public static class Image {
        public final String version;
        public final byte[] data;

        Image(String version, byte[] data) {
            this.version = version;
            this.data = data;
        }
    }

    /** The OTA app key and secret the request is signed with: the settings "app.server.ota.key" and
     *  "app.server.ota.secret" (what the native library's stringOTAAppKey/Secret give the app); empty when unset,
     *  as the app's *Safe calls give without the library. */
    public String appKey = System.getProperty("app.server.ota.key", "");
    public String appSecret = System.getProperty("app.server.ota.secret", "");

    /** Images by device_model (product id, with "_ANC" for the noise-cancelling firmware line). */
    public final Map<String, Image> images = new ConcurrentHashMap<>();

    private final HostServer server;

    Firmware(HostServer server) {
        this.server = server;
        // The products whose ids the tree holds: Ear (2), dalnerel and ear (1) ("01", control/device/DeviceManager).
        for (String model : new String[] {"B155", "B163", "01"}) {
            put(model, "1.101.1.96", 20_000);
            put(model + "_ANC", "1.101.1.96", 20_000);
        }
        server.route("GET", BASE + "firmware/version", this::version);
    }

    /** Puts an image of the given size for a model, its bytes made from the version and a fixed seed. */
    public Image put(String model, String version, int size) {
        byte[] data = new byte[size];
        new Random(model.hashCode() * 31L + version.hashCode()).nextBytes(data);
        String[] fields = version.split("\\.");
        for (int i = 0; i < 4; i++) {
            int field = Integer.parseInt(fields[i]);
            data[2 * i] = (byte) field;
            data[2 * i + 1] = (byte) (field >> 8);
        }
        Image image = new Image(version, data);
        images.put(model, image);
        String path = FILES + model + "-" + version + ".bin";
        server.route("GET", path, request -> file(image, request));
        return image;
    }

    /**
     * appid, timestamp, nonce, sign and the params; sign = SHA-256 hex of app key + each signed param's key and value
     * in key order + secret, where the signed params are all but appid, sign and the extra ones (rollback).
     * need_update 1 with the image's link when it is newer than "version", 0 when not; HTTP 423 for a model with none.
     */
    private HostServer.Reply version(HostServer.Request request) throws Exception {
        Map<String, String> query = new TreeMap<>();
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        StringBuilder signed = new StringBuilder(appKey);
        for (Map.Entry<String, String> entry : query.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("appid") && !key.equals("sign") && !key.equals("rollback")) {
                signed.append(key).append(entry.getValue());
            }
        }
        signed.append(appSecret);
        String sign = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(signed.toString().getBytes(StandardCharsets.UTF_8)));
        if (!appKey.equals(query.get("appid")) || !sign.equals(query.get("sign"))) {
            return HostServer.Reply.json(401, "{\"status_code\":401,\"message\":\"bad sign\"}");
        }
        Image image = images.get(query.getOrDefault("device_model", ""));
        if (image == null) {
            return HostServer.Reply.json(423, "{\"status_code\":423,\"message\":\"no firmware\"}");
        }
        boolean newer = compare(image.version, query.getOrDefault("version", "")) > 0;
        String data = !newer ? "{\"need_update\":0}"
                : "{\"need_update\":1,\"version\":\"" + image.version + "\",\"link\":\"" + server.baseUrl()
                        + FILES.substring(1) + query.get("device_model") + "-" + image.version + ".bin\",\"file_size\":\""
                        + image.data.length + "\",\"sha_256\":\"" + HexFormat.of().formatHex(
                                MessageDigest.getInstance("SHA-256").digest(image.data))
                        + "\",\"release_note\":\"Firmware " + image.version + "\"}";
        return HostServer.Reply.json(200, "{\"status_code\":200,\"message\":\"\",\"data\":" + data + "}");
    }

    /** The image, or with "Range: bytes=a-b" (b inclusive, clamped to the end) the part from a: 206. */
    private static HostServer.Reply file(Image image, HostServer.Request request) {
        String range = request.header("Range");
        if (range == null) {
            return new HostServer.Reply(200, "application/octet-stream", image.data);
        }
        String[] bounds = range.replace("bytes=", "").split("-", -1);
        int from = Integer.parseInt(bounds[0].trim());
        int to = bounds[1].isBlank() ? image.data.length - 1
                : Math.min(Integer.parseInt(bounds[1].trim()), image.data.length - 1);
        if (from >= image.data.length || from > to) {
            HostServer.Reply reply = new HostServer.Reply(416, "text/plain", new byte[0]);
            reply.headers.put("Content-Range", "bytes */" + image.data.length);
            return reply;
        }
        byte[] part = java.util.Arrays.copyOfRange(image.data, from, to + 1);
        HostServer.Reply reply = new HostServer.Reply(206, "application/octet-stream", part);
        reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + image.data.length);
        return reply;
    }

    /** Compares "A.BCC.D.E" versions field by field; a missing or unreadable field counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(field(x, i), field(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int field(String[] fields, int i) {
        try {
            return i < fields.length ? Integer.parseInt(fields[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
