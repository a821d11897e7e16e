package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for Branch's link service at https://api.branch.io/, for the calls the Branch
 * SDK makes to share a link: {@code POST v1/install} or {@code v1/open} opens a session and answers
 * fresh session, identity and device ids; {@code POST v1/url}, within a session of the app's key,
 * makes a new short link and keeps the link data it was given ({@link #getLinkData(String)});
 * {@code POST v1/close} ends the session. Other paths are 404.
 *
 * stubs/hosts maps api.branch.io to a third loopback address, where it listens; TLS uses the
 * self-signed api.branch.io certificate in branch.p12 beside seed.json, which trust.p12 holds.
 */
public class BranchStandIn {

    private static final String LINK_BASE = "https://bnc.lt/";

    private final int mPort;
    private final SecureRandom mRandom = new SecureRandom();
    /** Open sessions: session id → identity id. */
    private final Map<String, String> mSessions = new HashMap<String, String>();
    /** Short link → the link data it was made with. */
    private final Map<String, JsonObject> mLinks = new HashMap<String, JsonObject>();
    private HttpsServer mServer;

    public BranchStandIn(int port) {
        mPort = port;
    }

    public synchronized BranchStandIn start() throws IOException, GeneralSecurityException {
        mServer = TwitterStandIn.serve("api.branch.io", mPort, "branch.p12", "/v1/", this::dispatch);
        return this;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    /** The data a short link was made with ({@code $android_deeplink_path}, metadata...), or null. */
    public synchronized JsonObject getLinkData(String url) {
        return mLinks.get(url);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), Req.UTF8)).getAsJsonObject();
            String key = string(request, "branch_key");
            if (!ex.getRequestMethod().equals("POST") || key == null || !key.startsWith("key_")) {
                throw new IllegalArgumentException("Invalid or missing app id, Branch key, or secret");
            }
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.equals("/v1/install") || path.equals("/v1/open")) {
                    String identity = path.equals("/v1/open") && string(request, "identity_id") != null
                            ? string(request, "identity_id") : random();
                    String session = random();
                    mSessions.put(session, identity);
                    answer.addProperty("session_id", session);
                    answer.addProperty("identity_id", identity);
                    answer.addProperty("device_fingerprint_id", string(request, "device_fingerprint_id") != null
                            ? string(request, "device_fingerprint_id") : random());
                    answer.addProperty("link", LINK_BASE + "a/" + key + "?%24identity_id=" + identity);
                    answer.addProperty("data", "{\"+clicked_branch_link\":false,\"+is_first_session\":"
                            + path.equals("/v1/install") + "}");
                } else if (path.equals("/v1/url")) {
                    String identity = mSessions.get(string(request, "session_id"));
                    if (identity == null || !identity.equals(string(request, "identity_id"))) {
                        throw new IllegalArgumentException("Session not found");
                    }
                    JsonElement data = request.get("data");
                    JsonObject linkData = data == null || data.isJsonNull() ? new JsonObject()
                            : data.isJsonObject() ? data.getAsJsonObject()
                            : new JsonParser().parse(data.getAsString()).getAsJsonObject();
                    String url = LINK_BASE + random();
                    mLinks.put(url, linkData);
                    answer.addProperty("url", url);
                } else if (path.equals("/v1/close")) {
                    mSessions.remove(string(request, "session_id"));
                } else {
                    status = 404;
                    answer = error("Not found");
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | JsonSyntaxException e) {
            status = 400;
            answer = error(e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(Req.UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String random() {
        return Long.toString(Math.abs(mRandom.nextLong() % 1000000000000000000L));
    }
}
