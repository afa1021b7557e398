/*
 * Passes its title, the shared basmala clip and 22 verse clips to RecitationActivity, which adds
 * one button for each.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 85: the basmala and its 22 verses.
 */
public class Sura85Activity extends RecitationActivity {
    public Sura85Activity() {
        // The label of each clip button is its position after the basmala, so sura85_22 ends up
        // labelled 22.
        super(R.string.ss30, R.raw.sura_basmala, R.raw.sura85_01, R.raw.sura85_02,
                R.raw.sura85_03, R.raw.sura85_04, R.raw.sura85_05, R.raw.sura85_06,
                R.raw.sura85_07, R.raw.sura85_08, R.raw.sura85_09, R.raw.sura85_10,
                R.raw.sura85_11, R.raw.sura85_12, R.raw.sura85_13, R.raw.sura85_14,
                R.raw.sura85_15, R.raw.sura85_16, R.raw.sura85_17, R.raw.sura85_18,
                R.raw.sura85_19, R.raw.sura85_20, R.raw.sura85_21, R.raw.sura85_22);
    }
}
