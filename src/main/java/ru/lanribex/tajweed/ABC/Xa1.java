/*
 * Backs a lesson screen with three controls. Tapping the main image plays a recording and pops up
 * an image dialog, a dialog button shows a titled info dialog, and a draw button opens a drawing
 * screen whose saved path is toasted on return. All sounds go through onClickStartXa, which
 * releases the previous MediaPlayer before making the next one, so the mediaPlayer field holds at
 * most one player. That player is released again on the next play or in onDestroy.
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

public class Xa1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Current sound player. It is null until the first play and again after each releaseMP call.
     */
    MediaPlayer mediaPlayer;
    ImageButton imageButton;
    Button button;

    final String LOG_TAG = "myLogs";
    /**
     * Tag sent with the drawing request and compared in onActivityResult to pick out its reply.
     */
    private final int REQ_DRAWING = 10001;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_xo);
        imageButton = findViewById(R.id.imageViewXa);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartXa(view);
                new MaDialogImage.Builder(Xa1.this)
                        .setImage(R.drawable.xo)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // The dialog's button listener performs no action of its own.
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
                new MaDialog.Builder(Xa1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bxa))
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
                // Launches the drawing screen for a result under REQ_DRAWING, so its reply can be
                // told apart in onActivityResult.
                DrawingActivityBuilder.getInstance(Xa1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws here at once when the theme supplies no action bar, instead of
        // failing on a null call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for REQ_DRAWING and toasts the DrawingPath extra. Cancelled or
        // unrelated results are dropped.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is handled as back, and returning true consumes
        // it.
        onBackPressed();
        return true; }


    public void onClickStartXa(View view) {
        // Releasing before the switch stops a sound still playing, so taps never layer sounds. It
        // leaves the field null for an id with no case.
        releaseMP();
        // Each id selects one raw clip, and the clip name can differ from the id. For example,
        // imageViewXa plays R.raw.xa1, imageButtonXa plays R.raw.xo, and x_xab plays R.raw.xab.
        switch (view.getId()) {

            case R.id.imageViewXa:
                mediaPlayer = MediaPlayer.create(this, R.raw.xa1);
                mediaPlayer.start();
                break;
            case R.id.imageButtonXa:
                mediaPlayer = MediaPlayer.create(this, R.raw.xo);
                mediaPlayer.start();
                break;
            case R.id.imageButtonXu:
                mediaPlayer = MediaPlayer.create(this, R.raw.xu);
                mediaPlayer.start();
                break;
            case R.id.imageButtonXi:
                mediaPlayer = MediaPlayer.create(this, R.raw.xi);
                mediaPlayer.start();
                break;

            case R.id.x_istaxraja:
                mediaPlayer = MediaPlayer.create(this, R.raw.istaxraja);
                mediaPlayer.start();
                break;
            case R.id.x_istaxbara:
                mediaPlayer = MediaPlayer.create(this, R.raw.istaxbara);
                mediaPlayer.start();
                break;
            case R.id.x_xaraja:
                mediaPlayer = MediaPlayer.create(this, R.raw.xaraja);
                mediaPlayer.start();
                break;
            case R.id.x_xairu:
                mediaPlayer = MediaPlayer.create(this, R.raw.xairu);
                mediaPlayer.start();
                break;
            case R.id.x_yastaxbiru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastaxbiru);
                mediaPlayer.start();
                break;
            case R.id.x_xal:
                mediaPlayer = MediaPlayer.create(this, R.raw.xal);
                mediaPlayer.start();
                break;
            case R.id.x_axraja:
                mediaPlayer = MediaPlayer.create(this, R.raw.axraja);
                mediaPlayer.start();
                break;
            case R.id.x_xabar:
                mediaPlayer = MediaPlayer.create(this, R.raw.xabar);
                mediaPlayer.start();
                break;
            case R.id.x_maxraj:
                mediaPlayer = MediaPlayer.create(this, R.raw.maxraj);
                mediaPlayer.start();
                break;
            case R.id.x_maxbir:
                mediaPlayer = MediaPlayer.create(this, R.raw.maxbir);
                mediaPlayer.start();
                break;
            case R.id.x_xab:
                mediaPlayer = MediaPlayer.create(this, R.raw.xab);
                mediaPlayer.start();
                break;
            case R.id.x_xashab:
                mediaPlayer = MediaPlayer.create(this, R.raw.xashab);
                mediaPlayer.start();
                break;

        }
        // An unmatched id leaves the field null after releaseMP, so the method returns before
        // setting the completion listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(Xa1.this);
    }

    private void releaseMP() {
        // Освобождаем ресурсы, привязанные к объекту медиаплеера. Мы закончили играть аудио.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                // The field is set to null after release so no later call uses the freed player.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion only logs. The finished player is kept until the next play or onDestroy frees
        // it.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees any remaining player while the activity is destroyed, which also stops a sound
        // that is still playing.
        releaseMP();
    }
}
