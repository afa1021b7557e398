/*
 * Passing 0 as the basmala leaves that button out, so the screen shows one clip button, labelled
 * 1.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 6: its title and its example clip on the shared recitation screen.
 */
public class Tajweed006 extends RecitationActivity {
    public Tajweed006() {
        super(R.string.ttt6, 0, R.raw.tajweed_006);
    }
}
