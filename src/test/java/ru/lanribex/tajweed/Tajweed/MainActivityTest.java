/*
 * Starts the Tajweed menu with Robolectric's manifest check on. It reads row labels from the
 * adapter, clicks rows and checks which lesson class each started intent names. One test checks
 * the row count and sample rows, including two rows whose place in the list differs from their
 * lesson number. The other test grants the recorder permissions and sets up every row's lesson
 * from its own intent.
 */
package ru.lanribex.tajweed.Tajweed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
     * Replaced in setUp before each test.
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

    /** Taps the row and returns the intent it started. */
    private Intent tap(int position) {
        ListAdapter adapter = list.getAdapter();
        // The position is passed as the row id too.
        list.performItemClick(adapter.getView(position, null, list), position, position);
        // Takes the intent off the queue; a row that starts nothing returns null, and assertRow
        // then fails with a NullPointerException.
        return shadowOf(menu).getNextStartedActivity();
    }

    private void assertRow(int position, String label, Class<? extends Activity> lesson) {
        TextView name = list.getAdapter().getView(position, null, list)
                .findViewById(R.id.list_item_version_name_taj);
        assertEquals(label, name.getText().toString());
        // The started component must be exactly the given lesson class.
        assertEquals(lesson.getName(), tap(position).getComponent().getClassName());
    }

    @Test
    public void showsAllLessonsAndEachRowOpensItsOwn() {
        // 31 rows, positions 0 to 30.
        assertEquals(31, list.getAdapter().getCount());
        assertRow(0, "Lesson 1", Tajweed001.class);
        // Rows 9 and 11 carry ttt12 and ttt10 and open the lessons of those titles.
        assertRow(9, "Lesson 12", Tajweed012.class);
        assertRow(11, "Lesson 10", Tajweed010.class);
        // The last row, position 30, opens Tajweed031.
        assertRow(30, "Lesson 31", Tajweed031.class);
    }

    @Test
    public void everyRowsLessonStarts() throws ClassNotFoundException {
        // With the permissions held, no permission screen starts and each lesson sets up its recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Covers every one of the 31 rows; setup throws if a lesson is not in the manifest or
        // fails while it is set up.
        for (int position = 0; position < 31; position++) {
            Intent intent = tap(position);
            Class<?> lesson = Class.forName(intent.getComponent().getClassName());
            // Set up from the started intent, so the lesson sees any extras the menu put in it.
            Robolectric.buildActivity(lesson.asSubclass(Activity.class), intent).setup();
        }
    }
}
