/*
 * Passes its title, the shared basmala clip and sura102_01 to sura102_08 in order;
 * RecitationActivity labels those clip buttons 1 to 8.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 102: the basmala and its 8 verses.
 */
public class Sura102Activity extends RecitationActivity {
    public Sura102Activity() {
        super(R.string.ss13, R.raw.sura_basmala, R.raw.sura102_01, R.raw.sura102_02,
                R.raw.sura102_03, R.raw.sura102_04, R.raw.sura102_05, R.raw.sura102_06,
                R.raw.sura102_07, R.raw.sura102_08);
    }
}
