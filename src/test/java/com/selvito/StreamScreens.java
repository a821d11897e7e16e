package com.selvito;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the stream tests (D) share: the way into a stream from the trending grid, the stream's tab
 * pages, the texts a screen shows, and a post another user uploads.
 */
final class StreamScreens {

    static final String S3 = "http://stage-s3.service.example/";

    private StreamScreens() {
    }

    /** From the app's start: the main screen's trending grid, then the stream title on a post of that stream. */
    static NewStreamActivity openStream(String title) throws Exception {
        final MainActivity main = TestApp.openNext(TestApp.launch(), MainActivity.class);
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.new_trending_fragment_recycle_view);
        TestApp.idleUntil("the trending grid", () -> grid.getChildCount() > 1);
        View header = null;
        for (int i = 0; header == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            TestApp.idleUntil("the grid's layout", () -> !grid.isLayoutRequested());
            header = find(grid, R.id.staggered_item_title, title);
        }
        assertNotNull("no post of " + title + " in the trending grid", header);
        header.performClick();
        final NewStreamActivity stream = TestApp.openNext(main, NewStreamActivity.class);
        // the first stream opened shows its tutorial
        TestApp.openNext(stream, NewStreamTutorialActivity.class).findViewById(R.id.new_stream_tutorial_got_it).performClick();
        TestApp.idleUntil("the stream's title", () -> title.equals(TestApp.text(stream, R.id.fragment_new_stream_toolbar_title)));
        return stream;
    }

    /**
     * The pull-to-refresh gesture: down, a long way down, up. The layout then shows its spinner
     * and calls its listener when the spinner's animation ends, which only a drawn screen runs.
     */
    static void pull(NewStreamActivity stream) throws Exception {
        final SwipeRefreshLayout layout = (SwipeRefreshLayout) stream.findViewById(R.id.new_stream_fragment_swipe_refresh_layout);
        TestApp.idleUntil("refreshing allowed", layout::isEnabled);
        final long time = SystemClock.uptimeMillis();
        final float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        assertTrue(layout.isRefreshing());
        final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A page of the stream's pager (0 official, 1 fans, 2 chat), after tapping its tab. */
    @SuppressWarnings("unchecked")
    static <T extends View> T tab(Activity stream, int position) throws Exception {
        final ViewGroup strip = (ViewGroup) ((ViewGroup) stream.findViewById(R.id.fragment_new_stream_sliding_tab_layout)).getChildAt(0);
        strip.getChildAt(position).performClick();
        final ViewPager pager = (ViewPager) stream.findViewById(R.id.new_stream_view_pager);
        TestApp.idleUntil("page " + position, () -> pager.getCurrentItem() == position && page(pager, position) != null);
        return (T) page(pager, position);
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits as TestApp.idleUntil does, drawing the screen on the way: smooth scrolls (a pager
     * settling on a page) move on as the screen is drawn.
     */
    static void untilDrawn(Activity activity, String what, Callable<Boolean> condition) throws Exception {
        final View screen = activity.getWindow().getDecorView();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        TestApp.idleUntil(what, () -> {
            screen.draw(canvas);
            return condition.call();
        });
    }

    /** The texts of all views with this id under the root, in layout order. */
    static List<String> texts(View root, int id) {
        final List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            out.add(String.valueOf(((TextView) root).getText()));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The view with this id whose text ends with the given text, or null. */
    static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && String.valueOf(((TextView) root).getText()).endsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row that shows the text in a view with this id, scrolling the list to it once it has loaded. */
    static View row(RecyclerView list, int id, String text) throws Exception {
        final View[] row = new View[1];
        TestApp.idleUntil("a row showing " + text, () -> (row[0] = scrollTo(list, id, text)) != null);
        return row[0];
    }

    private static View scrollTo(RecyclerView list, int id, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestApp.idleUntil("the list's layout", () -> !list.isLayoutRequested());
            final View view = find(list, id, text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A post another client uploads: the picture to the S3 host, then the post to the stream. */
    static void uploadPost(String token, String stream, String body, boolean official) throws IOException {
        final JsonObject upload = TestApp.api("GET", "v2/streams/" + stream, token, null).getAsJsonObject("stream").getAsJsonObject("upload");
        final String asset = S3 + upload.get("bucket").getAsString() + "/" + upload.get("path").getAsString() + UUID.randomUUID() + ".png";
        final HttpURLConnection put = (HttpURLConnection) new URL(asset).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(Files.readAllBytes(Paths.get("stubs/server/media/post2.png")));
        }
        put.getResponseCode();
        TestApp.api("POST", "v2/streams/" + stream + "/posts?body=" + URLEncoder.encode(body, "UTF-8")
                + "&asset_url=" + URLEncoder.encode(asset, "UTF-8") + (official ? "&official=true" : ""), token, null);
    }
}
