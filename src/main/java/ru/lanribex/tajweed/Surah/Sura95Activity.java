/*
 * Passes its title, the shared basmala clip and sura95_01 to sura95_08 in order, so the clip
 * buttons after the basmala read 1 to 8.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 95: the basmala and its 8 verses.
 */
public class Sura95Activity extends RecitationActivity {
    public Sura95Activity() {
        super(R.string.ss20, R.raw.sura_basmala, R.raw.sura95_01, R.raw.sura95_02,
                R.raw.sura95_03, R.raw.sura95_04, R.raw.sura95_05, R.raw.sura95_06,
                R.raw.sura95_07, R.raw.sura95_08);
    }
}
