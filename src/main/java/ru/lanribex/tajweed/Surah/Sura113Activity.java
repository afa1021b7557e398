/*
 * Passes its title, the shared basmala clip and five verse clips; argument order gives the labels
 * basmala and then 1 to 5.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 113: the basmala and its 5 verses.
 */
public class Sura113Activity extends RecitationActivity {
    public Sura113Activity() {
        super(R.string.ss2, R.raw.sura_basmala, R.raw.sura113_01, R.raw.sura113_02,
                R.raw.sura113_03, R.raw.sura113_04, R.raw.sura113_05);
    }
}
