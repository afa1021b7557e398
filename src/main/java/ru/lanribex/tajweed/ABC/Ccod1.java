/*
 * An Android screen that maps taps on its views to short audio clips, shows an image dialog and a
 * text dialog, and opens a drawing screen whose result path is shown as a toast. onCreate sets the
 * layout, attaches listeners to the image button, the dialog button and the draw button, and
 * enables the up arrow. Every clip request passes through onClickStartCcod, which calls releaseMP
 * before creating a fresh player, so the mediaPlayer field holds at most one live player.
 * onDestroy performs the final release, and REQ_DRAWING links the drawing launch to
 * onActivityResult.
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

public class Ccod1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * The single player shared by onClickStartCcod, releaseMP and onDestroy. It is null before the
     * first clip and after any release.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    Button button;
    ImageButton imageButton;
    /**
     * Identifies the drawing request so onActivityResult can tell its result from others.
     */
    private final int REQ_DRAWING = 10001;

    /**
     * The layout must be set first, since every findViewById below depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ccod);
        imageButton = findViewById(R.id.imageViewCcod);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed here is imageViewCcod, so the ssod clip begins before the image
                // dialog is built.
                onClickStartCcod(v);
                new MaDialogImage.Builder(Ccod1.this)
                        .setImage(R.drawable.ccod)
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
                // Text dialog built from string resources and a fixed drawable, with one button
                // whose listener is empty.
                new MaDialog.Builder(Ccod1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bccod))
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
                // Opens the drawing screen for a result tagged with REQ_DRAWING. The toast flag
                // and the value 5 are handed to the library unchanged.
                DrawingActivityBuilder.getInstance(Ccod1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if no action bar exists. When one exists, the up arrow it enables
        // is handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Only a RESULT_OK return for REQ_DRAWING is handled. Any other combination is ignored after
     * the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            // The path saved by the drawing screen arrives in the "DrawingPath" extra and is
            // echoed in a long toast.
            String imagePath = result.getStringExtra("DrawingPath");
            Toast.makeText(this, imagePath, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every menu item, the up arrow included, leads back. Returning true tells the framework the
     * item was handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Chooses a raw clip by the tapped view's id after releasing any earlier player. Example: a
     * tap on cc_facc releases the old player, plays raw facc, and then sets this activity as the
     * completion listener. An id with no case leaves the field null after releaseMP, so the method
     * returns at the null check and nothing plays.
     */
    public void onClickStartCcod(View v) {
        releaseMP();
        switch (v.getId()) {
            case R.id.imageViewCcod:
                // The image view's id and its clip name differ: imageViewCcod plays raw ssod.
                mediaPlayer = MediaPlayer.create(this, R.raw.ssod);
                mediaPlayer.start();
                break;
            case R.id.imageButtonCca:
                mediaPlayer = MediaPlayer.create(this, R.raw.cco);
                mediaPlayer.start();
                break;
            case R.id.imageButtonCci:
                mediaPlayer = MediaPlayer.create(this, R.raw.cci);
                mediaPlayer.start();
                break;
            case R.id.imageButtonCcu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ccu);
                mediaPlayer.start();
                break;
            case R.id.cc_ccabar:
                mediaPlayer = MediaPlayer.create(this, R.raw.ccabar);
                mediaPlayer.start();
                break;
            case R.id.cc_qaccab:
                // Here the id is cc_qaccab but the resource is raw kxaccab, so a lookup by name
                // alone would miss it.
                mediaPlayer = MediaPlayer.create(this, R.raw.kxaccab);
                mediaPlayer.start();
                break;
            case R.id.cc_facc:
                mediaPlayer = MediaPlayer.create(this, R.raw.facc);
                mediaPlayer.start();
                break;
            case R.id.cc_baccar:
                mediaPlayer = MediaPlayer.create(this, R.raw.baccar);
                mediaPlayer.start();
                break;
            case R.id.cc_naccara:
                mediaPlayer = MediaPlayer.create(this, R.raw.naccara);
                mediaPlayer.start();
                break;
            case R.id.cc_istabccara:
                mediaPlayer = MediaPlayer.create(this, R.raw.istabccara);
                mediaPlayer.start();
                break;
            case R.id.cc_ccaraf:
                mediaPlayer = MediaPlayer.create(this, R.raw.ccaraf);
                mediaPlayer.start();
                break;
            case R.id.cc_safarccafar:
                // cc_safarccafar maps to raw safarccofar, so the spellings differ.
                mediaPlayer = MediaPlayer.create(this, R.raw.safarccofar);
                mediaPlayer.start();
                break;
            case R.id.cc_yastabcciru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastabcciru);
                mediaPlayer.start();
                break;
            case R.id.cc_yanccuru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yanccuru);
                mediaPlayer.start();
                break;
            case R.id.cc_ccif:
                mediaPlayer = MediaPlayer.create(this, R.raw.ccif);
                mediaPlayer.start();
                break;
            case R.id.cc_ccum:
                mediaPlayer = MediaPlayer.create(this, R.raw.ccum);
                mediaPlayer.start();
                break;
        }
        // Reached with null only when the switch matched nothing, because releaseMP already
        // cleared the field.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Gives the player's resources back. The field is cleared only if release returns normally,
     * and exceptions are printed instead of propagated.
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
     * Logs under LOG_TAG and nothing more. The player stays allocated until the next clip request
     * or onDestroy.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(LOG_TAG, "onCompletion");
    }

    /**
     * Frees the remaining player when the activity ends so no audio keeps playing afterwards.
     */
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }
}
