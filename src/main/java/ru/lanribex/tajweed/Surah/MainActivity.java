/*
 * Builds this screen's scrolling menu and routes taps on it. onCreate fills a 37-slot array of
 * AndroidFlavor items, each pairing a string resource with a drawable, and hands it to
 * AndroidFlavorAdapter, which inflates one row per item into the ListView. A click listener then
 * turns a row position into the launch of one SuraNNActivity. The array order and the branch order
 * in the listener must match: row k shows string ss(k+1) and image sura(114−k), and opens
 * Sura(114−k)Activity. Any options item, including the action-bar up arrow, closes the screen.
 */
package ru.lanribex.tajweed.Surah;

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

/**
 * Every onCreate rebuilds the item array, the adapter and the listener from resources, so after
 * recreation the labels follow the current configuration's string resources.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate. The click listener never reads it and uses the position it
     * receives instead, so keeping adapter rows and click branches aligned is left to whoever
     * edits either list.
     */
    private AndroidFlavorAdapter flavorAdapter;

    /**
     * Steps run in a fixed order: layout first so findViewById can see the list, then the item
     * array, the adapter, the click listener and finally the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As with any AppCompatActivity, this must run before setContentView and
        // getSupportActionBar are used.
        super.onCreate(savedInstanceState);
        // activity_menu_sura must contain a ListView with id listView; otherwise findViewById
        // below returns null and setAdapter throws NullPointerException.
        setContentView(R.layout.activity_menu_sura);


                //  Данные для функции адаптер, создаем массив и прописываем каждый элемент
                //  1 - название на экране приложения, 2 - строка (не сохраняется),
                //  3 - изображение суры

                AndroidFlavor[] androidFlavors = new AndroidFlavor[37];
                // Index k always holds string ss(k+1) and drawable sura(114−k): index 0 gives ss1
                // with sura114, and index 36 gives ss37 with sura78. All 37 slots are filled. A
                // slot left empty would stay null, and getView would throw when it reads that
                // item's image.
                androidFlavors[0] = new AndroidFlavor(getString(R.string.ss1), "2.2-2.2.3", R.drawable.sura114);
                androidFlavors[1] = new AndroidFlavor(getString(R.string.ss2), "2.2-2.2.3", R.drawable.sura113);
                androidFlavors[2] = new AndroidFlavor(getString(R.string.ss3), "2.2-2.2.3", R.drawable.sura112);
                androidFlavors[3] = new AndroidFlavor(getString(R.string.ss4), "2.2-2.2.3", R.drawable.sura111);
                // From here the second argument takes a different value, but the constructor drops
                // it, so the row looks the same whatever it holds.
                androidFlavors[4] = new AndroidFlavor(getString(R.string.ss5), "2.3-2.3.7", R.drawable.sura110);
                androidFlavors[5] = new AndroidFlavor(getString(R.string.ss6), "3.0-3.2.6", R.drawable.sura109);
                androidFlavors[6] = new AndroidFlavor(getString(R.string.ss7), "4.0-4.0.4", R.drawable.sura108);
                androidFlavors[7] = new AndroidFlavor(getString(R.string.ss8), "4.1-4.3.1", R.drawable.sura107);
                androidFlavors[8] = new AndroidFlavor(getString(R.string.ss9), "4.4-4.4.4", R.drawable.sura106);
                androidFlavors[9] = new AndroidFlavor(getString(R.string.ss10), "5.0-5.1.1", R.drawable.sura105);
                androidFlavors[10] = new AndroidFlavor(getString(R.string.ss11), "5.0-5.1.1", R.drawable.sura104);
                androidFlavors[11] = new AndroidFlavor(getString(R.string.ss12), "5.0-5.1.1", R.drawable.sura103);
                androidFlavors[12] = new AndroidFlavor(getString(R.string.ss13), "5.0-5.1.1", R.drawable.sura102);
                androidFlavors[13] = new AndroidFlavor(getString(R.string.ss14), "5.0-5.1.1", R.drawable.sura101);
                androidFlavors[14] = new AndroidFlavor(getString(R.string.ss15), "5.0-5.1.1", R.drawable.sura100);
                androidFlavors[15] = new AndroidFlavor(getString(R.string.ss16), "5.0-5.1.1", R.drawable.sura99);
                androidFlavors[16] = new AndroidFlavor(getString(R.string.ss17), "5.0-5.1.1", R.drawable.sura98);
                androidFlavors[17] = new AndroidFlavor(getString(R.string.ss18), "5.0-5.1.1", R.drawable.sura97);
                // Trace for index 18: ss19 and sura96, since 114 − 18 = 96, the same number the
                // click branch for position 18 launches.
                androidFlavors[18] = new AndroidFlavor(getString(R.string.ss19), "5.0-5.1.1", R.drawable.sura96);
                androidFlavors[19] = new AndroidFlavor(getString(R.string.ss20), "5.0-5.1.1", R.drawable.sura95);
                androidFlavors[20] = new AndroidFlavor(getString(R.string.ss21), "5.0-5.1.1", R.drawable.sura94);
                androidFlavors[21] = new AndroidFlavor(getString(R.string.ss22), "5.0-5.1.1", R.drawable.sura93);
                androidFlavors[22] = new AndroidFlavor(getString(R.string.ss23), "5.0-5.1.1", R.drawable.sura92);
                androidFlavors[23] = new AndroidFlavor(getString(R.string.ss24), "5.0-5.1.1", R.drawable.sura91);
                androidFlavors[24] = new AndroidFlavor(getString(R.string.ss25), "5.0-5.1.1", R.drawable.sura90);
                androidFlavors[25] = new AndroidFlavor(getString(R.string.ss26), "5.0-5.1.1", R.drawable.sura89);
                androidFlavors[26] = new AndroidFlavor(getString(R.string.ss27), "5.0-5.1.1", R.drawable.sura88);
                androidFlavors[27] = new AndroidFlavor(getString(R.string.ss28), "5.0-5.1.1", R.drawable.sura87);
                androidFlavors[28] = new AndroidFlavor(getString(R.string.ss29), "5.0-5.1.1", R.drawable.sura86);
                androidFlavors[29] = new AndroidFlavor(getString(R.string.ss30), "5.0-5.1.1", R.drawable.sura85);
                androidFlavors[30] = new AndroidFlavor(getString(R.string.ss31), "5.0-5.1.1", R.drawable.sura84);
                androidFlavors[31] = new AndroidFlavor(getString(R.string.ss32), "5.0-5.1.1", R.drawable.sura83);
                androidFlavors[32] = new AndroidFlavor(getString(R.string.ss33), "5.0-5.1.1", R.drawable.sura82);
                androidFlavors[33] = new AndroidFlavor(getString(R.string.ss34), "5.0-5.1.1", R.drawable.sura81);
                androidFlavors[34] = new AndroidFlavor(getString(R.string.ss35), "5.0-5.1.1", R.drawable.sura80);
                androidFlavors[35] = new AndroidFlavor(getString(R.string.ss36), "5.0-5.1.1", R.drawable.sura79);
                // Last slot, index 36 of a length-37 array. Adding an entry means raising the
                // array size, adding a line here with the next string and drawable, and adding a
                // matching branch in onItemClick.
                androidFlavors[36] = new AndroidFlavor(getString(R.string.ss37), "5.0-5.1.1", R.drawable.sura78);



        // функция позволяющая создать адаптер
        flavorAdapter = new AndroidFlavorAdapter(this, Arrays.asList(androidFlavors));


        // создаем лист и ему присваиваем функцию адаптер
        final ListView listView = findViewById(R.id.listView);
        // The adapter sits on an Arrays.asList view of the array, which is a fixed-size list, so
        // add, remove or clear on flavorAdapter would throw UnsupportedOperationException; the
        // items are set once here and only read afterwards.
        listView.setAdapter(flavorAdapter);


        // обработчик нажатий на элементы списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position is the row index, equal to the array index because the adapter's list is
            // the array in order; ArrayAdapter also reports id equal to position. The branches are
            // separate ifs rather than else-if, but their conditions exclude each other, so at
            // most one fires, and a position outside 0–36 starts nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){


                // создаем намеренье (дословный перевод с инглиша), которое открывает активити
                // по позиции элемента в списке


                 if (position == 0) {
                    /*0-114*/
                     Intent i = new Intent(view.getContext(),Sura114Activity.class);
                     // view.getContext() is this activity, because the adapter inflated the row
                     // with the Activity passed to its constructor. Every branch uses request code
                     // 0, so a returned result cannot tell which screen sent it.
                     startActivityForResult(i, 0);
                     }
                // Each further branch follows the same pattern: position k launches
                // Sura(114−k)Activity, here 114 − 1 = 113.
                if (position == 1) {
                    /*1-113*/
                     Intent i = new Intent(view.getContext(),Sura113Activity.class);
                     startActivityForResult(i, 0);
                     }
                if (position == 2) {
                    /*2-112*/
                     Intent i = new Intent(view.getContext(),Sura112Activity.class);
                     startActivityForResult(i, 0);
                     }
                if (position == 3) {
                    /*3-111*/
                     Intent i = new Intent(view.getContext(),Sura111Activity.class);
                     startActivityForResult(i, 0);
                     }
                // Position 4 pairs with the row built from ss5 and drawable sura110, so the tapped
                // label and the opened screen agree.
                if (position == 4) {
                    /*4-110*/
                     Intent i = new Intent(view.getContext(),Sura110Activity.class);
                     startActivityForResult(i, 0);
                     }
                if (position == 5) {
                    /*5-109*/
                     Intent i = new Intent(view.getContext(),Sura109Activity.class);
                     startActivityForResult(i, 0);
                     }
                if (position == 6) {
                    /*6-108*/
                     Intent i = new Intent(view.getContext(),Sura108Activity.class);
                     startActivityForResult(i, 0);
                     }
                if (position == 7) {
                    /*7-107*/
                    Intent i = new Intent(view.getContext(),Sura107Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 8) {
                    /*8-106*/
                    Intent i = new Intent(view.getContext(),Sura106Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 9) {
                    /*9-105*/
                    Intent i = new Intent(view.getContext(),Sura105Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 10) {
                    /*10-104*/
                    Intent i = new Intent(view.getContext(),Sura104Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 11) {
                    /*11-103*/
                    Intent i = new Intent(view.getContext(),Sura103Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 12) {
                    /*12-102*/
                    Intent i = new Intent(view.getContext(),Sura102Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 13) {
                    /*13-101*/
                    Intent i = new Intent(view.getContext(),Sura101Activity.class);
                    startActivityForResult(i, 0);
                    }
                // Position 14: 114 − 14 = 100, matching drawable sura100 in slot 14 of the array.
                if (position == 14) {
                    /*14-100*/
                    Intent i = new Intent(view.getContext(),Sura100Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 15) {
                    /*15-99*/
                    Intent i = new Intent(view.getContext(),Sura99Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 16) {
                    /*16-98*/
                    Intent i = new Intent(view.getContext(),Sura98Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 17) {
                    /*17-97*/
                    Intent i = new Intent(view.getContext(),Sura97Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 18) {
                    /*18-96*/
                    Intent i = new Intent(view.getContext(),Sura96Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 19) {
                    /*19-95*/
                    Intent i = new Intent(view.getContext(),Sura95Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 20) {
                    /*20-94*/
                    Intent i = new Intent(view.getContext(),Sura94Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 21) {
                    /*21-93*/
                    Intent i = new Intent(view.getContext(),Sura93Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 22) {
                    /*22-92*/
                    Intent i = new Intent(view.getContext(),Sura92Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 23) {
                    /*23-91*/
                    Intent i = new Intent(view.getContext(),Sura91Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 24) {
                    /*24-90*/
                    Intent i = new Intent(view.getContext(),Sura90Activity.class);
                    startActivityForResult(i, 0);
                    }
                // Position 25: 114 − 25 = 89, matching slot 25 with ss26 and sura89.
                if (position == 25) {
                    /*25-89*/
                    Intent i = new Intent(view.getContext(),Sura89Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 26) {
                    /*26-88*/
                    Intent i = new Intent(view.getContext(),Sura88Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 27) {
                    /*27-87*/
                    Intent i = new Intent(view.getContext(),Sura87Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 28) {
                    /*28-86*/
                    Intent i = new Intent(view.getContext(),Sura86Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 29) {
                    /*29-85*/
                    Intent i = new Intent(view.getContext(),Sura85Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 30) {
                    /*30-84*/
                    Intent i = new Intent(view.getContext(),Sura84Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 31) {
                    /*31-83*/
                    Intent i = new Intent(view.getContext(),Sura83Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 32) {
                    /*32-82*/
                    Intent i = new Intent(view.getContext(),Sura82Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 33) {
                    /*33-81*/
                    Intent i = new Intent(view.getContext(),Sura81Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 34) {
                    /*34-80*/
                    Intent i = new Intent(view.getContext(),Sura80Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 35) {
                    /*35-79*/
                    Intent i = new Intent(view.getContext(),Sura79Activity.class);
                    startActivityForResult(i, 0);
                    }
                if (position == 36) {
                    /*36-78*/
                    Intent i = new Intent(view.getContext(),Sura78Activity.class);
                    // Last branch, position 36 → Sura78Activity. A row added to the array without
                    // a branch here would show but do nothing when tapped.
                    startActivityForResult(i, 0);
                     }
            }
        });
        // getSupportActionBar returns null when the activity's theme provides no action bar and no
        // toolbar has been set with setSupportActionBar.
        ActionBar supportActionBar = getSupportActionBar();
        // In that case this throws NullPointerException inside onCreate, so this screen needs a
        // theme with an action bar.
        Objects.requireNonNull(supportActionBar);
        // Shows the up arrow. Its tap arrives in onOptionsItemSelected as android.R.id.home and is
        // handled there like any other item.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
    // любое нажатие в меню (в т.ч. кнопка «назад» на панели) закрывает экран
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same back handling as the system back key, which by
        // default finishes this activity and returns to whichever activity started it.
        onBackPressed();
        // Returning true marks every item as consumed, so no item reaches the superclass handler,
        // and any menu item added later would also just close the screen.
        return true;
    }
}
