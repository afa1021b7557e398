/*
 * Hands RecitationActivity the ttt27 title, a zero and the tajweed_027 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 27: its title and its example clip on the shared recitation screen.
 */
public class Tajweed027 extends RecitationActivity {
    public Tajweed027() {
        super(R.string.ttt27, 0, R.raw.tajweed_027);
    }
}
