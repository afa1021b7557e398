/*
 * Lesson screen for one letter, built the same way as the other letter screens. onCreate sets up
 * three listeners: the big image plays a sound and shows a picture dialog, the dialog button shows
 * an explanation, and the draw button starts a drawing activity for a result. onClickStartFa turns
 * a view id into a raw recording, and it shares the mediaPlayer field with releaseMP and
 * onDestroy. Each new clip replaces and frees the previous one, and any player still held is freed
 * when the screen is destroyed.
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

public class Fa1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The single active player, or null. It is shared by onClickStartFa, releaseMP and onDestroy,
     * and it is reassigned on each playback.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    ImageButton imageButton;
    Button button;

    /**
     * Request code sent with draw() and compared in onActivityResult. It needs only to match
     * within this activity.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_fa);
        imageButton = findViewById(R.id.imageViewFa);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the sound first, then builds the picture dialog showing R.drawable.fa.
                onClickStartFa(v);
                new MaDialogImage.Builder(Fa1.this)
                        .setImage(R.drawable.fa)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // The dialog button's handler does nothing itself.
                            @Override
                            public void onClick() { }
                        }).build();
            }
        });

        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explanation dialog: shared title, this letter's text string and the generic
                // image.
                new MaDialog.Builder(Fa1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bfa))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() { }
                        }).build();
            }
        });



        Button buttondraw = findViewById(R.id.buttondraw);
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the drawing screen; its result returns to onActivityResult under
                // REQ_DRAWING.
                DrawingActivityBuilder.getInstance(Fa1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

//action bar
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme supplies no action bar; otherwise it shows the up arrow handled by
        // onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful drawing reply with this request code is shown: the "DrawingPath" extra
        // appears as a long toast, and any other result passes silently.
        if(requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Treats any menu item as back navigation and reports it as consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Maps the clicked view's id to a recording and plays it after freeing the previous player.
     * The big image and imageButtonFa use different resources: imageViewFa plays R.raw.fa1, while
     * imageButtonFa plays R.raw.fa.
     */
    public void onClickStartFa(View view) {

        releaseMP();
        // Each case creates and starts its own player; unlisted ids reach default with the field
        // already cleared.
        switch (view.getId()) {
            case R.id.imageViewFa:
                mediaPlayer = MediaPlayer.create(this, R.raw.fa1);
                mediaPlayer.start();
                break;
            case R.id.imageButtonFa:
                mediaPlayer = MediaPlayer.create(this, R.raw.fa);
                mediaPlayer.start();
                break;
            case R.id.imageButtonFi:
                mediaPlayer = MediaPlayer.create(this, R.raw.fi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonFu:
                mediaPlayer = MediaPlayer.create(this, R.raw.fu);
                mediaPlayer.start();
                break;
            case R.id.f_zifru:
                mediaPlayer = MediaPlayer.create(this, R.raw.zifru);
                mediaPlayer.start();
                break;
            case R.id.f_fan:
                mediaPlayer = MediaPlayer.create(this, R.raw.fan);
                mediaPlayer.start();
                break;
            case R.id.f_fam:
                mediaPlayer = MediaPlayer.create(this, R.raw.fam);
                mediaPlayer.start();
                break;

            case R.id.f_yaftatinu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yaftatinu);
                mediaPlayer.start();
                break;
            case R.id.f_naufar:
                mediaPlayer = MediaPlayer.create(this, R.raw.naufar);
                mediaPlayer.start();
                break;
            case R.id.f_fahima:
                mediaPlayer = MediaPlayer.create(this, R.raw.fahima);
                mediaPlayer.start();
                break;
            case R.id.f_iftatana:
                mediaPlayer = MediaPlayer.create(this, R.raw.iftatana);
                mediaPlayer.start();
                break;
            case R.id.f_fauru:
                mediaPlayer = MediaPlayer.create(this, R.raw.fauru);
                mediaPlayer.start();
                break;
            case R.id.f_fauzu:
                mediaPlayer = MediaPlayer.create(this, R.raw.fauzu);
                mediaPlayer.start();
                break;
            case R.id.f_kafan:
                mediaPlayer = MediaPlayer.create(this, R.raw.kafan);
                mediaPlayer.start();
                break;
            case R.id.f_yafhamu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yafhamu);
                mediaPlayer.start();
                break;
            case R.id.f_falak:
                mediaPlayer = MediaPlayer.create(this, R.raw.falak);
                mediaPlayer.start();
                break;
            default:
                break;
        }
        // After default the field is null because releaseMP cleared it, so the method ends without
        // a listener.
        if (mediaPlayer == null) {
            return;
        }
        // Set after start(). The callback only logs and the finished player stays in the field
        // until the next click or onDestroy releases it.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Releases and nulls the player so that repeated calls are harmless. A thrown exception is
     * printed, and in that case the field is not cleared.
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
    public void onCompletion(MediaPlayer mp) {
        // Logging only; the player is neither released nor reset here.
        Log.d(LOG_TAG, "onCompletion");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player when the activity ends.
        releaseMP();
    }

}
