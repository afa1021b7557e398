/*
 * Passes its title, the shared basmala clip and sura109_01 to sura109_06 in order, so the clip
 * buttons after the basmala read 1 to 6.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 109: the basmala and its 6 verses.
 */
public class Sura109Activity extends RecitationActivity {
    public Sura109Activity() {
        super(R.string.ss6, R.raw.sura_basmala, R.raw.sura109_01, R.raw.sura109_02,
                R.raw.sura109_03, R.raw.sura109_04, R.raw.sura109_05, R.raw.sura109_06);
    }
}
