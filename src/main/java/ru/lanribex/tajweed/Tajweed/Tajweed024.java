/*
 * Hands RecitationActivity the ttt24 title, a zero and the tajweed_024 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 24: its title and its example clip on the shared recitation screen.
 */
public class Tajweed024 extends RecitationActivity {
    public Tajweed024() {
        super(R.string.ttt24, 0, R.raw.tajweed_024);
    }
}
