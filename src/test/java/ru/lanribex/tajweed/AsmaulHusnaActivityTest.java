/*
 * Drives AsmaulHusnaActivity under Robolectric through a kept ActivityController, so tests can
 * pause and resume it. The tests cover the info dialogs for names 1, 50 and 99, the 99 name
 * buttons with their clips, pictures and index, the two long clips with the shared pause button,
 * the recorder checks, and pressing pause after the player was released. res here takes (name,
 * type).
 */
package ru.lanribex.tajweed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AsmaulHusnaActivityTest {
    private ActivityController<AsmaulHusnaActivity> screen;
    private AsmaulHusnaActivity activity;

    @Before
    public void setUp() {
        // Every clip lasts 1000 ms. Granting the recorder's permissions up front lets setup build
        // the recorder without a prompt.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(AsmaulHusnaActivity.class).setup();
        activity = screen.get();
    }

    private int res(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /**
     * Looks each button up by the generated id name "dialog<n>". For example, n=50 becomes
     * dialog50.
     */
    private View dialogButton(int n) {
        return activity.findViewById(res("dialog" + n, "id"));
    }

    private static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aDialogButtonShowsItsNameAndClosesOnItsButton() {
        // The first, a middle and the last name are enough to check how the ids, strings and
        // drawables line up.
        for (int n : new int[]{1, 50, 99}) {
            dialogButton(n).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Name " + n, ((TextView) dialog.findViewById(R.id.ma_title)).getText().toString());
            assertEquals("About name " + n, ((TextView) dialog.findViewById(R.id.ma_message)).getText().toString());
            assertEquals(res("as" + n, "drawable"), picture(dialog.findViewById(R.id.ma_image)));
            // The first button in ma_buttons is the close button, labelled with R.string.madial.
            TextView close = (TextView) ((ViewGroup) dialog.findViewById(R.id.ma_buttons)).getChildAt(0);
            assertEquals(activity.getString(R.string.madial), close.getText().toString());
            close.performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void eachNameButtonPlaysItsClipAndShowsItsPicture() {
        ImageView picture = activity.findViewById(R.id.imageView1);
        for (int n = 1; n <= 99; n++) {
            // The name button sits beside its dialog button.
            ((ViewGroup) dialogButton(n).getParent()).getChildAt(0).performClick();
            // %02d zero-pads single digits, so n=7 expects asm_07 and n=99 expects asm_99.
            assertEquals(res(String.format("asm_%02d", n), "raw"), shadowOf(activity.mediaPlayer).getSourceResId());
            assertTrue(activity.mediaPlayer.isPlaying());
            assertEquals(res("as" + n, "drawable"), picture(picture));
            // The index counts down as n rises. n=1 gives 99 and n=99 gives 1.
            assertEquals(100 - n, AsmaulHusnaActivity.currentNameIndex);
        }
    }

    @Test
    public void theTwoClipsPlayAndPauseStopsThem() {
        // Each pair is a play button id and the clip it must load; buttonres932 must pause either
        // one.
        int[][] clips = {{R.id.play_mab4212, R.raw.audio_01_01}, {R.id.btnPausef933, R.raw.asmaul_husna_02}};
        for (int[] clip : clips) {
            activity.findViewById(clip[0]).performClick();
            assertEquals(clip[1], shadowOf(activity.mediaPlayer).getSourceResId());
            assertTrue(activity.mediaPlayer.isPlaying());
            activity.findViewById(R.id.buttonres932).performClick();
            assertFalse(activity.mediaPlayer.isPlaying());
            assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.mediaPlayer).getState());
        }
    }

    @Test
    public void recorderAsksAgainOnlyWhileThePromptShowsAndStopsItsTimerWhenClosed() {
        // Runs the shared recorder checks against this activity class.
        RecorderChecks.assertAsksAgainOnlyWhileThePromptShows(AsmaulHusnaActivity.class);
        RecorderChecks.assertTimerShowsElapsedTimeAndStopsWithTheScreen(AsmaulHusnaActivity.class);
    }

    private void emulateDevice() {
        // As on a device, a call on a released player throws.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
    }

    /**
     * The test has no assertions: it passes when neither pause click throws. The first case lets a
     * name clip finish over 2 s, longer than its 1000 ms. The second case pauses and resumes the
     * screen while a long clip plays, then presses pause.
     */
    @Test
    public void pauseAfterANameClipEndedOrTheScreenWasLeftDoesNothing() {
        activity.findViewById(R.id.button6002).performClick();
        emulateDevice();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.buttonres932).performClick();

        activity.findViewById(R.id.play_mab4212).performClick();
        emulateDevice();
        screen.pause().resume();
        activity.findViewById(R.id.buttonres932).performClick();
    }
}
