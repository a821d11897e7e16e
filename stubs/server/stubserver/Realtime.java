/*
 * Accepts TLS sockets on the loopback address and upgrades each one to a WebSocket in Conn.run,
 * then readMessages puts frames together into JSON messages and hands them to handle. handle reads
 * and writes the one shared tree through get and set. Writes change the tree under the Realtime
 * lock; set then pushes fresh values to every Conn whose listen paths overlap the written path.
 * Unlike the real service, the tree lives only in memory and is gone once the process ends.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the Firebase realtime database the chat uses (firebase-client 2.x, wire protocol
 * version 5 over a TLS WebSocket at wss://&lt;host&gt;/.ws?ns=...&amp;v=5). It holds one JSON tree in
 * memory and serves what the client sends for value listeners and writes: listen ("q"), unlisten
 * ("n"), set ("p", which push().setValue() sends), update ("m"), connection stats ("s") and
 * keep-alives. Every write goes out as a data push to each connection listening at, above or below
 * the written path, the writer included, as the real service does. Anything else is answered with
 * an error status. No authentication and no security rules.
 */
final class Realtime {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final JsonObject mRoot = new JsonObject();
    private final List<Conn> mConns = new CopyOnWriteArrayList<Conn>();
    private ServerSocket mSocket;

    /** Listens with TLS on the port (0 = a free one), with the key found in the PKCS12 key store. */
    Realtime start(int port, File keyStore, char[] password) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // On loopback only: twitter.com's stand-in takes 443 on another loopback address (stubs/hosts).
        mSocket = tls.getServerSocketFactory().createServerSocket(port, 16, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "stubserver-realtime");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    int getPort() {
        return mSocket.getLocalPort();
    }

    void stop() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Conn c : mConns) {
            c.close();
        }
    }

    /** The value at a path ("a/b"), or null when there is none. */
    synchronized JsonElement get(String path) {
        JsonElement at = mRoot;
        for (String key : segments(path)) {
            if (!at.isJsonObject() || !at.getAsJsonObject().has(key)) {
                return null;
            }
            at = at.getAsJsonObject().get(key);
        }
        return at;
    }

    /** Writes (null or {} deletes) and tells the listeners. */
    void set(String path, JsonElement value) {
        List<String> keys = segments(path);
        synchronized (this) {
            if (keys.isEmpty()) {
                mRoot.entrySet().clear();
                if (value != null && value.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                        mRoot.add(e.getKey(), e.getValue());
                    }
                }
            } else if (value == null || value.isJsonNull() || value.isJsonObject() && value.getAsJsonObject().entrySet().isEmpty()) {
                remove(mRoot, keys, 0);
            } else {
                JsonObject at = mRoot;
                for (String key : keys.subList(0, keys.size() - 1)) {
                    JsonElement next = at.get(key);
                    if (next == null || !next.isJsonObject()) {
                        next = new JsonObject();
                        at.add(key, next);
                    }
                    at = next.getAsJsonObject();
                }
                at.add(keys.get(keys.size() - 1), value);
            }
        }
        String written = String.join("/", keys);
        for (Conn c : mConns) {
            for (String listen : c.listens) {
                if (isWithin(written, listen)) {
                    c.sendData(written, get(written));
                } else if (isWithin(listen, written)) {
                    c.sendData(listen, get(listen));
                }
            }
        }
    }

    /** Removes the key at the end of the path and the objects the removal leaves empty. */
    private static void remove(JsonObject at, List<String> keys, int i) {
        JsonElement child = at.get(keys.get(i));
        if (i == keys.size() - 1) {
            at.remove(keys.get(i));
        } else if (child != null && child.isJsonObject()) {
            remove(child.getAsJsonObject(), keys, i + 1);
            if (child.getAsJsonObject().entrySet().isEmpty()) {
                at.remove(keys.get(i));
            }
        }
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<String>();
        for (String s : path == null ? new String[0] : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    /** True when path is at or below the other one. */
    private static boolean isWithin(String path, String other) {
        return other.isEmpty() || path.equals(other) || path.startsWith(other + "/");
    }

    private void accept() {
        while (!mSocket.isClosed()) {
            try {
                Conn c = new Conn(mSocket.accept());
                Thread t = new Thread(c::run, "stubserver-realtime-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed, or one failed handshake: go on while the socket is open
            }
        }
    }

    /** One WebSocket connection of one client. */
    private final class Conn {
        private final Socket mSocket;
        private OutputStream mOut;
        final Set<String> listens = new CopyOnWriteArraySet<String>();

        Conn(Socket socket) {
            mSocket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(mSocket.getInputStream()));
                mOut = mSocket.getOutputStream();
                String host = null;
                String key = null;
                String requestLine = readLine(in);
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    String name = colon < 0 ? line : line.substring(0, colon).trim().toLowerCase(Locale.US);
                    String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                    if (name.equals("host")) {
                        host = value.replaceAll(":\\d+$", "");
                    } else if (name.equals("sec-websocket-key")) {
                        key = value;
                    }
                }
                if (key == null || !requestLine.startsWith("GET /.ws")) {
                    mOut.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(Req.UTF8));
                    return;
                }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + WEBSOCKET_GUID).getBytes(Req.UTF8)));
                mOut.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(Req.UTF8));
                mOut.flush();
                mConns.add(this);
                send(Api.o("t", "c", "d", Api.o("t", "h", "d", Api.o("ts", System.currentTimeMillis(), "v", "5",
                        "h", host, "s", UUID.randomUUID().toString()))));
                readMessages(in);
            } catch (IOException | GeneralSecurityException e) {
                // the client went away
            } finally {
                close();
            }
        }

        /** Text messages; a message the client split up is announced by its frame count. */
        private void readMessages(DataInputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            StringBuilder split = new StringBuilder();
            int framesLeft = 0;
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    writeFrame(0x88, new byte[0]);
                    return;
                } else if (opcode == 9) {
                    writeFrame(0x8a, payload);
                } else if (opcode == 0 || opcode == 1) {
                    message.write(payload);
                    if ((b0 & 0x80) == 0) {
                        continue;
                    }
                    String text = new String(message.toByteArray(), Req.UTF8);
                    message.reset();
                    if (framesLeft > 0) {
                        split.append(text);
                        if (--framesLeft == 0) {
                            handle(split.toString());
                            split.setLength(0);
                        }
                    } else if (text.matches("\\d{1,6}")) {
                        // a frame count, or "0": the client's keep-alive
                        framesLeft = Integer.parseInt(text);
                    } else {
                        handle(text);
                    }
                }
            }
        }

        private void handle(String text) {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            if (!"d".equals(str(message, "t"))) {
                return;
            }
            JsonObject data = message.getAsJsonObject("d");
            JsonElement request = data.get("r");
            String action = str(data, "a");
            JsonObject body = data.has("b") && data.get("b").isJsonObject() ? data.getAsJsonObject("b") : new JsonObject();
            String path = String.join("/", segments(str(body, "p")));
            JsonElement answer;
            String status = "ok";
            if ("s".equals(action)) {
                answer = el("");
            } else if ("q".equals(action)) {
                // Any query the client sends with a listen, such as a limit or an ordering, is
                // ignored here, and the whole value at the path is pushed; the real service sends
                // only what the query selects.
                listens.add(path);
                sendData(path, get(path));
                answer = new JsonObject();
            } else if ("n".equals(action)) {
                listens.remove(path);
                answer = el("");
            } else if ("p".equals(action)) {
                set(path, body.get("d"));
                answer = el("");
            } else if ("m".equals(action) && body.get("d") != null && body.get("d").isJsonObject()) {
                // Each child of an update goes through its own set call. Listeners therefore get
                // one push per child and may see the update half done, where the real service
                // applies an update as one change.
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("d").entrySet()) {
                    set(path + "/" + e.getKey(), e.getValue());
                }
                answer = el("");
            } else {
                status = "not_supported";
                answer = el("The stand-in does not support the action " + action);
            }
            if (request != null) {
                send(Api.o("t", "d", "d", Api.o("r", request, "b", Api.o("s", status, "d", answer))));
            }
        }

        void sendData(String path, JsonElement value) {
            JsonObject body = new JsonObject();
            body.addProperty("p", path);
            body.add("d", value == null ? JsonNull.INSTANCE : value);
            send(Api.o("t", "d", "d", Api.o("a", "d", "b", body)));
        }

        private void send(JsonObject message) {
            try {
                writeFrame(0x81, GSON.toJson(message).getBytes(Req.UTF8));
            } catch (IOException e) {
                close();
            }
        }

        private synchronized void writeFrame(int first, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(first);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift));
                }
            }
            frame.write(payload);
            mOut.write(frame.toByteArray());
            mOut.flush();
        }

        void close() {
            mConns.remove(this);
            try {
                mSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        private String readLine(DataInputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c < 0) {
                    throw new IOException("closed during the handshake");
                }
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }
    }

    private static JsonElement el(String s) {
        return Api.el(s);
    }

    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
