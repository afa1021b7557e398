/*
 * Passes its title, the shared basmala clip and five verse clips, giving buttons labelled basmala
 * and then 1 to 5.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 97: the basmala and its 5 verses.
 */
public class Sura97Activity extends RecitationActivity {
    public Sura97Activity() {
        super(R.string.ss18, R.raw.sura_basmala, R.raw.sura97_01, R.raw.sura97_02,
                R.raw.sura97_03, R.raw.sura97_04, R.raw.sura97_05);
    }
}
