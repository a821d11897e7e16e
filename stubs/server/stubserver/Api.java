/*
 * Holds users, access tokens, streams, posts, comments, stacks, activities and notifications in
 * memory, filled once from seed.json and the seed's media folder, and answers each parsed Req with
 * a Gson tree or throws ApiError. handle() first maps the request's token to a user, then tries
 * the routes open to guests and, only when a user is known, the signed-in ones. Entries refer to
 * one another by guid strings, so handlers that merge or remove an entry rewrite or drop those
 * references, and renderers look each guid up again. Output goes through o() and el(), which leave
 * out null values, and page(), whose next_token is a list offset.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Model.Activity;
import stubserver.Model.Category;
import stubserver.Model.Comment;
import stubserver.Model.Img;
import stubserver.Model.Interest;
import stubserver.Model.Item;
import stubserver.Model.Note;
import stubserver.Model.Post;
import stubserver.Model.Stack;
import stubserver.Model.Stream;
import stubserver.Model.User;

/** The API's state and endpoints (API.md §3, §4). All calls are serialised by the caller. */
final class Api {
    static final String HEART_STACK_GUID = "heart_stack_guid";
    private static final String WEB_BASE = "https://www.service.example";
    private static final int PAGE = 20;
    private static final long HOUR = 3600000L;
    private static final int MIN_PASSWORD = 6;
    private static final int REQUIRED_FAVORITES = 5;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final List<String> REPORT_REASONS =
            Arrays.asList("spam", "explicit", "graphic", "hateful", "harmful", "attacks", "other");

    private final StubServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    private long mLastPublished;
    private int mNoteCounter;

    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, String> tokens = new HashMap<String, String>();
    final Map<String, Stream> streams = new LinkedHashMap<String, Stream>();
    final Map<String, Post> posts = new LinkedHashMap<String, Post>();
    final Map<String, Comment> comments = new HashMap<String, Comment>();
    final Map<String, Stack> stacks = new HashMap<String, Stack>();
    final List<Category> categories = new ArrayList<Category>();
    final List<Activity> activities = new ArrayList<Activity>();
    final Map<String, Img> avatars = new LinkedHashMap<String, Img>();
    final JsonArray events = new JsonArray();
    JsonObject versions;
    Img defaultAvatar;
    /** reset token → user guid (single use) and e-mail → last token issued. */
    final Map<String, String> resetTokens = new HashMap<String, String>();
    final Map<String, String> lastResetToken = new HashMap<String, String>();
    final Map<String, List<JsonObject>> chat = new HashMap<String, List<JsonObject>>();

    Api(StubServer server, File seedDir) throws IOException {
        mServer = server;
        File media = new File(seedDir, "media");
        File[] files = media.listFiles();
        if (files != null) {
            for (File f : files) {
                mServer.putObject("/media/" + f.getName(), Files.readAllBytes(f.toPath()), null);
            }
        }
        JsonObject seed = new JsonParser().parse(
                new String(Files.readAllBytes(new File(seedDir, "seed.json").toPath()), Req.UTF8)).getAsJsonObject();
        seed(seed);
    }

    // ---------------------------------------------------------------- seed

    private void seed(JsonObject s) {
        long now = System.currentTimeMillis();
        versions = s.getAsJsonObject("versions");
        defaultAvatar = media(str(s, "default_avatar"));
        for (JsonElement e : s.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            events.add(o("name", str(ev, "name"), "description", str(ev, "description")));
        }
        for (JsonElement e : s.getAsJsonArray("avatars")) {
            avatars.put(str(e.getAsJsonObject(), "id"), media(str(e.getAsJsonObject(), "image")));
        }
        for (JsonElement e : s.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            Category cat = new Category();
            cat.guid = str(c, "guid");
            cat.title = c.get("title");
            cat.icon = media(str(c, "icon"));
            for (JsonElement ie : c.getAsJsonArray("interests")) {
                Interest in = new Interest();
                in.guid = str(ie.getAsJsonObject(), "guid");
                in.title = ie.getAsJsonObject().get("title");
                cat.interests.add(in);
            }
            categories.add(cat);
        }
        for (JsonElement e : s.getAsJsonArray("streams")) {
            JsonObject j = e.getAsJsonObject();
            Stream st = new Stream();
            st.guid = str(j, "guid");
            st.name = str(j, "name");
            st.avatar = media(str(j, "avatar"));
            for (String c : strs(j, "covers")) {
                st.covers.add(media(c));
            }
            st.love = j.has("love") ? j.get("love").getAsLong() : 0;
            st.ads = j.has("ads") && j.get("ads").getAsBoolean();
            st.partner = j.has("partner") && j.get("partner").getAsBoolean();
            st.interestIds.addAll(strs(j, "interests"));
            if (j.has("upload")) {
                st.bucket = str(j.getAsJsonObject("upload"), "bucket");
                st.path = str(j.getAsJsonObject("upload"), "path");
            }
            if (j.has("attribution")) {
                st.attribution = j.getAsJsonArray("attribution");
            }
            st.created = now - 30 * 24 * HOUR;
            streams.put(st.guid, st);
        }
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.guid = str(j, "guid");
            u.email = str(j, "email");
            u.password = str(j, "password");
            u.username = str(j, "username");
            u.firstName = str(j, "first_name");
            u.lastName = str(j, "last_name");
            u.gender = str(j, "gender");
            u.dob = str(j, "dob");
            u.headline = str(j, "headline");
            u.website = str(j, "website");
            u.avatarId = str(j, "avatar");
            u.avatar = u.avatarId == null ? null : avatars.get(u.avatarId);
            u.love = j.has("love") ? j.get("love").getAsLong() : 0;
            u.managed.addAll(strs(j, "managed"));
            for (String f : strs(j, "favorites")) {
                u.favorites.put(f, now);
            }
            u.following.addAll(strs(j, "following"));
            u.favSeen = now;
            users.put(u.guid, u);
        }
        for (JsonElement e : s.getAsJsonArray("posts")) {
            JsonObject j = e.getAsJsonObject();
            Post p = new Post();
            p.guid = str(j, "guid");
            p.stream = str(j, "stream");
            p.body = str(j, "body");
            p.image = media(str(j, "image"));
            p.posted = now - (long) (j.get("age_hours").getAsDouble() * HOUR);
            p.love = j.has("love") ? j.get("love").getAsLong() : 0;
            p.sourceName = str(j, "source_name");
            p.sourceUrl = str(j, "source_url");
            p.fan = str(j, "fan");
            posts.put(p.guid, p);
        }
        for (JsonElement e : s.getAsJsonArray("comments")) {
            JsonObject j = e.getAsJsonObject();
            Comment c = new Comment();
            c.guid = newId();
            c.post = str(j, "post");
            c.author = str(j, "author");
            c.body = str(j, "body");
            c.created = now - (long) (j.get("age_hours").getAsDouble() * HOUR);
            comments.put(c.guid, c);
            posts.get(c.post).comments.add(c);
        }
        for (Post p : posts.values()) {
            Collections.sort(p.comments, (a, b) -> Long.compare(b.created, a.created));
        }
        for (JsonElement e : s.getAsJsonArray("stacks")) {
            JsonObject j = e.getAsJsonObject();
            Stack st = new Stack();
            st.guid = str(j, "guid");
            st.owner = str(j, "owner");
            st.title = str(j, "title");
            st.secret = j.has("secret") && j.get("secret").getAsBoolean();
            st.updated = now - HOUR;
            for (String pid : strs(j, "items")) {
                addItem(st, posts.get(pid), now - HOUR);
            }
            stacks.put(st.guid, st);
            users.get(st.owner).stacks.add(st.guid);
        }
        for (JsonElement e : s.getAsJsonArray("loves")) {
            users.get(str(e.getAsJsonObject(), "user")).loved.addAll(strs(e.getAsJsonObject(), "posts"));
        }
    }

    private Img media(String file) {
        if (file == null) {
            return null;
        }
        String path = "/media/" + file;
        int[] d = dims(mServer.getObject(path));
        return new Img(path, d[0], d[1]);
    }

    // ---------------------------------------------------------------- dispatch

    JsonElement handle(Req r) {
        if (r.token != null) {
            String guid = tokens.get(r.token);
            if (guid == null) {
                throw new ApiError(401, "unauthorized", "Unknown access token");
            }
            r.user = users.get(guid);
        }
        // open to guests
        if (r.is("POST", "v2/token")) return token(r);
        if (r.is("POST", "v2/user/password/reset")) return resetPassword(r);
        if (r.is("GET", "versions")) return o("versions", versions);
        if (r.is("GET", "v2/interests")) return interests(r);
        if (r.is("GET", "v2/posts")) return postsPage(trending(r.user), r);
        if (r.is("GET", "v2/posts/*")) return o("post", postFull(post(r.p(0)), r.user));
        if (r.is("GET", "v2/posts/*/comments")) return comments(r);
        if (r.is("GET", "v2/streams")) return streamsPage(streamList(r), r);
        if (r.is("GET", "v2/streams/suggested")) return streamsPage(suggested(r.user), r);
        if (r.is("GET", "v2/streams/partners")) return partners();
        if (r.is("GET", "v2/streams/*")) return stream(r);
        if (r.is("GET", "v2/streams/*/posts")) return streamPosts(r);
        if (r.is("GET", "v2/streams/*/fans")) return streamFans(r);
        if (r.is("GET", "v2/users")) return usersPage(searchUsers(r), r, false);
        if (r.is("GET", "v2/users/*")) return o("user", userWithCounters(user(r.p(0)), r.user));
        if (r.is("GET", "v2/users/*/friends")) return usersPage(byLove(following(user(r.p(0)))), r, false);
        if (r.is("GET", "v2/users/*/favorites")) return streamsPage(favoriteStreams(user(r.p(0)), null), r);
        if (r.is("GET", "v2/users/*/stacks")) return userStacks(r);
        if (r.is("GET", "v2/users/*/loves")) return postsPage(loved(user(r.p(0))), r);
        if (r.is("GET", "v2/users/*/uploads")) return postsPage(uploads(user(r.p(0))), r);
        if (r.is("GET", "v2/activities")) return activitiesPage(publicActivities(verbs(r)), r);

        User u = r.user;
        if (u == null) {
            if (!knownPath(r)) {
                throw new ApiError(404, "not_found", "No such endpoint");
            }
            throw new ApiError(401, "unauthorized", "Sign in first");
        }
        if (r.is("GET", "v2/user")) return me(u);
        if (r.is("PUT", "v2/user")) return updateProfile(r, u);
        if (r.is("PUT", "v2/user/avatar")) return uploadImage(r, u, "avatar");
        if (r.is("PUT", "v2/user/banner")) return uploadImage(r, u, "banner");
        if (r.is("PUT", "v2/user/password")) return changePassword(r, u);
        if (r.is("POST", "v2/user/verify")) return verify(r, u);
        if (r.is("POST", "v2/user/devices")) return device(r, u, need(r, "id"));
        if (r.is("PUT", "v2/user/devices/*")) return device(r, u, r.p(0));
        if (r.is("PUT", "v2/user/twitter")) return connect(u, "twitter", need(r, "token[oauth_token]"), r.q("token[oauth_token_secret]"));
        if (r.is("DELETE", "v2/user/twitter")) return disconnect(u, "twitter");
        if (r.is("PUT", "v2/user/facebook")) return connect(u, "facebook", need(r, "token"), null);
        if (r.is("DELETE", "v2/user/facebook")) return disconnect(u, "facebook");
        if (r.is("PUT", "v2/user/interests")) return setInterests(r, u);
        if (r.is("GET", "v2/user/stacks")) return myStacks(r, u);
        if (r.is("POST", "v2/user/stacks")) return createStack(r, u);
        if (r.is("PUT", "v2/user/stacks/order")) return reorderStacks(r, u);
        if (r.is("GET", "v2/user/stacks/*")) return stacksPosts(readableStack(r.p(0), u), r);
        if (r.is("PUT", "v2/user/stacks/*")) return editStack(r, u);
        if (r.is("DELETE", "v2/user/stacks/*")) return deleteStack(u, r.p(0));
        if (r.is("POST", "v2/user/stacks/*/items")) return addStackItem(r, u);
        if (r.is("DELETE", "v2/user/stacks/*/items/*")) return removeStackItem(r, u);
        if (r.is("GET", "v2/user/friends")) return usersPage(byLove(following(u)), r, false);
        if (r.is("GET", "v2/user/friends/followers")) return usersPage(byLove(followers(u)), r, false);
        if (r.is("GET", "v2/user/friends/following")) return usersPage(byLove(following(u)), r, true);
        if (r.is("POST", "v2/user/friends")) return follow(u, user(need(r, "user_id")));
        if (r.is("DELETE", "v2/user/friends/*")) return unfollow(u, user(r.p(0)));
        if (r.is("POST", "v2/user/friends/shares")) return share(r, u);
        if (r.is("GET", "v2/user/favorites")) return streamsPage(favoriteStreams(u, r.q("sort")), r);
        if (r.is("POST", "v2/user/favorites")) return favorite(u, stream(need(r, "id")));
        if (r.is("DELETE", "v2/user/favorites/*")) return unfavorite(u, stream(r.p(0)));
        if (r.is("GET", "v2/user/favorites/posts")) return favoritePosts(r, u);
        if (r.is("GET", "v2/user/loves")) return postsPage(loved(u), r);
        if (r.is("GET", "v2/user/posts")) return postsPage(uploads(u), r);
        if (r.is("GET", "v2/user/events")) return events(u);
        if (r.is("PUT", "v2/user/events")) return setEvents(r, u);
        if (r.is("GET", "v2/user/avatars")) return avatarList(u);
        if (r.is("GET", "v2/activities/friends")) return activitiesPage(friendActivities(u, verbs(r)), r);
        if (r.is("POST", "v2/users/*/love")) return loveUser(u, user(r.p(0)));
        if (r.is("POST", "v2/streams/*/posts")) return createPost(r, u);
        if (r.is("POST", "v2/streams/*/love")) return loveStream(stream(r.p(0)));
        if (r.is("POST", "v2/streams/*/channel_push")) return channelPush(r, u);
        if (r.is("DELETE", "v2/posts/*")) return deletePost(u, post(r.p(0)));
        if (r.is("PUT", "v2/posts/*")) return updatePost(r, u, post(r.p(0)));
        if (r.is("POST", "v2/posts/*/love")) return lovePost(u, post(r.p(0)));
        if (r.is("POST", "v2/posts/*/report")) return reportPost(r, u, post(r.p(0)));
        if (r.is("POST", "v2/posts/*/comments")) return addComment(r, u, post(r.p(0)));
        if (r.is("POST", "v2/comments/*/reports")) return reportComment(r.p(0));
        if (r.is("GET", "v2/notifications")) return notifications(u);
        if (r.is("GET", "v2/notifications/*")) return notification(u, r.p(0));
        throw new ApiError(404, "not_found", "No such endpoint");
    }

    /** True for the signed-in routes, so a guest gets 401 there and 404 elsewhere. */
    private static boolean knownPath(Req r) {
        String first = r.segments.size() > 1 ? r.segments.get(1) : "";
        return r.segments.size() > 1 && r.segments.get(0).equals("v2")
                && Arrays.asList("user", "users", "streams", "posts", "comments", "notifications", "activities").contains(first);
    }

    // ---------------------------------------------------------------- auth

    private JsonElement token(Req r) {
        String grant = r.q("grant_type");
        User u;
        if ("password".equals(grant)) {
            u = byEmail(r.q("username"));
            if (u == null || !u.password.equals(r.q("password"))) {
                throw new ApiError(400, "invalid_grant", "Wrong e-mail or password");
            }
        } else if ("registration".equals(grant)) {
            String email = checkEmail(r.q("email"), null);
            String password = checkPassword(r.q("password"));
            u = newUser();
            u.email = email;
            u.password = password;
        } else if ("password_token".equals(grant)) {
            String guid = resetTokens.get(r.q("reset_password_token"));
            if (guid == null || !users.containsKey(guid)) {
                throw new ApiError(400, "invalid_grant", "The reset link is unknown or was used already");
            }
            String password = checkPassword(r.q("password"));
            if (r.q("password_confirmation") != null && !password.equals(r.q("password_confirmation"))) {
                throw new ApiError(422, "invalid_password", "The passwords do not match");
            }
            resetTokens.remove(r.q("reset_password_token"));
            u = users.get(guid);
            u.password = password;
        } else if ("facebook_token".equals(grant) || "twitter_token".equals(grant)) {
            boolean fb = "facebook_token".equals(grant);
            String id = fb ? r.q("facebook_token") : r.q("twitter_token[oauth_token]");
            if (id == null || id.isEmpty()) {
                throw new ApiError(400, "invalid_grant", "Missing " + grant);
            }
            u = byIdentity(fb ? "facebook" : "twitter", id);
            if (u == null) {
                u = newUser();
                if (fb) {
                    u.facebookId = id;
                } else {
                    u.twitterId = id;
                    u.twitterSecret = r.q("twitter_token[oauth_token_secret]");
                }
            }
        } else {
            throw new ApiError(400, "unsupported_grant_type", "Unknown grant_type " + grant);
        }
        String token = randomHex(32);
        tokens.put(token, u.guid);
        return o("access_token", token);
    }

    private JsonElement resetPassword(Req r) {
        String email = need(r, "email");
        User u = byEmail(email);
        if (u == null) {
            throw new ApiError(404, "not_found", "No account with this e-mail");
        }
        String token = randomHex(20);
        resetTokens.put(token, u.guid);
        lastResetToken.put(email.trim().toLowerCase(Locale.US), token);
        mServer.log("password reset e-mail to " + u.email + ": selvito://password?token=" + token);
        return new JsonObject();
    }

    private JsonElement changePassword(Req r, User u) {
        if (u.password != null && !u.password.equals(r.q("current_password"))) {
            throw new ApiError(422, "invalid_password", "The current password is wrong");
        }
        u.password = checkPassword(r.q("new_password"));
        return new JsonObject();
    }

    /** Merges the account the given credentials open into the signed-in one (merge-accounts dialog). */
    private JsonElement verify(Req r, User u) {
        User other;
        if (r.q("email") != null) {
            other = byEmail(r.q("email"));
            if (other == null || !other.password.equals(r.q("password"))) {
                throw new ApiError(400, "invalid_grant", "Wrong e-mail or password");
            }
        } else if (r.q("facebook_token") != null || r.q("twitter_token") != null) {
            boolean fb = r.q("facebook_token") != null;
            String id = fb ? r.q("facebook_token") : r.q("twitter_token");
            other = byIdentity(fb ? "facebook" : "twitter", id);
            if (other == null) {
                connect(u, fb ? "facebook" : "twitter", id, null);
            }
        } else {
            throw new ApiError(422, "unprocessable_entity", "Nothing to verify");
        }
        if (other != null && other != u) {
            merge(other, u);
        }
        return me(u);
    }

    private void merge(User from, User into) {
        if (into.password == null) {
            into.password = from.password;
            into.email = from.email;
        }
        if (into.email == null) {
            into.email = from.email;
        }
        if (into.username == null) {
            into.username = from.username;
            into.firstName = from.firstName;
            into.lastName = from.lastName;
            into.headline = from.headline;
            into.website = from.website;
        }
        into.gender = into.gender != null ? into.gender : from.gender;
        into.dob = into.dob != null ? into.dob : from.dob;
        if (into.avatar == null) {
            into.avatar = from.avatar;
            into.avatarId = from.avatarId;
        }
        into.banner = into.banner != null ? into.banner : from.banner;
        if (into.facebookId == null) {
            into.facebookId = from.facebookId;
        }
        if (into.twitterId == null) {
            into.twitterId = from.twitterId;
            into.twitterSecret = from.twitterSecret;
        }
        into.love += from.love;
        for (Map.Entry<String, Long> f : from.favorites.entrySet()) {
            if (!into.favorites.containsKey(f.getKey())) {
                into.favorites.put(f.getKey(), f.getValue());
            }
        }
        into.following.addAll(from.following);
        into.following.remove(into.guid);
        into.following.remove(from.guid);
        for (User other : users.values()) {
            if (other.following.remove(from.guid) && other != into) {
                other.following.add(into.guid);
            }
        }
        for (String p : from.loved) {
            if (!into.loved.contains(p)) {
                into.loved.add(p);
            }
        }
        into.managed.addAll(from.managed);
        into.interestIds.addAll(from.interestIds);
        into.categoryIds.addAll(from.categoryIds);
        into.devices.putAll(from.devices);
        into.notes.addAll(from.notes);
        for (String s : from.stacks) {
            stacks.get(s).owner = into.guid;
            into.stacks.add(s);
        }
        for (Post p : posts.values()) {
            if (from.guid.equals(p.fan)) {
                p.fan = into.guid;
            }
        }
        for (Comment c : comments.values()) {
            if (from.guid.equals(c.author)) {
                c.author = into.guid;
            }
        }
        for (Activity a : activities) {
            if (from.guid.equals(a.actor)) {
                a.actor = into.guid;
            }
            if (a.to != null && a.to.remove(from.guid)) {
                a.to.add(into.guid);
            }
        }
        for (Map.Entry<String, String> t : tokens.entrySet()) {
            if (t.getValue().equals(from.guid)) {
                t.setValue(into.guid);
            }
        }
        users.remove(from.guid);
    }

    private JsonElement connect(User u, String kind, String id, String secret) {
        User owner = byIdentity(kind, id);
        if (owner != null && owner != u) {
            throw new ApiError(422, "existing_identity", "This " + kind + " account belongs to another user");
        }
        if (kind.equals("facebook")) {
            u.facebookId = id;
        } else {
            u.twitterId = id;
            u.twitterSecret = secret;
        }
        return me(u);
    }

    private JsonElement disconnect(User u, String kind) {
        boolean fb = kind.equals("facebook");
        boolean otherLogin = u.password != null || (fb ? u.twitterId != null : u.facebookId != null);
        if (!otherLogin) {
            throw new ApiError(422, "unprocessable_entity", "Set a password or connect another account first");
        }
        if (fb) {
            u.facebookId = null;
        } else {
            u.twitterId = null;
            u.twitterSecret = null;
        }
        return me(u);
    }

    private User newUser() {
        User u = new User();
        u.guid = newId();
        u.favSeen = System.currentTimeMillis();
        users.put(u.guid, u);
        return u;
    }

    /** The account that signs in with this e-mail and a password. */
    User byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.password != null && u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    private User byIdentity(String kind, String id) {
        for (User u : users.values()) {
            if (id != null && id.equals(kind.equals("facebook") ? u.facebookId : u.twitterId)) {
                return u;
            }
        }
        return null;
    }

    private String checkEmail(String email, User self) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new ApiError(422, "invalid_email", "This is not a valid e-mail address");
        }
        // only e-mail logins must be unique; a social account may share one (→ "duplicates", merge dialog)
        User owner = byEmail(email);
        if (owner != null && owner != self && (self == null || self.password != null)) {
            throw new ApiError(422, "existing_email", "An account with this e-mail exists already");
        }
        return email.trim();
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < MIN_PASSWORD) {
            throw new ApiError(422, "invalid_password_length", "The password needs at least " + MIN_PASSWORD + " characters");
        }
        return password;
    }

    // ---------------------------------------------------------------- current user

    private JsonElement updateProfile(Req r, User u) {
        JsonObject j = r.json();
        if (j == null) {
            throw new ApiError(422, "unprocessable_entity", "Expected a JSON body");
        }
        if (j.has("email")) {
            u.email = checkEmail(str(j, "email"), u);
        }
        if (j.has("gender")) {
            String g = str(j, "gender");
            if (g != null && !g.equals("male") && !g.equals("female")) {
                throw new ApiError(422, "unprocessable_entity", "Unknown gender " + g);
            }
            u.gender = g;
        }
        if (j.has("dob")) {
            String raw = str(j, "dob");
            u.dob = raw == null ? null : parseDob(raw);
            if (raw != null && u.dob == null) {
                throw new ApiError(422, "unprocessable_entity", "Unreadable date of birth " + raw);
            }
        }
        if (j.has("avatar_id")) {
            Img a = avatars.get(str(j, "avatar_id"));
            if (a == null) {
                throw new ApiError(422, "unprocessable_entity", "Unknown avatar " + str(j, "avatar_id"));
            }
            u.avatarId = str(j, "avatar_id");
            u.avatar = a;
        }
        if (j.has("username")) {
            u.username = emptyToNull(str(j, "username"));
            // The app gives one name: its first word is the first name, the rest the last name.
            String[] names = u.username == null ? new String[]{null} : u.username.trim().split("\\s+", 2);
            u.firstName = names[0];
            u.lastName = names.length > 1 ? names[1] : null;
        }
        if (j.has("headline")) {
            u.headline = emptyToNull(str(j, "headline"));
        }
        if (j.has("website")) {
            u.website = emptyToNull(str(j, "website"));
        }
        return me(u);
    }

    /** "1990-01-31" or Gson's default en-US date ("Jan 31, 1990 12:00:00 AM", any time part). */
    static String parseDob(String s) {
        Matcher m = Pattern.compile("^\\s*(\\d{4})-(\\d{2})-(\\d{2})").matcher(s);
        if (m.find()) {
            return m.group(1) + "-" + m.group(2) + "-" + m.group(3);
        }
        m = Pattern.compile("([A-Za-z]{3})[A-Za-z]*\\.? (\\d{1,2}), (\\d{4})").matcher(s);
        if (m.find()) {
            int month = "janfebmaraprmayjunjulaugsepoctnovdec".indexOf(m.group(1).toLowerCase(Locale.US));
            if (month >= 0 && month % 3 == 0) {
                return String.format(Locale.US, "%s-%02d-%02d", m.group(3), month / 3 + 1, Integer.parseInt(m.group(2)));
            }
        }
        return null;
    }

    /** PUT v2/user/avatar or /banner: multipart part "avatar"/"banner" (or a bare image body). */
    private JsonElement uploadImage(Req r, User u, String field) {
        Object[] part = part(r.body, r.contentType, field);
        if (part == null || ((byte[]) part[0]).length == 0) {
            throw new ApiError(422, "unprocessable_entity", "No " + field + " image in the request");
        }
        byte[] data = (byte[]) part[0];
        String path = "/media/users/" + u.guid + "/" + field + "-" + randomHex(6) + extension(data);
        mServer.putObject(path, data, (String) part[1]);
        int[] d = dims(data);
        if (field.equals("avatar")) {
            u.avatar = new Img(path, d[0], d[1]);
            u.avatarId = null;
        } else {
            u.banner = new Img(path, d[0], d[1]);
        }
        return new JsonObject();
    }

    private JsonElement device(Req r, User u, String id) {
        JsonObject d = u.devices.get(id);
        if (d == null) {
            d = new JsonObject();
            u.devices.put(id, d);
        }
        d.addProperty("id", id);
        for (String k : new String[]{"name", "api_version", "location", "kind", "pn_token"}) {
            if (r.q(k) != null) {
                d.addProperty(k, r.q(k));
            }
        }
        // a push token belongs to one device only
        for (JsonObject other : u.devices.values()) {
            if (other != d && d.has("pn_token") && other.has("pn_token")
                    && other.get("pn_token").getAsString().equals(d.get("pn_token").getAsString())) {
                other.remove("pn_token");
            }
        }
        return me(u);
    }

    private JsonElement setInterests(Req r, User u) {
        Set<String> interests = new LinkedHashSet<String>(r.qs("interest_ids[]"));
        Set<String> cats = new LinkedHashSet<String>(r.qs("category_ids[]"));
        for (String c : cats) {
            if (category(c) == null) {
                throw new ApiError(422, "unprocessable_entity", "Unknown category " + c);
            }
        }
        for (String i : interests) {
            Category c = categoryOfInterest(i);
            if (c == null) {
                throw new ApiError(422, "unprocessable_entity", "Unknown interest " + i);
            }
            cats.add(c.guid);
        }
        u.interestIds.clear();
        u.interestIds.addAll(interests);
        u.categoryIds.clear();
        u.categoryIds.addAll(cats);
        return me(u);
    }

    private JsonElement events(User u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject();
            a.add(o("name", str(ev, "name"), "description", str(ev, "description"),
                    "enabled", !u.disabledEvents.contains(str(ev, "name"))));
        }
        return o("events", a);
    }

    private JsonElement setEvents(Req r, User u) {
        JsonObject j = r.json();
        if (j == null || !j.has("events") || !j.get("events").isJsonArray()) {
            throw new ApiError(422, "unprocessable_entity", "Expected {\"events\":[...]}");
        }
        Set<String> enabled = new LinkedHashSet<String>(strs(j, "events"));
        u.disabledEvents.clear();
        for (JsonElement e : events) {
            String name = str(e.getAsJsonObject(), "name");
            if (!enabled.contains(name)) {
                u.disabledEvents.add(name);
            }
        }
        return new JsonObject();
    }

    private JsonElement avatarList(User u) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Img> e : avatars.entrySet()) {
            JsonElement img = img(e.getValue());
            a.add(o("id", e.getKey(), "images", o("large", img, "normal", img, "thumb", img),
                    "is_selected", e.getKey().equals(u.avatarId)));
        }
        return o("avatars", a);
    }

    // ---------------------------------------------------------------- interests and streams

    private JsonElement interests(Req r) {
        List<String> langs = languages(r.acceptLanguage);
        JsonArray a = new JsonArray();
        for (Category c : categories) {
            JsonArray ins = new JsonArray();
            for (Interest i : c.interests) {
                ins.add(o("guid", i.guid, "title", localized(i.title, langs)));
            }
            a.add(o("guid", c.guid, "title", localized(c.title, langs),
                    "icon", o("images", o("thumb", img(c.icon))), "interests", ins));
        }
        return o("categories", a);
    }

    private List<Stream> streamList(Req r) {
        String interest = r.q("interest_id");
        String q = r.q("q");
        List<Stream> out = new ArrayList<Stream>();
        for (Stream s : streams.values()) {
            if ((interest == null || s.interestIds.contains(interest))
                    && (q == null || (s.name != null && s.name.toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US))))) {
                out.add(s);
            }
        }
        return sortStreams(out, r.q("sort") == null ? "name:asc" : r.q("sort"));
    }

    private List<Stream> sortStreams(List<Stream> list, String sort) {
        if (sort == null) {
            return list;
        }
        final boolean byName = sort.startsWith("name");
        final int sign = sort.endsWith(":desc") ? -1 : 1;
        Collections.sort(list, (a, b) -> {
            int c = byName ? String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name))
                    : Long.compare(lastPosted(a), lastPosted(b));
            return sign * c;
        });
        return list;
    }

    private long lastPosted(Stream s) {
        long t = s.created;
        for (Post p : posts.values()) {
            if (p.stream.equals(s.guid)) {
                t = Math.max(t, p.posted);
            }
        }
        return t;
    }

    /** Streams the user has not starred yet, those matching the user's interests first, then by love. */
    private List<Stream> suggested(final User u) {
        List<Stream> out = new ArrayList<Stream>();
        for (Stream s : streams.values()) {
            if (u == null || !u.favorites.containsKey(s.guid)) {
                out.add(s);
            }
        }
        Collections.sort(out, (a, b) -> {
            int c = Boolean.compare(matches(b, u), matches(a, u));
            return c != 0 ? c : Long.compare(b.love, a.love);
        });
        return out;
    }

    private static boolean matches(Stream s, User u) {
        if (u == null) {
            return false;
        }
        for (String i : s.interestIds) {
            if (u.interestIds.contains(i)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement partners() {
        JsonArray ids = new JsonArray();
        for (Stream s : streams.values()) {
            if (s.partner) {
                ids.add(new JsonPrimitive(s.guid));
            }
        }
        return o("stream_ids", ids);
    }

    private JsonElement stream(Req r) {
        Stream s = stream(r.p(0));
        String fields = r.q("fields");
        if ("top_fan_posts".equals(fields)) {
            List<Post> fanPosts = streamPosts(s, true);
            Collections.sort(fanPosts, (a, b) -> a.love != b.love ? Long.compare(b.love, a.love) : Long.compare(b.posted, a.posted));
            Page<Post> page = page(fanPosts, r);
            JsonObject j = plainStream(s);
            j.add("top_fan_posts", o("items", postArray(page.items, r.user), "paging", page.paging()));
            return o("stream", j);
        }
        if ("top_fans".equals(fields)) {
            final Map<String, Long> score = new HashMap<String, Long>();
            for (Post p : streamPosts(s, true)) {
                Long v = score.get(p.fan);
                score.put(p.fan, (v == null ? 0 : v) + p.love + 1);
            }
            List<String> fans = new ArrayList<String>(score.keySet());
            Collections.sort(fans, (a, b) -> Long.compare(score.get(b), score.get(a)));
            JsonArray items = new JsonArray();
            for (String f : fans.subList(0, Math.min(fans.size(), PAGE))) {
                if (users.containsKey(f)) {
                    items.add(userObj(users.get(f), r.user));
                }
            }
            JsonObject j = plainStream(s);
            j.add("top_fans", o("items", items, "paging", new JsonObject()));
            return o("stream", j);
        }
        return o("stream", streamFull(s, r.user));
    }

    /** R8/R11/row 51: official posts, or fan posts with source=fans; newest first. */
    private JsonElement streamPosts(Req r) {
        Stream s = stream(r.p(0));
        boolean fans = "fans".equals(r.q("source"));
        Page<Post> page = page(streamPosts(s, fans), r);
        if (r.user != null && !fans && r.q("next_token") == null && r.user.favorites.containsKey(s.guid)) {
            r.user.favorites.put(s.guid, System.currentTimeMillis());
        }
        JsonObject j = streamJson(s);
        j.add("paging", page.paging());
        j.add("posts", postArray(page.items, r.user));
        return o("stream", j);
    }

    private List<Post> streamPosts(Stream s, boolean fans) {
        List<Post> out = new ArrayList<Post>();
        for (Post p : newestFirst(posts.values())) {
            if (p.stream.equals(s.guid) && (p.fan != null) == fans) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonElement streamFans(Req r) {
        Stream s = stream(r.p(0));
        Set<String> fans = new LinkedHashSet<String>();
        for (Post p : streamPosts(s, true)) {
            if (users.containsKey(p.fan)) {
                fans.add(p.fan);
            }
        }
        Page<String> page = page(new ArrayList<String>(fans), r);
        JsonArray a = new JsonArray();
        for (String f : page.items) {
            User u = users.get(f);
            Img av = avatarOf(u);
            a.add(o("guid", u.guid, "display_name", u.username, "avatar", av == null ? null : o("images", o("normal", img(av)))));
        }
        JsonObject j = streamFull(s, r.user);
        j.add("paging", page.paging());
        j.add("fans", a);
        return o("stream", j);
    }

    private JsonElement loveStream(Stream s) {
        s.love++;
        return new JsonObject();
    }

    private JsonElement channelPush(Req r, User u) {
        Stream s = stream(r.p(0));
        JsonObject j = r.json();
        if (j == null || str(j, "message") == null) {
            throw new ApiError(422, "unprocessable_entity", "Expected a chat message");
        }
        List<JsonObject> log = chat.get(s.guid);
        if (log == null) {
            log = new ArrayList<JsonObject>();
            chat.put(s.guid, log);
        }
        log.add(j);
        return new JsonObject();
    }

    private List<Stream> favoriteStreams(User u, String sort) {
        List<Stream> out = new ArrayList<Stream>();
        for (String g : u.favorites.keySet()) {
            if (streams.containsKey(g)) {
                out.add(0, streams.get(g));
            }
        }
        return sortStreams(out, sort);
    }

    private JsonElement favorite(User u, Stream s) {
        if (!u.favorites.containsKey(s.guid)) {
            u.favorites.put(s.guid, System.currentTimeMillis());
            activity("favorite", u.guid, s.guid, null, null);
        }
        return new JsonObject();
    }

    private JsonElement unfavorite(User u, Stream s) {
        u.favorites.remove(s.guid);
        return new JsonObject();
    }

    private JsonElement favoritePosts(Req r, User u) {
        List<Post> all = new ArrayList<Post>();
        for (Post p : newestFirst(posts.values())) {
            if (u.favorites.containsKey(p.stream)) {
                all.add(p);
            }
        }
        if (r.q("next_token") == null) {
            u.favSeen = System.currentTimeMillis();
        }
        Page<Post> page = page(all, r);
        JsonArray a = new JsonArray();
        Map<String, Stream> refs = new LinkedHashMap<String, Stream>();
        for (Post p : page.items) {
            JsonObject j = post(p, u);
            j.addProperty("stream_id", p.stream);
            a.add(j);
            refs.put(p.stream, streams.get(p.stream));
        }
        return o("posts", a, "streams", streamArray(refs.values()), "paging", page.paging());
    }

    // ---------------------------------------------------------------- posts and comments

    /** Posts of the streams matching the user's interests (all when none chosen), most loved first. */
    private List<Post> trending(User u) {
        List<Post> out = new ArrayList<Post>();
        for (Post p : posts.values()) {
            Stream s = streams.get(p.stream);
            if (u == null || u.interestIds.isEmpty() || matches(s, u)) {
                out.add(p);
            }
        }
        Collections.sort(out, (a, b) -> a.love != b.love ? Long.compare(b.love, a.love) : Long.compare(b.posted, a.posted));
        return out;
    }

    private List<Post> loved(User u) {
        List<Post> out = new ArrayList<Post>();
        for (String g : u.loved) {
            if (posts.containsKey(g)) {
                out.add(posts.get(g));
            }
        }
        return out;
    }

    private List<Post> uploads(User u) {
        List<Post> out = new ArrayList<Post>();
        for (Post p : newestFirst(posts.values())) {
            if (u.guid.equals(p.fan)) {
                out.add(p);
            }
        }
        return out;
    }

    /** POST v2/streams/{g}/posts: the S3 upload's second step (API.md §6). */
    private JsonElement createPost(Req r, User u) {
        Stream s = stream(r.p(0));
        if (s.bucket == null) {
            throw new ApiError(403, "forbidden", "This stream takes no uploads");
        }
        boolean official = "true".equals(r.q("official"));
        if (official && !u.managed.contains(s.guid)) {
            throw new ApiError(403, "forbidden", "Only the stream's managers post official posts");
        }
        String asset = need(r, "asset_url");
        Post p = new Post();
        String path = localPath(asset);
        byte[] data = path == null ? null : mServer.getObject(path);
        if (path != null && data == null) {
            throw new ApiError(422, "unprocessable_entity", "Nothing was uploaded to " + asset);
        }
        String ext = asset.replaceAll("[?#].*$", "");
        ext = ext.lastIndexOf('.') < 0 ? "" : ext.substring(ext.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (Arrays.asList("mp4", "3gp", "mov", "webm", "mkv").contains(ext)) {
            p.type = "video";
            p.videoUrl = asset;
            p.videoType = "video/" + (ext.equals("mov") ? "quicktime" : ext.equals("3gp") ? "3gpp" : ext);
        } else {
            int[] d = dims(data);
            p.image = new Img(asset, d[0], d[1]);
        }
        p.guid = newId();
        p.stream = s.guid;
        p.body = r.q("body");
        p.posted = System.currentTimeMillis();
        p.fan = official ? null : u.guid;
        p.allowsComments = !"false".equals(r.q("allows_comments"));
        posts.put(p.guid, p);
        for (User other : users.values()) {
            if (other != u && other.favorites.containsKey(s.guid)) {
                notify(other, "new_post", "New post in <b>" + esc(s.name) + "</b>", p.body, postLink(p), u, p, false);
            }
        }
        return new JsonObject();
    }

    private JsonElement deletePost(User u, Post p) {
        mayManage(u, p);
        posts.remove(p.guid);
        for (Comment c : p.comments) {
            comments.remove(c.guid);
        }
        for (Stack s : stacks.values()) {
            for (Iterator<Item> it = s.items.iterator(); it.hasNext(); ) {
                if (it.next().post.equals(p.guid)) {
                    it.remove();
                }
            }
        }
        for (User other : users.values()) {
            other.loved.remove(p.guid);
            for (Iterator<Note> it = other.notes.iterator(); it.hasNext(); ) {
                if (p.guid.equals(it.next().post)) {
                    it.remove();
                }
            }
        }
        return new JsonObject();
    }

    private JsonElement updatePost(Req r, User u, Post p) {
        mayManage(u, p);
        if (r.q("allows_comments") != null) {
            p.allowsComments = Boolean.parseBoolean(r.q("allows_comments"));
        }
        return new JsonObject();
    }

    private void mayManage(User u, Post p) {
        if (!(p.fan == null ? u.managed.contains(p.stream) : p.fan.equals(u.guid))) {
            throw new ApiError(403, "forbidden", "Not your post");
        }
    }

    private JsonElement lovePost(User u, Post p) {
        p.love++;
        u.loved.remove(p.guid);
        u.loved.add(0, p.guid);
        if (p.fan != null && !p.fan.equals(u.guid) && users.containsKey(p.fan)) {
            notify(users.get(p.fan), "post_love", "<b>" + esc(name(u)) + "</b> loves your post", p.body, postLink(p), u, p, true);
        }
        return o("post", postFull(p, u));
    }

    private JsonElement reportPost(Req r, User u, Post p) {
        String why = r.q("why");
        if (why == null || !REPORT_REASONS.contains(why)) {
            throw new ApiError(422, "unprocessable_entity", "Unknown report reason " + why);
        }
        p.reports.add(u.guid + ":" + why);
        return o("post", postFull(p, u));
    }

    private JsonElement comments(Req r) {
        Post p = post(r.p(0));
        Page<Comment> page = page(p.comments, r);
        JsonArray a = new JsonArray();
        for (Comment c : page.items) {
            a.add(comment(c));
        }
        JsonObject j = post(p, r.user);
        j.add("comments", a);
        j.add("paging", page.paging());
        return o("post", j);
    }

    private JsonElement addComment(Req r, User u, Post p) {
        String body = r.arg("body");
        if (body == null || body.trim().isEmpty()) {
            throw new ApiError(422, "unprocessable_entity", "A comment needs text");
        }
        if (!p.allowsComments) {
            throw new ApiError(403, "forbidden", "Comments are closed for this post");
        }
        Comment c = new Comment();
        c.guid = newId();
        c.post = p.guid;
        c.body = body;
        c.author = u.guid;
        c.created = System.currentTimeMillis();
        p.comments.add(0, c);
        comments.put(c.guid, c);
        if (p.fan != null && !p.fan.equals(u.guid) && users.containsKey(p.fan)) {
            notify(users.get(p.fan), "new_comment", "<b>" + esc(name(u)) + "</b> commented on your post", body, postLink(p), u, p, false);
        }
        return o("comment", comment(c));
    }

    private JsonElement reportComment(String guid) {
        Comment c = comments.get(guid);
        if (c == null) {
            throw new ApiError(404, "not_found", "No such comment");
        }
        c.reports++;
        return null;
    }

    // ---------------------------------------------------------------- stacks

    private JsonElement myStacks(Req r, User u) {
        boolean recent = "updated_at".equals(r.q("sort"));
        List<Stack> list = ownStacks(u);
        if (recent) {
            Collections.sort(list, (a, b) -> Long.compare(b.updated, a.updated));
        }
        Page<Stack> page = page(list, r);
        JsonArray a = new JsonArray();
        for (Stack s : page.items) {
            a.add(stack(s, true));
        }
        if (!recent && page.next == null) {
            // the hearts tile, after the user's stacks: a reorder names only those, and the client
            // keeps the stacks it didn't name at the end (CurrentUserResponseStacks.reorder). The
            // client adds the uploads tile itself.
            a.add(o("guid", HEART_STACK_GUID, "title", "Hearts", "covers", coversOf(loved(u)), "user_guid", u.guid, "secret", false));
        }
        return o("stacks", a, "paging", page.paging());
    }

    private JsonElement userStacks(Req r) {
        User owner = user(r.p(0));
        List<Stack> list = new ArrayList<Stack>();
        for (Stack s : ownStacks(owner)) {
            if (!s.secret || owner == r.user) {
                list.add(s);
            }
        }
        Page<Stack> page = page(list, r);
        JsonArray a = new JsonArray();
        for (Stack s : page.items) {
            a.add(stack(s, false));
        }
        return o("stacks", a, "paging", page.paging());
    }

    private List<Stack> ownStacks(User u) {
        List<Stack> out = new ArrayList<Stack>();
        for (String g : u.stacks) {
            out.add(stacks.get(g));
        }
        return out;
    }

    private JsonElement createStack(Req r, User u) {
        String title = r.arg("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError(422, "unprocessable_entity", "A stack needs a title");
        }
        Stack s = new Stack();
        s.guid = newId();
        s.owner = u.guid;
        s.title = title.trim();
        s.secret = "true".equals(r.q("secret"));
        s.updated = System.currentTimeMillis();
        stacks.put(s.guid, s);
        u.stacks.add(0, s.guid);
        if (r.q("post_id") != null) {
            stackItem(u, s, post(r.q("post_id")), r.q("stream_id"));
        }
        return stacksPosts(s, r);
    }

    private JsonElement reorderStacks(Req r, User u) {
        JsonObject j = r.json();
        List<String> order = j == null ? Collections.<String>emptyList() : strs(j, "stacks");
        if (order.isEmpty()) {
            throw new ApiError(422, "unprocessable_entity", "Expected {\"stacks\":[...]}");
        }
        List<String> next = new ArrayList<String>();
        for (String g : order) {
            if (u.stacks.contains(g) && !next.contains(g)) {
                next.add(g);
            }
        }
        for (String g : u.stacks) {
            if (!next.contains(g)) {
                next.add(g);
            }
        }
        u.stacks.clear();
        u.stacks.addAll(next);
        return new JsonObject();
    }

    private JsonElement editStack(Req r, User u) {
        Stack s = ownStack(u, r.p(0));
        String title = r.arg("title");
        if (title != null) {
            if (title.trim().isEmpty()) {
                throw new ApiError(422, "unprocessable_entity", "A stack needs a title");
            }
            s.title = title.trim();
        }
        if (r.q("secret") != null) {
            s.secret = Boolean.parseBoolean(r.q("secret"));
        }
        s.updated = System.currentTimeMillis();
        return new JsonObject();
    }

    private JsonElement deleteStack(User u, String guid) {
        Stack s = ownStack(u, guid);
        stacks.remove(s.guid);
        u.stacks.remove(s.guid);
        return new JsonObject();
    }

    private JsonElement addStackItem(Req r, User u) {
        Stack s = ownStack(u, r.p(0));
        stackItem(u, s, post(need(r, "post_id")), r.q("stream_id"));
        return stacksPosts(s, r);
    }

    private void stackItem(User u, Stack s, Post p, String streamGuid) {
        for (Item i : s.items) {
            if (i.post.equals(p.guid)) {
                return;
            }
        }
        Item i = addItem(s, p, System.currentTimeMillis());
        if (streamGuid != null && streams.containsKey(streamGuid)) {
            i.stream = streamGuid;
        }
        s.updated = i.created;
        if (!s.secret) {
            activity("stack", u.guid, p.guid, s.guid, null);
        }
    }

    private Item addItem(Stack s, Post p, long when) {
        Item i = new Item();
        i.guid = newId();
        i.post = p.guid;
        i.stream = p.stream;
        i.created = when;
        s.items.add(0, i);
        return i;
    }

    private JsonElement removeStackItem(Req r, User u) {
        Stack s = ownStack(u, r.p(0));
        for (Iterator<Item> it = s.items.iterator(); it.hasNext(); ) {
            if (it.next().guid.equals(r.p(1))) {
                it.remove();
                s.updated = System.currentTimeMillis();
                return new JsonObject();
            }
        }
        throw new ApiError(404, "not_found", "No such stack item");
    }

    private Stack readableStack(String guid, User u) {
        Stack s = stacks.get(guid);
        if (s == null || (s.secret && !s.owner.equals(u.guid))) {
            throw new ApiError(404, "not_found", "No such stack");
        }
        return s;
    }

    private Stack ownStack(User u, String guid) {
        Stack s = readableStack(guid, u);
        if (!s.owner.equals(u.guid)) {
            throw new ApiError(403, "forbidden", "Not your stack");
        }
        return s;
    }

    /** ResponseStacksPosts: the stack with one page of items, plus the posts and streams they name. */
    private JsonElement stacksPosts(Stack s, Req r) {
        List<Item> live = new ArrayList<Item>();
        for (Item i : s.items) {
            if (posts.containsKey(i.post)) {
                live.add(i);
            }
        }
        Page<Item> page = page(live, r);
        JsonArray items = new JsonArray();
        JsonArray postList = new JsonArray();
        Map<String, Stream> refs = new LinkedHashMap<String, Stream>();
        for (Item i : page.items) {
            items.add(o("guid", i.guid, "post_id", i.post, "stream_id", i.stream, "created_at", i.created / 1000));
            postList.add(post(posts.get(i.post), r.user));
            refs.put(i.stream, streams.get(i.stream));
            refs.put(posts.get(i.post).stream, streams.get(posts.get(i.post).stream));
        }
        JsonObject stack = stack(s, true);
        stack.add("page", page.paging());
        stack.add("items", items);
        return o("user", o("guid", s.owner), "posts", postList, "streams", streamArray(refs.values()), "stack", stack);
    }

    // ---------------------------------------------------------------- people

    private JsonElement follow(User u, User other) {
        if (other == u) {
            throw new ApiError(422, "unprocessable_entity", "You cannot follow yourself");
        }
        if (u.following.add(other.guid)) {
            activity("follow", u.guid, null, null, Collections.singleton(other.guid));
            notify(other, "new_follower", "<b>" + esc(name(u)) + "</b> follows you now", null, "selvito://users/" + u.guid, u, null, false);
        }
        return new JsonObject();
    }

    private JsonElement unfollow(User u, User other) {
        u.following.remove(other.guid);
        return new JsonObject();
    }

    private JsonElement loveUser(User u, User other) {
        other.love++;
        if (other != u) {
            notify(other, "user_love", "<b>" + esc(name(u)) + "</b> loves your profile", null, "selvito://users/" + u.guid, u, null, true);
        }
        return o("user", userWithCounters(other, u));
    }

    private JsonElement share(Req r, User u) {
        Post p = post(need(r, "post_id"));
        List<String> to = r.qs("friend_ids[]");
        if (to.isEmpty()) {
            throw new ApiError(422, "unprocessable_entity", "Choose at least one friend");
        }
        Set<String> recipients = new LinkedHashSet<String>();
        for (String g : to) {
            recipients.add(user(g).guid);
        }
        String stream = r.q("stream_id") != null && streams.containsKey(r.q("stream_id")) ? r.q("stream_id") : p.stream;
        activity("share", u.guid, p.guid, stream, recipients);
        for (String g : recipients) {
            notify(users.get(g), "shared_post", "<b>" + esc(name(u)) + "</b> sent you a post",
                    r.q("message") != null ? r.q("message") : p.body, postLink(p), u, p, false);
        }
        return new JsonObject();
    }

    private List<User> following(User u) {
        List<User> out = new ArrayList<User>();
        for (String g : u.following) {
            if (users.containsKey(g)) {
                out.add(users.get(g));
            }
        }
        return out;
    }

    private List<User> followers(User u) {
        List<User> out = new ArrayList<User>();
        for (User other : users.values()) {
            if (other.following.contains(u.guid)) {
                out.add(other);
            }
        }
        return out;
    }

    private static List<User> byLove(List<User> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.love, a.love));
        return list;
    }

    private List<User> searchUsers(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.US);
        List<User> out = new ArrayList<User>();
        for (User u : users.values()) {
            String n = u.username == null ? "" : u.username.toLowerCase(Locale.US);
            String full = (u.firstName == null ? "" : u.firstName + " ") + (u.lastName == null ? "" : u.lastName);
            if (u != r.user && u.username != null && (n.contains(q) || full.toLowerCase(Locale.US).contains(q))) {
                out.add(u);
            }
        }
        return out;
    }

    private JsonElement usersPage(List<User> list, Req r, boolean withRank) {
        Page<User> page = page(list, r);
        JsonArray a = new JsonArray();
        for (User u : page.items) {
            JsonObject j = baseUser(u);
            j.addProperty("following", r.user != null && r.user.following.contains(u.guid));
            a.add(j);
        }
        JsonObject out = o("users", a, "paging", page.paging());
        if (withRank) {
            int rank = 1;
            for (User u : list) {
                if (u.love > r.user.love) {
                    rank++;
                }
            }
            out.add("meta", o("user_rank", rank));
        }
        return out;
    }

    // ---------------------------------------------------------------- activities and notifications

    private Activity activity(String verb, String actor, String object, String target, Set<String> to) {
        Activity a = new Activity();
        a.verb = verb;
        a.actor = actor;
        a.object = object;
        a.target = target;
        a.to = to == null ? null : new LinkedHashSet<String>(to);
        mLastPublished = Math.max(mLastPublished + 1, System.currentTimeMillis());
        a.published = mLastPublished;
        activities.add(0, a);
        return a;
    }

    private static List<String> verbs(Req r) {
        List<String> out = new ArrayList<String>();
        for (String v : r.qs("verb")) {
            out.addAll(Arrays.asList(v.split(",")));
        }
        return out;
    }

    private List<Activity> publicActivities(List<String> verbs) {
        List<Activity> out = new ArrayList<Activity>();
        for (Activity a : activities) {
            if (a.to == null && (verbs.isEmpty() || verbs.contains(a.verb))) {
                out.add(a);
            }
        }
        return out;
    }

    private List<Activity> friendActivities(User u, List<String> verbs) {
        List<Activity> out = new ArrayList<Activity>();
        for (Activity a : activities) {
            boolean seen = a.to == null ? u.following.contains(a.actor) : a.to.contains(u.guid);
            if (seen && (verbs.isEmpty() || verbs.contains(a.verb))) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonElement activitiesPage(List<Activity> list, Req r) {
        List<JsonObject> rendered = new ArrayList<JsonObject>();
        for (Activity a : list) {
            JsonObject j = activity(a);
            if (j != null) {
                rendered.add(j);
            }
        }
        Page<JsonObject> page = page(rendered, r);
        return o("items", page.items, "paging", page.paging());
    }

    /** null when what the activity names is gone. */
    private JsonObject activity(Activity a) {
        User actor = users.get(a.actor);
        if (actor == null) {
            return null;
        }
        JsonObject j = o("verb", a.verb, "published", a.published, "actor", actor(actor));
        if (a.verb.equals("favorite")) {
            Stream s = streams.get(a.object);
            if (s == null) {
                return null;
            }
            j.add("object", o("guid", s.guid, "display_name", String.valueOf(s.name),
                    "covers", coverUrls(s), "image", img(s.avatar)));
        } else if (a.verb.equals("stack") || a.verb.equals("share")) {
            Post p = posts.get(a.object);
            Stack s = a.target == null ? null : stacks.get(a.target);
            if (p == null || (a.verb.equals("stack") && (s == null || s.secret))) {
                return null;
            }
            Stream st = streams.get(a.verb.equals("share") ? a.target : p.stream);
            j.add("object", o("id", p.guid + "_" + st.guid, "display_name", p.body,
                    "stream", o("guid", st.guid, "display_name", String.valueOf(st.name), "image", img(st.avatar)),
                    "image", img(p.image)));
            if (s != null && a.verb.equals("stack")) {
                j.add("target", o("display_name", s.title, "image", img(coverImage(s))));
            }
        }
        return j;
    }

    private JsonObject actor(User u) {
        return o("guid", u.guid, "display_name", name(u), "image", img(avatarOf(u)));
    }

    private void notify(User to, String event, String body, String detail, String link, User from, Post post, boolean love) {
        if (to.disabledEvents.contains(event)) {
            return;
        }
        Note n = new Note();
        n.id = String.valueOf(++mNoteCounter);
        n.event = event;
        n.body = body;
        n.detail = detail == null ? null : esc(detail);
        n.link = link;
        n.from = from == null ? null : from.guid;
        n.post = post == null ? null : post.guid;
        n.loveIcon = love;
        n.created = System.currentTimeMillis();
        to.notes.add(0, n);
    }

    /** R13: the notifications not delivered before. */
    private JsonElement notifications(User u) {
        JsonArray a = new JsonArray();
        for (Note n : u.notes) {
            if (!n.delivered) {
                n.delivered = true;
                a.add(note(n));
            }
        }
        return o("notifications", a);
    }

    private JsonElement notification(User u, String id) {
        for (Note n : u.notes) {
            if (n.id.equals(id)) {
                return o("notification", note(n));
            }
        }
        throw new ApiError(404, "not_found", "No such notification");
    }

    private JsonObject note(Note n) {
        User from = n.from == null ? null : users.get(n.from);
        Post p = n.post == null ? null : posts.get(n.post);
        JsonArray icons = new JsonArray();
        if (n.loveIcon) {
            icons.add(o("type", "love", "counter", p != null ? p.love : from != null ? from.love : 1));
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return o("body", n.body, "icons", icons,
                "from", from == null ? null : o("image", url(avatarOf(from)), "url", "selvito://users/" + from.guid),
                "image", p == null || p.image == null ? null : o("src", url(p.image), "url", postLink(p)),
                "link", n.link, "created_at", f.format(new Date(n.created)), "detail", n.detail);
    }

    // ---------------------------------------------------------------- rendering

    private JsonObject me(User u) {
        JsonObject j = userObj(u, u);
        add(j, "first_name", u.firstName);
        add(j, "last_name", u.lastName);
        add(j, "dob", u.dob);
        add(j, "email", u.email);
        if (u.facebookId != null) {
            j.add("facebook", o("display_name", "Facebook " + shortId(u.facebookId)));
        }
        if (u.twitterId != null) {
            j.add("twitter", o("display_name", "@" + shortId(u.twitterId)));
        }
        Set<String> dups = duplicates(u);
        if (!dups.isEmpty()) {
            j.add("duplicates", el(dups));
        }
        j.add("devices", el(new ArrayList<JsonObject>(u.devices.values())));
        List<String> needed = new ArrayList<String>();
        if (u.dob == null) {
            needed.add("dob");
        }
        if (u.gender == null) {
            needed.add("gender");
        }
        if (u.favorites.size() < REQUIRED_FAVORITES) {
            needed.add("favorites");
        }
        j.add("needed_fields", el(needed));
        JsonArray favs = new JsonArray();
        int badge = 0;
        for (Map.Entry<String, Long> f : u.favorites.entrySet()) {
            int fresh = 0;
            for (Post p : posts.values()) {
                if (p.stream.equals(f.getKey()) && !u.guid.equals(p.fan)) {
                    fresh += p.posted > f.getValue() ? 1 : 0;
                    badge += p.posted > u.favSeen ? 1 : 0;
                }
            }
            favs.add(o("stream_id", f.getKey(), "new_posts", fresh, "managed", u.managed.contains(f.getKey())));
        }
        j.add("favorites", favs);
        j.add("interest", o("category_ids", el(u.categoryIds), "interest_ids", el(u.interestIds)));
        JsonObject counters = counters(u, u);
        counters.addProperty("fav_badge", badge);
        j.add("counters", counters);
        return o("user", j);
    }

    /** Login kinds of other accounts that share this user's e-mail (drives the merge dialog). */
    private Set<String> duplicates(User u) {
        Set<String> out = new LinkedHashSet<String>();
        for (User other : users.values()) {
            if (other != u && u.email != null && other.email != null && other.email.equalsIgnoreCase(u.email)) {
                if (other.password != null) {
                    out.add("email");
                }
                if (other.facebookId != null) {
                    out.add("facebook");
                }
                if (other.twitterId != null) {
                    out.add("twitter");
                }
            }
        }
        return out;
    }

    /** The stacks count what the viewer may see: all for the owner, the public ones for others. */
    private JsonObject counters(User u, User viewer) {
        int unseen = 0;
        for (Note n : u.notes) {
            unseen += n.delivered ? 0 : 1;
        }
        int stacksSeen = 0;
        for (Stack s : ownStacks(u)) {
            stacksSeen += !s.secret || u == viewer ? 1 : 0;
        }
        return o("love", u.love, "favorites", u.favorites.size(), "friends", u.following.size(),
                "stacks", stacksSeen, "notifications", unseen, "loves_count", loved(u).size());
    }

    private JsonObject baseUser(User u) {
        Img a = avatarOf(u);
        return o("guid", u.guid, "username", u.username,
                "avatar", a == null ? null : o("images", o("normal", img(a), "thumb", img(a))));
    }

    private JsonObject userObj(User u, User viewer) {
        JsonObject j = baseUser(u);
        if (u.banner != null) {
            j.add("banner", o("images", o("normal", img(u.banner), "small", img(u.banner))));
        }
        j.addProperty("following", viewer != null && viewer.following.contains(u.guid));
        add(j, "headline", u.headline);
        add(j, "website", u.website);
        add(j, "gender", u.gender);
        return j;
    }

    private JsonObject userWithCounters(User u, User viewer) {
        JsonObject j = userObj(u, viewer);
        j.add("counters", counters(u, viewer));
        return j;
    }

    private JsonObject streamJson(Stream s) {
        return o("guid", s.guid, "name", s.name, "covers", coverUrls(s),
                "avatar", s.avatar == null ? null : o("images", o("thumb", img(s.avatar), "normal", img(s.avatar))),
                "love", s.love, "ads", s.ads);
    }

    private JsonObject streamFull(Stream s, User viewer) {
        JsonObject j = streamJson(s);
        JsonArray groups = new JsonArray();
        for (JsonElement g : s.attribution) {
            JsonObject go = g.getAsJsonObject();
            groups.add(o("title", str(go, "title"), "links", go.has("links") ? go.get("links") : new JsonArray()));
        }
        j.add("attribution", o("groups", groups));
        if (viewer != null && s.bucket != null) {
            j.add("upload", o("bucket", s.bucket, "path", s.path));
        }
        return j;
    }

    /** The R9/R10 head: id, covers and avatar as plain urls. */
    private JsonObject plainStream(Stream s) {
        Img a = s.avatar != null ? s.avatar : defaultAvatar;
        return o("id", s.guid, "name", s.name, "covers", coverUrls(s), "avatar", o("normal", url(a), "thumb", url(a)));
    }

    private List<String> coverUrls(Stream s) {
        List<String> out = new ArrayList<String>();
        for (Img c : s.covers) {
            out.add(url(c));
        }
        if (out.isEmpty()) {
            out.addAll(coversOf(streamPosts(s, false)));
        }
        return out;
    }

    private List<String> coversOf(List<Post> list) {
        List<String> out = new ArrayList<String>();
        for (Post p : list) {
            if (p.image != null && out.size() < 4) {
                out.add(url(p.image));
            }
        }
        return out;
    }

    private JsonObject stack(Stack s, boolean withSecret) {
        List<Post> inStack = new ArrayList<Post>();
        for (Item i : s.items) {
            if (posts.containsKey(i.post)) {
                inStack.add(posts.get(i.post));
            }
        }
        JsonObject j = o("guid", s.guid, "title", s.title, "covers", coversOf(inStack), "user_guid", s.owner);
        if (withSecret) {
            j.addProperty("secret", s.secret);
        }
        return j;
    }

    private Img coverImage(Stack s) {
        for (Item i : s.items) {
            Post p = posts.get(i.post);
            if (p != null && p.image != null) {
                return p.image;
            }
        }
        return null;
    }

    private JsonObject post(Post p, User viewer) {
        return o("guid", p.guid, "body", p.body, "type", p.type, "posted_at", p.posted / 1000,
                "source_name", p.sourceName, "source_url", p.sourceUrl, "comment_count", p.comments.size(),
                "images", o("normal", img(p.image), "tall_thumb", img(p.image)),
                "fan", p.fan == null || !users.containsKey(p.fan) ? null : userObj(users.get(p.fan), viewer),
                "love", p.love, "stream_ids", Collections.singletonList(p.stream), "allows_comments", p.allowsComments);
    }

    private JsonObject postFull(Post p, User viewer) {
        JsonObject j = post(p, viewer);
        j.add("web_urls", el(Collections.singletonList(o("url", WEB_BASE + "/streams/" + p.stream + "/posts/" + p.guid, "stream_id", p.stream))));
        j.add("streams", streamArray(Collections.singletonList(streams.get(p.stream))));
        if (p.videoUrl != null) {
            // "id" names the variant (the app picks one of hls, mp4_high, ..., unknown), not the post
            String variant = "video/mp4".equals(p.videoType) ? "mp4_high" : "unknown";
            j.add("videos", el(Collections.singletonList(o("content_type", p.videoType, "id", variant, "url", p.videoUrl))));
        }
        return j;
    }

    private JsonArray postArray(List<Post> list, User viewer) {
        JsonArray a = new JsonArray();
        for (Post p : list) {
            a.add(post(p, viewer));
        }
        return a;
    }

    private JsonArray streamArray(Collection<Stream> list) {
        JsonArray a = new JsonArray();
        for (Stream s : list) {
            a.add(streamJson(s));
        }
        return a;
    }

    private JsonElement postsPage(List<Post> list, Req r) {
        Page<Post> page = page(list, r);
        Map<String, Stream> refs = new LinkedHashMap<String, Stream>();
        for (Post p : page.items) {
            refs.put(p.stream, streams.get(p.stream));
        }
        return o("posts", postArray(page.items, r.user), "streams", streamArray(refs.values()), "paging", page.paging());
    }

    private JsonElement streamsPage(List<Stream> list, Req r) {
        Page<Stream> page = page(list, r);
        return o("streams", streamArray(page.items), "paging", page.paging());
    }

    private JsonObject comment(Comment c) {
        User a = users.get(c.author);
        Post p = posts.get(c.post);
        return o("guid", c.guid, "post_id", c.post, "body", c.body, "created_at", c.created / 1000,
                "highlighted", p != null && c.author.equals(p.fan),
                "author", a == null ? o("guid", c.author) : baseUser(a));
    }

    private JsonElement img(Img i) {
        return i == null ? null : o("url", url(i), "width", i.width, "height", i.height);
    }

    private String url(Img i) {
        return i == null ? null : i.url.startsWith("/") ? mServer.mediaBase() + i.url : i.url;
    }

    private Img avatarOf(User u) {
        return u.avatar;
    }

    private static String postLink(Post p) {
        return "selvito://post/" + p.guid + "_" + p.stream;
    }

    private static String name(User u) {
        if (u.username != null) {
            return u.username;
        }
        String full = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return full.isEmpty() ? "Someone" : full;
    }

    // ---------------------------------------------------------------- lookups and helpers

    private User user(String guid) {
        User u = guid == null ? null : users.get(guid);
        if (u == null) {
            throw new ApiError(404, "not_found", "No such user");
        }
        return u;
    }

    Stream stream(String guid) {
        Stream s = guid == null ? null : streams.get(guid);
        if (s == null) {
            throw new ApiError(404, "not_found", "No such stream");
        }
        return s;
    }

    private Post post(String guid) {
        Post p = guid == null ? null : posts.get(guid.contains("_") ? guid.substring(0, guid.indexOf('_')) : guid);
        if (p == null) {
            throw new ApiError(404, "not_found", "No such post");
        }
        return p;
    }

    private Category category(String guid) {
        for (Category c : categories) {
            if (c.guid.equals(guid)) {
                return c;
            }
        }
        return null;
    }

    private Category categoryOfInterest(String guid) {
        for (Category c : categories) {
            for (Interest i : c.interests) {
                if (i.guid.equals(guid)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String need(Req r, String name) {
        String v = r.arg(name);
        if (v == null) {
            throw new ApiError(422, "unprocessable_entity", "Missing parameter " + name);
        }
        return v;
    }

    private static List<Post> newestFirst(Collection<Post> all) {
        List<Post> list = new ArrayList<Post>(all);
        Collections.sort(list, (a, b) -> Long.compare(b.posted, a.posted));
        return list;
    }

    /** The store path of a url on the S3 host (or any url whose path is in the store), else null. */
    private String localPath(String url) {
        try {
            URI u = new URI(url);
            String path = u.getRawPath();
            if (path != null && (mServer.getObject(path) != null || u.getHost() == null
                    || u.getHost().contains("s3") || u.getHost().equals("localhost") || u.getHost().equals("127.0.0.1"))) {
                return path;
            }
        } catch (Exception e) {
            throw new ApiError(422, "unprocessable_entity", "Bad asset_url " + url);
        }
        return null;
    }

    static final class Page<T> {
        final List<T> items;
        final String next;

        Page(List<T> items, String next) {
            this.items = items;
            this.next = next;
        }

        JsonObject paging() {
            return o("next_token", next);
        }
    }

    /** Offset paging: next_token is the index of the next page's first entry; "limit" sets the size. */
    private static <T> Page<T> page(List<T> all, Req r) {
        int size = PAGE;
        int from = 0;
        try {
            if (r.q("limit") != null) {
                size = Math.max(1, Math.min(100, Integer.parseInt(r.q("limit"))));
            }
            if (r.q("next_token") != null && !r.q("next_token").isEmpty()) {
                from = Math.max(0, Integer.parseInt(r.q("next_token")));
            }
        } catch (NumberFormatException e) {
            throw new ApiError(422, "unprocessable_entity", "Bad paging parameter");
        }
        int to = Math.min(all.size(), from + size);
        List<T> items = from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, to));
        return new Page<T>(items, to < all.size() ? String.valueOf(to) : null);
    }

    private static List<String> languages(String header) {
        List<String> out = new ArrayList<String>();
        if (header != null) {
            for (String part : header.split(",")) {
                String tag = part.split(";")[0].trim().toLowerCase(Locale.US);
                if (!tag.isEmpty()) {
                    out.add(tag.split("[-_]")[0]);
                }
            }
        }
        out.add("en");
        return out;
    }

    private static String localized(JsonElement title, List<String> langs) {
        if (title == null || title.isJsonNull()) {
            return null;
        }
        if (!title.isJsonObject()) {
            return title.getAsString();
        }
        for (String l : langs) {
            if (title.getAsJsonObject().has(l)) {
                return title.getAsJsonObject().get(l).getAsString();
            }
        }
        Iterator<Map.Entry<String, JsonElement>> it = title.getAsJsonObject().entrySet().iterator();
        return it.hasNext() ? it.next().getValue().getAsString() : null;
    }

    /** Object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = el(kv[i + 1]);
            if (v != null && !v.isJsonNull()) {
                j.add((String) kv[i], v);
            }
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null || v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                JsonElement e = el(x);
                if (e != null) {
                    a.add(e);
                }
            }
            return a;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    private static void add(JsonObject j, String key, String value) {
        if (value != null) {
            j.addProperty(key, value);
        }
    }

    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strs(JsonObject j, String key) {
        List<String> out = new ArrayList<String>();
        if (j.has(key) && j.get(key).isJsonArray()) {
            for (JsonElement e : j.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String shortId(String id) {
        return id.length() > 8 ? id.substring(0, 8) : id;
    }

    private String newId() {
        return randomHex(24);
    }

    private String randomHex(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) {
            b.append(Integer.toHexString(mRandom.nextInt(16)));
        }
        return b.toString();
    }

    /** Width and height of a PNG or JPEG, {0, 0} when unknown. */
    static int[] dims(byte[] b) {
        if (b == null) {
            return new int[]{0, 0};
        }
        if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new int[]{int32(b, 16), int32(b, 20)};
        }
        if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            int i = 2;
            while (i + 9 < b.length) {
                int marker = b[i + 1] & 0xff;
                if ((b[i] & 0xff) != 0xFF || marker == 0xFF || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD8)) {
                    i++;
                    continue;
                }
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    return new int[]{u16(b, i + 7), u16(b, i + 5)};
                }
                i += 2 + u16(b, i + 2);
            }
        }
        return new int[]{0, 0};
    }

    private static int int32(byte[] b, int i) {
        return ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
    }

    private static int u16(byte[] b, int i) {
        return ((b[i] & 0xff) << 8) | (b[i + 1] & 0xff);
    }

    private static String extension(byte[] b) {
        int[] d = dims(b);
        if (d[0] == 0) {
            return "";
        }
        return (b[0] & 0xff) == 0x89 ? ".png" : ".jpg";
    }

    /** The named part of a multipart/form-data body as {bytes, content type}; a non-multipart body is taken whole. */
    static Object[] part(byte[] body, String contentType, String field) {
        if (contentType == null || !contentType.toLowerCase(Locale.US).startsWith("multipart/")) {
            return new Object[]{body, contentType};
        }
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return null;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(Req.UTF8);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(Req.UTF8);
        Object[] first = null;
        int i = indexOf(body, delimiter, 0);
        while (i >= 0) {
            int start = i + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(Req.UTF8), start);
            if (headersEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, Req.UTF8);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$").matcher(headers);
            Object[] part = {Arrays.copyOfRange(body, headersEnd + 4, end), type.find() ? type.group(1) : null};
            if (headers.contains("name=\"" + field + "\"")) {
                return part;
            }
            if (first == null && headers.contains("filename=")) {
                first = part;
            }
            i = end + 2;
        }
        return first;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) {
                if (hay[i + k] != needle[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
