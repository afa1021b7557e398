/*
 * Shows the lesson menu. onCreate builds 31 AndroidFlavor rows from string and drawable resources,
 * hands them to an AndroidFlavorAdapter bound to the ListView, and installs a click listener that
 * maps the tapped row's position to one lesson activity, Tajweed001 through Tajweed031. The order
 * of rows in the array and the position checks in the listener must stay in step, since nothing
 * else links a row to the screen it opens. Any action bar menu item, including the up arrow,
 * simply goes back.
 */
package ru.lanribex.tajweed.Tajweed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Objects;

import ru.lanribex.tajweed.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate and used there only to feed the ListView.
     */
    private AndroidFlavorAdapter flavorAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a ListView with id listView; otherwise findViewById returns null
        // and setAdapter further down throws.
        setContentView(R.layout.activity_main_menu_taj);
        // Create the list of lesson items

        AndroidFlavor[] androidFlavors = {
                new AndroidFlavor(getString(R.string.ttt1),"2.2-2.2.3",R.drawable.taj1),
                new AndroidFlavor(getString(R.string.ttt2),"2.2-2.2.3",R.drawable.taj2),
                new AndroidFlavor(getString(R.string.ttt3),"2.2-2.2.3",R.drawable.taj3),
                new AndroidFlavor(getString(R.string.ttt4),"2.2-2.2.3",R.drawable.taj4),
                new AndroidFlavor(getString(R.string.ttt5),"2.3-2.3.7",R.drawable.taj5),
                new AndroidFlavor(getString(R.string.ttt6),"3.0-3.2.6",R.drawable.taj6),
                new AndroidFlavor(getString(R.string.ttt7),"4.0-4.0.4",R.drawable.taj7),
                new AndroidFlavor(getString(R.string.ttt8),"4.1-4.3.1",R.drawable.taj8),
                new AndroidFlavor(getString(R.string.ttt9),"4.4-4.4.4",R.drawable.taj9),
                    new AndroidFlavor(getString(R.string.ttt12),"5.0-5.1.1",R.drawable.taj10),
                new AndroidFlavor(getString(R.string.ttt11),"5.0-5.1.1",R.drawable.taj11),
                new AndroidFlavor(getString(R.string.ttt10),"5.0-5.1.1",R.drawable.taj12),
                new AndroidFlavor(getString(R.string.ttt13),"5.0-5.1.1",R.drawable.taj13),
                    new AndroidFlavor(getString(R.string.ttt14),"5.0-5.1.1",R.drawable.taj14),
                new AndroidFlavor(getString(R.string.ttt15),"5.0-5.1.1",R.drawable.taj15),
                new AndroidFlavor(getString(R.string.ttt16),"5.0-5.1.1",R.drawable.taj16),
                new AndroidFlavor(getString(R.string.ttt17),"5.0-5.1.1",R.drawable.taj17),
                new AndroidFlavor(getString(R.string.ttt18),"5.0-5.1.1",R.drawable.taj18),
                new AndroidFlavor(getString(R.string.ttt19),"5.0-5.1.1",R.drawable.taj19),
                new AndroidFlavor(getString(R.string.ttt20),"5.0-5.1.1",R.drawable.taj20),
                new AndroidFlavor(getString(R.string.ttt21),"5.0-5.1.1",R.drawable.taj21),
                    new AndroidFlavor(getString(R.string.ttt22),"5.0-5.1.1",R.drawable.taj22),
                    new AndroidFlavor(getString(R.string.ttt23),"5.0-5.1.1",R.drawable.taj23),
                    new AndroidFlavor(getString(R.string.ttt24),"5.0-5.1.1",R.drawable.taj24),
                    new AndroidFlavor(getString(R.string.ttt25),"5.0-5.1.1",R.drawable.taj25),
                    new AndroidFlavor(getString(R.string.ttt26),"5.0-5.1.1",R.drawable.taj26),
                new AndroidFlavor(getString(R.string.ttt27),"5.0-5.1.1",R.drawable.taj27),
                new AndroidFlavor(getString(R.string.ttt28),"5.0-5.1.1",R.drawable.taj28),
                new AndroidFlavor(getString(R.string.ttt29),"5.0-5.1.1",R.drawable.taj29),
                    new AndroidFlavor(getString(R.string.ttt30),"5.0-5.1.1",R.drawable.taj30),
                    new AndroidFlavor(getString(R.string.ttt31),"5.0-5.1.1",R.drawable.taj31)
        };


        // Arrays.asList wraps the array as a fixed-size list, so the menu length stays at these 31
        // rows and adding or removing items through the adapter would throw
        // UnsupportedOperationException.
        flavorAdapter =
                new AndroidFlavorAdapter(this, Arrays.asList(androidFlavors));

        //Get a reference to the ListView and attach the adapter to the listView
        ListView listView = findViewById(R.id.listView);
        // Setting the adapter makes the ListView call AndroidFlavorAdapter.getView for each
        // visible row, which reads the image and versionName of the item at that position.
        listView.setAdapter(flavorAdapter);

        // Positions are 0-based row indexes: position 0 is the row built from ttt1 and position 30
        // the row built from ttt31. Each check is a separate if, but positions are distinct, so at
        // most one lesson starts per tap, and a position with no branch starts nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The tapped row's context belongs to this activity, so the explicit intent
                    // names a lesson class inside this app.
                    Intent intent = new Intent(view.getContext(), Tajweed001.class);
                    // Every branch uses request code 0; it is the target class, not the code, that
                    // tells the lessons apart.
                    startActivityForResult(intent, 0);
                }
                if (position == 1) {
                    Intent intent = new Intent(view.getContext(), Tajweed002.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 2) {
                    Intent intent = new Intent(view.getContext(), Tajweed003.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 3) {
                    Intent intent = new Intent(view.getContext(), Tajweed004.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 4) {
                    Intent intent = new Intent(view.getContext(), Tajweed005.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 5) {
                    Intent intent = new Intent(view.getContext(), Tajweed006.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 6) {
                    Intent intent = new Intent(view.getContext(), Tajweed007.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 7) {
                    Intent intent = new Intent(view.getContext(), Tajweed008.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 8) {
                    Intent intent = new Intent(view.getContext(), Tajweed009.class);
                    startActivityForResult(intent, 0);
                }
                // Positions 9, 10 and 11 open Tajweed012, Tajweed011 and Tajweed010, matching the
                // rows built from ttt12, ttt11 and ttt10 in that order, so each label still opens
                // the screen of the same number even though the numbers run backwards here.
                if (position == 9) {
                    Intent intent = new Intent(view.getContext(), Tajweed012.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 10) {
                    Intent intent = new Intent(view.getContext(), Tajweed011.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 11) {
                    Intent intent = new Intent(view.getContext(), Tajweed010.class);
                    startActivityForResult(intent, 0);
                }
                // From position 12 onward the mapping is straight again: position n opens the
                // lesson numbered n plus 1.
                if (position == 12) {
                    Intent intent = new Intent(view.getContext(), Tajweed013.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 13) {
                    Intent intent = new Intent(view.getContext(), Tajweed014.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 14) {
                    Intent intent = new Intent(view.getContext(), Tajweed015.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 15) {
                    Intent intent = new Intent(view.getContext(), Tajweed016.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 16) {
                    Intent intent = new Intent(view.getContext(), Tajweed017.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 17) {
                    Intent intent = new Intent(view.getContext(), Tajweed018.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 18) {
                    Intent intent = new Intent(view.getContext(), Tajweed019.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 19) {
                    Intent intent = new Intent(view.getContext(), Tajweed020.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 20) {
                    Intent intent = new Intent(view.getContext(), Tajweed021.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 21) {
                    Intent intent = new Intent(view.getContext(), Tajweed022.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 22) {
                    Intent intent = new Intent(view.getContext(), Tajweed023.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 23) {
                    Intent intent = new Intent(view.getContext(), Tajweed024.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 24) {
                    Intent intent = new Intent(view.getContext(), Tajweed025.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 25) {
                    Intent intent = new Intent(view.getContext(), Tajweed026.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 26) {
                    Intent intent = new Intent(view.getContext(), Tajweed027.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 27) {
                    Intent intent = new Intent(view.getContext(), Tajweed028.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 28) {
                    Intent intent = new Intent(view.getContext(), Tajweed029.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 29) {
                    Intent intent = new Intent(view.getContext(), Tajweed030.class);
                    startActivityForResult(intent, 0);
                }
                if (position == 30) {
                    Intent intent = new Intent(view.getContext(), Tajweed031.class);
                    startActivityForResult(intent, 0);
                }

            }
        });
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a theme without a support action bar fail here at once with
        // NullPointerException instead of later; the call shows the up arrow in the action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Every menu selection, not just the up arrow, is treated as Back and reported as consumed by
     * returning true, so this activity finishes and the previous screen returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    }
