/*
 * Drives the letters menu under Robolectric. The list must hold 28 rows, where row n-1 shows
 * string p<n> and drawable a<n>. Clicking a row must start that letter's screen for a result with
 * request code 0, and that screen's info dialog must mention the row's name. Resources are found
 * by name through res; rowName builds a fresh row view from the adapter each time it is called.
 */
package ru.lanribex.tajweed.ABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity menu;
    private ListView list;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu = Robolectric.setupActivity(MainActivity.class);
        list = menu.findViewById(R.id.listView);
    }

    /**
     * getIdentifier returns 0 for a missing name, so a missing p<n> or a<n> fails the assertion
     * instead of throwing.
     */
    private int res(String type, String name) {
        return menu.getResources().getIdentifier(name, type, menu.getPackageName());
    }

    private String rowName(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.list_item_version_name)).getText().toString();
    }

    @Test
    public void showsTwentyEightLettersWithTheirNamesAndPictures() {
        ListAdapter adapter = list.getAdapter();
        assertEquals(28, adapter.getCount());
        // n counts from 1 while positions count from 0. For example, position 0 must show p1 and
        // a1, and position 27 must show p28 and a28.
        for (int n = 1; n <= 28; n++) {
            ImageView icon = adapter.getView(n - 1, null, list).findViewById(R.id.list_item_icon);
            assertEquals(menu.getString(res("string", "p" + n)), rowName(n - 1));
            assertEquals(res("drawable", "a" + n), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachRowOpensItsLettersScreen() throws ClassNotFoundException {
        String[] opened = new String[28];
        for (int position = 0; position < 28; position++) {
            // Clicks the row with its position also used as the item id, as a real list click
            // would pass for this adapter.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
            assertEquals(0, started.requestCode);
            opened[position] = started.intent.getComponent().getClassName();
            // The letter's screen opens and its text names the row's letter.
            Activity letter = Robolectric.buildActivity(
                    Class.forName(opened[position]).asSubclass(Activity.class), started.intent).setup().get();
            letter.findViewById(R.id.dialog).performClick();
            TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.ma_message);
            // The row name also serves as the failure message, so a failure names the letter that
            // broke.
            assertTrue(rowName(position), text.getText().toString().contains(rowName(position)));
        }
        // Spot-checks the first, fourteenth and last rows against their screen classes.
        assertEquals(Alif1.class.getName(), opened[0]);
        assertEquals(Qaf1.class.getName(), opened[13]);
        assertEquals(Tza1.class.getName(), opened[27]);
    }
}
