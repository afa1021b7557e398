/*
 * Shows a recitation screen for sura 81, with one button per verse clip and a recorder for the
 * user's own reading. Recorder wiring in init happens only after read, write and record-audio
 * permissions are all granted, either directly in onCreate or later from the permission result.
 * The record toggle, timer label and play button share one AudioRecorder and the filePath it
 * writes to. Verse taps go through onClicksura81, which frees the previous MediaPlayer before
 * creating the next, and onClick, onPause and onDestroy all act on that single mediaPlayer field.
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
 * Acts as completion listener for every clip player it creates; the callback is empty, so a
 * finished clip is neither released nor replaced.
 */
public class Sura81Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Path of the user's take, assigned in init and handed to AudioPlayerDialog when playing back.
     */
    private String filePath;

    /**
     * Matched in onRequestPermissionsResult so that only this activity's request triggers init.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura81);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // init attaches listeners to the views found just above, so those lookups must come first.
        // With any permission missing, the buttons stay inert until the grant arrives.
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }
        ActionBar actionBar=getSupportActionBar();
        // Fails with NullPointerException when no action bar is present; otherwise it enables the
        // up arrow.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Any selected menu item acts as back, whatever its id.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
    private void init() {
        // Same file name in the same cache directory as Sura80Activity, so a take from either
        // screen overwrites the other's.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        // One recorder per init call; both buttons and both listeners read its state.
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecord decides whether this press starts or stops recording, and the icon is
                // switched to stop or microphone to match.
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


        // The amplitude callback receives values but does nothing with them.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int maxAmplitude) {

            }
        }, 50);


        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeCount) {
                // Formats elapsed milliseconds as minutes and seconds in UTC, so no local offset
                // shifts the reading; for example, 9000 becomes 00:09.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedTime = simpleDateFormat.format(timeCount);
                timeCountText.setText(formattedTime);
            }
        });


        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must agree, a saved take and no recording in progress, before the
                // dialog opens; otherwise a toast prompts the user to record.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    //PLAY
                    new AudioPlayerDialog(Sura81Activity.this, filePath).show();
                } else {
                    Toast.makeText(Sura81Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    private boolean isPermission() {
        // All three grants are required; one denial makes this false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Skipped when everything is already granted, so repeated calls do not raise a prompt for
        // nothing.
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
        // The live permission state is checked again. If it is still incomplete, a new request is
        // made only when the system reports a rationale for at least one requested permission.
        // After a denial marked do-not-ask-again no prompt appears, and init never runs on this
        // screen.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                init();
            } else {
                // The first permission needing a rationale triggers one new request, and the loop
                // stops so only one prompt is raised.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }




    /**
     * The only clip player this activity holds; each verse tap replaces it and each release sets
     * it to null.
     */
    MediaPlayer mediaPlayer;


    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    public void onClicksura81(View v) {

        // Freeing the old player before the switch means a tap on a new verse cuts off the
        // previous one.
        releaseMP();


        // imageButton12 plays the basmala; button438 to button466 play sura81_01 to sura81_29 in
        // the same order. Any other id leaves the field null.
        switch (v.getId()) {

            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button438:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_01);
                mediaPlayer.start();
                break;
            case R.id.button439:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_02);
                mediaPlayer.start();
                break;
            case R.id.button440:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_03);
                mediaPlayer.start();
                break;
            case R.id.button441:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_04);
                mediaPlayer.start();
                break;
            case R.id.button442:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_05);
                mediaPlayer.start();
                break;
            case R.id.button443:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_06);
                mediaPlayer.start();
                break;
            case R.id.button444:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_07);
                mediaPlayer.start();
                break;
            case R.id.button445:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_08);
                mediaPlayer.start();
                break;
            case R.id.button446:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_09);
                mediaPlayer.start();
                break;
            case R.id.button447:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_10);
                mediaPlayer.start();
                break;
            case R.id.button448:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_11);
                mediaPlayer.start();
                break;
            case R.id.button449:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_12);
                mediaPlayer.start();
                break;
            case R.id.button450:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_13);
                mediaPlayer.start();
                break;
            case R.id.button451:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_14);
                mediaPlayer.start();
                break;
            case R.id.button452:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_15);
                mediaPlayer.start();
                break;
            case R.id.button453:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_16);
                mediaPlayer.start();
                break;
            case R.id.button454:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_17);
                mediaPlayer.start();
                break;
            case R.id.button455:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_18);
                mediaPlayer.start();
                break;
            case R.id.button456:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_19);
                mediaPlayer.start();
                break;
            case R.id.button457:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_20);
                mediaPlayer.start();
                break;
            case R.id.button458:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_21);
                mediaPlayer.start();
                break;
            case R.id.button459:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_22);
                mediaPlayer.start();
                break;
            case R.id.button460:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_23);
                mediaPlayer.start();
                break;
            case R.id.button461:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_24);
                mediaPlayer.start();
                break;
            case R.id.button462:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_25);
                mediaPlayer.start();
                break;
            case R.id.button463:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_26);
                mediaPlayer.start();
                break;
            case R.id.button464:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_27);
                mediaPlayer.start();
                break;
            case R.id.button465:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_28);
                mediaPlayer.start();
                break;
            case R.id.button466:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura81_29);
                mediaPlayer.start();
                break;

        }


        // A null player here means no case matched, so no completion listener is attached.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    /**
     * Pause works only while playing and resume only while not playing; with no player held, both
     * buttons do nothing.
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
     * The reference is nulled only after a successful release; on an exception the stack trace is
     * printed and the field keeps the old player.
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
        // Frees any remaining clip player once the activity is torn down.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the clip, so playback never continues in the background, and
        // returning requires a new verse tap.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
