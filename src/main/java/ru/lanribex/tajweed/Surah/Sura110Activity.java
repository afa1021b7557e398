/*
 * Passes its title, the shared basmala clip and three verse clips, giving the buttons basmala, 1,
 * 2, 3.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 110: the basmala and its 3 verses.
 */
public class Sura110Activity extends RecitationActivity {
    public Sura110Activity() {
        super(R.string.ss5, R.raw.sura_basmala, R.raw.sura110_01, R.raw.sura110_02,
                R.raw.sura110_03);
    }
}
