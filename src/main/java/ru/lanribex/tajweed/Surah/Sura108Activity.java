/*
 * Passes its title, the shared basmala clip and three verse clips, so the screen shows basmala, 1,
 * 2, 3.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 108: the basmala and its 3 verses.
 */
public class Sura108Activity extends RecitationActivity {
    public Sura108Activity() {
        super(R.string.ss7, R.raw.sura_basmala, R.raw.sura108_01, R.raw.sura108_02,
                R.raw.sura108_03);
    }
}
