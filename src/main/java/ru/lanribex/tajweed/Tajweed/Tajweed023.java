/*
 * Hands RecitationActivity the ttt23 title, a zero and the tajweed_023 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 23: its title and its example clip on the shared recitation screen.
 */
public class Tajweed023 extends RecitationActivity {
    public Tajweed023() {
        super(R.string.ttt23, 0, R.raw.tajweed_023);
    }
}
