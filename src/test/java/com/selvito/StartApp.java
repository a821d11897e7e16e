/*
 * Boots the app under Robolectric with native graphics and saves what its window draws as PNG
 * frames. The single test starts the server, sets the device qualifiers, resolves the activity
 * from a system property or the manifest's launcher, and runs it through setup. It then alternates
 * between advancing the main looper's simulated clock and rendering the decor view into a bitmap
 * file. The server is started first, so it is up before any activity lifecycle begins.
 */
package com.selvito;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command, not a regular test (its name doesn't match surefire's default includes):
 * starts the replacement API server (stubs/server), then the launcher activity, and writes what the
 * screen shows.
 * mvn -B test -Dtest=StartApp [-Dlaunch.activity=com.selvito.Foo] [-Dlaunch.qualifiers=w411dp-h891dp-xhdpi]
 * writes target/launch-0.png, launch-1.png, ... (one per 500 ms of simulated time).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void launch() throws Exception {
        TestApp.server();
        // Qualifiers set the screen size and density for the activity built below; without the
        // property the default is w360dp-h640dp-xhdpi.
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"));
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity");
        // A named class is resolved in the app's own package. Otherwise the package manager's
        // launch intent is used, which is null when the manifest has no launcher; the assert below
        // reports that case.
        Intent intent = name != null
                ? new Intent().setClassName(context, name)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume and makes the window visible, so the decor
        // view is laid out and can be drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();

        // launch.frames defaults to 3, which writes launch-0.png to launch-2.png at 500, 1000 and
        // 1500 ms of simulated time.
        int frames = Integer.getInteger("launch.frames", 3);
        for (int i = 0; i < frames; i++) {
            // Runs every main-looper task that falls due in the next 500 ms, so delayed posts and
            // animations advance between frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View decor = activity.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so this relies on the decor view
            // having been laid out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory; the target folder must
            // already exist or the stream constructor throws.
            File png = new File("target/launch-" + i + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + png.getAbsolutePath() + " (" + type.getName() + ")");
        }
    }
}
