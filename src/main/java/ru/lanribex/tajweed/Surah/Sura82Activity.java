/*
 * Shows one sura's verse screen: each verse button plays a bundled audio clip through a single
 * shared MediaPlayer, and separate pause and resume buttons act on whichever clip was loaded last.
 * A recorder area lets the user record their own reading and replay it in a dialog, but its
 * buttons are wired only by init. init runs once storage and microphone permissions are all
 * granted, either at creation or when the permission prompt returns. The player is released before
 * each new clip, when the activity pauses and when it is destroyed, so the field is null whenever
 * nothing is loaded.
 */
package ru.lanribex.tajweed.Surah;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.Recorder.Utility.AudioRecorder;
import ru.lanribex.tajweed.Recorder.Utility.MaxAmplitudeListener;
import ru.lanribex.tajweed.Recorder.Utility.TimerUpdateListener;

public class Sura82Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult, so only the
     * answer to this request can trigger init.
     */
    private static final int REQUEST_CODE = 345;
    /**
     * Holds at most one player. It is null before the first clip, after a view id with no clip,
     * and after any release. It is package-private, and the pause and resume buttons act on the
     * same instance the verse buttons created.
     */
    MediaPlayer mediaPlayer;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Set only by init. Sura83Activity builds the identical path, so both screens record to and
     * replay the same cache file name.
     */
    private String filePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before the permission check because init attaches listeners to them.
        // While permission is pending, the record and play buttons have no listeners and do
        // nothing.
        setContentView(R.layout.sura82);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        if(isPermission()){
            init();
        }else{
            requestPermissions();
        }

        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar; otherwise the up arrow is shown and handled
        // by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, goes back; returning true marks the selection as
        // handled.
        onBackPressed();
        return true;
    }

    private void init() {
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // The recorder is a local captured by the listeners below, so each call to init builds a
        // new one. Its isRecord and isSave flags are the only state the record and play buttons
        // share.
        AudioRecorder audioRecorder = new AudioRecorder(Sura82Activity.this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the recorder's own flag rather than on the icon, and the icon follows
                // the flag: the mic means idle and the stop sign means recording.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });

        // Amplitude readings are received but ignored; only the elapsed time reaches the screen.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int max) {
            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeMillis) {
                // The mm:ss pattern wraps at one hour, so 3,725,000 ms shows as "02:05". The
                // format uses UTC, so the device's time zone offset does not shift the minutes.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = simpleDateFormat.format(timeMillis);
                timeCountText.setText(timeText);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is offered only once something was saved and recording has stopped.
                // Pressing play mid-recording or before any recording shows the R.string.record
                // message instead.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    new AudioPlayerDialog(Sura82Activity.this, filePath).show();
                } else {
                    Toast.makeText(Sura82Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private boolean isPermission(){
        // The && chain short-circuits at the first missing permission; all three must be granted
        // for init to run.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&  (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&  (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Rechecks first, so calling this when everything is granted shows no prompt. Otherwise
        // all three permissions are requested together, even if only one is missing.
        if(!isPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the user denies, the request is made again right away, and this repeats until
        // everything is granted. Once the system stops showing the prompt for every refused
        // permission, no request is made, since it would come back here at once unchanged.
        if ((requestCode == REQUEST_CODE)) {
            // Reads the live permission state instead of grantResults, so the decision covers all
            // three permissions even if the results array comes back empty after a cancelled
            // prompt.
            if (isPermission()) {
                init();
            } else {
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // The break keeps this to at most one new request per result, however many
                        // permissions could still be prompted for.
                        requestPermissions();
                        break;
                    }
            }
        }
    }


    public void onClicksura82(View v) {


        // Releasing first stops any clip that is playing, so two verses never overlap, and it
        // leaves the field null for the check after the switch.
        releaseMP();
        switch (v.getId()) {
            // Button ids 419 to 437 map in order to clips 01 to 19. For example, button425 plays
            // sura82_07, since 425 − 419 + 1 = 7. imageButton12 plays the shared basmala clip.
            case R.id.button419:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_01);
                mediaPlayer.start();
                break;
            case R.id.button420:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_02);
                mediaPlayer.start();
                break;
            case R.id.button421:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_03);
                mediaPlayer.start();
                break;
            case R.id.button422:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_04);
                mediaPlayer.start();
                break;
            case R.id.button423:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_05);
                mediaPlayer.start();
                break;
            case R.id.button424:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_06);
                mediaPlayer.start();
                break;
            case R.id.button425:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_07);
                mediaPlayer.start();
                break;
            case R.id.button426:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_08);
                mediaPlayer.start();
                break;
            case R.id.button427:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_09);
                mediaPlayer.start();
                break;
            case R.id.button428:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_10);
                mediaPlayer.start();
                break;
            case R.id.button429:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_11);
                mediaPlayer.start();
                break;
            case R.id.button430:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_12);
                mediaPlayer.start();
                break;
            case R.id.button431:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_13);
                mediaPlayer.start();
                break;
            case R.id.button432:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_14);
                mediaPlayer.start();
                break;
            case R.id.button433:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_15);
                mediaPlayer.start();
                break;
            case R.id.button434:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_16);
                mediaPlayer.start();
                break;
            case R.id.button435:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_17);
                mediaPlayer.start();
                break;
            case R.id.button436:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_18);
                mediaPlayer.start();
                break;
            case R.id.button437:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura82_19);
                mediaPlayer.start();
                break;
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            default:
                break;
        }
        // A view id matching no case leaves the field null after releaseMP, so no listener is
        // registered.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        // The field is null when no clip has been chosen yet or after onPause released the player;
        // then both buttons do nothing.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.btnPausef93:
                // The isPlaying checks mean pause goes only to a playing player and start only to
                // one that is not. A clip paused at 3 s resumes from 3 s, and after a clip has
                // finished, resume plays it again from the start.
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();

                break;
            case R.id.buttonres93:
                if (!mediaPlayer.isPlaying()) mediaPlayer.start();

                break;
            default:
                break;

        }
    }

    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                // If release throws, the trace is printed and the field keeps its reference.
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause usually runs first and has already cleared the field, in which case this does
        // nothing.
        releaseMP();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released directly rather than through releaseMP, so an exception here is not caught.
        // Leaving the screen stops playback, and pause and resume do nothing until a verse is
        // tapped again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
