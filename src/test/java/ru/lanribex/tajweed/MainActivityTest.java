/*
 * Checks that each launcher button starts its section's activity, with class names compared
 * through the next intent Robolectric recorded. Because undeclared activities throw, every target
 * must also be in the manifest. The last test only checks that RazrabotkaActivity sets up without
 * throwing.
 */
package ru.lanribex.tajweed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity launcher;

    @Before
    public void setUp() {
        // Starting an activity that the manifest lacks throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcher = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * getNextStartedActivity takes the recorded intent off the queue, so each call checks only the
     * button just clicked.
     */
    private void assertOpens(int buttonId, Class<? extends Activity> section) {
        launcher.findViewById(buttonId).performClick();
        assertEquals(section.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsSection() {
        assertOpens(R.id.alphabet, ru.lanribex.tajweed.ABC.Alfavit.class);
        assertOpens(R.id.letters, ru.lanribex.tajweed.ABC.MainActivity.class);
        assertOpens(R.id.lessons, ru.lanribex.tajweed.Tajweed.MainActivity.class);
        assertOpens(R.id.surahs, ru.lanribex.tajweed.Surah.MainActivity.class);
        assertOpens(R.id.fatiha, Alfatihamisal.class);
        assertOpens(R.id.attahiyat, AttahiyatActivity.class);
        assertOpens(R.id.names, AsmaulHusnaActivity.class);
        assertOpens(R.id.razrabotka, RazrabotkaActivity.class);
    }

    @Test
    public void razrabotkaScreenOpens() {
        Robolectric.setupActivity(RazrabotkaActivity.class);
    }
}
