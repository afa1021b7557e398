/*
 * Shows the letter menu as a list and opens a letter screen for the tapped row. onCreate builds 28
 * AndroidFlavor entries from string resources p1–p28 and drawables a1–a28, passes them in that
 * order to AndroidFlavorAdapter, and attaches the adapter to the ListView. The click listener maps
 * each 0-based position to one activity class and starts it with startActivityForResult. The
 * action bar's up arrow and every options item lead back through onBackPressed.
 */
package ru.lanribex.tajweed.ABC;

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

public class MainActivity extends AppCompatActivity
{
    /**
     * Kept as a field, but it is only used inside onCreate, where it is attached to the list.
     */
    private AndroidFlavorAdapter flavorAdapter;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The layout must be in place before findViewById looks up R.id.listView below.
        setContentView (R.layout.activity_main_menu);

        // Array order is list order. Entry k (from 1) sits at position k−1, so the tenth entry,
        // p10 with a10, is position 9, which opens Lam1.
        AndroidFlavor[] androidFlavors = {
                new AndroidFlavor(getString(R.string.p1), "2.2-2.2.3", R.drawable.a1),
                new AndroidFlavor(getString(R.string.p2), "2.2-2.2.3", R.drawable.a2),
                new AndroidFlavor(getString(R.string.p3), "2.2-2.2.3", R.drawable.a3),
                new AndroidFlavor(getString(R.string.p4), "2.2-2.2.3", R.drawable.a4),
                new AndroidFlavor(getString(R.string.p5), "2.3-2.3.7", R.drawable.a5),
                new AndroidFlavor(getString(R.string.p6), "3.0-3.2.6", R.drawable.a6),
                new AndroidFlavor(getString(R.string.p7), "4.0-4.0.4", R.drawable.a7),
                new AndroidFlavor(getString(R.string.p8), "4.1-4.3.1", R.drawable.a8),
                new AndroidFlavor(getString(R.string.p9), "4.4-4.4.4", R.drawable.a9),
                new AndroidFlavor(getString(R.string.p10), "5.0-5.1.1", R.drawable.a10),
                new AndroidFlavor(getString(R.string.p11), "5.0-5.1.1", R.drawable.a11),
                new AndroidFlavor(getString(R.string.p12), "5.0-5.1.1", R.drawable.a12),
                new AndroidFlavor(getString(R.string.p13), "5.0-5.1.1", R.drawable.a13),
                new AndroidFlavor(getString(R.string.p14), "5.0-5.1.1", R.drawable.a14),
                new AndroidFlavor(getString(R.string.p15), "5.0-5.1.1", R.drawable.a15),
                new AndroidFlavor(getString(R.string.p16), "5.0-5.1.1", R.drawable.a16),
                new AndroidFlavor(getString(R.string.p17), "5.0-5.1.1", R.drawable.a17),
                new AndroidFlavor(getString(R.string.p18), "5.0-5.1.1", R.drawable.a18),
                new AndroidFlavor(getString(R.string.p19), "5.0-5.1.1", R.drawable.a19),
                new AndroidFlavor(getString(R.string.p20), "5.0-5.1.1", R.drawable.a20),
                new AndroidFlavor(getString(R.string.p21), "5.0-5.1.1", R.drawable.a21),
                new AndroidFlavor(getString(R.string.p22), "5.0-5.1.1", R.drawable.a22),
                new AndroidFlavor(getString(R.string.p23), "5.0-5.1.1", R.drawable.a23),
                new AndroidFlavor(getString(R.string.p24), "5.0-5.1.1", R.drawable.a24),
                new AndroidFlavor(getString(R.string.p25), "5.0-5.1.1", R.drawable.a25),
                new AndroidFlavor(getString(R.string.p26), "5.0-5.1.1", R.drawable.a26),
                new AndroidFlavor(getString(R.string.p27), "5.0-5.1.1", R.drawable.a27),
                new AndroidFlavor(getString(R.string.p28), "5.0-5.1.1", R.drawable.a28),
        };
        // Arrays.asList wraps the array as a fixed-size list in the same order, so adapter
        // positions match array indexes.
        flavorAdapter = new AndroidFlavorAdapter(this, Arrays.asList(androidFlavors));

        ListView listView = findViewById(R.id.listView);
        // After this the list's rows come from flavorAdapter, and the position passed to the click
        // listener indexes the array above.
        listView.setAdapter(flavorAdapter);


        // Позиция в списке определяет, какую букву открыть
        listView.setOnItemClickListener (new AdapterView.OnItemClickListener() {

            // Called with the position of the tapped row. The if checks below compare it with 0
            // through 27.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                // The checks are separate ifs, not else-ifs, so every comparison runs on each tap.
                // Only one can match, because the values differ.
                if (position == 0) {
                    Intent intent = new Intent(view.getContext(), Alif1.class);
                    // Request code 0 is used for every letter. This class does not override
                    // onActivityResult, so nothing here reads results from these screens.
                    startActivityForResult(intent, 0);
                }

                if (position == 1) {
                    Intent intent = new Intent(view.getContext(), Ra1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 2) {
                    Intent intent = new Intent(view.getContext(), Za1.class);
                    startActivityForResult(intent, 0);
                }

                // Position 3 is the fourth array entry, p4 with a4, and opens Mim1.
                if (position == 3) {
                    Intent intent = new Intent(view.getContext(), Mim1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 4) {
                    Intent intent = new Intent(view.getContext(), Ta1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 5) {
                    Intent intent = new Intent(view.getContext(), Nun1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 6) {
                    Intent intent = new Intent(view.getContext(), Ya1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 7) {
                    Intent intent = new Intent(view.getContext(), Ba1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 8) {
                    Intent intent = new Intent(view.getContext(), Kaf1.class);
                    startActivityForResult(intent, 0);
                }

                // Position 9 is the tenth array entry, p10 with a10, and opens Lam1.
                if (position == 9) {
                    Intent intent = new Intent(view.getContext(), Lam1.class);
                    startActivityForResult(intent, 0);
                }

                // The positions keep rising by one with no gaps, so each of the 28 rows opens
                // exactly one screen.
                if (position == 10) {
                    Intent intent = new Intent(view.getContext(), Waw1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 11) {
                    Intent intent = new Intent(view.getContext(), Ha1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 12) {
                    Intent intent = new Intent(view.getContext(), Fa1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 13) {
                    Intent intent = new Intent(view.getContext(), Qaf1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 14) {
                    Intent intent = new Intent(view.getContext(), Shin1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 15) {
                    Intent intent = new Intent(view.getContext(), Sin1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 16) {
                    Intent intent = new Intent(view.getContext(), Tha1.class);
                    startActivityForResult(intent, 0);
                }

                // The mapping follows list order, not class names, so reordering the array without
                // changing these checks would open the wrong screens.
                if (position == 17) {
                    Intent intent = new Intent(view.getContext(), Ccod1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 18) {
                    Intent intent = new Intent(view.getContext(), Tta1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 19) {
                    Intent intent = new Intent(view.getContext(), Jim1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 20) {
                    Intent intent = new Intent(view.getContext(), Xa1.class);
                    startActivityForResult(intent, 0);
                }

                // Each screen is launched the same way: a new intent for its class, built from the
                // tapped row view's context.
                if (position == 21) {
                    Intent intent = new Intent(view.getContext(), X1a1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 22) {
                    Intent intent = new Intent(view.getContext(), Ain1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 23) {
                    Intent intent = new Intent(view.getContext(), Goin1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 24) {
                    Intent intent = new Intent(view.getContext(), Dal1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 25) {
                    Intent intent = new Intent(view.getContext(), Dod1.class);
                    startActivityForResult(intent, 0);
                }

                if (position == 26) {
                    Intent intent = new Intent(view.getContext(), Thal1.class);
                    startActivityForResult(intent, 0);
                }

                // Position 27 is the last array entry, p28 with a28. Any larger position would
                // match no check and open nothing.
                if (position == 27) {
                    Intent intent = new Intent(view.getContext(), Tza1.class);
                    startActivityForResult(intent, 0);
                }
            }
        });

        //.....ВЕРНУТЬСЯ НАЗАД....
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException at creation if the theme has no action bar, instead of
        // failing at the next call.
        Objects.requireNonNull(actionBar);
        // Enables the up arrow, whose press arrives in onOptionsItemSelected below.
        actionBar.setDisplayHomeAsUpEnabled(true);
    } //Create


    //.....ВЕРНУТЬСЯ НАЗАД...
    @Override public boolean onOptionsItemSelected (MenuItem item)
    {
        // item is never checked, so every options item, including the up arrow, closes this menu
        // as back would.
        onBackPressed();
        // Returning true reports the event as handled, so no further menu processing runs.
        return true;
    }

}
