/*
 * With 0 as the basmala, the shared screen shows only this lesson's clip, on a button labelled 1.
 */
package ru.lanribex.tajweed.Tajweed;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Lesson 11: its title and its example clip on the shared recitation screen.
 */
public class Tajweed011 extends RecitationActivity {
    public Tajweed011() {
        super(R.string.ttt11, 0, R.raw.tajweed_011);
    }
}
