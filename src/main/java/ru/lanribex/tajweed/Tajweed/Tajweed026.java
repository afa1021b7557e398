/*
 * Hands RecitationActivity the ttt26 title, a zero and the tajweed_026 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 26: its title and its example clip on the shared recitation screen.
 */
public class Tajweed026 extends RecitationActivity {
    public Tajweed026() {
        super(R.string.ttt26, 0, R.raw.tajweed_026);
    }
}
