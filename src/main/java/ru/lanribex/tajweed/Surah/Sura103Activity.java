/*
 * Passes its title, the shared basmala clip and three verse clips, so the screen shows basmala, 1,
 * 2, 3.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 103: the basmala and its 3 verses.
 */
public class Sura103Activity extends RecitationActivity {
    public Sura103Activity() {
        super(R.string.ss12, R.raw.sura_basmala, R.raw.sura103_01, R.raw.sura103_02,
                R.raw.sura103_03);
    }
}
