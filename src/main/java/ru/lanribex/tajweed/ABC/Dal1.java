/*
 * An Android screen that plays short audio clips for tapped views, shows an image dialog and a
 * text dialog, and launches a drawing screen whose saved file path is reported in a toast.
 * onCreate wires listeners on the image view, the dialog button and the draw button, then enables
 * the action bar's up arrow. onClickStartDal is the single entry for playback: it calls releaseMP
 * and then creates a new player, so only one clip is ever held in mediaPlayer. onDestroy releases
 * that player, and onActivityResult reacts to the drawing request identified by REQ_DRAWING.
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

public class Dal1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Holds the current clip's player. It is cleared by releaseMP and refilled by each matching
     * case in onClickStartDal.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    ImageButton imageButton;
    /**
     * Request code for the drawing launch. The same constant filters results in onActivityResult.
     */
    private final int REQ_DRAWING = 10001;
    Button button;

    /**
     * The layout is set before any view lookup, since findViewById would find nothing without it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_dal);
        imageButton = findViewById(R.id.imageViewDal);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passed view is imageViewDal, which the switch maps to raw dal, so that clip
                // plays and then the image dialog is built.
                onClickStartDal(v);
                new MaDialogImage.Builder(Dal1.this)
                        .setImage(R.drawable.dal)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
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
            public void onClick(View v) {
                // Text dialog built from string resources and a fixed image, with one button whose
                // listener does nothing.
                new MaDialog.Builder(Dal1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bdal))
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
                // Launches drawing for a result carrying REQ_DRAWING. The toast flag and the value
                // 5 are passed through as given.
                DrawingActivityBuilder.getInstance(Dal1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the activity has no action bar. Otherwise it enables the
        // up arrow that onOptionsItemSelected turns into a back action.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Handles only a successful result of the drawing request. Other codes and cancelled results
     * leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            // The drawing's saved path is taken from the "DrawingPath" extra and shown in a long
            // toast.
            String imagePath = result.getStringExtra("DrawingPath");
            Toast.makeText(this, imagePath, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every menu item, including the up arrow, triggers back navigation. Returning true consumes
     * the event.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Maps the tapped view's id to a raw clip, releasing the previous player first so clips never
     * overlap. Example: a tap on d_dum frees the old player, creates and starts raw dum, and then
     * registers the completion callback. An id with no case leaves the field null after releaseMP,
     * so the method exits at the null check without playing.
     */
    public void onClickStartDal(View v) {
        releaseMP();
        switch (v.getId()) {
            case R.id.imageViewDal:
                mediaPlayer = MediaPlayer.create(this, R.raw.dal);
                mediaPlayer.start();
                break;
            case R.id.d_zid:
                mediaPlayer = MediaPlayer.create(this, R.raw.zid);
                mediaPlayer.start();
                break;
            case R.id.d_ig1tadala:
                mediaPlayer = MediaPlayer.create(this, R.raw.ig1tadala);
                mediaPlayer.start();
                break;
            case R.id.d_duhnu:
                mediaPlayer = MediaPlayer.create(this, R.raw.duhnu);
                mediaPlayer.start();
                break;
            case R.id.d_rid:
                mediaPlayer = MediaPlayer.create(this, R.raw.rid);
                mediaPlayer.start();
                break;
            case R.id.d_yag1tadilu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yag1tadilu);
                mediaPlayer.start();
                break;
            case R.id.d_ushdud:
                mediaPlayer = MediaPlayer.create(this, R.raw.ushdud);
                mediaPlayer.start();
                break;
            case R.id.d_dahru:
                mediaPlayer = MediaPlayer.create(this, R.raw.dahru);
                mediaPlayer.start();
                break;
            case R.id.d_qad:
                // The id d_qad plays raw kxad, so the id and resource names differ here.
                mediaPlayer = MediaPlayer.create(this, R.raw.kxad);
                mediaPlayer.start();
                break;
            case R.id.d_dum:
                mediaPlayer = MediaPlayer.create(this, R.raw.dum);
                mediaPlayer.start();
                break;
            case R.id.d_dub:
                mediaPlayer = MediaPlayer.create(this, R.raw.dub);
                mediaPlayer.start();
                break;
            case R.id.d_duldul:
                mediaPlayer = MediaPlayer.create(this, R.raw.duldul);
                mediaPlayer.start();
                break;
            case R.id.d_duf:
                mediaPlayer = MediaPlayer.create(this, R.raw.duf);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDa:
                mediaPlayer = MediaPlayer.create(this, R.raw.da);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDi:
                mediaPlayer = MediaPlayer.create(this, R.raw.di);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDu:
                mediaPlayer = MediaPlayer.create(this, R.raw.du);
                mediaPlayer.start();
                break;
        }
        // Null only if no case matched, because releaseMP cleared the field just before the
        // switch.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Releases the player's resources. The field becomes null only when release succeeds, and any
     * exception is printed rather than rethrown.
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

    /**
     * Only writes a debug log. The finished player is not released here but at the next clip
     * request or in onDestroy.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(LOG_TAG, "onCompletion");
    }

    /**
     * Frees the last player as the activity is destroyed so audio cannot continue afterwards.
     */
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }
}
