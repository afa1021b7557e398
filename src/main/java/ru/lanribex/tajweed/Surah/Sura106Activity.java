/*
 * Passes its title, the shared basmala clip and four verse clips; the screen labels them basmala,
 * 1, 2, 3, 4.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 106: the basmala and its 4 verses.
 */
public class Sura106Activity extends RecitationActivity {
    public Sura106Activity() {
        super(R.string.ss9, R.raw.sura_basmala, R.raw.sura106_01, R.raw.sura106_02,
                R.raw.sura106_03, R.raw.sura106_04);
    }
}
