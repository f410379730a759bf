// Stands in for the data-collection backend (event/log/net/LogApiService on EndpointConfig's HOST_DATA_COLLECTION,
// "dc-api/device/"), which takes app/bigdata/BigDataUploader's event batches: POST quality (device events) and
// POST behavior (app behaviour events). It checks each request the way event/log/net/LogRepo and
// Report*Coroutine build it and keeps what it received in memory for the tests to read.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Telemetry {

    public static final String BASE = "/dc-api/device/";

    /** One accepted upload: "quality" or "behavior", the is_test header, the decrypted UploadEventItem JSON. */
    public static class Upload {
        public final String kind;
        public final boolean isTest;
        public final JsonObject item;

        Upload(String kind, boolean isTest, JsonObject item) {
            this.kind = kind;
            this.isTest = isTest;
            this.item = item;
        }
    }

    private final KeyPair rsa;
    /** The app key the signature is made with: the setting "app.server.point.key" (what the native library's
     *  stringPointAppKey gives the app); empty when unset, as the app's stringPointAppKeySafe gives without it. */
    public String pointAppKey = System.getProperty("app.server.point.key", "");

    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    /** Every event of every accepted upload, in arrival order (EventEntity JSON: event_name, event_params...). */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    Telemetry(HostServer server) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        rsa = generator.generateKeyPair();
        server.route("POST", BASE + "quality", request -> receive("quality", request));
        server.route("POST", BASE + "behavior", request -> receive("behavior", request));
    }

    /** The public key for the app's setting "app.server.rsa.key" (crypto/RsaKeys): X.509, Base64. */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /**
     * Headers timestamp, auth = MD5 hex of (app key + timestamp), dc_augment = the one-off AES key RSA-encrypted
     * (PKCS1, block by block, Base64), is_test; body = gzip of the AES/ECB/PKCS5 ciphertext of the JSON.
     * The app counts only the text "OK" as success.
     */
    private HostServer.Reply receive(String kind, HostServer.Request request) throws Exception {
        String timestamp = request.header("timestamp");
        String auth = request.header("auth");
        String augment = request.header("dc_augment");
        if (timestamp == null || auth == null || augment == null
                || !auth.equals(md5Hex(pointAppKey + Long.parseLong(timestamp)))) {
            return HostServer.Reply.text(401, "Fail");
        }
        String payloadKey = new String(rsaDecrypt(Base64.getDecoder().decode(augment)), StandardCharsets.UTF_8);
        byte[] encrypted;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(request.body))) {
            encrypted = in.readAllBytes();
        }
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(payloadKey.getBytes(StandardCharsets.UTF_8), "AES"));
        JsonObject item = JsonParser.parseString(new String(aes.doFinal(encrypted), StandardCharsets.UTF_8))
                .getAsJsonObject();
        uploads.add(new Upload(kind, Boolean.parseBoolean(request.header("is_test")), item));
        for (JsonElement event : item.getAsJsonArray("events")) {
            events.add(event.getAsJsonObject());
        }
        return HostServer.Reply.text(200, "OK");
    }

    byte[] rsaDecrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        int block = ((RSAPublicKey) rsa.getPublic()).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }

    private static String md5Hex(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
