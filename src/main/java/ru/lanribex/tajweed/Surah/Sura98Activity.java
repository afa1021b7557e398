/*
 * Passes its title, the shared basmala clip and sura98_01 to sura98_08 in order; the screen labels
 * them 1 to 8 after the basmala.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 98: the basmala and its 8 verses.
 */
public class Sura98Activity extends RecitationActivity {
    public Sura98Activity() {
        super(R.string.ss17, R.raw.sura_basmala, R.raw.sura98_01, R.raw.sura98_02,
                R.raw.sura98_03, R.raw.sura98_04, R.raw.sura98_05, R.raw.sura98_06,
                R.raw.sura98_07, R.raw.sura98_08);
    }
}
