/*
 * Runs the Alif letter screen. Tapping the Alif image calls onClickStartAlif to play its sound and
 * then opens an enlarged image dialog. A draw button opens a drawing screen with request code
 * REQ_DRAWING, and an info button shows a text dialog. Only one MediaPlayer is held at a time, in
 * mediaPlayer: releaseMP frees it before each new sound and again in onDestroy.
 */
package ru.lanribex.tajweed.ABC;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.chillibits.drawingactivity.DrawingActivityBuilder;

import java.util.Objects;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.madialog.MaDialog;
import ru.lanribex.tajweed.madialog.MaDialogImage;
import ru.lanribex.tajweed.madialog.MaDialogListener;

public class Alif1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Tag under which onCompletion logs.
     */
    final String LOG_TAG = "myLogs";
    /**
     * Null when no sound is loaded; releaseMP sets it back to null after releasing it.
     */
    MediaPlayer mediaPlayer;
    Button button;
    ImageButton imageButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhrajalif);
        imageButton = findViewById(R.id.imageViewAlif);

        // Tapping the Alif image plays its sound and shows an enlarged image dialog; its button
        // only closes the dialog.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound starts before the dialog is built, so it plays while the dialog is on
                // screen.
                onClickStartAlif(v);
                new MaDialogImage.Builder(Alif1.this)
                        .setImage(R.drawable.alif)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }

            });
        Button buttondraw = findViewById(R.id.buttondraw);
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder gets this activity as context, and REQ_DRAWING (10001) is passed as
                // the request code of the launch.
                DrawingActivityBuilder.getInstance(Alif1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(Alif1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Balif))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        }).build();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
    /**
     * An instance field set when the object is constructed, so the draw listener built in onCreate
     * sees 10001 even though the declaration comes later in the file.
     */
    private final int REQ_DRAWING = 10001;
    /**
     * Setting the field to null after release makes a second call, such as onDestroy after a
     * click, do nothing; an exception from release is printed and swallowed.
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
    public void onClickStartAlif(View view) {
        // Freeing the old player first keeps one player alive at a time and cuts off any sound
        // still playing.
        releaseMP();
        // An id that matches none of the four cases leaves mediaPlayer null, because releaseMP has
        // already cleared it.
        switch (view.getId()) {
            case R.id.imageViewAlif:
                mediaPlayer = MediaPlayer.create(this, R.raw.alif);
                mediaPlayer.start();
                break;
            case R.id.alif_u:
                mediaPlayer = MediaPlayer.create(this, R.raw.u);
                mediaPlayer.start();
                break;
            case R.id.alif_a:
                mediaPlayer = MediaPlayer.create(this, R.raw.a);
                mediaPlayer.start();
                break;
            case R.id.alif_i:
                mediaPlayer = MediaPlayer.create(this, R.raw.i);
                mediaPlayer.start();
                break;
        }
        // Returns for ids that matched no case, so no listener is set when there is no player.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The callback only logs; the finished player stays allocated until the next click or
        // onDestroy.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }
}
