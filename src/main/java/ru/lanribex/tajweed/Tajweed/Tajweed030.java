/*
 * Hands RecitationActivity the ttt30 title, a zero and the tajweed_030 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 30: its title and its example clip on the shared recitation screen.
 */
public class Tajweed030 extends RecitationActivity {
    public Tajweed030() {
        super(R.string.ttt30, 0, R.raw.tajweed_030);
    }
}
