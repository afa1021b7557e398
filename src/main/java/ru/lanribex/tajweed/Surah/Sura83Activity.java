/*
 * Shows one sura's verse screen: each verse button plays a bundled audio clip through a single
 * shared MediaPlayer, and separate pause and resume buttons act on the clip loaded last. A
 * recorder area lets the user record their own reading and replay it in a dialog. Its buttons get
 * listeners only from init, which runs once storage and microphone permissions are all granted,
 * either directly in onCreate or from the permission callback. The player is released before each
 * new clip, on pause and on destroy, so the field is null whenever nothing is loaded. The pause,
 * resume and basmala buttons use the same view ids as Sura82Activity, so its layout must define
 * those ids too.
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

public class Sura83Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Passed with the permission request and compared in onRequestPermissionsResult. The value
     * equals the one in Sura82Activity, which causes no clash because each activity receives only
     * the results of its own requests.
     */
    private static final int REQUEST_CODE = 345;
    /**
     * Holds at most one player. It is null before any clip, after a view id with no clip, and
     * after every release. It is package-private, and onClick acts on the same instance
     * onClicksura83 created.
     */
    MediaPlayer mediaPlayer;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Assigned only in init, to the same cache path Sura82Activity uses, so both screens record to
     * and replay one file name.
     */
    private String filePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before the permission branch because init attaches listeners to
        // them. Until permission is granted, the record and play buttons stay without listeners
        // and taps on them do nothing.
        setContentView(R.layout.sura83);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        if(isPermission()){
            init();
        }else{
            requestPermissions();
        }

        ActionBar actionBar = getSupportActionBar();
        // Throws if the activity's theme has no action bar; otherwise the up arrow appears and is
        // handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not just the up arrow, leads back; true is returned to mark it handled.
        onBackPressed();
        return true;
    }

    private void init() {
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // Each call to init creates a fresh recorder held only by the listeners below. Its
        // isRecord and isSave flags are the state the record and play buttons share.
        AudioRecorder audioRecorder = new AudioRecorder(Sura83Activity.this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the icon, decides the action; the icon is switched to match it:
                // the stop sign while recording, the mic when idle.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });

        // Amplitude updates arrive but are discarded; the screen shows only the timer.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int max) {
            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeMillis) {
                // mm:ss hides the hours, so 3,725,000 ms is shown as "02:05". Formatting uses UTC,
                // so the local time zone does not shift the minutes.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = simpleDateFormat.format(timeMillis);
                timeCountText.setText(timeText);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay requires a saved recording and no recording in progress. Pressing play
                // before recording or mid-recording shows the R.string.record message instead.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    new AudioPlayerDialog(Sura83Activity.this, filePath).show();
                } else {
                    Toast.makeText(Sura83Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private boolean isPermission(){
        // The && chain returns false at the first missing permission; init needs all three
        // granted.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&  (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&  (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Guarded by a fresh check, so no prompt appears when everything is granted. When anything
        // is missing, all three permissions are requested at once.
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
        // On any denial the request is repeated immediately, with no explanation to the user,
        // until the system stops showing the prompt for what is refused.
        if ((requestCode == REQUEST_CODE)) {
            // Uses the current grant state rather than grantResults, so a cancelled prompt with an
            // empty results array still ends in a correct decision.
            if (isPermission()) {
                init();
            } else {
                // Scans for any permission the system is still willing to prompt for. Once none
                // qualify, the method ends, and init and the recorder stay unavailable for this
                // activity instance.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // The break limits this to a single new request per callback.
                        requestPermissions();
                        break;
                    }
            }
        }
    }


    public void onClicksura83(View v) {


        // Releasing first stops the previous clip so verses never play over each other, and it
        // leaves the field null for the check after the switch.
        releaseMP();
        switch (v.getId()) {
            // Button ids 383 to 418 map in order to clips 01 to 36. For example, button400 plays
            // sura83_18, since 400 − 383 + 1 = 18. imageButton12 plays the shared basmala clip.
            case R.id.button383:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_01);
                mediaPlayer.start();
                break;
            case R.id.button384:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_02);
                mediaPlayer.start();
                break;
            case R.id.button385:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_03);
                mediaPlayer.start();
                break;
            case R.id.button386:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_04);
                mediaPlayer.start();
                break;
            case R.id.button387:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_05);
                mediaPlayer.start();
                break;
            case R.id.button388:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_06);
                mediaPlayer.start();
                break;
            case R.id.button389:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_07);
                mediaPlayer.start();
                break;
            case R.id.button390:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_08);
                mediaPlayer.start();
                break;
            case R.id.button391:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_09);
                mediaPlayer.start();
                break;
            case R.id.button392:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_10);
                mediaPlayer.start();
                break;
            case R.id.button393:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_11);
                mediaPlayer.start();
                break;
            case R.id.button394:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_12);
                mediaPlayer.start();
                break;
            case R.id.button395:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_13);
                mediaPlayer.start();
                break;
            case R.id.button396:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_14);
                mediaPlayer.start();
                break;
            case R.id.button397:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_15);
                mediaPlayer.start();
                break;
            case R.id.button398:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_16);
                mediaPlayer.start();
                break;
            case R.id.button399:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_17);
                mediaPlayer.start();
                break;
            case R.id.button400:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_18);
                mediaPlayer.start();
                break;
            case R.id.button401:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_19);
                mediaPlayer.start();
                break;
            case R.id.button402:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_20);
                mediaPlayer.start();
                break;
            case R.id.button403:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_21);
                mediaPlayer.start();
                break;
            case R.id.button404:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_22);
                mediaPlayer.start();
                break;
            case R.id.button405:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_23);
                mediaPlayer.start();
                break;
            case R.id.button406:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_24);
                mediaPlayer.start();
                break;
            case R.id.button407:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_25);
                mediaPlayer.start();
                break;
            case R.id.button408:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_26);
                mediaPlayer.start();
                break;
            case R.id.button409:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_27);
                mediaPlayer.start();
                break;
            case R.id.button410:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_28);
                mediaPlayer.start();
                break;
            case R.id.button411:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_29);
                mediaPlayer.start();
                break;
            case R.id.button412:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_30);
                mediaPlayer.start();
                break;
            case R.id.button413:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_31);
                mediaPlayer.start();
                break;
            case R.id.button414:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_32);
                mediaPlayer.start();
                break;
            case R.id.button415:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_33);
                mediaPlayer.start();
                break;
            case R.id.button416:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_34);
                mediaPlayer.start();
                break;
            case R.id.button417:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_35);
                mediaPlayer.start();
                break;
            case R.id.button418:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura83_36);
                mediaPlayer.start();
                break;
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            default:
                break;
        }
        // A view id matching no case leaves the field null after releaseMP, so no listener is set.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        // Null before any verse is tapped or after onPause released the player; both buttons then
        // do nothing.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.btnPausef93:
                // Pause is sent only while playing and start only while stopped. A clip paused at
                // 3 s resumes at 3 s, and once a clip has finished, resume plays it again from the
                // beginning.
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
                // The field is cleared only after release returns; if release throws, the trace is
                // printed and the reference stays.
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
        // onPause normally runs before this and has already cleared the field, in which case
        // nothing happens here.
        releaseMP();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released directly instead of through releaseMP, so an exception here is not caught.
        // Leaving the screen ends playback, and pause and resume do nothing until another verse is
        // tapped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
