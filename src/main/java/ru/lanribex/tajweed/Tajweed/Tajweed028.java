/*
 * Hands RecitationActivity the ttt28 title, a zero and the tajweed_028 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 28: its title and its example clip on the shared recitation screen.
 */
public class Tajweed028 extends RecitationActivity {
    public Tajweed028() {
        super(R.string.ttt28, 0, R.raw.tajweed_028);
    }
}
