/*
 * Shows a screen of 99 entries, each opening a dialog with its own title, text and image, and
 * plays bundled audio clips while swapping one shared image view. A single MediaPlayer field is
 * shared by sendMessageAsm, onClickStart51 and the pause handler. Each new clip first releases the
 * previous player, and onPause and onDestroy release it as well. A voice recorder with an mm:ss
 * timer and a playback dialog is wired up in initial. initial runs only once read, write and
 * record-audio permissions are all granted, either directly from onCreate or from the permission
 * result callback.
 */
package ru.lanribex.tajweed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.Recorder.Utility.AudioRecorder;
import ru.lanribex.tajweed.Recorder.Utility.MaxAmplitudeListener;
import ru.lanribex.tajweed.Recorder.Utility.TimerUpdateListener;
import ru.lanribex.tajweed.madialog.MaDialog;
import ru.lanribex.tajweed.madialog.MaDialogListener;

/**
 * Implementing MediaPlayer.OnCompletionListener lets onClickStart51 pass the activity itself as
 * the completion callback. The players created in sendMessageAsm get their own anonymous listener
 * instead.
 */
public class AsmaulHusnaActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Tag for the Log.d calls in onClickStart51 and onCompletion; being an instance field, each
     * activity object holds its own copy.
     */
    final String LOG_TAG = "myLogs";

    /**
     * Static, so one value is shared by every instance and lasts while the process lives. Each
     * sendMessageAsm case sets it to 100 minus the clip number, for example asm_01 gives 99. An
     * unknown view id sets it to 0.
     */
    static int currentNameIndex = 0;

    /**
     * Holds at most one player at a time; releaseMP sets it back to null, so every reader must
     * check for null first.
     */
    MediaPlayer mediaPlayer;
    /**
     * One field per dialog entry, 99 in all. Each is assigned once in onCreate and keeps its view
     * for the life of the activity; the click listeners use AsmaulHusnaActivity.this rather than
     * these fields.
     */
    private Button dialogButton1, dialogButton2, dialogButton3, dialogButton4, dialogButton5, dialogButton6, dialogButton7, dialogButton8, dialogButton9, dialogButton10;
    private Button dialogButton11, dialogButton12, dialogButton13, dialogButton14, dialogButton15, dialogButton16, dialogButton17, dialogButton18, dialogButton19, dialogButton20;
    private Button dialogButton21, dialogButton22, dialogButton23, dialogButton24, dialogButton25, dialogButton26, dialogButton27, dialogButton28, dialogButton29, dialogButton30;
    private Button dialogButton31, dialogButton32, dialogButton33, dialogButton34, dialogButton35, dialogButton36, dialogButton37, dialogButton38, dialogButton39, dialogButton40;
    private Button dialogButton41, dialogButton42, dialogButton43, dialogButton44, dialogButton45, dialogButton46, dialogButton47, dialogButton48, dialogButton49, dialogButton50;
    private Button dialogButton51, dialogButton52, dialogButton53, dialogButton54, dialogButton55, dialogButton56, dialogButton57, dialogButton58, dialogButton59, dialogButton60;
    private Button dialogButton61, dialogButton62, dialogButton63, dialogButton64, dialogButton65, dialogButton66, dialogButton67, dialogButton68, dialogButton69, dialogButton70;
    private Button dialogButton71, dialogButton72, dialogButton73, dialogButton74, dialogButton75, dialogButton76, dialogButton77, dialogButton78, dialogButton79, dialogButton80;
    private Button dialogButton81, dialogButton82, dialogButton83, dialogButton84, dialogButton85, dialogButton86, dialogButton87, dialogButton88, dialogButton89, dialogButton90;
    private Button dialogButton91, dialogButton92, dialogButton93, dialogButton94, dialogButton95, dialogButton96, dialogButton97, dialogButton98, dialogButton99;

    /**
     * The same code is passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult, so permission results that carry any other code are ignored.
     */
    private final static int REQUEST_CODE = 345; //Константа с кодом запроса разрешения на внешнее запоминающее устройство
    /**
     * Record toggle button. Its click listener and its stop/mic icon swap are set only in initial.
     */
    private FloatingActionButton floatingActionButton;
    /**
     * Opens the playback dialog for the recording once initial has attached its listener.
     */
    private FloatingActionButton floatingActionButtonPlay;
    /**
     * Receives the mm:ss text from the recorder's timer callback.
     */
    private TextView timeCountText;
    /**
     * Stays null until initial sets it to the external cache path. The recorder and the player
     * dialog both get this same string.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_asmaul_husna);

        // The layout must contain a view with id dialog1, and the same holds for each of the 99
        // ids below. Without it findViewById returns null, setOnClickListener throws and onCreate
        // fails. Each tap on entry 1 reads tr1, tl1 and the drawable as1. as1 is also the image
        // sendMessageAsm shows for case button6002, which plays asm_01 and sets currentNameIndex
        // to 99.
        dialogButton1 = findViewById(R.id.dialog1);
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing from the builder is kept. Each tap starts a new Builder and the chain
                // ends in build(), with no separate show() call here. Title, message and image
                // share one number, so editing an entry means changing all three resources
                // together.
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr1))
                        .setMessage(getString(R.string.tl1))
                        .setImage(R.drawable.as1)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // The extra button gets the AppTheme style and the madial text. Its
                            // listener body is empty, so tapping it runs no code of this activity.
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 2 reads tr2, tl2 and as2; as2 is shared with case button614 in sendMessageAsm,
        // which plays asm_02 and sets currentNameIndex to 98.
        dialogButton2 = findViewById(R.id.dialog2);
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr2))
                        .setMessage(getString(R.string.tl2))
                        .setImage(R.drawable.as2)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 3 uses tr3, tl3 and as3; the same image appears when case abutton614 plays asm_03,
        // with currentNameIndex set to 97.
        dialogButton3 = findViewById(R.id.dialog3);
        dialogButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr3))
                        .setMessage(getString(R.string.tl3))
                        .setImage(R.drawable.as3)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 4 pairs tr4 and tl4 with as4, the image sendMessageAsm shows for case a2button614
        // (asm_04, index 96).
        dialogButton4 = findViewById(R.id.dialog4);
        dialogButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr4))
                        .setMessage(getString(R.string.tl4))
                        .setImage(R.drawable.as4)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 5 reads tr5, tl5 and as5; in sendMessageAsm as5 belongs to case a3button614, which
        // plays asm_05 and stores 95.
        dialogButton5 = findViewById(R.id.dialog5);
        dialogButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr5))
                        .setMessage(getString(R.string.tl5))
                        .setImage(R.drawable.as5)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 6 builds from tr6, tl6 and as6; case a4button614 shows the same as6 while playing
        // asm_06, with index 94.
        dialogButton6 = findViewById(R.id.dialog6);
        dialogButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr6))
                        .setMessage(getString(R.string.tl6))
                        .setImage(R.drawable.as6)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 7 uses tr7, tl7 and as7. Its counterpart in sendMessageAsm is case a5button614,
        // asm_07, index 93.
        dialogButton7 = findViewById(R.id.dialog7);
        dialogButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr7))
                        .setMessage(getString(R.string.tl7))
                        .setImage(R.drawable.as7)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 8 reads tr8, tl8 and as8; as8 is also set by case a6button614, which plays asm_08
        // and stores 92.
        dialogButton8 = findViewById(R.id.dialog8);
        dialogButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr8))
                        .setMessage(getString(R.string.tl8))
                        .setImage(R.drawable.as8)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 9 pairs tr9 and tl9 with as9, matching case a7button614 (asm_09, index 91).
        dialogButton9 = findViewById(R.id.dialog9);
        dialogButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr9))
                        .setMessage(getString(R.string.tl9))
                        .setImage(R.drawable.as9)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 10 uses tr10, tl10 and as10; case a8button614 shows as10 for asm_10 and sets
        // currentNameIndex to 90.
        dialogButton10 = findViewById(R.id.dialog10);
        dialogButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr10))
                        .setMessage(getString(R.string.tl10))
                        .setImage(R.drawable.as10)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 11 reads tr11, tl11 and as11; the matching clip case is a9button614, asm_11, index
        // 89.
        dialogButton11 = findViewById(R.id.dialog11);
        dialogButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr11))
                        .setMessage(getString(R.string.tl11))
                        .setImage(R.drawable.as11)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 12 uses tr12, tl12 and as12, shared with case a10button614, which plays asm_12 and
        // stores 88.
        dialogButton12 = findViewById(R.id.dialog12);
        dialogButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr12))
                        .setMessage(getString(R.string.tl12))
                        .setImage(R.drawable.as12)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 13 reads tr13, tl13 and as13. In sendMessageAsm the same image goes with case
        // buttonb1, where the b-series ids start: asm_13, index 87.
        dialogButton13 = findViewById(R.id.dialog13);
        dialogButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr13))
                        .setMessage(getString(R.string.tl13))
                        .setImage(R.drawable.as13)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 14 pairs tr14 and tl14 with as14, matching case buttonb2 (asm_14, index 86).
        dialogButton14 = findViewById(R.id.dialog14);
        dialogButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr14))
                        .setMessage(getString(R.string.tl14))
                        .setImage(R.drawable.as14)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 15 uses tr15, tl15 and as15; case buttonb3 shows as15 while playing asm_15 and
        // stores 85.
        dialogButton15 = findViewById(R.id.dialog15);
        dialogButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr15))
                        .setMessage(getString(R.string.tl15))
                        .setImage(R.drawable.as15)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 16 reads tr16, tl16 and as16; its clip case is buttonb4, asm_16, index 84.
        dialogButton16 = findViewById(R.id.dialog16);
        dialogButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr16))
                        .setMessage(getString(R.string.tl16))
                        .setImage(R.drawable.as16)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 17 builds from tr17, tl17 and as17, shared with case buttonb5 (asm_17, index 83).
        dialogButton17 = findViewById(R.id.dialog17);
        dialogButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr17))
                        .setMessage(getString(R.string.tl17))
                        .setImage(R.drawable.as17)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 18 uses tr18, tl18 and as18; case buttonb6 sets the same image for asm_18 and
        // stores 82.
        dialogButton18 = findViewById(R.id.dialog18);
        dialogButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr18))
                        .setMessage(getString(R.string.tl18))
                        .setImage(R.drawable.as18)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 19 reads tr19, tl19 and as19, matching case buttonb7, which plays asm_19 with
        // index 81.
        dialogButton19 = findViewById(R.id.dialog19);
        dialogButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr19))
                        .setMessage(getString(R.string.tl19))
                        .setImage(R.drawable.as19)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 20 pairs tr20 and tl20 with as20; case buttonb8 plays asm_20 and sets
        // currentNameIndex to 80.
        dialogButton20 = findViewById(R.id.dialog20);
        dialogButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr20))
                        .setMessage(getString(R.string.tl20))
                        .setImage(R.drawable.as20)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 21 uses tr21, tl21 and as21; the matching case is buttonb9, asm_21, index 79.
        dialogButton21 = findViewById(R.id.dialog21);
        dialogButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr21))
                        .setMessage(getString(R.string.tl21))
                        .setImage(R.drawable.as21)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 22 reads tr22, tl22 and as22, shared with case buttonb10 (asm_22, index 78), the
        // last of the b-series ids.
        dialogButton22 = findViewById(R.id.dialog22);
        dialogButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr22))
                        .setMessage(getString(R.string.tl22))
                        .setImage(R.drawable.as22)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 23 uses tr23, tl23 and as23; in sendMessageAsm this image starts the c-series at
        // case buttonc1, playing asm_23 with index 77.
        dialogButton23 = findViewById(R.id.dialog23);
        dialogButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr23))
                        .setMessage(getString(R.string.tl23))
                        .setImage(R.drawable.as23)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 24 reads tr24, tl24 and as24, matching case buttonc2 (asm_24, index 76).
        dialogButton24 = findViewById(R.id.dialog24);
        dialogButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr24))
                        .setMessage(getString(R.string.tl24))
                        .setImage(R.drawable.as24)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 25 pairs tr25 and tl25 with as25; case buttonc3 plays asm_25 and stores 75.
        dialogButton25 = findViewById(R.id.dialog25);
        dialogButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr25))
                        .setMessage(getString(R.string.tl25))
                        .setImage(R.drawable.as25)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 26 builds from tr26, tl26 and as26, shared with case buttonc4, asm_26, index 74.
        dialogButton26 = findViewById(R.id.dialog26);
        dialogButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr26))
                        .setMessage(getString(R.string.tl26))
                        .setImage(R.drawable.as26)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 27 uses tr27, tl27 and as27; case buttonc5 sets as27 for asm_27 and stores 73.
        dialogButton27 = findViewById(R.id.dialog27);
        dialogButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr27))
                        .setMessage(getString(R.string.tl27))
                        .setImage(R.drawable.as27)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 28 reads tr28, tl28 and as28, matching case buttonc6 (asm_28, index 72).
        dialogButton28 = findViewById(R.id.dialog28);
        dialogButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr28))
                        .setMessage(getString(R.string.tl28))
                        .setImage(R.drawable.as28)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 29 uses tr29, tl29 and as29; case buttonc7 plays asm_29 with currentNameIndex 71.
        dialogButton29 = findViewById(R.id.dialog29);
        dialogButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr29))
                        .setMessage(getString(R.string.tl29))
                        .setImage(R.drawable.as29)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 30 reads tr30, tl30 and as30, shared with case buttonc8, asm_30, index 70.
        dialogButton30 = findViewById(R.id.dialog30);
        dialogButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr30))
                        .setMessage(getString(R.string.tl30))
                        .setImage(R.drawable.as30)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 31 pairs tr31 and tl31 with as31; its clip case is buttonc9 (asm_31, index 69).
        dialogButton31 = findViewById(R.id.dialog31);
        dialogButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr31))
                        .setMessage(getString(R.string.tl31))
                        .setImage(R.drawable.as31)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 32 uses tr32, tl32 and as32, matching case buttonc10, which plays asm_32 and
        // stores 68.
        dialogButton32 = findViewById(R.id.dialog32);
        dialogButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr32))
                        .setMessage(getString(R.string.tl32))
                        .setImage(R.drawable.as32)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 33 reads tr33, tl33 and as33; case buttoncd1 opens the cd-series with the same
        // image, asm_33 and index 67.
        dialogButton33 = findViewById(R.id.dialog33);
        dialogButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr33))
                        .setMessage(getString(R.string.tl33))
                        .setImage(R.drawable.as33)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 34 uses tr34, tl34 and as34, shared with case buttoncd2 (asm_34, index 66).
        dialogButton34 = findViewById(R.id.dialog34);
        dialogButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr34))
                        .setMessage(getString(R.string.tl34))
                        .setImage(R.drawable.as34)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 35 reads tr35, tl35 and as35; case buttoncd3 plays asm_35 and sets 65.
        dialogButton35 = findViewById(R.id.dialog35);
        dialogButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr35))
                        .setMessage(getString(R.string.tl35))
                        .setImage(R.drawable.as35)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 36 pairs tr36 and tl36 with as36, matching case buttoncd4, asm_36, index 64.
        dialogButton36 = findViewById(R.id.dialog36);
        dialogButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr36))
                        .setMessage(getString(R.string.tl36))
                        .setImage(R.drawable.as36)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 37 builds from tr37, tl37 and as37; case buttoncd5 shows as37 for asm_37 and
        // stores 63.
        dialogButton37 = findViewById(R.id.dialog37);
        dialogButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr37))
                        .setMessage(getString(R.string.tl37))
                        .setImage(R.drawable.as37)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 38 uses tr38, tl38 and as38, shared with case buttoncd6 (asm_38, index 62).
        dialogButton38 = findViewById(R.id.dialog38);
        dialogButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr38))
                        .setMessage(getString(R.string.tl38))
                        .setImage(R.drawable.as38)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 39 reads tr39, tl39 and as39; case buttoncd7 plays asm_39 with currentNameIndex
        // 61.
        dialogButton39 = findViewById(R.id.dialog39);
        dialogButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr39))
                        .setMessage(getString(R.string.tl39))
                        .setImage(R.drawable.as39)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 40 uses tr40, tl40 and as40, matching case buttoncd8, asm_40, index 60.
        dialogButton40 = findViewById(R.id.dialog40);
        dialogButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr40))
                        .setMessage(getString(R.string.tl40))
                        .setImage(R.drawable.as40)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 41 reads tr41, tl41 and as41; case buttoncd9 sets the same image for asm_41 and
        // stores 59.
        dialogButton41 = findViewById(R.id.dialog41);
        dialogButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr41))
                        .setMessage(getString(R.string.tl41))
                        .setImage(R.drawable.as41)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 42 pairs tr42 and tl42 with as42, shared with case buttoncd10 (asm_42, index 58).
        dialogButton42 = findViewById(R.id.dialog42);
        dialogButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr42))
                        .setMessage(getString(R.string.tl42))
                        .setImage(R.drawable.as42)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 43 uses tr43, tl43 and as43; case buttonce1 starts the ce-series with asm_43 and
        // index 57.
        dialogButton43 = findViewById(R.id.dialog43);
        dialogButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr43))
                        .setMessage(getString(R.string.tl43))
                        .setImage(R.drawable.as43)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 44 reads tr44, tl44 and as44, matching case buttonce2, asm_44, index 56.
        dialogButton44 = findViewById(R.id.dialog44);
        dialogButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr44))
                        .setMessage(getString(R.string.tl44))
                        .setImage(R.drawable.as44)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 45 builds from tr45, tl45 and as45; case buttonce3 plays asm_45 and stores 55.
        dialogButton45 = findViewById(R.id.dialog45);
        dialogButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr45))
                        .setMessage(getString(R.string.tl45))
                        .setImage(R.drawable.as45)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 46 uses tr46, tl46 and as46, shared with case buttonce4 (asm_46, index 54).
        dialogButton46 = findViewById(R.id.dialog46);
        dialogButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr46))
                        .setMessage(getString(R.string.tl46))
                        .setImage(R.drawable.as46)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 47 reads tr47, tl47 and as47; case buttonce5 shows as47 for asm_47 with index 53.
        dialogButton47 = findViewById(R.id.dialog47);
        dialogButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr47))
                        .setMessage(getString(R.string.tl47))
                        .setImage(R.drawable.as47)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 48 pairs tr48 and tl48 with as48, matching case buttonce6, asm_48, index 52.
        dialogButton48 = findViewById(R.id.dialog48);
        dialogButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr48))
                        .setMessage(getString(R.string.tl48))
                        .setImage(R.drawable.as48)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 49 uses tr49, tl49 and as49; case buttonce7 plays asm_49 and sets 51.
        dialogButton49 = findViewById(R.id.dialog49);
        dialogButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr49))
                        .setMessage(getString(R.string.tl49))
                        .setImage(R.drawable.as49)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 50 reads tr50, tl50 and as50, shared with case buttonce8. That case plays asm_50
        // and stores 50, the one clip whose number equals its index.
        dialogButton50 = findViewById(R.id.dialog50);
        dialogButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr50))
                        .setMessage(getString(R.string.tl50))
                        .setImage(R.drawable.as50)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 51 uses tr51, tl51 and as51; from here on, indexes fall below clip numbers, as
        // case buttonce9 plays asm_51 and stores 49.
        dialogButton51 = findViewById(R.id.dialog51);
        dialogButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr51))
                        .setMessage(getString(R.string.tl51))
                        .setImage(R.drawable.as51)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 52 reads tr52, tl52 and as52, matching case buttonce10 (asm_52, index 48).
        dialogButton52 = findViewById(R.id.dialog52);
        dialogButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr52))
                        .setMessage(getString(R.string.tl52))
                        .setImage(R.drawable.as52)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 53 pairs tr53 and tl53 with as53; case buttonci1 starts the ci-series with asm_53
        // and index 47.
        dialogButton53 = findViewById(R.id.dialog53);
        dialogButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr53))
                        .setMessage(getString(R.string.tl53))
                        .setImage(R.drawable.as53)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 54 builds from tr54, tl54 and as54, shared with case buttonci2, asm_54, index 46.
        dialogButton54 = findViewById(R.id.dialog54);
        dialogButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr54))
                        .setMessage(getString(R.string.tl54))
                        .setImage(R.drawable.as54)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 55 uses tr55, tl55 and as55; case buttonci3 plays asm_55 with currentNameIndex 45.
        dialogButton55 = findViewById(R.id.dialog55);
        dialogButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr55))
                        .setMessage(getString(R.string.tl55))
                        .setImage(R.drawable.as55)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 56 reads tr56, tl56 and as56, matching case buttonci4 (asm_56, index 44).
        dialogButton56 = findViewById(R.id.dialog56);
        dialogButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr56))
                        .setMessage(getString(R.string.tl56))
                        .setImage(R.drawable.as56)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 57 uses tr57, tl57 and as57; case buttonci5 shows as57 for asm_57 and stores 43.
        dialogButton57 = findViewById(R.id.dialog57);
        dialogButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr57))
                        .setMessage(getString(R.string.tl57))
                        .setImage(R.drawable.as57)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 58 reads tr58, tl58 and as58, shared with case buttonci6, asm_58, index 42.
        dialogButton58 = findViewById(R.id.dialog58);
        dialogButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr58))
                        .setMessage(getString(R.string.tl58))
                        .setImage(R.drawable.as58)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 59 pairs tr59 and tl59 with as59; case buttonci7 plays asm_59 and sets 41.
        dialogButton59 = findViewById(R.id.dialog59);
        dialogButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr59))
                        .setMessage(getString(R.string.tl59))
                        .setImage(R.drawable.as59)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 60 uses tr60, tl60 and as60, matching case buttonci8 (asm_60, index 40).
        dialogButton60 = findViewById(R.id.dialog60);
        dialogButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr60))
                        .setMessage(getString(R.string.tl60))
                        .setImage(R.drawable.as60)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 61 reads tr61, tl61 and as61; case buttonci9 plays asm_61 with index 39.
        dialogButton61 = findViewById(R.id.dialog61);
        dialogButton61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr61))
                        .setMessage(getString(R.string.tl61))
                        .setImage(R.drawable.as61)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 62 builds from tr62, tl62 and as62, shared with case buttonci10, asm_62, index 38.
        dialogButton62 = findViewById(R.id.dialog62);
        dialogButton62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr62))
                        .setMessage(getString(R.string.tl62))
                        .setImage(R.drawable.as62)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 63 uses tr63, tl63 and as63. Its clip case has the view id as101, so that id's
        // digits do not match the image number; it plays asm_63 with index 37.
        dialogButton63 = findViewById(R.id.dialog63);
        dialogButton63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr63))
                        .setMessage(getString(R.string.tl63))
                        .setImage(R.drawable.as63)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 64 reads tr64, tl64 and as64, matching case as102 (asm_64, index 36).
        dialogButton64 = findViewById(R.id.dialog64);
        dialogButton64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr64))
                        .setMessage(getString(R.string.tl64))
                        .setImage(R.drawable.as64)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 65 uses tr65, tl65 and as65; case as103 plays asm_65 and stores 35.
        dialogButton65 = findViewById(R.id.dialog65);
        dialogButton65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr65))
                        .setMessage(getString(R.string.tl65))
                        .setImage(R.drawable.as65)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 66 pairs tr66 and tl66 with as66, shared with case as104, asm_66, index 34.
        dialogButton66 = findViewById(R.id.dialog66);
        dialogButton66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr66))
                        .setMessage(getString(R.string.tl66))
                        .setImage(R.drawable.as66)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 67 reads tr67, tl67 and as67; case as105 shows as67 for asm_67 with index 33.
        dialogButton67 = findViewById(R.id.dialog67);
        dialogButton67.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr67))
                        .setMessage(getString(R.string.tl67))
                        .setImage(R.drawable.as67)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 68 uses tr68, tl68 and as68, matching case as106 (asm_68, index 32).
        dialogButton68 = findViewById(R.id.dialog68);
        dialogButton68.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr68))
                        .setMessage(getString(R.string.tl68))
                        .setImage(R.drawable.as68)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 69 builds from tr69, tl69 and as69; case as107 plays asm_69 and sets 31.
        dialogButton69 = findViewById(R.id.dialog69);
        dialogButton69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr69))
                        .setMessage(getString(R.string.tl69))
                        .setImage(R.drawable.as69)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 70 reads tr70, tl70 and as70, shared with case as108, asm_70, index 30.
        dialogButton70 = findViewById(R.id.dialog70);
        dialogButton70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr70))
                        .setMessage(getString(R.string.tl70))
                        .setImage(R.drawable.as70)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 71 uses tr71, tl71 and as71; case as109 plays asm_71 with currentNameIndex 29.
        dialogButton71 = findViewById(R.id.dialog71);
        dialogButton71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr71))
                        .setMessage(getString(R.string.tl71))
                        .setImage(R.drawable.as71)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 72 reads tr72, tl72 and as72, matching case as1010, which plays asm_72 and stores
        // 28.
        dialogButton72 = findViewById(R.id.dialog72);
        dialogButton72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr72))
                        .setMessage(getString(R.string.tl72))
                        .setImage(R.drawable.as72)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 73 pairs tr73 and tl73 with as73; case buttonf1 starts the f-series with asm_73
        // and index 27.
        dialogButton73 = findViewById(R.id.dialog73);
        dialogButton73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr73))
                        .setMessage(getString(R.string.tl73))
                        .setImage(R.drawable.as73)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });

        // Entry 74 uses tr74, tl74 and as74, shared with case buttonf2 (asm_74, index 26).
        dialogButton74 = findViewById(R.id.dialog74);
        dialogButton74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr74))
                        .setMessage(getString(R.string.tl74))
                        .setImage(R.drawable.as74)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button (74)

        // Entry 75 reads tr75, tl75 and as75; case buttonf3 plays asm_75 and stores 25.
        dialogButton75 = findViewById(R.id.dialog75);
        dialogButton75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr75))
                        .setMessage(getString(R.string.tl75))
                        .setImage(R.drawable.as75)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button (75)

        // Entry 76 builds from tr76, tl76 and as76, matching case buttonf4, asm_76, index 24.
        dialogButton76 = findViewById(R.id.dialog76);
        dialogButton76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr76))
                        .setMessage(getString(R.string.tl76))
                        .setImage(R.drawable.as76)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button (76)

        // Entry 77 uses tr77, tl77 and as77; case buttonf5 shows as77 for asm_77 with index 23.
        dialogButton77 = findViewById(R.id.dialog77);
        dialogButton77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr77))
                        .setMessage(getString(R.string.tl77))
                        .setImage(R.drawable.as77)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(77)

        // Entry 78 reads tr78, tl78 and as78, shared with case buttonf6 (asm_78, index 22).
        dialogButton78 = findViewById(R.id.dialog78);
        dialogButton78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr78))
                        .setMessage(getString(R.string.tl78))
                        .setImage(R.drawable.as78)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button (78)

        // Entry 79 pairs tr79 and tl79 with as79; case buttonf7 plays asm_79 and sets 21.
        dialogButton79 = findViewById(R.id.dialog79);
        dialogButton79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr79))
                        .setMessage(getString(R.string.tl79))
                        .setImage(R.drawable.as79)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(79)

        // Entry 80 uses tr80, tl80 and as80, matching case buttonf8, asm_80, index 20.
        dialogButton80 = findViewById(R.id.dialog80);
        dialogButton80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr80))
                        .setMessage(getString(R.string.tl80))
                        .setImage(R.drawable.as80)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(80)

        // Entry 81 reads tr81, tl81 and as81; case buttonf9 plays asm_81 with currentNameIndex 19.
        dialogButton81 = findViewById(R.id.dialog81);
        dialogButton81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr81))
                        .setMessage(getString(R.string.tl81))
                        .setImage(R.drawable.as81)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(81)

        // Entry 82 builds from tr82, tl82 and as82, shared with case buttonf10 (asm_82, index 18).
        dialogButton82 = findViewById(R.id.dialog82);
        dialogButton82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr82))
                        .setMessage(getString(R.string.tl82))
                        .setImage(R.drawable.as82)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(82)

        // Entry 83 uses tr83, tl83 and as83; case buttonj1 starts the j-series with asm_83 and
        // index 17.
        dialogButton83 = findViewById(R.id.dialog83);
        dialogButton83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr83))
                        .setMessage(getString(R.string.tl83))
                        .setImage(R.drawable.as83)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(83)

        // Entry 84 reads tr84, tl84 and as84, matching case buttonj2, asm_84, index 16.
        dialogButton84 = findViewById(R.id.dialog84);
        dialogButton84.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr84))
                        .setMessage(getString(R.string.tl84))
                        .setImage(R.drawable.as84)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(84)

        // Entry 85 pairs tr85 and tl85 with as85; case buttonj3 plays asm_85 and stores 15.
        dialogButton85 = findViewById(R.id.dialog85);
        dialogButton85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr85))
                        .setMessage(getString(R.string.tl85))
                        .setImage(R.drawable.as85)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(85)

        // Entry 86 uses tr86, tl86 and as86, shared with case buttonj4 (asm_86, index 14).
        dialogButton86 = findViewById(R.id.dialog86);
        dialogButton86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr86))
                        .setMessage(getString(R.string.tl86))
                        .setImage(R.drawable.as86)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(86)

        // Entry 87 reads tr87, tl87 and as87; case buttonj5 shows as87 for asm_87 with index 13.
        dialogButton87 = findViewById(R.id.dialog87);
        dialogButton87.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr87))
                        .setMessage(getString(R.string.tl87))
                        .setImage(R.drawable.as87)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(87)

        // Entry 88 builds from tr88, tl88 and as88, matching case buttonj6, asm_88, index 12.
        dialogButton88 = findViewById(R.id.dialog88);
        dialogButton88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr88))
                        .setMessage(getString(R.string.tl88))
                        .setImage(R.drawable.as88)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(88)

        // Entry 89 uses tr89, tl89 and as89; case buttonj7 plays asm_89 and sets 11.
        dialogButton89 = findViewById(R.id.dialog89);
        dialogButton89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr89))
                        .setMessage(getString(R.string.tl89))
                        .setImage(R.drawable.as89)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(89)

        // Entry 90 reads tr90, tl90 and as90, shared with case buttonj8 (asm_90, index 10).
        dialogButton90 = findViewById(R.id.dialog90);
        dialogButton90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr90))
                        .setMessage(getString(R.string.tl90))
                        .setImage(R.drawable.as90)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(90)

        // Entry 91 pairs tr91 and tl91 with as91; case buttonj9 plays asm_91 with currentNameIndex
        // 9.
        dialogButton91 = findViewById(R.id.dialog91);
        dialogButton91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr91))
                        .setMessage(getString(R.string.tl91))
                        .setImage(R.drawable.as91)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(91)

        // Entry 92 uses tr92, tl92 and as92. Its clip case is buttonj11 rather than buttonj10; it
        // plays asm_92 with index 8.
        dialogButton92 = findViewById(R.id.dialog92);
        dialogButton92.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr92))
                        .setMessage(getString(R.string.tl92))
                        .setImage(R.drawable.as92)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(92)

        // Entry 93 reads tr93, tl93 and as93, matching case buttonj22 (asm_93, index 7).
        dialogButton93 = findViewById(R.id.dialog93);
        dialogButton93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr93))
                        .setMessage(getString(R.string.tl93))
                        .setImage(R.drawable.as93)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(93)

        // Entry 94 builds from tr94, tl94 and as94; case buttonj33 plays asm_94 and stores 6.
        dialogButton94 = findViewById(R.id.dialog94);
        dialogButton94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr94))
                        .setMessage(getString(R.string.tl94))
                        .setImage(R.drawable.as94)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(94)

        // Entry 95 uses tr95, tl95 and as95, shared with case buttonj44, asm_95, index 5.
        dialogButton95 = findViewById(R.id.dialog95);
        dialogButton95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr95))
                        .setMessage(getString(R.string.tl95))
                        .setImage(R.drawable.as95)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(95)

        // Entry 96 reads tr96, tl96 and as96; case buttonj55 shows as96 for asm_96 with index 4.
        dialogButton96 = findViewById(R.id.dialog96);
        dialogButton96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr96))
                        .setMessage(getString(R.string.tl96))
                        .setImage(R.drawable.as96)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(96)

        // Entry 97 pairs tr97 and tl97 with as97, matching case buttonj66 (asm_97, index 3).
        dialogButton97 = findViewById(R.id.dialog97);
        dialogButton97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr97))
                        .setMessage(getString(R.string.tl97))
                        .setImage(R.drawable.as97)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(97)

        // Entry 98 uses tr98, tl98 and as98; case buttonj77 plays asm_98 and sets 2.
        dialogButton98 = findViewById(R.id.dialog98);
        dialogButton98.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr98))
                        .setMessage(getString(R.string.tl98))
                        .setImage(R.drawable.as98)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(98)

        // Entry 99 is the last. It reads tr99, tl99 and as99, shared with case buttonj88, which
        // plays asm_99 and stores 1, the lowest index any case sets.
        dialogButton99 = findViewById(R.id.dialog99);
        dialogButton99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(AsmaulHusnaActivity.this)
                        .setTitle(getString(R.string.tr99))
                        .setMessage(getString(R.string.tl99))
                        .setImage(R.drawable.as99)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });// Dialog Button(99)

        // These three views must be found before initial runs, because its listeners and timer
        // callback use the fields directly.
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        //Проверяем дали ли разрешение на внешнее вранилище
        if (isPermission()) {
            // With all three permissions already held, the recorder is wired up immediately and
            // onRequestPermissionsResult is not involved.
            initial();
        } else {
            // Otherwise initial is deferred to onRequestPermissionsResult. Until it runs, this
            // code attaches no click listeners to the record and play buttons.
            requestPermissions();
        }

        ActionBar actionBar = getSupportActionBar();
        // If the theme supplies no support action bar, requireNonNull throws and onCreate fails.
        // With one, the up arrow is shown and its tap arrives in onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, not only the up arrow, is treated as back. Returning true marks the
        // selection as handled.
        onBackPressed();
        return true;
    }

    /**
     * Attaches the recorder and player to the two floating buttons and the timer text. It needs
     * the permissions that isPermission checks, and it is called only after that check passes.
     */
    private void initial() {
        //Указываем путь сохранения аудио файла
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        // One recorder per initial call, captured by the listeners below. Those listeners are the
        // only holders of the reference, and they read its isRecord and isSave flags.
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecord picks the branch. The icon is swapped right after each call, so it
                // shows the action the next tap will take: stop while recording, mic while idle.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });

        //Получаем максимальную амплитуду во время записи
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            // The callback body is empty, so the amplitude values reach no code here. The second
            // argument, 50, is handed to the recorder as given.
            @Override
            public void getMaxAmplitude(int maxAmplitude) {
                //maxAmplitude - максимальная амплитуда. Можно использовать для создания визуализации записи.
            }
        }, 50);

        //Таймер записи
        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long milliSecond) {
                // A new formatter on every tick means no SimpleDateFormat instance is shared
                // between calls.
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                // UTC keeps the local offset out of an elapsed time. 75000 ms formats as 01:15,
                // but 3600000 ms shows as 00:00 because the pattern has no hours field.
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeDate = timeFormat.format(milliSecond);
                timeCountText.setText(timeDate);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs a saved file and no recording in progress. While recording,
                // isRecord is true, so the toast appears even if an earlier take was saved.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    // The dialog gets the same path the recorder was created with.
                    new AudioPlayerDialog(AsmaulHusnaActivity.this, filePath).show();
                } else {
                    Toast.makeText(AsmaulHusnaActivity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The && chain returns true only when all three are granted, and it stops at the first missing
     * one. Example: read granted but write denied gives false without checking RECORD_AUDIO.
     */
    private boolean isPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * This private overload takes no arguments, unlike Activity.requestPermissions. It re-checks
     * first and then asks for all three in one request, including any already granted.
     */
    private void requestPermissions() {
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The match against REQUEST_CODE keeps results from any other request from calling
        // initial.
        if (requestCode == REQUEST_CODE) {
            // This checks the live permission state instead of grantResults, so a permission
            // granted by any earlier prompt counts as well.
            if (isPermission()) {
                initial();
            } else {
                // Any of the three still missing triggers the same request again, but only while
                // the system still shows the prompt for one of them; otherwise it would answer at
                // once and repeat without end.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }

    /**
     * Public with a single View parameter, the signature needed for a method named in a layout
     * onClick attribute; nothing in this class calls it. Each known view id maps to one clip
     * asm_n, the image as_n and currentNameIndex 100 minus n.
     */
    public void sendMessageAsm(View view) {
        // The image view is looked up on every call and is not cached. A layout without imageView1
        // makes the later setImageResource throw.
        final ImageView imageView = findViewById(R.id.imageView1);
        // Dispatch is by the tapped view's id. An id with no case reaches the default branch,
        // which throws.
        switch (view.getId()) {
            // Each case first releases the current player, so the old clip stops and its resources
            // are freed before the field is overwritten. Without that, two clips could play at
            // once.
            case R.id.button6002:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_01);
                imageView.setImageResource(R.drawable.as1);
                // Worked index: asm_01 gives 100 minus 1, which is 99. Moving down the cases, each
                // index falls by one.
                currentNameIndex = 99;
                break;
            case R.id.button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_02);
                imageView.setImageResource(R.drawable.as2);
                currentNameIndex = 98;
                break;
            case R.id.abutton614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_03);
                imageView.setImageResource(R.drawable.as3);
                currentNameIndex = 97;
                break;
            case R.id.a2button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_04);
                imageView.setImageResource(R.drawable.as4);
                currentNameIndex = 96;
                break;
            case R.id.a3button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_05);
                imageView.setImageResource(R.drawable.as5);
                currentNameIndex = 95;
                break;
            case R.id.a4button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_06);
                imageView.setImageResource(R.drawable.as6);
                currentNameIndex = 94;
                break;
            case R.id.a5button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_07);
                imageView.setImageResource(R.drawable.as7);
                currentNameIndex = 93;
                break;
            case R.id.a6button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_08);
                imageView.setImageResource(R.drawable.as8);
                currentNameIndex = 92;
                break;
            case R.id.a7button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_09);
                imageView.setImageResource(R.drawable.as9);
                currentNameIndex = 91;
                break;
            case R.id.a8button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_10);
                imageView.setImageResource(R.drawable.as10);
                currentNameIndex = 90;
                break;
            case R.id.a9button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_11);
                imageView.setImageResource(R.drawable.as11);
                currentNameIndex = 89;
                break;
            case R.id.a10button614:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_12);
                imageView.setImageResource(R.drawable.as12);
                currentNameIndex = 88;
                break;
            // The b-series ids cover clips 13 to 22, indexes 87 to 78.
            case R.id.buttonb1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_13);
                imageView.setImageResource(R.drawable.as13);
                currentNameIndex = 87;
                break;
            case R.id.buttonb2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_14);
                imageView.setImageResource(R.drawable.as14);
                currentNameIndex = 86;
                break;
            case R.id.buttonb3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_15);
                imageView.setImageResource(R.drawable.as15);
                currentNameIndex = 85;
                break;
            case R.id.buttonb4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_16);
                imageView.setImageResource(R.drawable.as16);
                currentNameIndex = 84;
                break;
            case R.id.buttonb5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_17);
                imageView.setImageResource(R.drawable.as17);
                currentNameIndex = 83;
                break;
            case R.id.buttonb6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_18);
                imageView.setImageResource(R.drawable.as18);
                currentNameIndex = 82;
                break;
            case R.id.buttonb7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_19);
                imageView.setImageResource(R.drawable.as19);
                currentNameIndex = 81;
                break;
            case R.id.buttonb8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_20);
                imageView.setImageResource(R.drawable.as20);
                currentNameIndex = 80;
                break;
            case R.id.buttonb9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_21);
                imageView.setImageResource(R.drawable.as21);
                currentNameIndex = 79;
                break;
            case R.id.buttonb10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_22);
                imageView.setImageResource(R.drawable.as22);
                currentNameIndex = 78;
                break;
            case R.id.buttonc1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_23);
                imageView.setImageResource(R.drawable.as23);
                currentNameIndex = 77;
                break;
            case R.id.buttonc2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_24);
                imageView.setImageResource(R.drawable.as24);
                currentNameIndex = 76;
                break;
            case R.id.buttonc3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_25);
                imageView.setImageResource(R.drawable.as25);
                currentNameIndex = 75;
                break;
            case R.id.buttonc4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_26);
                imageView.setImageResource(R.drawable.as26);
                currentNameIndex = 74;
                break;
            case R.id.buttonc5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_27);
                imageView.setImageResource(R.drawable.as27);
                currentNameIndex = 73;
                break;
            case R.id.buttonc6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_28);
                imageView.setImageResource(R.drawable.as28);
                currentNameIndex = 72;
                break;
            case R.id.buttonc7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_29);
                imageView.setImageResource(R.drawable.as29);
                currentNameIndex = 71;
                break;
            case R.id.buttonc8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_30);
                imageView.setImageResource(R.drawable.as30);
                currentNameIndex = 70;
                break;
            case R.id.buttonc9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_31);
                imageView.setImageResource(R.drawable.as31);
                currentNameIndex = 69;
                break;
            case R.id.buttonc10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_32);
                imageView.setImageResource(R.drawable.as32);
                currentNameIndex = 68;
                break;
            case R.id.buttoncd1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_33);
                imageView.setImageResource(R.drawable.as33);
                currentNameIndex = 67;
                break;
            case R.id.buttoncd2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_34);
                imageView.setImageResource(R.drawable.as34);
                currentNameIndex = 66;
                break;
            case R.id.buttoncd3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_35);
                imageView.setImageResource(R.drawable.as35);
                currentNameIndex = 65;
                break;
            case R.id.buttoncd4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_36);
                imageView.setImageResource(R.drawable.as36);
                currentNameIndex = 64;
                break;
            case R.id.buttoncd5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_37);
                imageView.setImageResource(R.drawable.as37);
                currentNameIndex = 63;
                break;
            case R.id.buttoncd6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_38);
                imageView.setImageResource(R.drawable.as38);
                currentNameIndex = 62;
                break;
            case R.id.buttoncd7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_39);
                imageView.setImageResource(R.drawable.as39);
                currentNameIndex = 61;
                break;
            case R.id.buttoncd8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_40);
                imageView.setImageResource(R.drawable.as40);
                currentNameIndex = 60;
                break;
            case R.id.buttoncd9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_41);
                imageView.setImageResource(R.drawable.as41);
                currentNameIndex = 59;
                break;
            case R.id.buttoncd10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_42);
                imageView.setImageResource(R.drawable.as42);
                currentNameIndex = 58;
                break;
            case R.id.buttonce1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_43);
                imageView.setImageResource(R.drawable.as43);
                currentNameIndex = 57;
                break;
            case R.id.buttonce2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_44);
                imageView.setImageResource(R.drawable.as44);
                currentNameIndex = 56;
                break;
            case R.id.buttonce3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_45);
                imageView.setImageResource(R.drawable.as45);
                currentNameIndex = 55;
                break;
            case R.id.buttonce4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_46);
                imageView.setImageResource(R.drawable.as46);
                currentNameIndex = 54;
                break;
            case R.id.buttonce5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_47);
                imageView.setImageResource(R.drawable.as47);
                currentNameIndex = 53;
                break;
            case R.id.buttonce6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_48);
                imageView.setImageResource(R.drawable.as48);
                currentNameIndex = 52;
                break;
            case R.id.buttonce7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_49);
                imageView.setImageResource(R.drawable.as49);
                currentNameIndex = 51;
                break;
            case R.id.buttonce8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_50);
                imageView.setImageResource(R.drawable.as50);
                currentNameIndex = 50;
                break;
            case R.id.buttonce9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_51);
                imageView.setImageResource(R.drawable.as51);
                currentNameIndex = 49;
                break;
            case R.id.buttonce10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_52);
                imageView.setImageResource(R.drawable.as52);
                currentNameIndex = 48;
                break;
            case R.id.buttonci1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_53);
                imageView.setImageResource(R.drawable.as53);
                currentNameIndex = 47;
                break;
            case R.id.buttonci2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_54);
                imageView.setImageResource(R.drawable.as54);
                currentNameIndex = 46;
                break;
            case R.id.buttonci3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_55);
                imageView.setImageResource(R.drawable.as55);
                currentNameIndex = 45;
                break;
            case R.id.buttonci4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_56);
                imageView.setImageResource(R.drawable.as56);
                currentNameIndex = 44;
                break;
            case R.id.buttonci5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_57);
                imageView.setImageResource(R.drawable.as57);
                currentNameIndex = 43;
                break;
            case R.id.buttonci6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_58);
                imageView.setImageResource(R.drawable.as58);
                currentNameIndex = 42;
                break;
            case R.id.buttonci7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_59);
                imageView.setImageResource(R.drawable.as59);
                currentNameIndex = 41;
                break;
            case R.id.buttonci8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_60);
                imageView.setImageResource(R.drawable.as60);
                currentNameIndex = 40;
                break;
            case R.id.buttonci9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_61);
                imageView.setImageResource(R.drawable.as61);
                currentNameIndex = 39;
                break;
            case R.id.buttonci10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_62);
                imageView.setImageResource(R.drawable.as62);
                currentNameIndex = 38;
                break;
            // Case ids as101 to as1010 are view ids. Their drawables are as63 to as72, so the id
            // digits do not match the image numbers.
            case R.id.as101:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_63);
                imageView.setImageResource(R.drawable.as63);
                currentNameIndex = 37;
                break;
            case R.id.as102:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_64);
                imageView.setImageResource(R.drawable.as64);
                currentNameIndex = 36;
                break;
            case R.id.as103:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_65);
                imageView.setImageResource(R.drawable.as65);
                currentNameIndex = 35;
                break;
            case R.id.as104:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_66);
                imageView.setImageResource(R.drawable.as66);
                currentNameIndex = 34;
                break;
            case R.id.as105:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_67);
                imageView.setImageResource(R.drawable.as67);
                currentNameIndex = 33;
                break;
            case R.id.as106:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_68);
                imageView.setImageResource(R.drawable.as68);
                currentNameIndex = 32;
                break;
            case R.id.as107:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_69);
                imageView.setImageResource(R.drawable.as69);
                currentNameIndex = 31;
                break;
            case R.id.as108:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_70);
                imageView.setImageResource(R.drawable.as70);
                currentNameIndex = 30;
                break;
            case R.id.as109:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_71);
                imageView.setImageResource(R.drawable.as71);
                currentNameIndex = 29;
                break;
            case R.id.as1010:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_72);
                imageView.setImageResource(R.drawable.as72);
                currentNameIndex = 28;
                break;
            case R.id.buttonf1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_73);
                imageView.setImageResource(R.drawable.as73);
                currentNameIndex = 27;
                break;
            case R.id.buttonf2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_74);
                imageView.setImageResource(R.drawable.as74);
                currentNameIndex = 26;
                break;
            case R.id.buttonf3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_75);
                imageView.setImageResource(R.drawable.as75);
                currentNameIndex = 25;
                break;
            case R.id.buttonf4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_76);
                imageView.setImageResource(R.drawable.as76);
                currentNameIndex = 24;
                break;
            case R.id.buttonf5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_77);
                imageView.setImageResource(R.drawable.as77);
                currentNameIndex = 23;
                break;
            case R.id.buttonf6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_78);
                imageView.setImageResource(R.drawable.as78);
                currentNameIndex = 22;
                break;
            case R.id.buttonf7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_79);
                imageView.setImageResource(R.drawable.as79);
                currentNameIndex = 21;
                break;
            case R.id.buttonf8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_80);
                imageView.setImageResource(R.drawable.as80);
                currentNameIndex = 20;
                break;
            case R.id.buttonf9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_81);
                imageView.setImageResource(R.drawable.as81);
                currentNameIndex = 19;
                break;
            case R.id.buttonf10:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_82);
                imageView.setImageResource(R.drawable.as82);
                currentNameIndex = 18;
                break;
            case R.id.buttonj1:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_83);
                imageView.setImageResource(R.drawable.as83);
                currentNameIndex = 17;
                break;
            case R.id.buttonj2:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_84);
                imageView.setImageResource(R.drawable.as84);
                currentNameIndex = 16;
                break;
            case R.id.buttonj3:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_85);
                imageView.setImageResource(R.drawable.as85);
                currentNameIndex = 15;
                break;
            case R.id.buttonj4:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_86);
                imageView.setImageResource(R.drawable.as86);
                currentNameIndex = 14;
                break;
            case R.id.buttonj5:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_87);
                imageView.setImageResource(R.drawable.as87);
                currentNameIndex = 13;
                break;
            case R.id.buttonj6:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_88);
                imageView.setImageResource(R.drawable.as88);
                currentNameIndex = 12;
                break;
            case R.id.buttonj7:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_89);
                imageView.setImageResource(R.drawable.as89);
                currentNameIndex = 11;
                break;
            case R.id.buttonj8:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_90);
                imageView.setImageResource(R.drawable.as90);
                currentNameIndex = 10;
                break;
            case R.id.buttonj9:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_91);
                imageView.setImageResource(R.drawable.as91);
                currentNameIndex = 9;
                break;
            // After buttonj9 the ids continue as buttonj11, buttonj22 and so on up to buttonj88,
            // while the clip numbers keep rising by one, from 92 to 99.
            case R.id.buttonj11:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_92);
                imageView.setImageResource(R.drawable.as92);
                currentNameIndex = 8;
                break;
            case R.id.buttonj22:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_93);
                imageView.setImageResource(R.drawable.as93);
                currentNameIndex = 7;
                break;
            case R.id.buttonj33:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_94);
                imageView.setImageResource(R.drawable.as94);
                currentNameIndex = 6;
                break;
            case R.id.buttonj44:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_95);
                imageView.setImageResource(R.drawable.as95);
                currentNameIndex = 5;
                break;
            case R.id.buttonj55:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_96);
                imageView.setImageResource(R.drawable.as96);
                currentNameIndex = 4;
                break;
            case R.id.buttonj66:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_97);
                imageView.setImageResource(R.drawable.as97);
                currentNameIndex = 3;
                break;
            case R.id.buttonj77:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_98);
                imageView.setImageResource(R.drawable.as98);
                currentNameIndex = 2;
                break;
            case R.id.buttonj88:
                if(mediaPlayer!=null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.asm_99);
                imageView.setImageResource(R.drawable.as99);
                currentNameIndex = 1;
                break;
            // An unknown id stores 0 and throws before mediaPlayer.start. The existing player is
            // neither released nor replaced.
            default:
                currentNameIndex = 0;
                throw new RuntimeException("Unknow button ID");
        }
        // This point is reached only through a matching case, which has just assigned a fresh
        // player.
        mediaPlayer.start();
        // Each new player from this method gets its own anonymous listener, not the activity's
        // onCompletion, so it is freed as soon as it finishes.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The player that just finished is the one in the field: releaseMP frees it and
                // clears the field, so a later pause tap finds no player.
                releaseMP();
            }
        });

    }

    /**
     * Public with a View parameter like sendMessageAsm and not called from this class. It plays
     * one of two longer recordings, depending on the tapped view.
     */
    public void onClickStart51(View view) {
        // Releasing first leaves the field null. If the id matches neither case, the null check
        // below ends the method without starting anything.
        releaseMP();

        switch (view.getId()) {
            case R.id.play_mab4212:
                Log.d(LOG_TAG, "start Raw1");
                // The view id play_mab4212 starts audio_01_01.
                mediaPlayer = MediaPlayer.create(this, R.raw.audio_01_01);
                mediaPlayer.start();
                break;
            case R.id.btnPausef933:
                // This case logs the same "start Raw1" message as the first one, so the log does
                // not tell the two clips apart.
                Log.d(LOG_TAG, "start Raw1");
                // The view id btnPausef933 starts playback of asmaul_husna_02; it does not pause.
                mediaPlayer = MediaPlayer.create(this, R.raw.asmaul_husna_02);
                mediaPlayer.start();
                break;
        }
        if (mediaPlayer == null) return;
        // Here the activity is the completion callback. onCompletion only logs, so a finished
        // player stays in the field until releaseMP runs from the next start, onPause or
        // onDestroy.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Public with a View parameter and not called from this class. It only ever pauses, and only
     * for one view id.
     */
    public void onClick(View view) {
        // The field is null after releaseMP or after a sendMessageAsm clip completes. Without this
        // check, isPlaying would throw.
        if(mediaPlayer == null) return;

        if (view.getId() == R.id.buttonres932) {
            // Pausing only from the playing state leaves a finished or already paused player
            // untouched. The paused player stays in the field until the next start call releases
            // it.
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        }
    }

    /**
     * The shared teardown used by onClickStart51, the sendMessageAsm completion listener, onPause
     * and onDestroy.
     */
    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                // If release throws, the catch prints the trace and the field keeps its old
                // reference, because the null assignment below is skipped.
                mediaPlayer.release();
                // Clearing the field makes repeat calls do nothing and lets the null checks
                // elsewhere detect that no player exists.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty override; a pointer capture change triggers nothing in this activity.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onPause() {
        // The superclass onPause runs first, then the player is released.
        super.onPause();
        // Playback stops whenever the activity leaves the foreground; releaseMP also clears the
        // field, so a pause tap after returning finds no player.
        if (mediaPlayer != null) {
            releaseMP();
        }
    }

    /**
     * Registered only by onClickStart51. It logs and nothing more, so the finished player is not
     * released here.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        // releaseMP runs after super.onDestroy; onPause has already cleared the field by then.
        super.onDestroy();
        releaseMP();
    }

}
