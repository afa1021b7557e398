/*
 * Passes its title, the shared basmala clip and five verse clips, giving buttons labelled basmala
 * and then 1 to 5.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 105: the basmala and its 5 verses.
 */
public class Sura105Activity extends RecitationActivity {
    public Sura105Activity() {
        super(R.string.ss10, R.raw.sura_basmala, R.raw.sura105_01, R.raw.sura105_02,
                R.raw.sura105_03, R.raw.sura105_04, R.raw.sura105_05);
    }
}
