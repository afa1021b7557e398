/*
 * Passes its title, the shared basmala clip and four verse clips, so the screen shows basmala, 1,
 * 2, 3, 4.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 112: the basmala and its 4 verses.
 */
public class Sura112Activity extends RecitationActivity {
    public Sura112Activity() {
        super(R.string.ss3, R.raw.sura_basmala, R.raw.sura112_01, R.raw.sura112_02,
                R.raw.sura112_03, R.raw.sura112_04);
    }
}
