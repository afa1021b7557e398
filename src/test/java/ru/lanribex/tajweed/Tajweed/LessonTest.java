/*
 * Checks the Tajweed lesson screens. It runs their clip buttons through play, pause and resume,
 * and runs the shared recorder checks over the lessons that have a recorder. It also checks a
 * lesson that holds one button in R.id.clips and shows a title. setUp gives every media source a
 * duration and keeps the latest MediaPlayer, so each step checks the player that the last click
 * created.
 */
package ru.lanribex.tajweed.Tajweed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecorderChecks;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    /**
     * Overwritten each time a MediaPlayer is created; it is null until the lesson creates one.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        // Every source gets a 1000 ms duration and no preparation delay, so the shadow player can
        // play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    /** The button plays the clip, and the pause and resume buttons act on that player. */
    private void assertPlays(View button, int clip, Activity lesson, int pause, int resume) {
        button.performClick();
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        lesson.findViewById(pause).performClick();
        assertFalse(player.isPlaying());
        lesson.findViewById(resume).performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void existingLessonPlaysEachOwnClip() {
        Tajweed001 lesson = Robolectric.setupActivity(Tajweed001.class);
        // Each pair holds a play button id and the raw clip that button must play.
        int[][] buttons = {{R.id.play_buttonatmadda, R.raw.hmadda1},
                {R.id.play_buttonmadda2, R.raw.hmadda2}, {R.id.play_buttonmadda3, R.raw.hmadda3}};
        for (int[] b : buttons) {
            // All three buttons share pauseTaj1 for pause and stop_buttonmadda for resume, so each
            // pass also checks that those act on the newest player.
            assertPlays(lesson.findViewById(b[0]), b[1], lesson, R.id.pauseTaj1, R.id.stop_buttonmadda);
        }
    }

    @Test
    public void eachRecorderAsksAgainOnlyWhileThePromptShowsAndStopsItsTimerWhenClosed() {
        // These are the lessons that have a recorder; each one runs the permission check and then
        // the timer check.
        List<Class<? extends Activity>> lessons = Arrays.asList(Tajweed001.class, Tajweed015.class,
                Tajweed016.class, Tajweed017.class);
        for (Class<? extends Activity> lesson : lessons) {
            RecorderChecks.assertAsksAgainOnlyWhileThePromptShows(lesson);
            RecorderChecks.assertTimerShowsElapsedTimeAndStopsWithTheScreen(lesson);
        }
    }

    @Test
    public void writtenLessonShowsItsTitleAndPlaysItsClip() {
        Tajweed012 lesson = Robolectric.setupActivity(Tajweed012.class);
        assertEquals("Lesson 12", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
        ViewGroup clips = lesson.findViewById(R.id.clips);
        // This lesson holds exactly one clip button, and it must play tajweed_012.
        assertEquals(1, clips.getChildCount());
        assertPlays(clips.getChildAt(0), R.raw.tajweed_012, lesson, R.id.pause, R.id.resume);
    }
}
