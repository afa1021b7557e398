/*
 * Hands its title, the shared basmala clip and clips sura101_01 to sura101_11, in order, to
 * RecitationActivity, giving a basmala button and then buttons 1 to 11.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 101: the basmala and its 11 verses.
 */
public class Sura101Activity extends RecitationActivity {
    public Sura101Activity() {
        super(R.string.ss14, R.raw.sura_basmala, R.raw.sura101_01, R.raw.sura101_02,
                R.raw.sura101_03, R.raw.sura101_04, R.raw.sura101_05, R.raw.sura101_06,
                R.raw.sura101_07, R.raw.sura101_08, R.raw.sura101_09, R.raw.sura101_10,
                R.raw.sura101_11);
    }
}
