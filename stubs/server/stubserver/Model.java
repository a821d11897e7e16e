package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's in-memory records. Times are epoch milliseconds. */
final class Model {

    private Model() {
    }

    /** An image; a url starting with "/" lives in the server's own object store. */
    static final class Img {
        final String url;
        final int width;
        final int height;

        Img(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    static final class User {
        String guid;
        String email;
        String password;
        String username;
        String firstName;
        String lastName;
        String headline;
        String website;
        String gender;
        String dob;
        String avatarId;
        Img avatar;
        Img banner;
        String facebookId;
        String twitterId;
        String twitterSecret;
        long love;
        long favSeen;
        final Set<String> following = new LinkedHashSet<String>();
        /** stream guid → time the user last looked at the stream's posts. */
        final Map<String, Long> favorites = new LinkedHashMap<String, Long>();
        final Set<String> categoryIds = new LinkedHashSet<String>();
        final Set<String> interestIds = new LinkedHashSet<String>();
        final Set<String> managed = new LinkedHashSet<String>();
        /** post guids, most recently loved first. */
        final List<String> loved = new ArrayList<String>();
        /** stack guids in the user's order. */
        final List<String> stacks = new ArrayList<String>();
        final Map<String, JsonObject> devices = new LinkedHashMap<String, JsonObject>();
        final Set<String> disabledEvents = new LinkedHashSet<String>();
        final List<Note> notes = new ArrayList<Note>();
    }

    static final class Stream {
        String guid;
        String name;
        final List<Img> covers = new ArrayList<Img>();
        Img avatar;
        long love;
        boolean ads;
        boolean partner;
        JsonArray attribution = new JsonArray();
        String bucket;
        String path;
        final Set<String> interestIds = new LinkedHashSet<String>();
        long created;
    }

    static final class Post {
        String guid;
        String stream;
        String body;
        String type = "image";
        long posted;
        String sourceName;
        String sourceUrl;
        Img image;
        String videoUrl;
        String videoType;
        /** author guid for fan posts, null for official ones. */
        String fan;
        long love;
        boolean allowsComments = true;
        /** newest first. */
        final List<Comment> comments = new ArrayList<Comment>();
        final List<String> reports = new ArrayList<String>();
    }

    static final class Comment {
        String guid;
        String post;
        String body;
        String author;
        long created;
        int reports;
    }

    static final class Stack {
        String guid;
        String owner;
        String title;
        boolean secret;
        long updated;
        /** newest first. */
        final List<Item> items = new ArrayList<Item>();
    }

    static final class Item {
        String guid;
        String post;
        String stream;
        long created;
    }

    static final class Category {
        String guid;
        JsonElement title;
        Img icon;
        final List<Interest> interests = new ArrayList<Interest>();
    }

    static final class Interest {
        String guid;
        JsonElement title;
    }

    /** verb favorite (object = stream), stack (object = post, target = stack), follow, share (object = post). */
    static final class Activity {
        String verb;
        long published;
        String actor;
        String object;
        String target;
        /** null = seen by the actor's followers; else only these users see it. */
        Set<String> to;
    }

    static final class Note {
        String id;
        String event;
        String body;
        String detail;
        String link;
        String from;
        String post;
        boolean loveIcon;
        long created;
        boolean delivered;
    }
}
