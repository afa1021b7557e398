/*
 * Shows five clip buttons that play fixed raw audio, plus a voice recorder whose recording can be
 * played back in a dialog. The recorder is wired by init only when storage and microphone
 * permissions are all held, either straight from onCreate or from the permission callback after
 * the user grants them. The recorder and the playback dialog share one file path in the external
 * cache directory. Clip playback keeps a single MediaPlayer in a field, replaced on each clip tap
 * and released when the screen pauses or is destroyed.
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

public class AttahiyatActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Sent with the permission request and checked in onRequestPermissionsResult, so only this
     * screen's request can start the recorder.
     */
    private static final int REQUEST_CODE = 345;
    private TextView timeCountText;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    /**
     * Set once in init and read by the play button, so the dialog opens the same path the recorder
     * was given.
     */
    private String filePath;


    final String LOG_TAG = "myLogs";

    /**
     * Current clip player; null until a clip is tapped and again after each release.
     */
    MediaPlayer mediaPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attahiyat);
        // Views are found before init runs, since init sets their listeners and updates the time
        // text.
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);

        //recorder layout items create

        timeCountText = findViewById(R.id.textView_timeCount);

        // If any permission is missing, the recorder buttons stay without listeners until the
        // grant arrives in onRequestPermissionsResult.
        if (isPermission()) init();
        else requestPermissions();

        ActionBar actionBar = getSupportActionBar();
        // Throws when the theme has no action bar; otherwise enables the Up arrow that
        // onOptionsItemSelected turns into Back.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {

        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // Local to init; the click listeners capture it and read its isRecord and isSave flags
        // directly.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle on isRecord: either start recording and show the stop icon, or stop and
                // show the mic icon again.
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
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                // Formatting a duration as a UTC date keeps the zone offset out, so 75000 ms reads
                // "01:15" in any device zone.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = simpleDateFormat.format(millisecond);
                timeCountText.setText(time);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player dialog only for a saved recording that is not still being
                // recorded; otherwise shows the record string as a toast.
                if (!audioRecorder.isSave || audioRecorder.isRecord) {
                    Toast.makeText(AttahiyatActivity.this, R.string.record, Toast.LENGTH_LONG).show();
                } else {
                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog(AttahiyatActivity.this, filePath);
                    audioPlayerDialog.show();
                }
            }
        });

    }



    private boolean isPermission() {

        // All three permissions must be granted; evaluation stops at the first denied one.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                ;
    }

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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial triggers another request right away while the system still shows the prompt
        // for a refused permission; after "don't ask again" the recorder stays off.
        if (requestCode == REQUEST_CODE) {
            // Checks the actual permission state instead of the per-request results, so init runs
            // only when all three are held.
            if (isPermission())
                init();
            else
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
        }
    }


    public void onClickAttahiyatShafii(View view) {
        // Frees any clip already playing, so tapping a new one replaces it instead of overlapping.
        releaseMP();

        // Each id selects one of the five raw clips, which plays from the start in a new player.
        switch (view.getId()) {
            case R.id.play_buttonat:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.attahiyat_01);
                mediaPlayer.start();
                break;
            case R.id.play_buttonat2:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.attahiyat_02);
                mediaPlayer.start();
                break;
            case R.id.play_buttonat3:
                Log.d(LOG_TAG, "start Raw3");
                mediaPlayer = MediaPlayer.create(this, R.raw.attahiyat_03);
                mediaPlayer.start();
                break;
            case R.id.play_buttonat4:
                Log.d(LOG_TAG, "start Raw4");
                mediaPlayer = MediaPlayer.create(this, R.raw.attahiyat_04);
                mediaPlayer.start();
                break;
            case R.id.play_buttonat5:
                Log.d(LOG_TAG, "start Raw5");
                mediaPlayer = MediaPlayer.create(this, R.raw.attahiyat_05);
                mediaPlayer.start();
                break;
        }
        // An unmatched id leaves no player after releaseMP, so the completion listener is attached
        // only to a newly created one.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    // определяем обработчик нажатий
    public void onClick(View v) {
        // No player exists before the first clip tap or after a release, so both buttons are
        // ignored then.
        if (mediaPlayer == null) return;

        switch (v.getId()) {

            case R.id.btnPauseAt:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;

            case R.id.stop_buttonat:
                // Starts or resumes the clip only when it is not playing; an earlier pause keeps
                // the position for this resume.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();

                    break;
                }
        }
    }

    private void releaseMP() {
        if (mediaPlayer != null) {

            try {
                // Nulling after release stops the pause and start buttons from touching a freed
                // player.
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
        // Pausing the screen frees the player, so no clip keeps playing in the background.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing when onPause has already released and cleared the player.
        releaseMP();
    }


}
