// Stands in for the app's user API (user/api/UserApi on the DEFAULT host, EndpointConfig "asset/api/"): a plain
// sign-in stand-in that keeps accounts and the session tokens it issued in memory. Tokens are JWTs (HS256, a
// key made at start) with the claims com/taltato/database/entity/TokenMsg reads (exp in epoch seconds).
// Served now: POST auth/refresh (UserManager.refreshTokenIfExpired through FreshTokenCoroutine).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Accounts {

    public static final String BASE = "/asset/api/";

    public static class Account {
        public final int id;
        public final String email;
        public final String password;
        public final String username;

        Account(int id, String email, String password, String username) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.username = username;
        }
    }

    private final HostServer server;
    private final byte[] key = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Accounts by e-mail. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The tokens still valid, by their jti, to the account id they were issued to. */
    public final Map<String, Integer> liveTokens = new ConcurrentHashMap<>();
    /** Lifetime of an issued token. */
    public long tokenTtlSeconds = 7L * 24 * 3600;

    Accounts(HostServer server) {
        this.server = server;
        random.nextBytes(key);
        server.route("POST", BASE + "auth/refresh", this::refresh);
    }

    public Account add(String email, String password, String username) {
        Account account = new Account(nextId.getAndIncrement(), email, password, username);
        accounts.put(email, account);
        return account;
    }

    /** A new session token for the account (what a sign-in answers). */
    public String issueToken(Account account) {
        long now = System.currentTimeMillis() / 1000;
        byte[] jtiBytes = new byte[16];
        random.nextBytes(jtiBytes);
        String jti = HexFormat.of().formatHex(jtiBytes);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", server.baseUrl());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + tokenTtlSeconds);
        claims.addProperty("nbf", now);
        claims.addProperty("jti", jti);
        claims.addProperty("sub", account.id);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        liveTokens.put(jti, account.id);
        return unsigned + "." + b64(sign(unsigned));
    }

    /** The account a token was issued to, when its signature is ours and it was not replaced; else null. */
    public Account accountOf(String token) {
        String jti = jtiOf(token);
        Integer id = jti == null ? null : liveTokens.get(jti);
        if (id == null) return null;
        for (Account account : accounts.values()) {
            if (account.id == id) return account;
        }
        return null;
    }

    /** Authorization: "Bearer <token>"; the old token is replaced by a new one (data: NewToken). */
    private HostServer.Reply refresh(HostServer.Request request) {
        String authorization = request.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
        Account account = token == null ? null : accountOf(token);
        if (account == null) {
            return HostServer.Reply.json(401, "{\"status_code\":401,\"message\":\"Token is invalid\",\"data\":{}}");
        }
        liveTokens.remove(jtiOf(token));
        JsonObject data = new JsonObject();
        data.addProperty("token", issueToken(account));
        JsonObject body = new JsonObject();
        body.addProperty("status_code", 200);
        body.addProperty("message", "success");
        body.add("data", data);
        return HostServer.Reply.json(200, body.toString());
    }

    /** The token's jti when it is a JWT signed with our key, else null. */
    private String jtiOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null;
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("jti").getAsString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
