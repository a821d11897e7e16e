package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A plain stand-in for Twitter's OAuth 1.0a endpoints, https://twitter.com/oauth/request_token,
 * /authorize and /access_token, as the app's TwitterHelper (signpost) uses them. Every request's
 * HMAC-SHA1 signature is checked against the consumer secret and the token secret. At /authorize
 * the user is taken as signed in at Twitter and allowing the app: the answer redirects to the
 * callback the request token was asked with, carrying oauth_token and oauth_verifier.
 *
 * stubs/hosts maps twitter.com to this machine; TLS uses the self-signed twitter.com certificate
 * in twitter.p12 beside seed.json, which a client must trust ({@link #sslContext(String)}).
 */
public class TwitterStandIn {

    /** The app registered at the stand-in: consumer key → consumer secret. */
    private static final Map<String, String> CONSUMERS = Collections.singletonMap(
            "TWITTER_CONSUMER_KEY_PLACEHOLDER", "TWITTER_CONSUMER_SECRET_PLACEHOLDER");
    private static final char[] STORE_PASSWORD = "standin".toCharArray();
    private static final Pattern HEADER_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private static final String USER_ID = "783214";
    private static final String SCREEN_NAME = "selvito_fan";

    private final int mPort;
    private final SecureRandom mRandom = new SecureRandom();
    /** Request token → its secret, callback and (once authorized) verifier. */
    private final Map<String, String[]> mRequestTokens = new HashMap<String, String[]>();
    /** Twitter keeps one access token per user and app until the user revokes it. */
    private final String mAccessToken = USER_ID + "-" + random(20);
    private final String mAccessTokenSecret = random(20);
    private HttpsServer mServer;

    public TwitterStandIn(int port) {
        mPort = port;
    }

    /** An SSL context holding, and trusting, the certificate of a stand-in's key store beside seed.json. */
    public static SSLContext sslContext(String keyStore) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(StubServer.findSeedDir(), keyStore))) {
            store.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /**
     * Serves the path with HTTPS, on daemon threads, at the address stubs/hosts gives the host,
     * with the certificate of the key store beside seed.json.
     */
    static HttpsServer serve(String host, int port, String keyStore, String path, HttpHandler handler)
            throws IOException, GeneralSecurityException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        server.createContext(path, handler);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, host + "-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public synchronized TwitterStandIn start() throws IOException, GeneralSecurityException {
        // Where stubs/hosts points twitter.com, beside the Firebase stand-in's 443 on loopback.
        mServer = serve("twitter.com", mPort, "twitter.p12", "/oauth/", this::dispatch);
        return this;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    /** The access token of the stand-in's user (@selvito_fan). */
    public String getAccessToken() {
        return mAccessToken;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            synchronized (this) {
                String path = ex.getRequestURI().getPath();
                Map<String, String> params = params(ex);
                if (path.equals("/oauth/authorize") && ex.getRequestMethod().equals("GET")) {
                    ex.getResponseHeaders().set("Location", authorize(params.get("oauth_token")));
                    status = 302;
                    body = "";
                } else if (path.equals("/oauth/request_token") && ex.getRequestMethod().equals("POST")) {
                    body = requestToken(ex, params);
                    status = 200;
                } else if (path.equals("/oauth/access_token") && ex.getRequestMethod().equals("POST")) {
                    body = accessToken(ex, params);
                    status = 200;
                } else {
                    status = 404;
                    body = "Sorry, that page does not exist";
                }
            }
        } catch (IllegalArgumentException e) {
            status = 401;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(Req.UTF8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private String requestToken(HttpExchange ex, Map<String, String> params) {
        String callback = params.get("oauth_callback");
        // Only a non-empty callback is required here, so any callback is accepted; Twitter also
        // requires the callback to match one registered for the app, and answers with this message
        // when it does not.
        if (callback == null || callback.isEmpty()) {
            throw new IllegalArgumentException("Callback URL not approved for this client application");
        }
        verify(ex, params, "");
        String token = random(16);
        String secret = random(20);
        mRequestTokens.put(token, new String[]{secret, callback, null});
        return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true";
    }

    private String authorize(String token) {
        String[] request = mRequestTokens.get(token);
        if (request == null) {
            throw new IllegalArgumentException("This page is no longer valid");
        }
        request[2] = random(16);
        return request[1] + (request[1].contains("?") ? "&" : "?") + "oauth_token=" + token + "&oauth_verifier=" + request[2];
    }

    private String accessToken(HttpExchange ex, Map<String, String> params) {
        String[] request = mRequestTokens.get(params.get("oauth_token"));
        if (request == null || request[2] == null || !request[2].equals(params.get("oauth_verifier"))) {
            throw new IllegalArgumentException("Invalid request token or verifier");
        }
        verify(ex, params, request[0]);
        mRequestTokens.remove(params.get("oauth_token"));
        return "oauth_token=" + mAccessToken + "&oauth_token_secret=" + mAccessTokenSecret
                + "&user_id=" + USER_ID + "&screen_name=" + SCREEN_NAME;
    }

    /** Checks the HMAC-SHA1 signature (RFC 5849 3.4) with the consumer's secret and the token secret. */
    private static void verify(HttpExchange ex, Map<String, String> params, String tokenSecret) {
        String consumerSecret = CONSUMERS.get(params.get("oauth_consumer_key"));
        // Neither oauth_timestamp nor oauth_nonce is checked, so a stale or replayed signed
        // request still passes; Twitter refuses requests whose timestamp is too far from its own
        // clock.
        if (consumerSecret == null || !"HMAC-SHA1".equals(params.get("oauth_signature_method"))) {
            throw new IllegalArgumentException("Could not authenticate you");
        }
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("oauth_signature") && !p.getKey().equals("realm")) {
                pairs.add(encode(p.getKey()) + "=" + encode(p.getValue()));
            }
        }
        Collections.sort(pairs);
        String host = ex.getRequestHeaders().getFirst("Host").toLowerCase(Locale.US).replaceAll(":443$", "");
        String base = ex.getRequestMethod() + "&" + encode("https://" + host + ex.getRequestURI().getPath())
                + "&" + encode(String.join("&", pairs));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(consumerSecret) + "&" + encode(tokenSecret)).getBytes(Req.UTF8), "HmacSHA1"));
            byte[] expected = mac.doFinal(base.getBytes(Req.UTF8));
            String given = params.get("oauth_signature");
            if (given == null || !MessageDigest.isEqual(expected, Base64.getDecoder().decode(given))) {
                throw new IllegalArgumentException("Could not authenticate you");
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The oauth_* parameters of the Authorization header, the query and a form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new LinkedHashMap<String, String>();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("OAuth ")) {
            Matcher m = HEADER_PARAM.matcher(auth);
            while (m.find()) {
                out.put(Req.decode(m.group(1)), Req.decode(m.group(2)));
            }
        }
        Map<String, List<String>> rest = new LinkedHashMap<String, List<String>>();
        Req.parseQuery(ex.getRequestURI().getRawQuery(), rest);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Req.parseQuery(new String(body.toByteArray(), Req.UTF8), rest);
        }
        for (Map.Entry<String, List<String>> p : rest.entrySet()) {
            out.put(p.getKey(), p.getValue().get(0));
        }
        return out;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String random(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b).replace('-', 'x').replace('_', 'y');
    }
}
