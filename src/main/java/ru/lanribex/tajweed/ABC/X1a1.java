/*
 * Drives a lesson screen where the main image plays a recording and shows an image dialog. A
 * second button opens an info dialog, and a third opens a drawing screen whose saved file path is
 * toasted on return. All playback runs through onClickStartX1a, which frees the old MediaPlayer
 * before creating a new one, so the mediaPlayer field holds at most one player. The field is
 * cleared on the next play or in onDestroy.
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

public class X1a1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The single live player, or null when none has been made or the last one was released.
     */
    MediaPlayer mediaPlayer;
    ImageButton imageButton;
    Button button;

    final String LOG_TAG = "myLogs";
    /**
     * Code that ties the drawing screen's reply back to this activity in onActivityResult.
     */
    private final int REQ_DRAWING = 10001;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_x1a);
        imageButton = findViewById(R.id.imageViewX1a);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartX1a(view);
                new MaDialogImage.Builder(X1a1.this)
                        .setImage(R.drawable.x1a)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // No extra work is done when the dialog's button is pressed.
                            @Override
                            public void onClick() {
                            }
                        })
                        .build();
            }
        });

        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaDialog.Builder(X1a1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bx1a))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .build();
            }
        });


        Button buttondraw = findViewById(R.id.buttondraw);
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawing screen with REQ_DRAWING as its request code, which is the
                // value onActivityResult matches on.
                DrawingActivityBuilder.getInstance(X1a1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // If the activity has no action bar, requireNonNull throws at once instead of failing on a
        // null call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast appears only for a RESULT_OK reply to REQ_DRAWING. It shows the DrawingPath
        // string extra, and every other result is skipped.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection, including the up arrow, goes back. The true result consumes the
        // event.
        onBackPressed();
        return true; }


    public void onClickStartX1a(View view) {
        // Freeing the old player first cuts off a sound still playing, so a new tap never overlaps
        // it.
        releaseMP();
        // Each view id picks one raw file, and the names do not always match. For example,
        // imageViewX1a plays R.raw.x1a1 while imageButtonX1a plays R.raw.x1a, and x1_yamtax1inu
        // plays R.raw.yamtahinu.
        switch (view.getId()) {

            case R.id.imageViewX1a:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1a1);
                mediaPlayer.start();
                break;
            case R.id.imageButtonX1a:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1a);
                mediaPlayer.start();
                break;
            case R.id.imageButtonX1u:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1u);
                mediaPlayer.start();
                break;
            case R.id.imageButtonX1i:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1i);
                mediaPlayer.start();
                break;

            case R.id.x1_yahtamilu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yahtamilu);
                mediaPlayer.start();
                break;
            case R.id.x1_yamtax1inu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yamtahinu);
                mediaPlayer.start();
                break;
            case R.id.x1_muhsin:
                mediaPlayer = MediaPlayer.create(this, R.raw.mux1sin);
                mediaPlayer.start();
                break;
            case R.id.x1_imtax1ana:
                mediaPlayer = MediaPlayer.create(this, R.raw.imtax1ana);
                mediaPlayer.start();
                break;
            case R.id.x1_x1asan:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1asan);
                mediaPlayer.start();
                break;
            case R.id.x1_x1asab:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1asab);
                mediaPlayer.start();
                break;
            case R.id.x1_ix1tamala:
                mediaPlayer = MediaPlayer.create(this, R.raw.ix1tamala);
                mediaPlayer.start();
                break;
            case R.id.x1_ix1ranjama:
                mediaPlayer = MediaPlayer.create(this, R.raw.ihranjama);
                mediaPlayer.start();
                break;
            case R.id.x1_x1ai:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1ai);
                mediaPlayer.start();
                break;
            case R.id.x1_x1aj:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1aj);
                mediaPlayer.start();
                break;
            case R.id.x1_yax1ranjimu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yahranjimu);
                mediaPlayer.start();
                break;
            case R.id.x1_x1il:
                mediaPlayer = MediaPlayer.create(this, R.raw.x1il);
                mediaPlayer.start();
                break;

        }
        // When the id matches no case, the field is still null from releaseMP, so the method stops
        // before attaching the listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(X1a1.this);
    }

    private void releaseMP() {
        // Освобождаем ресурсы, привязанные к объекту медиаплеера. Мы закончили играть аудио.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                // Clearing the field after release keeps a freed player from being touched again.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is only logged. The player is not released until another sound plays or the
        // activity is destroyed.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held when the screen is destroyed, which also ends an
        // unfinished sound.
        releaseMP();
    }
}
