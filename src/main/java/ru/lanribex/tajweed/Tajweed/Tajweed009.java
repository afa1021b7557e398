/*
 * With 0 as the basmala, the shared screen shows only this lesson's clip, on a button labelled 1.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 9: its title and its example clip on the shared recitation screen.
 */
public class Tajweed009 extends RecitationActivity {
    public Tajweed009() {
        super(R.string.ttt9, 0, R.raw.tajweed_009);
    }
}
