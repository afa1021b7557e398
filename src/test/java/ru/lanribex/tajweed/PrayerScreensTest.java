/*
 * Checks the prayer screens under Robolectric. Each clip button must play its own raw clip on a
 * new player and release the previous one, and pause and resume must act on the newest player. The
 * recorder test covers its timer, its playback dialog and the rule that nothing plays while
 * recording. A create listener collects every MediaPlayer in creation order, so a test can inspect
 * a player the screen has already replaced.
 */
package ru.lanribex.tajweed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Al-Fatiha and Attahiyat screens. Their recorder code is the same, so the recorder is
 * checked on Al-Fatiha only.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {
    /**
     * The order matters: the permission test compares the request against this exact list.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so this list starts empty each time; setUp
     * registers a listener that fills it.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Every clip reports 1000 ms, so prepare and start succeed for any resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /** Each button plays its own clip and frees the one before; pause and resume act on the last. */
    private void assertClipsPlay(Activity screen, int pause, int resume, int... idsAndClips) {
        // idsAndClips holds pairs of (view id, raw clip id). i=0 checks the first pair, and from
        // i=2 on, the player before the newest must be in END.
        for (int i = 0; i < idsAndClips.length; i += 2) {
            screen.findViewById(idsAndClips[i]).performClick();
            assertEquals(idsAndClips[i + 1], shadowOf(lastPlayer()).getSourceResId());
            assertTrue(lastPlayer().isPlaying());
            if (i > 0) assertEquals(State.END, shadowOf(players.get(players.size() - 2)).getState());
        }
        screen.findViewById(pause).performClick();
        assertFalse(lastPlayer().isPlaying());
        screen.findViewById(resume).performClick();
        assertTrue(lastPlayer().isPlaying());
    }

    /**
     * The button must be an ImageView whose drawable was created from a resource id.
     */
    private static void assertIcon(int drawable, View button) {
        assertEquals(drawable, shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void alfatihaButtonsPlayTheirClipsAndPauseResumeActOnThem() {
        // Run without permissions, so the clip buttons are checked without the recorder having
        // been set up.
        assertClipsPlay(Robolectric.setupActivity(Alfatihamisal.class), R.id.btnPausef, R.id.stop_button,
                R.id.play_button, R.raw.fat1, R.id.play_button2, R.raw.fat2, R.id.play_button3, R.raw.fat3,
                R.id.play_button4, R.raw.fat4, R.id.play_button5, R.raw.fat5, R.id.play_button6, R.raw.fat6,
                R.id.play_button7, R.raw.fat7, R.id.play_button8, R.raw.fat8,
                R.id.button4, R.raw.faten1, R.id.button7, R.raw.faten2, R.id.button10, R.raw.faten3,
                R.id.button12, R.raw.faten4, R.id.button14, R.raw.faten5, R.id.button16, R.raw.faten6,
                R.id.button18, R.raw.faten7, R.id.button22, R.raw.faten8,
                R.id.button5, R.raw.fatrus1, R.id.button9, R.raw.fatrus2, R.id.button11, R.raw.fatrus3,
                R.id.button13, R.raw.fatrus4, R.id.buttonfatrus115, R.raw.fatrus5, R.id.button17, R.raw.fatrus6,
                R.id.buttonfatrus221, R.raw.fatrus7, R.id.button23, R.raw.fatrus8);
    }

    @Test
    public void attahiyatButtonsPlayTheirClipsAndPauseResumeActOnThem() {
        // With the permissions the recorder is set up over this screen's layout too.
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertClipsPlay(Robolectric.setupActivity(AttahiyatActivity.class), R.id.btnPauseAt, R.id.stop_buttonat,
                R.id.play_buttonat, R.raw.attahiyat_01, R.id.play_buttonat2, R.raw.attahiyat_02,
                R.id.play_buttonat3, R.raw.attahiyat_03, R.id.play_buttonat4, R.raw.attahiyat_04,
                R.id.play_buttonat5, R.raw.attahiyat_05);
    }

    @Test
    public void recordButtonRecordsWithATimerAndPlayOpensThePlayerOnTheRecording() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Alfatihamisal screen = Robolectric.setupActivity(Alfatihamisal.class);
        View record = screen.findViewById(R.id.floatingActionButton_recoder);
        View play = screen.findViewById(R.id.floatingActionButtonPLAY);
        TextView time = screen.findViewById(R.id.textView_timeCount);

        // Starting a recording swaps the button's icon to the stop icon.
        record.performClick();
        assertIcon(R.drawable.ic_stop_black_24dp, record);
        // After 2.5 s the label reads 00:02, because whole seconds are shown and the half second
        // is dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", time.getText().toString());
        record.performClick();
        assertIcon(R.drawable.ic_mic_black_24dp, record);
        // Stopping must freeze the timer, so ten more seconds must leave the text unchanged.
        CharSequence stopped = time.getText();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(stopped, time.getText());

        // Play opens a dialog whose player reads audio.mp3 from the external cache directory,
        // where the recording was saved.
        play.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MediaPlayer player = lastPlayer();
        assertEquals(DataSource.toDataSource(screen.getExternalCacheDir().getAbsolutePath() + "/audio.mp3"),
                shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // The same pause button toggles: the first tap pauses and the second resumes.
        View pause = dialog.findViewById(R.id.button_pause);
        pause.performClick();
        assertFalse(player.isPlaying());
        pause.performClick();
        assertTrue(player.isPlaying());
        // Dismissing the dialog must release its player.
        dialog.dismiss();
        assertEquals(State.END, shadowOf(player).getState());

        // While a new recording runs, play asks to record first instead of playing.
        record.performClick();
        play.performClick();
        // assertSame proves no new dialog opened; the latest dialog is still the old one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.record), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothScreensAskAgainOnlyWhileThePromptShowsAndStopTheirTimerWhenClosed() {
        List<Class<? extends Activity>> screens = Arrays.asList(Alfatihamisal.class, AttahiyatActivity.class);
        // Runs both shared recorder checks against each screen class in turn.
        for (Class<? extends Activity> screen : screens) {
            RecorderChecks.assertAsksAgainOnlyWhileThePromptShows(screen);
            RecorderChecks.assertTimerShowsElapsedTimeAndStopsWithTheScreen(screen);
        }
    }

    @Test
    public void withoutPermissionsAsksForThemAndOnceGrantedPlayAsksToRecordFirst() {
        // Set up with no permissions granted, so the screen must request all three at creation.
        Alfatihamisal screen = Robolectric.setupActivity(Alfatihamisal.class);
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        View play = screen.findViewById(R.id.floatingActionButtonPLAY);
        // Before the permissions are granted, play must do nothing visible, not even a toast.
        play.performClick();
        assertNull(ShadowToast.getLatestToast());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // new int[3] is all PackageManager.PERMISSION_GRANTED, the constant 0, so the screen sees
        // all three permissions granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        // With nothing recorded yet, play must toast the R.string.record prompt instead of opening
        // the player.
        play.performClick();
        assertEquals(app.getString(R.string.record), ShadowToast.getTextOfLatestToast());
    }
}
