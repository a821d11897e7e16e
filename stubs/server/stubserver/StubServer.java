package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the app's API server and its S3 upload host, on one port.
 * Requests under /api/ (on any host but the S3 one) go to the API; everything else, and every
 * request whose Host is stage-s3.*, is the object store: PUT stores a file, GET serves it back.
 * State lives in memory and starts from seed.json each time the server starts.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int mPort;
    private final File mSeedDir;
    private final Map<String, byte[]> mObjects = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> mObjectTypes = new ConcurrentHashMap<String, String>();
    private HttpServer mServer;
    private ExecutorService mExecutor;
    private volatile Api mApi;
    private Realtime mRealtime;
    private BranchStandIn mBranch;
    private volatile String mMediaBase;
    private volatile boolean mVerbose;

    /** Port 0 picks a free port (see {@link #getPort()}); the seed is found by {@link #findSeedDir()}. */
    public StubServer(int port) {
        this(port, findSeedDir());
    }

    public StubServer(int port, File seedDir) {
        mPort = port;
        mSeedDir = seedDir;
    }

    public synchronized StubServer start() throws IOException {
        mObjects.clear();
        mObjectTypes.clear();
        mApi = new Api(this, mSeedDir);
        mServer = HttpServer.create(new InetSocketAddress(mPort), 64);
        mServer.createContext("/", this::dispatch);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
        // the chat's Firebase database: wss on 443 beside the API on 80 (a free port otherwise)
        try {
            mRealtime = new Realtime().start(mPort == 80 ? 443 : 0, new File(mSeedDir, "realtime.p12"),
                    "stubserver".toCharArray());
        } catch (IOException | GeneralSecurityException e) {
            mRealtime = null;
            log("no realtime database stand-in: " + e);
        }
        // Branch's link service, which the app's SDK reaches at api.branch.io:443 only
        if (mPort == 80) {
            try {
                mBranch = new BranchStandIn(443).start();
            } catch (IOException | GeneralSecurityException e) {
                log("no Branch stand-in: " + e);
            }
        }
        return this;
    }

    /**
     * Back to the seed while running, as start() begins: the API's state (sign in again after
     * this), the object store and the realtime database, whose listeners see it emptied.
     */
    public synchronized StubServer reset() throws IOException {
        mObjects.clear();
        mObjectTypes.clear();
        mApi = new Api(this, mSeedDir);
        if (mRealtime != null) {
            mRealtime.set("", null);
        }
        return this;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
        if (mRealtime != null) {
            mRealtime.stop();
            mRealtime = null;
        }
        if (mBranch != null) {
            mBranch.stop();
            mBranch = null;
        }
    }

    /** The data the Branch stand-in keeps for a short link it made, or null. */
    public JsonObject getBranchLinkData(String url) {
        return mBranch != null ? mBranch.getLinkData(url) : null;
    }

    public int getPort() {
        return mServer != null ? mServer.getAddress().getPort() : mPort;
    }

    /** Base of the image urls the server hands out; default http://stage-s3.service.example[:port]. */
    public String mediaBase() {
        String base = mMediaBase;
        if (base != null) {
            return base;
        }
        int port = getPort();
        return "http://stage-s3.service.example" + (port == 80 ? "" : ":" + port);
    }

    public void setMediaBase(String base) {
        mMediaBase = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** Prints one line per request to stdout. */
    public void setVerbose(boolean verbose) {
        mVerbose = verbose;
    }

    /** The token of the last password-reset "e-mail" for this address, or null. */
    public String getLastResetToken(String email) {
        synchronized (mApi) {
            return mApi.lastResetToken.get(email.trim().toLowerCase(Locale.US));
        }
    }

    /** The link the reset e-mail carries: selvito://password?token=..., or null. */
    public String getLastResetLink(String email) {
        String token = getLastResetToken(email);
        return token == null ? null : "selvito://password?token=" + token;
    }

    /** Sets what GET versions.json reports: the current app version and the minimum still served. */
    public void setVersions(int current, int min) {
        synchronized (mApi) {
            mApi.versions.addProperty("current", current);
            mApi.versions.addProperty("min", min);
        }
    }

    /** Chat messages pushed to a stream (R23), as JSON strings, oldest first. */
    public List<String> getChatMessages(String streamGuid) {
        List<String> out = new ArrayList<String>();
        synchronized (mApi) {
            List<JsonObject> log = mApi.chat.get(streamGuid);
            if (log != null) {
                for (JsonObject j : log) {
                    out.add(GSON.toJson(j));
                }
            }
        }
        return out;
    }

    /** Reports of a post, as "userGuid:reason", oldest first; empty for an unknown post. */
    public List<String> getPostReports(String postGuid) {
        synchronized (mApi) {
            Model.Post p = mApi.posts.get(postGuid);
            return p == null ? new ArrayList<String>() : new ArrayList<String>(p.reports);
        }
    }

    /** Reports of the comments on a post: each reported comment's text, once per report. */
    public List<String> getCommentReports(String postGuid) {
        List<String> out = new ArrayList<String>();
        synchronized (mApi) {
            Model.Post p = mApi.posts.get(postGuid);
            for (Model.Comment c : p == null ? new ArrayList<Model.Comment>() : p.comments) {
                for (int i = 0; i < c.reports; i++) {
                    out.add(c.body);
                }
            }
        }
        return out;
    }

    /** Lets an account manage a stream (post official posts there), as the service's back office does. */
    public void addManager(String email, String streamGuid) {
        synchronized (mApi) {
            mApi.byEmail(email).managed.add(mApi.stream(streamGuid).guid);
        }
    }

    /** The port of the Firebase realtime database stand-in (wss), or -1 when it could not start. */
    public int getRealtimePort() {
        return mRealtime != null ? mRealtime.getPort() : -1;
    }

    /** The realtime database's value at a path (e.g. "stream-st-rockband"), as JSON, or null. */
    public String getFirebaseValue(String path) {
        JsonElement value = mRealtime.get(path);
        return value == null ? null : GSON.toJson(value);
    }

    /** Writes JSON (null deletes) into the realtime database, as another client would, and tells its listeners. */
    public void setFirebaseValue(String path, String json) {
        mRealtime.set(path, json == null ? null : new JsonParser().parse(json));
    }

    /** A file in the object store by its path (e.g. "/selvito-uploads/streams/x/y.jpg"), or null. */
    public byte[] getObject(String path) {
        return mObjects.get(path);
    }

    public void putObject(String path, byte[] data, String contentType) {
        mObjects.put(path, data);
        boolean generic = contentType == null || contentType.startsWith("application/octet-stream") || contentType.contains("*");
        mObjectTypes.put(path, generic ? typeOf(path) : contentType);
    }

    void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void dispatch(HttpExchange ex) {
        int status = 500;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase(Locale.US).replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            boolean s3 = host.startsWith("stage-s3.") || host.startsWith("s3.") || host.contains(".s3.");
            if (!s3 && (path.equals("/api") || path.startsWith("/api/"))) {
                status = api(ex, path.substring(4));
            } else {
                status = object(ex, path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, Api.o("error", "server_error", "error_description", String.valueOf(t)));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            if (mVerbose) {
                log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + status);
            }
            ex.close();
        }
    }

    private int api(HttpExchange ex, String rest) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        List<String> segments = new ArrayList<String>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) {
                segments.add(Req.decode(s.replace("+", "%2B")));
            }
        }
        int last = segments.size() - 1;
        if (last >= 0 && segments.get(last).endsWith(".json")) {
            segments.set(last, segments.get(last).substring(0, segments.get(last).length() - 5));
        }
        String token = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.matches("(?i)(bearer|token) .+")) {
            token = auth.substring(auth.indexOf(' ') + 1).trim();
        }
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.US), segments, ex.getRequestURI().getRawQuery(), body,
                ex.getRequestHeaders().getFirst("Content-Type"), token == null || token.isEmpty() ? null : token,
                ex.getRequestHeaders().getFirst("Accept-Language"));
        int status;
        JsonElement out;
        try {
            final Api api = mApi;
            synchronized (api) {
                out = api.handle(r);
            }
            status = out == null ? 204 : 200;
        } catch (ApiError e) {
            status = e.status;
            out = Api.o("error", e.code, "error_description", e.getMessage());
        }
        send(ex, status, out);
        return status;
    }

    private int object(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.US);
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] data = readAll(ex.getRequestBody());
            putObject(path, data, ex.getRequestHeaders().getFirst("Content-Type"));
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.sendResponseHeaders(200, -1);
            return 200;
        }
        if (method.equals("DELETE")) {
            mObjects.remove(path);
            ex.sendResponseHeaders(204, -1);
            return 204;
        }
        byte[] data = mObjects.get(path);
        if (data == null || !(method.equals("GET") || method.equals("HEAD"))) {
            int status = data == null ? 404 : 405;
            byte[] msg = (status == 404 ? "NoSuchKey " + path : "Method not allowed").getBytes(Req.UTF8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(status, msg.length);
            ex.getResponseBody().write(msg);
            return status;
        }
        ex.getResponseHeaders().set("Content-Type", mObjectTypes.get(path));
        ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, -1);
            return 200;
        }
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        return 200;
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(json).getBytes(Req.UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            return "0";
        }
    }

    private static String typeOf(String path) {
        String p = path.toLowerCase(Locale.US);
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /**
     * The folder holding seed.json and media/: the system property stubserver.dir, else the first
     * of ./stubs/server, ./ and their parents' stubs/server that has a seed.json.
     */
    public static File findSeedDir() {
        String prop = System.getProperty("stubserver.dir");
        if (prop != null) {
            return new File(prop);
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            if (new File(d, "stubs/server/seed.json").isFile()) {
                return new File(d, "stubs/server");
            }
            if (new File(d, "seed.json").isFile() && new File(d, "stubserver").isDirectory()) {
                return d;
            }
        }
        return new File("stubs/server");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        StubServer server = args.length > 1 ? new StubServer(port, new File(args[1])) : new StubServer(port);
        server.setVerbose(true);
        server.start();
        server.log("listening on port " + server.getPort() + " (realtime database: " + server.getRealtimePort() + "), seed " + server.mSeedDir.getAbsolutePath()
                + ", media " + server.mediaBase());
    }
}
