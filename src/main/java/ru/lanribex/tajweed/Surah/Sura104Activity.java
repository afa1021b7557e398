/*
 * Passes its title, the shared basmala clip and sura104_01 to sura104_09 in order, so the clip
 * buttons after the basmala read 1 to 9.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 104: the basmala and its 9 verses.
 */
public class Sura104Activity extends RecitationActivity {
    public Sura104Activity() {
        super(R.string.ss11, R.raw.sura_basmala, R.raw.sura104_01, R.raw.sura104_02,
                R.raw.sura104_03, R.raw.sura104_04, R.raw.sura104_05, R.raw.sura104_06,
                R.raw.sura104_07, R.raw.sura104_08, R.raw.sura104_09);
    }
}
