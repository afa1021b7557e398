/*
 * Shared assertions that the Surah and Tajweed tests run against each Activity class that has the
 * recorder. The first check denies the three permissions and starts the screen. It feeds the
 * screen's own request back as refused, then uses the identity of the last recorded request to
 * tell whether the screen asked again. The second check grants the permissions, moves the default
 * time zone, records on the paused main looper and reads the timer before and after the screen is
 * destroyed. Both change global Robolectric state, and both put back the rationale flag or zone
 * that they change.
 */
package ru.lanribex.tajweed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.TimeZone;

/** Checks that every screen with the recorder must pass: its permission request and its timer. */
public final class RecorderChecks {
    /**
     * Kept in step with REFUSED by index, so a result array built from both has one result per
     * permission.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * One PERMISSION_DENIED for each of the three permissions, so onRequestPermissionsResult sees
     * every permission refused.
     */
    private static final int[] REFUSED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_DENIED};

    /**
     * A refusal is asked again only while the system still shows the prompt; once it doesn't, the
     * answer would come back refused at once, without end.
     */
    public static void assertAsksAgainOnlyWhileThePromptShows(Class<? extends Activity> type) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Activity screen = Robolectric.setupActivity(type);
        // The screen must request on start while the permissions are denied; a null here fails the
        // check with a NullPointerException.
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, REFUSED);
        // The rationale is still off, so a screen that asked again would record a new request
        // object and fail assertSame.
        assertSame(type.getName(), asked, shadowOf(screen).getLastRequestedPermission());

        ShadowPackageManager packageManager = shadowOf(screen.getPackageManager());
        // Only RECORD_AUDIO gets the prompt, and that is enough for the screen to ask again with a
        // fresh request.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, REFUSED);
        assertNotSame(type.getName(), asked, shadowOf(screen).getLastRequestedPermission());
        // The flag is reset because callers run this for several screens in one test, and the next
        // screen's first assertion needs it off.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
    }

    /**
     * The timer shows the elapsed time in a zone with a part-hour offset too, and a recording still
     * running when the screen closes stops with it.
     */
    public static void assertTimerShowsElapsedTimeAndStopsWithTheScreen(Class<? extends Activity> type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30. A timer that formats 2500 elapsed milliseconds as local clock
        // time would read 30:02 here, not 00:02.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            TextView time = controller.get().findViewById(R.id.textView_timeCount);
            controller.get().findViewById(R.id.floatingActionButton_recoder).performClick();
            // Runs the ticks the screen posts over 2.5 s of main-looper time; whole seconds give
            // 00:02.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertEquals(type.getName(), "00:02", time.getText().toString());
            // The recording is still running when the lifecycle ends here.
            controller.pause().stop().destroy();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Ten more seconds of looper time leave the text at 00:02, which shows the ticks
            // stopped with the screen.
            assertEquals(type.getName(), "00:02", time.getText().toString());
        } finally {
            // Restores the zone even when an assertion fails, so later screens and tests see the
            // zone they started with.
            TimeZone.setDefault(zone);
        }
    }
}
