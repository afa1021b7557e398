/*
 * Passes its title, the shared basmala clip and sura107_01 to sura107_07 in order; argument order
 * fixes the button labels 1 to 7.
 */
package ru.lanribex.tajweed.Surah;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.RecitationActivity;

/**
 * Surah 107: the basmala and its 7 verses.
 */
public class Sura107Activity extends RecitationActivity {
    public Sura107Activity() {
        super(R.string.ss8, R.raw.sura_basmala, R.raw.sura107_01, R.raw.sura107_02,
                R.raw.sura107_03, R.raw.sura107_04, R.raw.sura107_05, R.raw.sura107_06,
                R.raw.sura107_07);
    }
}
