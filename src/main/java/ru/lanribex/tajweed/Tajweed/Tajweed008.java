/*
 * Passing 0 as the basmala leaves that button out, so the screen shows one clip button, labelled
 * 1.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 8: its title and its example clip on the shared recitation screen.
 */
public class Tajweed008 extends RecitationActivity {
    public Tajweed008() {
        super(R.string.ttt8, 0, R.raw.tajweed_008);
    }
}
