/*
 * Checks the Sura screens' clip buttons, their pause and resume buttons, and the record button. It
 * also runs the shared recorder checks over every screen that has a recorder. setUp gives every
 * media source a known duration and keeps whichever MediaPlayer was created last in player, so
 * each assertion looks at the player that the last click made. Some screens use fixed button ids;
 * others hold their clip buttons in R.id.clips and are reached by child index.
 */
package ru.lanribex.tajweed.Surah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.RecorderChecks;

@RunWith(RobolectricTestRunner.class)
public class SuraScreensTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Holds the latest player, overwritten on every create; it stays null until a screen creates
     * one.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
        // the shadow player can prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Installed again before each test, so player always tracks the current test's screens.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    private void assertPlays(View button, int clip) {
        button.performClick();
        // The raw resource the player was created from must be the clip for this button.
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
    }

    /**
     * Pause and resume must act on the player the last click created, not on an earlier one.
     */
    private void assertPauseAndResume(Activity screen, int pause, int resume) {
        screen.findViewById(pause).performClick();
        assertFalse(player.isPlaying());
        screen.findViewById(resume).performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void existingScreenPlaysEachButtonsClip() {
        Sura93Activity screen = Robolectric.setupActivity(Sura93Activity.class);
        // A clip is played before the basmala, so the second click has to create a new player with
        // a new source.
        assertPlays(screen.findViewById(R.id.button204), R.raw.sura93_02);
        assertPlays(screen.findViewById(R.id.imageButton12), R.raw.sura_basmala);
        assertPauseAndResume(screen, R.id.btnPausef93, R.id.buttonres93);
    }

    @Test
    public void writtenScreenPlaysEachButtonsClip() {
        Sura84Activity screen = Robolectric.setupActivity(Sura84Activity.class);
        ViewGroup clips = screen.findViewById(R.id.clips);
        // R.id.clips holds 26 buttons; index 3 plays sura84_03 and index 0 plays the basmala.
        assertEquals(26, clips.getChildCount());
        assertPlays(clips.getChildAt(3), R.raw.sura84_03);
        assertPlays(clips.getChildAt(0), R.raw.sura_basmala);
        assertPauseAndResume(screen, R.id.pause, R.id.resume);
    }

    private void assertIcon(ImageButton button, int icon) {
        assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordButtonStartsAndStopsTheRecorder() {
        // Granted first, so the screen starts without a permission request and the record button
        // works at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Sura114Activity screen = Robolectric.setupActivity(Sura114Activity.class);
        ImageButton record = screen.findViewById(R.id.floatingActionButton_recoder);
        record.performClick();
        // The icon shows stop while recording and mic once stopped.
        assertIcon(record, R.drawable.ic_stop_black_24dp);
        record.performClick();
        assertIcon(record, R.drawable.ic_mic_black_24dp);
        // Only a saved recording opens the player.
        screen.findViewById(R.id.floatingActionButtonPLAY).performClick();
        // The latest dialog has to be the AudioPlayerDialog, and it has to be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AudioPlayerDialog && dialog.isShowing());
    }

    @Test
    public void eachRecorderAsksAgainOnlyWhileThePromptShowsAndStopsItsTimerWhenClosed() {
        List<Class<? extends Activity>> screens = Arrays.asList(Sura78Activity.class, Sura79Activity.class,
                Sura80Activity.class, Sura81Activity.class, Sura82Activity.class, Sura83Activity.class,
                Sura86Activity.class, Sura87Activity.class, Sura88Activity.class, Sura89Activity.class,
                Sura90Activity.class, Sura91Activity.class, Sura92Activity.class, Sura93Activity.class,
                Sura94Activity.class, Sura114Activity.class);
        // Each pass runs both checks in turn. The first check denies the permissions again, so the
        // grant left by the second check does not carry over to the next screen.
        for (Class<? extends Activity> screen : screens) {
            RecorderChecks.assertAsksAgainOnlyWhileThePromptShows(screen);
            RecorderChecks.assertTimerShowsElapsedTimeAndStopsWithTheScreen(screen);
        }
    }

    @Test
    public void withoutPermissionsTheScreenRequestsThemAndRecordsOnceGranted() {
        // Nothing is granted yet, so the screen has to request the permissions as it starts.
        Sura114Activity screen = Robolectric.setupActivity(Sura114Activity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The screen must ask for all three permissions, in this order.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Granted before the result is delivered, in case the screen checks the granted state when
        // it handles the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // new int[3] is all zeros, and 0 is PERMISSION_GRANTED, so all three permissions are
        // reported as granted.
        screen.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[3]);
        ImageButton record = screen.findViewById(R.id.floatingActionButton_recoder);
        record.performClick();
        assertIcon(record, R.drawable.ic_stop_black_24dp);
    }
}
