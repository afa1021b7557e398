// Stand-in for androidx.appcompat's AppCompatDelegate, which no registry here serves.
package androidx.appcompat.app;

public class AppCompatDelegate {
    /**
     * The flag is ignored here, unlike androidx, which stores it.
     */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        // The framework inflates vector drawables from resources itself: nothing to switch on.
    }
}
