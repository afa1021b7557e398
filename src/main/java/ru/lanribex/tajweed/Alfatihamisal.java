/*
 * Plays fixed audio clips from raw resources and lets the user record their own voice and play it
 * back. onCreate binds the views, then either wires the recorder at once through init or asks for
 * storage and microphone permissions and wires it from the permission callback once all three are
 * granted. The recorder buttons share one file path in the external cache directory: the mic
 * button toggles recording, and the play button opens a playback dialog only once a recording is
 * saved and not in progress. Clip playback keeps at most one MediaPlayer in a field, replaced on
 * each clip tap and released on pause or destroy.
 */
package ru.lanribex.tajweed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.Recorder.Utility.AudioRecorder;
import ru.lanribex.tajweed.Recorder.Utility.MaxAmplitudeListener;
import ru.lanribex.tajweed.Recorder.Utility.TimerUpdateListener;

/**
 * Implements the completion callback so the activity itself can be handed to every clip player it
 * creates.
 */
public class Alfatihamisal extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Passed with the permission request and matched in onRequestPermissionsResult, so only
     * answers to this request start the recorder.
     */
    private static final int REQUEST_CODE = 345;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Set in init and read by the play button's listener, so the recorder and the playback dialog
     * point at the same file; every recording uses this one path.
     */
    private String filePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so AppCompat can load vector drawables from resources when
        // views inflate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alfatihamisal);
         // Views are looked up before the permission branch because init attaches listeners to
         // these buttons and writes to the time text.
         floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
         floatingActionButtonPlay =findViewById(R.id.floatingActionButtonPLAY);
        //recorder layout items create
        timeCountText = findViewById(R.id.textView_timeCount);
        // Without all three permissions the recorder is not wired here; init then runs from
        // onRequestPermissionsResult once the user grants them, and until then the two buttons
        // have no listeners.
        if (isPermission())
            init();
        else
            requestPermissions();

        ActionBar actionBar = getSupportActionBar();
        // Throws if the activity's theme supplies no action bar; when one is present, it shows the
        // Up arrow handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, acts as Back; returning true marks the
        // selection as handled.
        onBackPressed();
        return true;
    }
    private void init() {
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // The recorder is a local variable, kept reachable only by the listeners below, which read
        // its isRecord and isSave flags on each tap.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isRecord decides the toggle: the first tap starts recording and swaps in the
                // stop icon, the next stops it and restores the mic icon.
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
                                              },
                50
        );

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long millisecond) {
                // Formats elapsed time as minutes and seconds, e.g. 75000 ms gives "01:15".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                // UTC keeps the count from being shifted by the device zone: in a zone at +03:30,
                // 0 ms would otherwise read "30:00".
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = simpleDateFormat.format(millisecond);
                timeCountText.setText(time);
            }
        });
        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is offered only when a recording has been saved and none is running;
                // otherwise a toast with the record string is shown.
                if (!audioRecorder.isSave || audioRecorder.isRecord) {
                    Toast.makeText(Alfatihamisal.this, R.string.record, Toast.LENGTH_LONG).show();
                } else {
                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog(Alfatihamisal.this, filePath);
                    audioPlayerDialog.show();
                }
            }
        });
    }
    private boolean isPermission() {
        // True only if read storage, write storage and record audio are all granted; the && chain
        // stops at the first one that is missing.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                ;
    }

    private void requestPermissions() {
        // Rechecks so no request is sent while all permissions are held; the three are asked for
        // together in one request under REQUEST_CODE.
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            }, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the user denies, the request is issued again straight away, so the prompt repeats
        // until every permission is granted or the system stops showing it for those refused.
        if (requestCode == REQUEST_CODE) {
            // Queries the current permission state, so the recorder is wired only when all three
            // are held after this answer.
            if (isPermission())
                init();
            else
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // One re-request covers all three permissions, so the loop stops at the
                        // first refused permission the system would still prompt for.
                        requestPermissions();
                        break;
                    }
        }
    }


    /**
     * Tag for the playback messages sent to Logcat.
     */
    final String LOG_TAG = "myLogs";

    /**
     * Single player for clip playback; null whenever no clip has been started since the last
     * release.
     */
    private MediaPlayer mediaPlayer;


    public void onClickStart(View view) {
        // Releasing first means a new tap stops and frees any clip still playing, so at most one
        // player exists at a time.
        releaseMP();
        // Each case maps one view id to one raw clip, creates a fresh player for it and starts it
        // at once.
        switch (view.getId()) {
            case R.id.play_button:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat1);
                mediaPlayer.start();
                break;
            case R.id.play_button2:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat2);
                mediaPlayer.start();
                break;
            case R.id.play_button3:
                Log.d(LOG_TAG, "start Raw3");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat3);
                mediaPlayer.start();
                break;
            case R.id.play_button4:
                Log.d(LOG_TAG, "start Raw4");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat4);
                mediaPlayer.start();
                break;
            case R.id.play_button5:
                Log.d(LOG_TAG, "start Raw5");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat5);
                mediaPlayer.start();
                break;
            case R.id.play_button6:
                Log.d(LOG_TAG, "start Raw6");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat6);
                mediaPlayer.start();
                break;
            case R.id.play_button7:
                Log.d(LOG_TAG, "start Raw7");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat7);
                mediaPlayer.start();
                break;
            case R.id.play_button8:
                Log.d(LOG_TAG, "start Raw8");
                mediaPlayer = MediaPlayer.create(this, R.raw.fat8);
                mediaPlayer.start();
                break;
            case R.id.button4:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten1);
                mediaPlayer.start();
                break;
            case R.id.button5:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus1);
                mediaPlayer.start();
                break;
            case R.id.button7:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten2);
                mediaPlayer.start();
                break;
            case R.id.button9:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus2);
                mediaPlayer.start();
                break;
            case R.id.button10:
                Log.d(LOG_TAG, "start Raw3");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten3);
                mediaPlayer.start();
                break;
            case R.id.button11:
                Log.d(LOG_TAG, "start Raw3");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus3);
                mediaPlayer.start();
                break;
            case R.id.button12:
                Log.d(LOG_TAG, "start Raw4");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten4);
                mediaPlayer.start();
                break;
            case R.id.button13:
                Log.d(LOG_TAG, "start Raw4");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus4);
                mediaPlayer.start();
                break;
            case R.id.button14:
                Log.d(LOG_TAG, "start Raw5");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten5);
                mediaPlayer.start();
                break;
            case R.id.buttonfatrus115:
                Log.d(LOG_TAG, "start Raw5");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus5);
                mediaPlayer.start();
                break;
            case R.id.button16:
                Log.d(LOG_TAG, "start Raw6");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten6);
                mediaPlayer.start();
                break;
            case R.id.button17:
                Log.d(LOG_TAG, "start Raw6");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus6);
                mediaPlayer.start();
                break;
            case R.id.button18:
                Log.d(LOG_TAG, "start Raw7");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten7);
                mediaPlayer.start();
                break;
            case R.id.buttonfatrus221:
                Log.d(LOG_TAG, "start Raw7");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus7);
                mediaPlayer.start();
                break;
            case R.id.button22:
                Log.d(LOG_TAG, "start Raw8");
                mediaPlayer = MediaPlayer.create(this, R.raw.faten8);
                mediaPlayer.start();
                break;
            case R.id.button23:
                Log.d(LOG_TAG, "start Raw8");
                mediaPlayer = MediaPlayer.create(this, R.raw.fatrus8);
                mediaPlayer.start();
                break;

        }
        // An id with no case leaves the field null after releaseMP, so there is no player to
        // attach the completion listener to.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    // определяем обработчик нажатий


    public void onClick(View v) {
        // The guard covers taps before any clip was started, or after onPause or releaseMP cleared
        // the field.
        if (mediaPlayer == null) return;

        switch (v.getId()) {

            case R.id.btnPausef:
                // Pausing keeps the playback position, so the start call in the next case resumes
                // from there.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;


            case R.id.stop_button:
                // This button starts or resumes the current clip only when it is not playing; a
                // tap during playback does nothing.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();

                    break;
                }
        }
    }

    /**
     * Clearing the field after release lets every later null check treat the player as gone; if
     * release throws, the exception is printed and the field keeps its old value.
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
    public void onPause() {
        super.onPause();
        // Leaving the screen frees the player, so playback stops and a clip tap is needed to play
        // again after returning.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only logs; the activity is registered as the completion listener of each clip player in
        // onClickStart.
        Log.d(LOG_TAG, "onCompletion");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing when onPause has already released and cleared the player.
        releaseMP();
    }

}
