/*
 * Shows one letter's lesson screen. Taps on views play recordings of the letter and of words, a
 * button opens an explanation dialog, another launches a drawing screen, and the action bar offers
 * a back arrow. Playback is funnelled through onClickStartTza, which frees the previous player in
 * mediaPlayer before making the next, and onDestroy frees the last one. The drawing screen is
 * launched with REQ_DRAWING, and onActivityResult matches that code to show the saved drawing's
 * path.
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

public class Tza1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    ImageButton imageButton;
    Button button;

    final String LOG_TAG = "myLogs";
    /**
     * Holds the last started player, or null when none was started, the last release succeeded, or
     * the tapped id had no case.
     */
    MediaPlayer mediaPlayer;//плеер звуков
    /**
     * Request code shared by the draw() call and the check in onActivityResult.
     */
    private final int REQ_DRAWING = 10001; //константа для рисования

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_tha);


        //тза/тхо
        imageButton = findViewById(R.id.imageViewTza);
        // This listener shows the letter image dialog. The same view id is also handled by the
        // sound method, which a listener set here replaces, so the listener calls it first.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed on is this image button, so the sound method's imageViewTza case
                // plays R.raw.tho1 alongside the image dialog.
                onClickStartTza(v);
                new MaDialogImage.Builder(Tza1.this) //вызов диалоговогоо окна
                        .setImage(R.drawable.tza)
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
                // The message R.string.Btza is specific to this letter; the title, image and
                // button text are the same as on the other letter screens.
                new MaDialog.Builder(Tza1.this)//вызов диалогового окна
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Btza))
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
                DrawingActivityBuilder.getInstance(Tza1.this)
                        .enableToast(true)//вызов активета для рисования
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });



        ActionBar actionBar = getSupportActionBar(); /*создание кнопки назад*/
        // Fails at once with a NullPointerException when the theme gives no action bar, since
        // getSupportActionBar then returns null.
        Objects.requireNonNull(actionBar);
        ((ActionBar) actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A toast with the DrawingPath extra appears only for a REQ_DRAWING result that is
        // RESULT_OK; cancelled or foreign results are skipped.
        if ((request == REQ_DRAWING) && (result == RESULT_OK)) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Every options item, whatever its id, goes back and is marked as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    //медиа плеер
    public void onClickStartTza(View v) {
        releaseMP();

        // One case per tappable view, each creating and starting a player for its raw recording.
        // For example, tz_zafar releases the old player, then creates and starts one for
        // R.raw.tzafar.
        switch (v.getId()) {
            case R.id.imageViewTza:
                mediaPlayer = MediaPlayer.create(this, R.raw.tho1);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTza:
                mediaPlayer = MediaPlayer.create(this, R.raw.tza);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTzi:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTzu:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzu);
                mediaPlayer.start();
                break;
            case R.id.tz_hizlu:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1itzlu);
                mediaPlayer.start();
                break;
            case R.id.tz_zulmu:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzulmu);
                mediaPlayer.start();
                break;
            case R.id.tz_zalama:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzalama);
                mediaPlayer.start();
                break;
            case R.id.tz_zahara:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzahara);
                mediaPlayer.start();
                break;
            case R.id.tz_azhar:
                mediaPlayer = MediaPlayer.create(this, R.raw.atzhar);
                mediaPlayer.start();
                break;
            case R.id.tz_zafar:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzafar);
                mediaPlayer.start();
                break;
            case R.id.tz_zalfu:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzalfu);
                mediaPlayer.start();
                break;
            case R.id.tz_zuhru:
                mediaPlayer = MediaPlayer.create(this, R.raw.tzuhru);
                mediaPlayer.start();
                break;
            case R.id.tz_nazmu:
                mediaPlayer = MediaPlayer.create(this, R.raw.natzmu);
                mediaPlayer.start();
                break;
            case R.id.tz_intazama:
                mediaPlayer = MediaPlayer.create(this, R.raw.intatzama);
                mediaPlayer.start();
                break;
            case R.id.tz_yantazimu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yantatzimu);
                mediaPlayer.start();
                break;
            case R.id.tz_yazharu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yatzharu);
                mediaPlayer.start();
                break;
        }
        // With an unknown id, releaseMP has already set the field to null, so this return avoids
        // calling setOnCompletionListener on null.
        if (mediaPlayer == null) {
            return;
        }
        // Registers onCompletion for this recording. The player itself is kept until the next tap
        // or onDestroy.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Nulls the field only after a successful release. A thrown exception is printed, and the
     * field keeps its reference until it is overwritten.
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
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player with the activity; when nothing was played, mediaPlayer is null
        // and nothing happens.
        releaseMP();
    }


}
