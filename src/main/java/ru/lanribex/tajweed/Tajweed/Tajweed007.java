/*
 * With 0 as the basmala, the shared screen shows only this lesson's clip, on a button labelled 1.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 7: its title and its example clip on the shared recitation screen.
 */
public class Tajweed007 extends RecitationActivity {
    public Tajweed007() {
        super(R.string.ttt7, 0, R.raw.tajweed_007);
    }
}
