/*
 * Passes its title, the shared basmala clip and 19 verse clips to RecitationActivity, one button
 * for each.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 96: the basmala and its 19 verses.
 */
public class Sura96Activity extends RecitationActivity {
    public Sura96Activity() {
        // Buttons follow argument order, so sura96_01 becomes button 1 and sura96_19 becomes
        // button 19, below the basmala.
        super(R.string.ss19, R.raw.sura_basmala, R.raw.sura96_01, R.raw.sura96_02,
                R.raw.sura96_03, R.raw.sura96_04, R.raw.sura96_05, R.raw.sura96_06,
                R.raw.sura96_07, R.raw.sura96_08, R.raw.sura96_09, R.raw.sura96_10,
                R.raw.sura96_11, R.raw.sura96_12, R.raw.sura96_13, R.raw.sura96_14,
                R.raw.sura96_15, R.raw.sura96_16, R.raw.sura96_17, R.raw.sura96_18,
                R.raw.sura96_19);
    }
}
