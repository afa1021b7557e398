/*
 * Hands its title, the shared basmala clip and clips sura100_01 to sura100_11, in order, to
 * RecitationActivity, which shows a basmala button followed by buttons 1 to 11.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 100: the basmala and its 11 verses.
 */
public class Sura100Activity extends RecitationActivity {
    public Sura100Activity() {
        super(R.string.ss15, R.raw.sura_basmala, R.raw.sura100_01, R.raw.sura100_02,
                R.raw.sura100_03, R.raw.sura100_04, R.raw.sura100_05, R.raw.sura100_06,
                R.raw.sura100_07, R.raw.sura100_08, R.raw.sura100_09, R.raw.sura100_10,
                R.raw.sura100_11);
    }
}
