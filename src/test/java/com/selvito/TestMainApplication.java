package com.selvito;

import com.bumptech.glide.Glide;
import com.selvito.content.UserPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rx.subjects.BehaviorSubject;

/**
 * The app's application as each test runs it (robolectric.properties names it). Robolectric makes
 * a new application for every test and ends the last one (onTerminate), but keeps the classes, and
 * so the statics, of the tests before; on a phone each start of the app is a new process. So the
 * statics that would hold an earlier test's app start anew here:
 * <ul>
 * <li>Glide's singleton keeps the resources (the screen density) of the first test that used it;</li>
 * <li>UserPreferences publishes the sign-in token through a process-wide subject. The apps of earlier
 * tests would go on following it: at each later sign-in each of them loads the current user again,
 * one at a time behind CurrentUserExecutorManager's process-wide lock (seconds late in the suite),
 * and reports that user to the analytics stand-ins, whose records are process-wide too.</li>
 * </ul>
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            final Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset Glide", e);
        }
        super.onCreate();
    }

    /** Leaves the token's subscribers (this app's) behind, as the end of its process would: they hear no more. */
    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            // RxJava 1 keeps a subject's subscribers in the immutable "state" of its SubjectSubscriptionManager.
            final Object manager = field(BehaviorSubject.class, "state").get(field(UserPreferences.class, "authTokenSubject").get(null));
            field(manager.getClass(), "state").set(manager,
                    field(Class.forName("rx.subjects.SubjectSubscriptionManager$State"), "EMPTY").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not end the app's sign-in subscriptions", e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
