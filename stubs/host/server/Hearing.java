// Stands in for the hearing SDK's backend (io/mimi/sdk/core/api: the environment's API, io.mimi.sdk.core.Environment
// serverUrl "<app.server.url>hearing/<environment>/app/v2/"): a plain sign-in stand-in keeping users and the tokens
// it issued in memory. Served: POST users (a new anonymous user with a fresh anonymous id), POST oauth2/token
// (password grant with an anonymous id and "anonymous" or an e-mail and its password, refresh_token grant),
// GET users/me and PATCH users/me/update (the fields the app sends are kept), POST users/me/elevate (sign-up: the
// caller's anonymous user takes the posted e-mail, password and nickname; 422 when the e-mail has an account), POST users/me/merge
// (log-in of an anonymous caller: with the account's e-mail and password, the account takes the caller's latest results
// where it has none, and the anonymous user and its tokens are gone; 401 otherwise), GET remote-config (the paradigms in
// `paradigms`) and GET tests/results/latest/v2 (the results kept for the user in `latestResults`, none at first).
// POST tests keeps the posted test (with a fresh id) in `tests` and, for the paradigm its runs' results name under
// "type", makes it the user's latest result; embed=resultsV2,visualizationLevels adds them to the answer. It grades
// nothing (a plain stand-in for the backend's audiometry): grades stay null and the visualization levels empty.
// Personalization: GET personalization/bundles/updown and GET personalization give the presets fitted to the
// user's latest results and the asked tech level (404 without results; the up/down bundle of an estimate user, with a
// year of birth and no results, is fitted to {"yearOfBirth": ...}); a preset's payload is the Base64 of
// "<tech level>:<step>:<latest results>" (step -1 softer, 0 recommended, 1 richer), each load counted in
// `presetLoads`. GET personalization/visualization: 422 without results, else the (empty, ungraded) levels.
// GET personalization/groups (the SDK's group sync): the caller's groups kept in `groups` (none at first).
// GET headphones: the calibrated headphones in `headphones` whose connectionType is the asked one (all for "all").
// Unknown or missing tokens answer 401.
// Device sign-in (connect another device by QR): GET oauth2/device_authorization gives a device code and a user code
// (kept in `deviceUserCodes`); GET oauth2/device_approval?user_code= by a signed-in caller approves it for the caller
// (`deviceApprovals`; 400 invalid_grant for a code not pending); the device grant on oauth2/token answers
// authorization_pending until then, and the approver's tokens after.
// POST auth/reset-password (forgot password): no mail is sent; a known e-mail is kept in `passwordResets` (the reset
// link it would get), an unknown one gets the same 200, so the answer tells nothing of accounts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Hearing {

    public static final String[] ENVIRONMENTS = {"production", "staging"};

    /** Users by anonymous id, as the app reads them (io.mimi.sdk.core.model.MimiUser). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Passwords of users that have an e-mail, by e-mail. */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Live access and refresh tokens to the anonymous id they were issued for. */
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The latest test results by anonymous id ({"mt": ..., "ptt": ...}). */
    public final Map<String, JsonObject> latestResults = new ConcurrentHashMap<>();
    /** The submitted tests by id, as posted, each with its id and owner ("anonymousId"). */
    public final Map<String, JsonObject> tests = new ConcurrentHashMap<>();
    /** The test paradigms the remote configuration offers. */
    public final List<String> paradigms = new CopyOnWriteArrayList<>(List.of("mt", "ptt"));
    /** The personalization groups of each user by anonymous id, as the app reads them (MimiGroupDto: id, members). */
    public final Map<String, JsonArray> groups = new ConcurrentHashMap<>();
    /** The tech levels the app asked presets for, in order. */
    public final List<Integer> presetLoads = new CopyOnWriteArrayList<>();
    /** User codes of the device sign-ins by device code, and the approving caller's anonymous id by device code. */
    public final Map<String, String> deviceUserCodes = new ConcurrentHashMap<>();
    public final Map<String, String> deviceApprovals = new ConcurrentHashMap<>();
    /** The e-mails with an account that a password reset was asked for, in order. */
    public final List<String> passwordResets = new CopyOnWriteArrayList<>();
    /** The calibrated headphones the hearing test offers (id, names, connection type). */
    public final List<JsonObject> headphones = new CopyOnWriteArrayList<>(List.of(
            headphone("h1", "Stand-in Audio", "Wired Reference", "wired"),
            headphone("h2", "Stand-in Audio", "Wireless Over-Ear", "bluetooth")));

    Hearing(HostServer server) {
        for (String environment : ENVIRONMENTS) {
            String base = "/hearing/" + environment + "/app/v2/";
            server.route("POST", base + "users", this::createUser);
            server.route("POST", base + "oauth2/token", this::token);
            server.route("GET", base + "users/me", this::me);
            server.route("PATCH", base + "users/me/update", this::updateMe);
            server.route("POST", base + "users/me/elevate", this::elevate);
            server.route("POST", base + "users/me/merge", this::merge);
            server.route("GET", base + "remote-config", this::remoteConfig);
            server.route("GET", base + "tests/results/latest/v2", this::latestTestResults);
            server.route("POST", base + "tests", this::submitTest);
            server.route("GET", base + "personalization/bundles/updown", this::upDownPresets);
            server.route("GET", base + "personalization", this::personalization);
            server.route("GET", base + "personalization/visualization", this::visualization);
            server.route("GET", base + "personalization/groups", this::groups);
            server.route("GET", base + "oauth2/device_authorization", this::deviceAuthorization);
            server.route("GET", base + "oauth2/device_approval", this::deviceApproval);
            server.route("POST", base + "auth/reset-password", this::resetPassword);
            server.route("GET", base + "headphones", this::headphones);
        }
    }

    private static JsonObject headphone(String id, String manufacturer, String name, String connectionType) {
        JsonObject headphone = new JsonObject();
        headphone.addProperty("id", id);
        headphone.addProperty("manufacturer", manufacturer);
        headphone.addProperty("displayName", name);
        headphone.addProperty("connectionType", connectionType);
        headphone.addProperty("category", "headphones");
        headphone.addProperty("type", "calibrated");
        return headphone;
    }

    private HostServer.Reply headphones(HostServer.Request request) {
        String type = queryValue(request.query, "connectionType");
        JsonArray list = new JsonArray();
        for (JsonObject headphone : headphones) {
            if (type == null || "all".equals(type) || type.equals(headphone.get("connectionType").getAsString())) list.add(headphone);
        }
        return HostServer.Reply.json(200, list.toString());
    }

    private HostServer.Reply createUser(HostServer.Request request) {
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = new JsonObject();
        String anonymousId = UUID.randomUUID().toString();
        user.add("email", JsonNull.INSTANCE);
        user.add("verified", JsonNull.INSTANCE);
        user.add("yearOfBirth", JsonNull.INSTANCE);
        user.addProperty("anonymous", !body.has("anonymous") || body.get("anonymous").getAsBoolean());
        user.addProperty("anonymousId", anonymousId);
        users.put(anonymousId, user);
        return HostServer.Reply.json(201, user.toString());
    }

    private HostServer.Reply token(HostServer.Request request) {
        Map<String, String> form = new ConcurrentHashMap<>();
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String anonymousId = null;
        if ("password".equals(form.get("grant_type"))) {
            String username = form.getOrDefault("username", "");
            JsonObject user = users.get(username);
            if (user != null && user.get("anonymous").getAsBoolean() && "anonymous".equals(form.get("password"))) {
                anonymousId = username;
            } else if (form.getOrDefault("password", "").equals(passwords.get(username))) {
                anonymousId = userByEmail(username);
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            anonymousId = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        } else if ("urn:ietf:params:oauth:grant-type:device_code".equals(form.get("grant_type"))
                && deviceUserCodes.containsKey(form.getOrDefault("device_code", ""))) {
            anonymousId = deviceApprovals.get(form.get("device_code"));
            if (anonymousId == null) return HostServer.Reply.json(400, "{\"error\":\"authorization_pending\"}");
        }
        if (anonymousId == null) {
            return HostServer.Reply.json(401, "{\"message\":\"invalid grant\"}");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, anonymousId);
        refreshTokens.put(refresh, anonymousId);
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("access_token_expires_at", now.plus(1, ChronoUnit.HOURS).toString());
        token.addProperty("refresh_token_expires_at", now.plus(30, ChronoUnit.DAYS).toString());
        token.addProperty("scope", form.getOrDefault("scope", "email"));
        JsonObject client = new JsonObject();
        client.addProperty("id", form.getOrDefault("client_id", ""));
        token.add("client", client);
        JsonObject user = new JsonObject();
        user.addProperty("anonymousId", anonymousId);
        token.add("user", user);
        return HostServer.Reply.json(200, token.toString());
    }

    private HostServer.Reply deviceAuthorization(HostServer.Request request) {
        String deviceCode = UUID.randomUUID().toString();
        String letters = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String userCode = letters.substring(0, 4) + "-" + letters.substring(4, 8);
        deviceUserCodes.put(deviceCode, userCode);
        JsonObject answer = new JsonObject();
        answer.addProperty("device_code", deviceCode);
        answer.addProperty("user_code", userCode);
        answer.addProperty("verification_uri", "device");
        answer.addProperty("expires_in", 600);
        answer.addProperty("interval", 5);
        return HostServer.Reply.json(200, answer.toString());
    }

    private HostServer.Reply deviceApproval(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        String userCode = null;
        for (String pair : String.valueOf(request.query).split("&")) {
            if (pair.startsWith("user_code=")) userCode = URLDecoder.decode(pair.substring(10), StandardCharsets.UTF_8);
        }
        for (Map.Entry<String, String> entry : deviceUserCodes.entrySet()) {
            if (entry.getValue().equals(userCode) && deviceApprovals.putIfAbsent(entry.getKey(), anonymousId) == null) {
                return HostServer.Reply.json(200, "{}");
            }
        }
        return HostServer.Reply.json(400, "{\"error\":\"invalid_grant\"}");
    }

    /** Forgot password: a known e-mail's reset is kept; an unknown one is answered alike (400 without an e-mail). */
    private HostServer.Reply resetPassword(HostServer.Request request) {
        String email = queryValue(new String(request.body, StandardCharsets.UTF_8), "email");
        if (email == null || email.isEmpty()) return HostServer.Reply.json(400, "{\"message\":\"e-mail needed\"}");
        if (passwords.containsKey(email)) passwordResets.add(email);
        return HostServer.Reply.json(200, "{}");
    }

    private String userByEmail(String email) {
        for (Map.Entry<String, JsonObject> entry : users.entrySet()) {
            if (entry.getValue().has("email") && !entry.getValue().get("email").isJsonNull()
                    && email.equals(entry.getValue().get("email").getAsString())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The anonymous id the request's bearer token was issued for, or null. */
    private String caller(HostServer.Request request) {
        String authorization = request.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                ? accessTokens.get(authorization.substring("Bearer ".length())) : null;
    }

    private HostServer.Reply me(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        return HostServer.Reply.json(200, users.get(anonymousId).toString());
    }

    private HostServer.Reply updateMe(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        JsonObject user = users.get(anonymousId);
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String field : body.keySet()) {
            if (!field.equals("anonymousId") && !field.equals("anonymous")) user.add(field, body.get(field));
        }
        return HostServer.Reply.json(200, user.toString());
    }

    /** Sign-up: the caller's anonymous user takes the e-mail, password and nickname (422 when the e-mail is taken). */
    private HostServer.Reply elevate(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        String email = body.has("email") ? body.get("email").getAsString() : "";
        if (email.isEmpty() || !body.has("password")) {
            return HostServer.Reply.json(400, "{\"message\":\"e-mail and password needed\"}");
        }
        if (passwords.containsKey(email)) return HostServer.Reply.json(422, "{\"statusCode\":422,\"error\":\"Unprocessable Entity\",\"message\":\"account exists\"}");
        JsonObject user = users.get(anonymousId);
        user.addProperty("email", email);
        user.addProperty("verified", false);
        user.add("nickname", body.has("nickname") ? body.get("nickname") : JsonNull.INSTANCE);
        user.addProperty("anonymous", false);
        passwords.put(email, body.get("password").getAsString());
        return HostServer.Reply.json(200, user.toString());
    }

    /** Log-in of an anonymous caller: its latest results go to the account it names (401 on a wrong e-mail or password). */
    private HostServer.Reply merge(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null || !users.get(anonymousId).get("anonymous").getAsBoolean()) return HostServer.Reply.json(401, "{}");
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        String email = body.has("email") ? body.get("email").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : null;
        if (password == null || !password.equals(passwords.get(email))) {
            return HostServer.Reply.json(401, "{\"message\":\"wrong e-mail or password\"}");
        }
        String account = userByEmail(email);
        JsonObject results = latestResults.remove(anonymousId);
        if (results != null) latestResults.putIfAbsent(account, results);
        users.remove(anonymousId);
        accessTokens.values().removeIf(anonymousId::equals);
        refreshTokens.values().removeIf(anonymousId::equals);
        return HostServer.Reply.json(200, users.get(account).toString());
    }

    private HostServer.Reply remoteConfig(HostServer.Request request) {
        JsonArray available = new JsonArray();
        paradigms.forEach(available::add);
        JsonObject features = new JsonObject();
        features.add("availableParadigms", available);
        JsonObject config = new JsonObject();
        config.add("features", features);
        return HostServer.Reply.json(200, config.toString());
    }

    private HostServer.Reply latestTestResults(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        JsonObject results = latestResults.get(anonymousId);
        return HostServer.Reply.json(200, results != null ? results.toString() : "{\"mt\":null,\"ptt\":null}");
    }

    private HostServer.Reply submitTest(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        JsonObject test = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray runs = test.has("runs") ? test.getAsJsonArray("runs") : new JsonArray();
        String type = null;
        JsonArray runsResults = new JsonArray();
        for (int i = 0; i < runs.size(); i++) {
            JsonObject results = runs.get(i).getAsJsonObject().getAsJsonObject("results");
            if (results == null || !results.has("type")) {
                return HostServer.Reply.json(400, "{\"message\":\"run " + i + " names no test type\"}");
            }
            type = results.get("type").getAsString();
            JsonObject run = new JsonObject();
            run.addProperty("ear", results.has("ear") ? results.get("ear").getAsString() : "both");
            run.add("hearingGrade", JsonNull.INSTANCE);
            runsResults.add(run);
        }
        if (type == null) return HostServer.Reply.json(400, "{\"message\":\"no runs\"}");
        String id = UUID.randomUUID().toString();
        test.addProperty("id", id);
        tests.put(id, test);

        JsonObject resultsV2 = new JsonObject();
        resultsV2.addProperty("type", type);
        resultsV2.addProperty("id", id);
        resultsV2.addProperty("timestamp", Instant.now().toEpochMilli());
        resultsV2.add("metadata", test.get("metadata"));
        JsonObject results = new JsonObject();
        results.add("overallHearingGrade", JsonNull.INSTANCE);
        results.add("runsResults", runsResults);
        resultsV2.add("results", results);
        JsonObject latest = latestResults.computeIfAbsent(anonymousId, key -> new JsonObject());
        latest.add(type, resultsV2);

        JsonObject answer = test.deepCopy();
        String embed = queryValue(request.query, "embed");
        JsonObject embedded = new JsonObject();
        if (embed != null && List.of(embed.split(",")).contains("resultsV2")) embedded.add("resultsV2", resultsV2);
        if (embed != null && List.of(embed.split(",")).contains("visualizationLevels")) {
            JsonObject levels = new JsonObject();
            levels.add("levels", new JsonArray());
            embedded.add("visualizationLevels", levels);
        }
        answer.add("_embedded", embedded);
        test.addProperty("anonymousId", anonymousId);
        return HostServer.Reply.json(201, answer.toString());
    }

    private static String queryValue(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The caller's latest results, or null when the caller has none (or no valid token). */
    private JsonObject resultsOf(HostServer.Request request) {
        String anonymousId = caller(request);
        return anonymousId == null ? null : latestResults.get(anonymousId);
    }

    /** What an estimate user's presets are fitted to: {"yearOfBirth": ...} of a user with a year of birth, else null. */
    private JsonObject estimateOf(String anonymousId) {
        JsonObject user = users.get(anonymousId);
        if (user == null || !user.has("yearOfBirth") || user.get("yearOfBirth").isJsonNull()) return null;
        JsonObject estimate = new JsonObject();
        estimate.add("yearOfBirth", user.get("yearOfBirth"));
        return estimate;
    }

    /** The caller's personalization groups (GroupsApi.getGroups): those kept for the caller in `groups`, none at first. */
    private HostServer.Reply groups(HostServer.Request request) {
        String anonymousId = caller(request);
        if (anonymousId == null) return HostServer.Reply.json(401, "{}");
        JsonObject answer = new JsonObject();
        answer.add("groups", groups.getOrDefault(anonymousId, new JsonArray()));
        return HostServer.Reply.json(200, answer.toString());
    }

    private static int techLevel(HostServer.Request request) {
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            if (pair.startsWith("techLevel=")) return Integer.parseInt(pair.substring("techLevel=".length()));
        }
        return 0;
    }

    /** A preset's payload fitted to the results at the tech level, one step softer (-1) or richer (1). */
    public static String presetPayload(JsonObject results, int techLevel, int step) {
        return java.util.Base64.getEncoder().encodeToString(
                (techLevel + ":" + step + ":" + results).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject preset(JsonObject results, int techLevel, int step) {
        JsonObject preset = new JsonObject();
        preset.addProperty("payload", presetPayload(results, techLevel, step));
        return preset;
    }

    private HostServer.Reply upDownPresets(HostServer.Request request) {
        if (caller(request) == null) return HostServer.Reply.json(401, "{}");
        JsonObject results = resultsOf(request);
        if (results == null) results = estimateOf(caller(request));
        if (results == null) return HostServer.Reply.json(404, "{\"message\":\"no test results\"}");
        int techLevel = techLevel(request);
        presetLoads.add(techLevel);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", "updown");
        metadata.addProperty("techLevel", techLevel);
        metadata.addProperty("version", 1);
        JsonObject presets = new JsonObject();
        presets.add("down", preset(results, techLevel, -1));
        presets.add("default", preset(results, techLevel, 0));
        presets.add("up", preset(results, techLevel, 1));
        JsonObject bundle = new JsonObject();
        bundle.add("metadata", metadata);
        bundle.add("presets", presets);
        return HostServer.Reply.json(200, bundle.toString());
    }

    private HostServer.Reply personalization(HostServer.Request request) {
        if (caller(request) == null) return HostServer.Reply.json(401, "{}");
        JsonObject results = resultsOf(request);
        if (results == null) return HostServer.Reply.json(404, "{\"message\":\"no test results\"}");
        int techLevel = techLevel(request);
        presetLoads.add(techLevel);
        JsonObject preset = preset(results, techLevel, 0);
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5")
                    .digest(preset.get("payload").getAsString().getBytes(StandardCharsets.UTF_8));
            preset.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject personalization = new JsonObject();
        personalization.add("preset", preset);
        return HostServer.Reply.json(200, personalization.toString());
    }

    private HostServer.Reply visualization(HostServer.Request request) {
        if (caller(request) == null) return HostServer.Reply.json(401, "{}");
        if (resultsOf(request) == null) return HostServer.Reply.json(422, "{\"message\":\"no test results\"}");
        return HostServer.Reply.json(200, "{\"levels\":[]}");
    }
}
