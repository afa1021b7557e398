/*
 * Lesson screen that plays three bundled audio clips and lets the user record their own voice and
 * replay it. The record and play buttons are wired in init only once read storage, write storage
 * and microphone permissions are all granted, either straight from onCreate or later from
 * onRequestPermissionsResult; until then those buttons do nothing. One MediaPlayer field is shared
 * by the clip, pause and resume handlers, and it is released before each new clip, in onPause and
 * in onDestroy.
 */
package ru.lanribex.tajweed.Tajweed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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

public class Tajweed001 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {


    /**
     * Ties the permission request to its callback; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE = 345;
    final String LOG_TAG = "myLogs";
    private TextView timeCountText;
    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private String filePath;
    /**
     * Null whenever no clip is loaded; each handler checks for null before using it.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tajweed_001);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected turns into Back.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {

        // One fixed path in the app's external cache directory is given both to the recorder and
        // to the playback dialog, so the dialog plays whatever the recorder last wrote there.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button toggles on the recorder's isRecord flag, showing a stop icon
                // while recording and a mic icon otherwise.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);

                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);

                }
            }
        });

        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int amplitude) {

            }
        }, 50);


        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long time) {
                // The value is formatted as milliseconds in UTC, so no local time-zone offset
                // shifts it. For example, 75000 shows as 01:15, and because hours are not shown,
                // 3675000 also shows as 01:15.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                final String formatTime = format.format(time);
                timeCountText.setText(formatTime);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Playback opens only when a recording has been saved and none is running;
                // otherwise a long toast with the record string is shown.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog(Tajweed001.this, filePath);
                    audioPlayerDialog.show();
                } else {
                    Toast.makeText(Tajweed001.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private boolean isPermission() {
        // True only when all three permissions are granted; if any one is missing, onCreate goes
        // to requestPermissions instead of init.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);

    }

    private void requestPermissions() {
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                    }, REQUEST_CODE);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying another request code are ignored.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                init();
            } else {
                // When access is still incomplete, the request is repeated only if some permission
                // can still show a rationale. Once the user has refused for good, no further
                // request is made and init never runs during this visit.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }

    public void onClickStart1(View v) {
        // Releasing first stops any clip already playing, so tapping a second clip button replaces
        // the first instead of overlapping it.
        releaseMP();
        switch (v.getId()) {
            case R.id.play_buttonatmadda:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.hmadda1);
                mediaPlayer.start();
                break;
            case R.id.play_buttonmadda2:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.hmadda2);
                mediaPlayer.start();
                break;
            case R.id.play_buttonmadda3:
                Log.d(LOG_TAG, "start Raw3");
                mediaPlayer = MediaPlayer.create(this, R.raw.hmadda3);
                mediaPlayer.start();
                break;
        }
        // An id that matched no case leaves mediaPlayer null after releaseMP, so the completion
        // listener is set only when a clip was created.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        if (mediaPlayer == null) return;
        // pauseTaj1 pauses a playing clip and stop_buttonmadda starts a paused one again from
        // where it stopped. Both do nothing before a clip is chosen or after onPause has released
        // it.
        switch (v.getId()) {
            case R.id.pauseTaj1:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.stop_buttonmadda:
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    private void releaseMP() {
        // The field is set to null after release so that later handlers see no player; calling
        // this again does nothing once the field is null.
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
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops and frees the clip; when the user returns, the pause and
        // resume buttons do nothing until a clip button is tapped again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only logs; the player stays loaded until the next clip, onPause or onDestroy releases
        // it.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally released the player already, and releaseMP skips a null field.
        releaseMP();
    }


}
