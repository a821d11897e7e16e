package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API request: method, path segments below /api/, query and form parameters, body. */
final class Req {
    static final Charset UTF8 = Charset.forName("UTF-8");

    final String method;
    final List<String> segments;
    final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    final byte[] body;
    final String contentType;
    final String token;
    final String acceptLanguage;
    /** path parts matched by '*' in the route. */
    final List<String> p = new ArrayList<String>();
    Model.User user;
    private JsonObject mJson;

    Req(String method, List<String> segments, String rawQuery, byte[] body, String contentType,
        String token, String acceptLanguage) {
        this.method = method;
        this.segments = segments;
        this.body = body;
        this.contentType = contentType;
        this.token = token;
        this.acceptLanguage = acceptLanguage;
        parseQuery(rawQuery, params);
        if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, UTF8), params);
        }
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> list = into.get(k);
            if (list == null) {
                list = new ArrayList<String>();
                into.put(k, list);
            }
            list.add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Matches "v2/users/*" style patterns and fills {@link #p}. */
    boolean is(String m, String pattern) {
        if (!method.equals(m)) {
            return false;
        }
        String[] parts = pattern.split("/");
        if (parts.length != segments.size()) {
            return false;
        }
        List<String> found = new ArrayList<String>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("*")) {
                found.add(segments.get(i));
            } else if (!parts[i].equals(segments.get(i))) {
                return false;
            }
        }
        p.clear();
        p.addAll(found);
        return true;
    }

    String p(int i) {
        return p.get(i);
    }

    /** First value of a parameter, or null. */
    String q(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** First non-empty value of a parameter, or the JSON body's string member of that name. */
    String arg(String name) {
        String v = q(name);
        if ((v == null || v.isEmpty()) && json() != null && json().has(name) && json().get(name).isJsonPrimitive()) {
            v = json().get(name).getAsString();
        }
        return v == null || v.isEmpty() ? null : v;
    }

    List<String> qs(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : v;
    }

    /** The JSON object body, or null when the body is empty or not an object. */
    JsonObject json() {
        if (mJson == null && body.length > 0 && (contentType == null || contentType.toLowerCase().contains("json"))) {
            try {
                JsonElement e = new JsonParser().parse(new String(body, UTF8));
                mJson = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                mJson = null;
            }
        }
        return mJson;
    }
}
