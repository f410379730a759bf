// Stands in for the vendor backend's hearing-ID relay (app/jalrerio/JalreRioApiService on EndpointConfig's
// HOST_MIMI_URL, "dc-api/mimi/"): GET, PUT and DELETE v1/account keep, per app-account e-mail, the hearing SDK's
// anonymous id, so that the account's other phones sign the SDK in with it (mimi/MimiManager). The GET carries
// timestamp, auth and email as headers, PUT and DELETE as a JSON body; auth must be the MD5 hex of the app's key
// and the timestamp, as JalreRioRepository.generateAuthToken makes it (the key is the setting
// "app.server.mimi.key", empty when unset as the app's stringMIMIAppKeySafe gives it without the native library).
// Answers are ApiCommonResponse ({code, message, data}) with MimiAccountEntity's fields; an e-mail without an id
// gets an empty mimiId, and a PUT of an id that another e-mail holds is refused with code 10506.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class HearingIds {

    public static final String PATH = "/dc-api/mimi/v1/account";

    /** The app's key the auth token is made with: the setting "app.server.mimi.key" (empty when unset). */
    public String mimiAppKey = System.getProperty("app.server.mimi.key", "");

    /** The account records by e-mail (id, email, mimiId, active, createTime, lastUpdated). */
    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    HearingIds(HostServer server) {
        server.route("GET", PATH, request -> answer(request.method, request.header("timestamp"),
                request.header("auth"), request.header("email"), null));
        HostServer.Handler withBody = request -> {
            JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            return answer(request.method, text(body, "timestamp"), text(body, "auth"), text(body, "email"), text(body, "mimiId"));
        };
        server.route("PUT", PATH, withBody);
        server.route("DELETE", PATH, withBody);
    }

    private synchronized HostServer.Reply answer(String method, String timestamp, String auth, String email, String mimiId)
            throws Exception {
        if (timestamp == null || auth == null || !auth.equals(md5Hex(mimiAppKey + Long.parseLong(timestamp)))) {
            return HostServer.Reply.json(401, "{\"code\":\"401\",\"message\":\"bad auth\"}");
        }
        if (email == null || email.isEmpty()) {
            return reply("400", "no email", null);
        }
        JsonObject account = accounts.get(email);
        if (method.equals("GET") || account == null && method.equals("DELETE")) {
            return reply("200", "", account != null ? account : record(email));
        }
        if (method.equals("PUT")) {
            for (JsonObject other : accounts.values()) {
                if (!other.get("email").getAsString().equals(email) && other.get("mimiId").getAsString().equals(mimiId)) {
                    return reply("10506", "mimiId belongs to another account", null);
                }
            }
            if (account == null) {
                account = record(email);
                account.addProperty("id", nextId.getAndIncrement());
                account.addProperty("createTime", Instant.now().toString());
                accounts.put(email, account);
            }
        }
        account.addProperty("mimiId", method.equals("PUT") ? mimiId : "");
        account.addProperty("active", method.equals("PUT") ? 1 : 0);
        account.addProperty("lastUpdated", Instant.now().toString());
        return reply("200", "", account);
    }

    /** An e-mail's record before any id is kept for it. */
    private static JsonObject record(String email) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("mimiId", "");
        account.addProperty("active", 0);
        return account;
    }

    private static HostServer.Reply reply(String code, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data == null ? null : data.deepCopy());
        return HostServer.Reply.json(200, reply.toString());
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String md5Hex(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
