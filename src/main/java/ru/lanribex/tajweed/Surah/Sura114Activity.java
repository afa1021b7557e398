/*
 * Passes its title, the shared basmala clip and sura114_01 to sura114_06 in order, so the clip
 * buttons after the basmala read 1 to 6.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 114: the basmala and its 6 verses.
 */
public class Sura114Activity extends RecitationActivity {
    public Sura114Activity() {
        super(R.string.ss1, R.raw.sura_basmala, R.raw.sura114_01, R.raw.sura114_02,
                R.raw.sura114_03, R.raw.sura114_04, R.raw.sura114_05, R.raw.sura114_06);
    }
}
