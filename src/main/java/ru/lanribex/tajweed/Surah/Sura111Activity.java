/*
 * Passes its title, the shared basmala clip and five verse clips; RecitationActivity labels them
 * basmala and then 1 to 5.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 111: the basmala and its 5 verses.
 */
public class Sura111Activity extends RecitationActivity {
    public Sura111Activity() {
        super(R.string.ss4, R.raw.sura_basmala, R.raw.sura111_01, R.raw.sura111_02,
                R.raw.sura111_03, R.raw.sura111_04, R.raw.sura111_05);
    }
}
