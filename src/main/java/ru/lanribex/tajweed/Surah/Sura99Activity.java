/*
 * Passes its title, the shared basmala clip and sura99_01 to sura99_08 in order, so the clip
 * buttons read 1 to 8 after the basmala.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 99: the basmala and its 8 verses.
 */
public class Sura99Activity extends RecitationActivity {
    public Sura99Activity() {
        super(R.string.ss16, R.raw.sura_basmala, R.raw.sura99_01, R.raw.sura99_02,
                R.raw.sura99_03, R.raw.sura99_04, R.raw.sura99_05, R.raw.sura99_06,
                R.raw.sura99_07, R.raw.sura99_08);
    }
}
