/*
 * Starts the Surah menu with Robolectric's manifest check on, so a row that opens an undeclared
 * activity fails. The first test builds every row's view from the adapter and checks its label and
 * picture. The second test clicks each row, takes the intent it started, and sets up that activity
 * from the intent. Row n stands for surah 114 − n, so the 37 rows run from 114 down to 78.
 */
package ru.lanribex.tajweed.Surah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced in setUp before each test, so every test starts from a freshly set-up menu.
     */
    private MainActivity menu;
    private ListView list;

    @Before
    public void setUp() {
        // Starting an activity that the manifest lacks throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu = Robolectric.setupActivity(MainActivity.class);
        list = menu.findViewById(R.id.listView);
    }

    @Test
    public void showsThirtySevenSurahsWithNamesAndPictures() {
        ListAdapter adapter = list.getAdapter();
        // 37 rows cover surahs 114 down to 78.
        assertEquals(37, adapter.getCount());
        for (int n = 0; n < 37; n++) {
            View row = adapter.getView(n, null, list);
            TextView name = row.findViewById(R.id.list_item_version_name_taj);
            ImageView picture = row.findViewById(R.id.list_item_icon_taj);
            // Row 0 reads Surah 114, and row 36 reads Surah 78.
            assertEquals("Surah " + (114 - n), name.getText().toString());
            // The id is looked up by name at run time, so row 0 must show the drawable sura114.
            assertEquals(menu.getResources().getIdentifier("sura" + (114 - n), "drawable", menu.getPackageName()),
                    shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    /** Every row, missing (written) screens and existing ones alike, opens a screen that starts. */
    @Test
    public void rowNOpensSurah114MinusN() throws Exception {
        // Granted, so no screen asks for them: checkActivities would refuse the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        for (int n = 0; n < 37; n++) {
            // The row's position is passed as its id too.
            list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own row's start. A row that starts nothing fails on the next line.
            Intent started = shadowOf(menu).getNextStartedActivity();
            String name = started.getComponent().getClassName();
            // Row 2, for example, must open Sura112Activity in the same package as Sura78Activity.
            assertEquals(Sura78Activity.class.getPackage().getName() + ".Sura" + (114 - n) + "Activity", name);
            // Built from the started intent, so the screen sees any extras the menu put in it.
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started)
                    .setup().get();
            TextView title = screen.findViewById(R.id.title);
            // Screens without a R.id.title view skip the title check.
            if (title != null) assertEquals("Surah " + (114 - n), title.getText().toString());
        }
    }
}
