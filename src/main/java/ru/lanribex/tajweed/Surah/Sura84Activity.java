/*
 * Passes its title, the shared basmala clip and 25 verse clips to RecitationActivity, which adds
 * one button for each.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 84: the basmala and its 25 verses.
 */
public class Sura84Activity extends RecitationActivity {
    public Sura84Activity() {
        // Argument order sets button order: the clip at position k after the basmala gets label k,
        // so sura84_25 is the last button, labelled 25.
        super(R.string.ss31, R.raw.sura_basmala, R.raw.sura84_01, R.raw.sura84_02,
                R.raw.sura84_03, R.raw.sura84_04, R.raw.sura84_05, R.raw.sura84_06,
                R.raw.sura84_07, R.raw.sura84_08, R.raw.sura84_09, R.raw.sura84_10,
                R.raw.sura84_11, R.raw.sura84_12, R.raw.sura84_13, R.raw.sura84_14,
                R.raw.sura84_15, R.raw.sura84_16, R.raw.sura84_17, R.raw.sura84_18,
                R.raw.sura84_19, R.raw.sura84_20, R.raw.sura84_21, R.raw.sura84_22,
                R.raw.sura84_23, R.raw.sura84_24, R.raw.sura84_25);
    }
}
