/*
 * Drives the Alfavit activity under Robolectric. Clicking a letter's view must load its raw clip
 * into the fresh alfavit.mp player, start it, show its drawable in imageView1 and release the
 * player from the click before. A view that sendMessage does not know must throw and reset
 * Alfavit.currentLetterIndex.
 */
package ru.lanribex.tajweed.ABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class AlfavitTest {
    private Alfavit alfavit;

    @Before
    public void setUp() {
        // Every data source reports a 150 ms duration with no prepare delay, so the shadow player
        // can prepare and start any clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        alfavit = Robolectric.setupActivity(Alfavit.class);
    }

    @Test
    public void aLetterPlaysItsClipAndShowsItsPicture() {
        // Each row holds the clicked view id, the raw clip it must load and the drawable it must
        // show.
        int[][] letters = {
                {R.id.imageAnimAlif, R.raw.alif, R.drawable.a},
                {R.id.Goin, R.raw.gain, R.drawable.ghainn},
                {R.id.Sca, R.raw.tha1, R.drawable.th},
                {R.id.Ya, R.raw.ya1, R.drawable.yaa},
        };
        ImageView picture = alfavit.findViewById(R.id.imageView1);
        MediaPlayer previous = null;
        for (int[] letter : letters) {
            alfavit.findViewById(letter[0]).performClick();
            assertEquals(letter[1], shadowOf(alfavit.mp).getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(alfavit.mp).getState());
            assertEquals(letter[2], shadowOf(picture.getDrawable()).getCreatedFromResId());
            // The player from the previous click must be in END, the state reached after release.
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = alfavit.mp;
        }
    }

    @Test
    public void anUnknownViewThrowsAndClearsTheLetter() {
        // A known letter is clicked first so that the index has been set before the failing call
        // resets it.
        alfavit.findViewById(R.id.Ra).performClick();
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> alfavit.sendMessage(new View(alfavit)));
        assertEquals("Unknow button ID", e.getMessage());
        assertEquals(0, Alfavit.currentLetterIndex);
    }
}
