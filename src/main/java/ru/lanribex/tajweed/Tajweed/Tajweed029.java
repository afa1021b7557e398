/*
 * Hands RecitationActivity the ttt29 title, a zero and the tajweed_029 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 29: its title and its example clip on the shared recitation screen.
 */
public class Tajweed029 extends RecitationActivity {
    public Tajweed029() {
        super(R.string.ttt29, 0, R.raw.tajweed_029);
    }
}
