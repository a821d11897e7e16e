package com.selvito;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.bumptech.glide.Glide;
import com.selvito.content.UserPreferences;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ThreadPoolExecutor;

import rx.subjects.BehaviorSubject;

/**
 * Test harness, not the app: Robolectric starts the app's real MainApplication anew for every test
 * but keeps the statics of the tests before, while on a phone each start of the app is a new
 * process. Before each test's application is created (a Robolectric plugin, named in
 * META-INF/services), the process-wide state that would still hold an earlier test's app starts anew:
 * <ul>
 * <li>Glide's singleton, which keeps the resources (the screen density) of the first test that used it;</li>
 * <li>the subscribers of UserPreferences' process-wide sign-in token subject: the apps of earlier tests
 * would go on following it, reload the current user at each later sign-in and report that user to the
 * analytics stand-ins, whose records are process-wide too;</li>
 * <li>the Branch SDK's singletons, which hold the first test's app (its context, its preferences and
 * its activity callbacks), so that each app opens a session of its own.</li>
 * </ul>
 * An earlier test's Branch request that still runs in Android's AsyncTask pool would post its result
 * into the main looper after that was emptied for this test, and Robolectric would run it on the
 * cleared singletons while it creates this test's instrumentation; so the pool is first let finish,
 * and what it posted is dropped when Robolectric resets the loopers, after this plugin.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            while (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
                Thread.sleep(10);
            }
            // The earlier test's other workers (requests, image decoding, the realtime client) may
            // also still post to the main looper: its queue is let stand still for 100 ms (3 s at
            // most) before Robolectric empties it.
            final Looper main = Looper.getMainLooper();
            for (int still = 0, waited = 0, last = -1; main != null && still < 5 && waited < 150; waited++) {
                final int posted = posted(main.getQueue());
                still = posted == last ? still + 1 : 0;
                last = posted;
                Thread.sleep(20);
            }
            final Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
            // RxJava 1 keeps a subject's subscribers in the immutable "state" of its SubjectSubscriptionManager.
            final Object manager = field(BehaviorSubject.class, "state").get(field(UserPreferences.class, "authTokenSubject").get(null));
            field(manager.getClass(), "state").set(manager,
                    field(Class.forName("rx.subjects.SubjectSubscriptionManager$State"), "EMPTY").get(null));
            for (String singleton : new String[]{"io.branch.referral.Branch", "io.branch.referral.PrefHelper",
                    "io.branch.referral.DeviceInfo", "io.branch.referral.ServerRequestQueue",
                    "io.branch.referral.BranchViewHandler", "io.branch.indexing.ContentDiscoverer"}) {
                final Class<?> type = Class.forName(singleton);
                for (Field instance : type.getDeclaredFields()) {
                    if (instance.getType() == type && Modifier.isStatic(instance.getModifiers())) {
                        instance.setAccessible(true);
                        instance.set(null, null);
                    }
                }
            }
            field(Class.forName("io.branch.referral.Branch"), "isActivityLifeCycleCallbackRegistered_").set(null, false);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException("could not start the process-wide state anew", e);
        }
    }

    /** The number of messages waiting in the queue. */
    private static int posted(MessageQueue queue) throws ReflectiveOperationException {
        int count = 0;
        synchronized (queue) {
            for (Object message = field(MessageQueue.class, "mMessages").get(queue); message != null;
                    message = field(Message.class, "next").get(message)) {
                count++;
            }
        }
        return count;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
