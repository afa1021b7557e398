/*
 * Shows one letter's lesson screen. Tapping a view plays a short recording of the letter or of a
 * word, one button opens an explanation dialog, another opens a drawing screen, and the action bar
 * gets a back arrow. All sound goes through onClickStartThal, which frees the player held in
 * mediaPlayer before creating the next one; onDestroy frees the last one. The drawing screen is
 * started with REQ_DRAWING, and onActivityResult uses that code to recognise its answer.
 */
package ru.lanribex.tajweed.ABC;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.chillibits.drawingactivity.DrawingActivityBuilder;

import java.util.Objects;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.madialog.MaDialog;
import ru.lanribex.tajweed.madialog.MaDialogImage;
import ru.lanribex.tajweed.madialog.MaDialogListener;

public class Thal1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    ImageButton imageButton;
    Button button;

    final String LOG_TAG = "myLogs";
    /**
     * Holds the player of the last recording started. It is null before the first tap, after
     * releaseMP succeeds, and after a tap whose view id has no case in the switch.
     */
    MediaPlayer mediaPlayer;//плеер звуков
    /**
     * The drawing screen is started with this request code, and onActivityResult compares against
     * it. A result under any other code is ignored.
     */
    private final int REQ_DRAWING = 10001; //константа для рисования

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_thal);


        //зал/зза
        imageButton = findViewById(R.id.imageViewTzal);
        // This listener shows the letter image dialog. The same view id is also handled by the
        // sound method, which a listener set here replaces, so the listener calls it first.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this same view, so the sound method's imageViewTzal case plays the letter
                // recording while the image dialog opens.
                onClickStartThal(v);
                new MaDialogImage.Builder(Thal1.this) //вызов диалоговогоо окна
                        .setImage(R.drawable.zal)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .build();
            }
        });


        //кнопка пояснения
        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Across the letter screens, only the message string (here R.string.Bzal) differs;
                // the title, image and button text are shared resources.
                new MaDialog.Builder(Thal1.this)//вызов диалогового окна
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bzal))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .build();
            }
        });


        //рисование
        Button buttonDraw = findViewById(R.id.buttondraw);
        buttonDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawingActivityBuilder.getInstance(Thal1.this)
                        .enableToast(true)//вызов активета для рисования
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });



        ActionBar actionBar = getSupportActionBar(); /*создание кнопки назад*/
        // getSupportActionBar returns null when the activity's theme has no action bar.
        // requireNonNull then throws here, instead of failing on the next line.
        Objects.requireNonNull(actionBar);
        ((ActionBar) actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Both checks must pass: a cancelled drawing, or a result for another request, shows no
        // toast. The toast text is the DrawingPath extra of the returned intent.
        if ((request == REQ_DRAWING) && (result == RESULT_OK)) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The item is not checked, so every options item, including the up arrow enabled in onCreate,
     * acts as back and is reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    //медиа плеер
    public void onClickStartThal(View v) {
        releaseMP();

        // Each case maps one view id to one raw recording, then creates and starts a player at
        // once. For example, a tap on zs_muz first releases the old player, then creates one for
        // R.raw.muzs and starts it.
        switch (v.getId()) {
            case R.id.imageViewTzal:
                mediaPlayer = MediaPlayer.create(this, R.raw.zal);
                mediaPlayer.start();
                break;
            case R.id.imageButtonThaZa:
                mediaPlayer = MediaPlayer.create(this, R.raw.zsa);
                mediaPlayer.start();
                break;
            case R.id.imageButtonThaZi:
                mediaPlayer = MediaPlayer.create(this, R.raw.zsi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonThaZu:
                mediaPlayer = MediaPlayer.create(this, R.raw.zsu);
                mediaPlayer.start();
                break;
            case R.id.zs_iz:
                mediaPlayer = MediaPlayer.create(this, R.raw.izs);
                mediaPlayer.start();
                break;
            case R.id.zs_huz:
                mediaPlayer = MediaPlayer.create(this, R.raw.xuz3);
                mediaPlayer.start();
                break;
            case R.id.zs_zub:
                mediaPlayer = MediaPlayer.create(this, R.raw.z3ub);
                mediaPlayer.start();
                break;
            case R.id.zs_zahab:
                mediaPlayer = MediaPlayer.create(this, R.raw.z3ahab);
                mediaPlayer.start();
                break;
            case R.id.zs_zahala:
                mediaPlayer = MediaPlayer.create(this, R.raw.z3ahala);
                mediaPlayer.start();
                break;
            case R.id.zs_zikru:
                mediaPlayer = MediaPlayer.create(this, R.raw.z3ikru);
                mediaPlayer.start();
                break;
            case R.id.zs_iznu:
                mediaPlayer = MediaPlayer.create(this, R.raw.iz3nu);
                mediaPlayer.start();
                break;
            case R.id.zs_muz:
                mediaPlayer = MediaPlayer.create(this, R.raw.muzs);
                mediaPlayer.start();
                break;
            case R.id.zs_bazlu:
                mediaPlayer = MediaPlayer.create(this, R.raw.baz3lu);
                mediaPlayer.start();
                break;
            case R.id.zs_munzu:
                mediaPlayer = MediaPlayer.create(this, R.raw.munz3u);
                mediaPlayer.start();
                break;
            case R.id.zs_mazhab:
                mediaPlayer = MediaPlayer.create(this, R.raw.maz3hab);
                mediaPlayer.start();
                break;
            case R.id.zs_yazhalu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yaz3halu);
                mediaPlayer.start();
                break;
        }
        // An id with no case leaves mediaPlayer null after releaseMP. This return keeps
        // setOnCompletionListener from being called on null.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Sets the field to null only if release returns normally. If release throws, the stack trace
     * is printed and the old reference stays until the next create overwrites it.
     */
    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Only logs the end of playback; the finished player stays allocated until the next tap or
        // onDestroy.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }


}
