// Stands in for the app's user API (user/api/UserApi on the DEFAULT host, EndpointConfig "asset/api/"): a plain
// sign-in stand-in that keeps accounts and the session tokens it issued in memory. Tokens are JWTs (HS256, a
// key made at start) with the claims com/taltato/database/entity/TokenMsg reads (exp in epoch seconds).
// Served: the paths of user/api/UserApi: auth/register (is_check asks only whether the e-mail is free), e-mail
// verification send/verify (the code is kept here for whoever runs the server to read: codeFor; no mail is sent),
// auth/login (password AES/CBC with the request's key and IV, which come RSA-wrapped with Telemetry's key),
// auth/pwd/forget (a reset code kept here, resetCodeFor; resetPassword stands for the mailed reset page),
// auth/me, auth/avatar/upload (multipart field "avatar"), auth/handle/{provider} (a third-party token from
// stubs' sign-in stand-in: "<provider>:<e-mail>") and auth/refresh. Refusals answer the HTTP status in status_code:
// 422 e-mail taken or not verified, 427 wrong code, 401 wrong password or token, 404 unknown e-mail, 429 after
// MAX_FAILURES wrong passwords for one e-mail.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Accounts {

    public static final String BASE = "/asset/api/";

    public static class Account {
        public final int id;
        public final String email;
        public String password;
        public final String username;
        /** The last uploaded avatar picture, null until one is uploaded. */
        public byte[] avatar;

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

    /** Wrong passwords in a row before login answers 429 for that e-mail. */
    public static final int MAX_FAILURES = 5;

    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    Accounts(HostServer server) {
        this.server = server;
        random.nextBytes(key);
        server.route("POST", BASE + "auth/refresh", this::refresh);
        server.route("POST", BASE + "auth/register", this::register);
        server.route("POST", BASE + "auth/verification/email/send", this::sendCode);
        server.route("POST", BASE + "auth/verification/email/verify", this::verifyCode);
        server.route("POST", BASE + "auth/login", this::login);
        server.route("POST", BASE + "auth/pwd/forget", this::forget);
        server.route("GET", BASE + "auth/me", this::me);
        server.route("POST", BASE + "auth/avatar/upload", this::uploadAvatar);
        server.route("POST", BASE + "auth/handle/google", this::thirdParty);
    }

    /** The verification code last sent to the e-mail (what the mail would carry), or null. */
    public String codeFor(String email) {
        return codes.get(email);
    }

    /** The password-reset code last sent to the e-mail, or null. */
    public String resetCodeFor(String email) {
        return resetCodes.get(email);
    }

    /** What the mailed reset page does: a valid code sets the new password, once. */
    public boolean resetPassword(String email, String code, String newPassword) {
        Account account = accounts.get(email);
        if (account == null || code == null || !code.equals(resetCodes.get(email))) return false;
        resetCodes.remove(email);
        account.password = newPassword;
        failures.remove(email);
        return true;
    }

    private HostServer.Reply register(HostServer.Request request) throws Exception {
        JsonObject body = json(request);
        String email = string(body, "email");
        if (email == null || accounts.containsKey(email)) return refuse(422, "The email has already been taken.");
        if (body.has("is_check") && body.get("is_check").getAsBoolean()) return ok(new JsonArray());
        if (!verified.contains(email)) return refuse(422, "The email is not verified.");
        Account account = add(email, password(body), email.substring(0, email.indexOf('@')));
        verified.remove(email);
        return ok(user(account, issueToken(account)));
    }

    private HostServer.Reply sendCode(HostServer.Request request) {
        String email = string(json(request), "email");
        if (email == null) return refuse(422, "The email field is required.");
        codes.put(email, String.format("%06d", random.nextInt(1_000_000)));
        return ok(new JsonArray());
    }

    private HostServer.Reply verifyCode(HostServer.Request request) {
        JsonObject body = json(request);
        String email = string(body, "email");
        String code = string(body, "verification_code");
        if (email == null || code == null || !code.equals(codes.get(email))) {
            return refuse(427, "The verification code is wrong.");
        }
        codes.remove(email);
        verified.add(email);
        return ok(new JsonArray());
    }

    private HostServer.Reply login(HostServer.Request request) throws Exception {
        JsonObject body = json(request);
        String email = string(body, "email");
        Account account = email == null ? null : accounts.get(email);
        if (account == null) return refuse(404, "The user does not exist.");
        if (failures.getOrDefault(email, 0) >= MAX_FAILURES) return refuse(429, "Too many attempts.");
        if (!account.password.equals(password(body))) {
            failures.merge(email, 1, Integer::sum);
            return refuse(401, "The password is wrong.");
        }
        failures.remove(email);
        return ok(user(account, issueToken(account)));
    }

    private HostServer.Reply forget(HostServer.Request request) {
        String email = string(json(request), "email");
        if (email == null || !accounts.containsKey(email)) return refuse(404, "The user does not exist.");
        byte[] code = new byte[16];
        random.nextBytes(code);
        resetCodes.put(email, HexFormat.of().formatHex(code));
        return ok(new JsonArray());
    }

    private HostServer.Reply me(HostServer.Request request) {
        String token = bearer(request);
        Account account = token == null ? null : accountOf(token);
        if (account == null) return refuse(401, "Token is invalid");
        return ok(user(account, token));
    }

    private HostServer.Reply uploadAvatar(HostServer.Request request) {
        String token = bearer(request);
        Account account = token == null ? null : accountOf(token);
        if (account == null) return refuse(401, "Token is invalid");
        byte[] picture = part(request, "avatar");
        if (picture == null) return refuse(422, "The avatar field is required.");
        account.avatar = picture;
        server.route("GET", "/avatar/" + account.id, get -> new HostServer.Reply(200, "image/jpeg", account.avatar));
        return ok(user(account, token));
    }

    /** third_token is what the sign-in stand-in hands out: "google:<e-mail>"; a new e-mail gets an account. */
    private HostServer.Reply thirdParty(HostServer.Request request) {
        String third = string(json(request), "third_token");
        if (third == null || !third.startsWith("google:")) return refuse(401, "The token is invalid.");
        String email = third.substring("google:".length());
        Account account = accounts.get(email);
        if (account == null) account = add(email, "", email.substring(0, email.indexOf('@')));
        return ok(user(account, issueToken(account)));
    }

    private JsonObject user(Account account, String token) {
        JsonObject profile = new JsonObject();
        if (account.avatar != null) profile.addProperty("avatar", server.baseUrl() + "avatar/" + account.id);
        JsonObject user = new JsonObject();
        user.addProperty("username", account.username);
        user.addProperty("email", account.email);
        user.addProperty("token", token);
        user.addProperty("source", "app");
        user.add("profile", profile);
        return user;
    }

    /** The password of a login or register body: AES/CBC with aes_key and aes_iv, both RSA-wrapped. */
    private String password(JsonObject body) throws Exception {
        String aesKey = new String(server.telemetry.rsaDecrypt(Base64.getDecoder().decode(string(body, "aes_key"))),
                StandardCharsets.UTF_8);
        String aesIv = new String(server.telemetry.rsaDecrypt(Base64.getDecoder().decode(string(body, "aes_iv"))),
                StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
        return new String(aes.doFinal(Base64.getDecoder().decode(string(body, "password"))), StandardCharsets.UTF_8);
    }

    /** The token of an Authorization header "Bearer <token>", as auth/refresh reads it. */
    private static String bearer(HostServer.Request request) {
        String authorization = request.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
    }

    /** The bytes of one multipart/form-data field. */
    private static byte[] part(HostServer.Request request, String name) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + "boundary=".length())))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                return part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static JsonObject json(HostServer.Request request) {
        return JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static HostServer.Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", 200);
        body.addProperty("message", "success");
        body.add("data", data);
        return HostServer.Reply.json(200, body.toString());
    }

    private static HostServer.Reply refuse(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", status);
        body.addProperty("message", message);
        body.add("data", new JsonObject());
        return HostServer.Reply.json(status, body.toString());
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
