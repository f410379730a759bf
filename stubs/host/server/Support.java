// Stands in for the support backend (app/support/net/SupportApiService on EndpointConfig's HOST_SUPPORT_URL,
// "dc-api/feedback/"): the product list with its encrypted pictures (mobile/v1/modes), the help centre's sections,
// articles and votes, the troubleshooting articles by label, the feedback categories (mobile/v1/subtypes), the
// screenshot uploads (user_images/uploads, a presigned PUT, generateImage) and the tickets (mobile/v1/ticket).
// Products, sections, articles and categories are read from stubs/host/server/data/support.json; votes, uploads
// and tickets are kept in memory. Every request's auth header is checked as SupportRepo.createSignature makes it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class Support {

    public static final String BASE = "/dc-api/feedback/";
    private static final String HELP = BASE + "api/v2/help_center/";

    /** The app's support key the signature is made with: the setting "app.server.support.key" (empty when unset). */
    public String supportAppKey = System.getProperty("app.server.support.key", "");

    private final HostServer server;
    private final JsonObject data;
    /** The app's product key pair: the app holds the private key (setting "app.server.product.key"). */
    private final KeyPair productKeys;
    /** Article id to [vote_sum, vote_count]. */
    public final Map<String, int[]> votes = new ConcurrentHashMap<>();
    /** Upload token to the bytes PUT for it. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Each ticket received, as the JSON the app sent. */
    public final List<JsonObject> tickets = new CopyOnWriteArrayList<>();
    /** Products the list carries after the data file's (as in its "products", with "color"); none unless added. */
    public final List<JsonObject> extraProducts = new CopyOnWriteArrayList<>();

    Support(HostServer server) throws Exception {
        this.server = server;
        data = JsonParser.parseString(Files.readString(Path.of("stubs/host/server/data/support.json"))).getAsJsonObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        productKeys = generator.generateKeyPair();
        server.route("POST", BASE + "mobile/v1/modes", signed(this::modes));
        server.route("POST", BASE + "mobile/v1/subtypes", signed(this::subtypes));
        server.route("POST", BASE + "mobile/v1/troubleshooting/article", signed(this::troubleshooting));
        server.route("POST", BASE + "mobile/v1/ticket", signed(this::ticket));
        server.route("POST", BASE + "user_images/uploads", signed(this::uploadSlot));
        server.routePrefix("PUT", BASE + "user_images/put/", this::put);
        server.route("POST", BASE + "generateImage", signed(this::imagePath));
        server.routePrefix("GET", HELP, signed(this::helpCentre));
        server.routePrefix("POST", HELP, signed(this::vote));
    }

    /** The private key for the app's setting "app.server.product.key": PKCS#8, Base64. */
    public String productKeyBase64() {
        return Base64.getEncoder().encodeToString(productKeys.getPrivate().getEncoded());
    }

    private HostServer.Handler signed(HostServer.Handler handler) {
        return request -> {
            String time = request.header("timestamp");
            String auth = request.header("auth");
            if (time == null || auth == null || !auth.equals(md5Hex(supportAppKey + Long.parseLong(time)))) {
                return HostServer.Reply.json(401, "{\"code\":\"401\",\"message\":\"bad signature\"}");
            }
            return handler.handle(request);
        };
    }

    /** Same version as the app's: "same"; else every product with its picture AES-encrypted under a fresh key. */
    private HostServer.Reply modes(HostServer.Request request) throws Exception {
        String version = data.get("version").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("version", version);
        if (version.equals(request.header("version"))) {
            reply.addProperty("versionMatch", "same");
            return json(reply);
        }
        String pictureKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, productKeys.getPublic());
        reply.addProperty("str", Base64.getEncoder().encodeToString(rsa.doFinal(pictureKey.getBytes(StandardCharsets.UTF_8))));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pictureKey.getBytes(StandardCharsets.UTF_8), "AES"));
        JsonArray earphones = new JsonArray();
        JsonArray products = data.getAsJsonArray("products").deepCopy();
        extraProducts.forEach(products::add);
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            byte[] png = picture(Color.decode(product.remove("color").getAsString()));
            product.addProperty("picture", Base64.getEncoder().encodeToString(aes.doFinal(png)));
            earphones.add(product);
        }
        reply.add("earphones", earphones);
        return json(reply);
    }

    /** A product picture: a square of the product's colour. */
    private static byte[] picture(Color color) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The feedback categories, for a product's mode id; none for an unknown product. */
    private HostServer.Reply subtypes(HostServer.Request request) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("modeId").getAsString().equals(request.header("modeId"))) {
                return json(data.getAsJsonArray("subtypes"));
            }
        }
        return json(new JsonArray());
    }

    /** GET {language}/categories/{category}/sections or .../articles, wrapped as ApiCommonResponse. */
    private HostServer.Reply helpCentre(HostServer.Request request) {
        String[] parts = request.path.substring(HELP.length()).split("/");
        if (parts.length != 4 || !parts[1].equals("categories")) {
            return HostServer.Reply.json(404, "{\"code\":\"404\"}");
        }
        JsonArray sections = new JsonArray();
        JsonArray articles = new JsonArray();
        for (JsonElement section : data.getAsJsonArray("sections")) {
            if (!section.getAsJsonObject().get("category_id").getAsString().equals(parts[2])) continue;
            sections.add(section(section.getAsJsonObject()));
            for (JsonElement article : data.getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("section_id").equals(section.getAsJsonObject().get("id"))) {
                    articles.add(article(article.getAsJsonObject()));
                }
            }
        }
        return wrapped(parts[3].equals("sections") ? sections : articles);
    }

    /** The troubleshooting articles that carry the label header, as a bare list. */
    private HostServer.Reply troubleshooting(HostServer.Request request) {
        JsonArray articles = new JsonArray();
        for (JsonElement article : data.getAsJsonArray("articles")) {
            for (JsonElement label : article.getAsJsonObject().getAsJsonArray("labels")) {
                if (label.getAsString().equals(request.header("label"))) {
                    articles.add(article(article.getAsJsonObject()));
                }
            }
        }
        return json(articles);
    }

    /** POST en-us/articles/{id}/votes/{up|down}: counts the vote. */
    private HostServer.Reply vote(HostServer.Request request) {
        String[] parts = request.path.substring(HELP.length()).split("/");
        if (parts.length != 5 || !parts[1].equals("articles") || !parts[3].equals("votes")
                || !(parts[4].equals("up") || parts[4].equals("down")) || find(parts[2]) == null) {
            return HostServer.Reply.json(404, "{\"code\":\"404\"}");
        }
        int[] count = votes.computeIfAbsent(parts[2], id -> new int[2]);
        synchronized (count) {
            count[0] += parts[4].equals("up") ? 1 : -1;
            count[1]++;
        }
        return wrapped(new com.google.gson.JsonPrimitive(parts[4]));
    }

    /** A presigned PUT slot for one screenshot. */
    private HostServer.Reply uploadSlot(HostServer.Request request) {
        JsonObject asked = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        String token = UUID.randomUUID().toString();
        JsonObject headers = new JsonObject();
        headers.addProperty("Content-Type", asked.get("content_type").getAsString());
        headers.addProperty("Content-Disposition", "attachment; filename=\"" + token + ".jpg\"");
        headers.addProperty("X-Amz-Server-Side-Encryption", "AES256");
        JsonObject upload = new JsonObject();
        upload.add("headers", headers);
        upload.addProperty("url", server.baseUrl() + BASE.substring(1) + "user_images/put/" + token);
        upload.addProperty("token", token);
        JsonObject item = new JsonObject();
        item.add("upload", upload);
        uploads.put(token, new byte[0]);
        return wrapped(item);
    }

    /** The presigned PUT: takes the bytes for a slot that was handed out. */
    private HostServer.Reply put(HostServer.Request request) {
        String token = request.path.substring((BASE + "user_images/put/").length());
        if (!uploads.containsKey(token) || request.body.length == 0) {
            return HostServer.Reply.text(403, "no such upload");
        }
        uploads.put(token, request.body);
        return HostServer.Reply.text(200, "");
    }

    /** The stored screenshot's path for a token whose bytes arrived. */
    private HostServer.Reply imagePath(HostServer.Request request) {
        String token = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject()
                .get("token").getAsString();
        byte[] bytes = uploads.get(token);
        if (bytes == null || bytes.length == 0) {
            return HostServer.Reply.json(200, "{\"code\":\"404\",\"message\":\"no upload\"}");
        }
        return wrapped(new com.google.gson.JsonPrimitive(server.baseUrl() + "user_images/" + token + ".jpg"));
    }

    private HostServer.Reply ticket(HostServer.Request request) {
        JsonObject ticket = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!ticket.has("requester") || !ticket.has("comment")) {
            return HostServer.Reply.text(400, "missing requester or comment");
        }
        tickets.add(ticket);
        return HostServer.Reply.text(200, "success");
    }

    private JsonObject find(String articleId) {
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("id").getAsString().equals(articleId)) return article.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject section(JsonObject source) {
        JsonObject section = source.deepCopy();
        section.addProperty("outdated", false);
        return section;
    }

    /** An ArticleItem: the stored fields with the counted votes. */
    private JsonObject article(JsonObject source) {
        JsonObject article = source.deepCopy();
        article.remove("labels");
        article.addProperty("name", source.get("title").getAsString());
        int[] count = votes.getOrDefault(source.get("id").getAsString(), new int[2]);
        article.addProperty("vote_sum", count[0]);
        article.addProperty("vote_count", count[1]);
        article.addProperty("position", 0);
        for (String flag : new String[]{"comments_disabled", "draft", "promoted", "outdated"}) {
            article.addProperty(flag, false);
        }
        return article;
    }

    private static HostServer.Reply wrapped(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "");
        reply.add("data", payload);
        return json(reply);
    }

    private static HostServer.Reply json(JsonElement payload) {
        return HostServer.Reply.json(200, payload.toString());
    }

    private static String md5Hex(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
