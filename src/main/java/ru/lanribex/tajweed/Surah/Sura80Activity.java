/*
 * Plays per-verse audio clips and lets the user record and replay their own recitation on one
 * screen. onCreate binds the recorder views, then calls init only once read, write and
 * record-audio permissions are all granted; otherwise init waits for the permission result. init
 * wires an AudioRecorder to a record toggle, a timer label and a play button that opens the saved
 * take in an AudioPlayerDialog. onClicksura80 releases any current MediaPlayer before creating one
 * for the chosen raw clip, so the mediaPlayer field holds at most one player. onClick pauses or
 * resumes that player, and onPause and onDestroy release it.
 */
package ru.lanribex.tajweed.Surah;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Implements OnCompletionListener so each clip player made in onClicksura80 can report its end to
 * this activity; the handler does nothing.
 */
public class Sura80Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Recording target, set only in init; it stays null until all permissions are granted, and the
     * play button reads it when opening the player dialog.
     */
    private String filePath;

    /**
     * Tags the permission request so that onRequestPermissionsResult acts only on its own answer;
     * any other request code is ignored there.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before init runs, because the listeners that init attaches
        // use these fields.
        setContentView(R.layout.sura80);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // Recorder setup waits for permissions. If any of the three is missing, init runs later
        // from onRequestPermissionsResult, and until then the record and play buttons have no
        // listeners.
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }
        ActionBar actionBar=getSupportActionBar();
        // Throws NullPointerException if the theme provides no action bar; otherwise it shows the
        // up arrow handled below.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Every menu item, including the up arrow, is treated as a back press, so this screen closes
     * instead of opening a parent.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
    private void init() {
        // The recording goes to a fixed name in the app's external cache directory, so each new
        // take replaces the last one; Sura81Activity uses the same path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        // Declared final so the anonymous listeners below can capture it; its isRecord and isSave
        // flags drive both buttons.
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the recorder's isRecord flag, so the icon shows stop while
                // recording and the microphone otherwise, switching on each state change.
                if (!audioRecorder.isRecord) {
                    //START RECORD
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    //STOP RECORD
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });


        // Amplitude updates are registered, but the callback body ignores each value.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int maxAmplitude) {

            }
        }, 50);


        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeCount) {
                // A new formatter is made on each tick. With UTC and the mm:ss pattern the count
                // is read as milliseconds, so 75000 shows as 01:15. Minutes are minute-of-hour, so
                // 3675000 (1 h 1 min 15 s) also shows 01:15.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedTime = simpleDateFormat.format(timeCount);
                timeCountText.setText(formattedTime);
            }
        });


        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is offered only after a take has been saved and while no recording is
                // in progress; otherwise a long toast with the record string appears.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    //PLAY
                    new AudioPlayerDialog(Sura80Activity.this, filePath).show();
                } else {
                    Toast.makeText(Sura80Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * True only when all three permissions are granted; the checks stop at the first missing one.
     */
    private boolean isPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The guard turns a call with everything already granted into a no-op; otherwise all three
     * permissions are requested together under REQUEST_CODE.
     */
    private void requestPermissions() {
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            }, REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant array is not read. The live state is checked again instead. If any permission
        // is still missing, the request is raised again while the system still shows the prompt,
        // so the user is prompted again after each denial.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                init();
            } else {
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }




    /**
     * Clip player for the latest verse button. It is null when none is held, after a release, or
     * when the clicked id matched no case.
     */
    MediaPlayer mediaPlayer;


    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    public void onClicksura80(View v) {

        // Releasing first stops any clip still playing, so two verses never overlap and the old
        // player is freed before a new one is made.
        releaseMP();


        // Each listed id maps to one raw clip: imageButton12 to the basmala, button467 to
        // button498 to sura80_01 to sura80_32, and button567 to button576 to sura80_33 to
        // sura80_42. An unlisted id leaves mediaPlayer null.
        switch (v.getId()) {

            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button467:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_01);
                mediaPlayer.start();
                break;
            case R.id.button468:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_02);
                mediaPlayer.start();
                break;
            case R.id.button469:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_03);
                mediaPlayer.start();
                break;
            case R.id.button470:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_04);
                mediaPlayer.start();
                break;
            case R.id.button471:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_05);
                mediaPlayer.start();
                break;
            case R.id.button472:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_06);
                mediaPlayer.start();
                break;
            case R.id.button473:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_07);
                mediaPlayer.start();
                break;
            case R.id.button474:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_08);
                mediaPlayer.start();
                break;
            case R.id.button475:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_09);
                mediaPlayer.start();
                break;
            case R.id.button476:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_10);
                mediaPlayer.start();
                break;
            case R.id.button477:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_11);
                mediaPlayer.start();
                break;
            case R.id.button478:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_12);
                mediaPlayer.start();
                break;
            case R.id.button479:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_13);
                mediaPlayer.start();
                break;
            case R.id.button480:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_14);
                mediaPlayer.start();
                break;
            case R.id.button481:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_15);
                mediaPlayer.start();
                break;
            case R.id.button482:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_16);
                mediaPlayer.start();
                break;
            case R.id.button483:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_17);
                mediaPlayer.start();
                break;
            case R.id.button484:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_18);
                mediaPlayer.start();
                break;
            case R.id.button485:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_19);
                mediaPlayer.start();
                break;
            case R.id.button486:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_20);
                mediaPlayer.start();
                break;
            case R.id.button487:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_21);
                mediaPlayer.start();
                break;
            case R.id.button488:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_22);
                mediaPlayer.start();
                break;
            case R.id.button489:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_23);
                mediaPlayer.start();
                break;
            case R.id.button490:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_24);
                mediaPlayer.start();
                break;
            case R.id.button491:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_25);
                mediaPlayer.start();
                break;
            case R.id.button492:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_26);
                mediaPlayer.start();
                break;
            case R.id.button493:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_27);
                mediaPlayer.start();
                break;
            case R.id.button494:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_28);
                mediaPlayer.start();
                break;
            case R.id.button495:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_29);
                mediaPlayer.start();
                break;
            case R.id.button496:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_30);
                mediaPlayer.start();
                break;
            case R.id.button497:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_31);
                mediaPlayer.start();
                break;
            case R.id.button498:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_32);
                mediaPlayer.start();
                break;
            case R.id.button567:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_33);
                mediaPlayer.start();
                break;
            case R.id.button568:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_34);
                mediaPlayer.start();
                break;
            case R.id.button569:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_35);
                mediaPlayer.start();
                break;
            case R.id.button570:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_36);
                mediaPlayer.start();
                break;
            case R.id.button571:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_37);
                mediaPlayer.start();
                break;
            case R.id.button572:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_38);
                mediaPlayer.start();
                break;
            case R.id.button573:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_39);
                mediaPlayer.start();
                break;
            case R.id.button574:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_40);
                mediaPlayer.start();
                break;
            case R.id.button575:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_41);
                mediaPlayer.start();
                break;
            case R.id.button576:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura80_42);
                mediaPlayer.start();
                break;
        }


        // Reached with a null player when the clicked view matched no case, because releaseMP has
        // just cleared the field.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    /**
     * Pause and resume for the current clip. With no player held, as before any verse is chosen or
     * after onPause, clicks are ignored. The isPlaying checks stop a second press from pausing or
     * starting twice.
     */
    public void onClick(View v) {

        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.btnPausef93:
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                break;
            case R.id.buttonres93:
                if (!mediaPlayer.isPlaying()) mediaPlayer.start();
                break;
        }
    }


    /**
     * The field is cleared only after release succeeds. If release throws, the trace is printed
     * and the old reference stays.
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
    protected void onDestroy() {
        super.onDestroy();

        // Frees any clip player still held once the activity is torn down.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground. On return the
        // user must tap a verse again, and pause or resume does nothing until then.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
