/*
 * Hands RecitationActivity the ttt25 title, a zero and the tajweed_025 raw clip; the inherited
 * class does all the screen's work.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 25: its title and its example clip on the shared recitation screen.
 */
public class Tajweed025 extends RecitationActivity {
    public Tajweed025() {
        super(R.string.ttt25, 0, R.raw.tajweed_025);
    }
}
