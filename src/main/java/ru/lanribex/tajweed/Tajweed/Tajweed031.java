/*
 * Hands RecitationActivity the ttt31 title, a zero and the tajweed_031 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 31: its title and its example clip on the shared recitation screen.
 */
public class Tajweed031 extends RecitationActivity {
    public Tajweed031() {
        super(R.string.ttt31, 0, R.raw.tajweed_031);
    }
}
