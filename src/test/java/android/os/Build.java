package android.os;

/**
 * Test harness only, not the app's code. RxJava 1 and Conscrypt read {@code Build.VERSION.SDK_INT}
 * through the JVM's system class loader, which outside Robolectric's sandbox holds the plain
 * android-all jar, whose {@code Build} cannot initialise there. This copy comes first on the test
 * class path for those readers only; code inside the sandbox still gets Robolectric's real Build.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
