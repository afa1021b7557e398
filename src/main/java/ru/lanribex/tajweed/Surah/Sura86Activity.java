/*
 * Shows one surah screen where tapping a verse button plays its bundled audio clip, with controls
 * to record the user's own recitation and play it back. A verse tap releases the current
 * MediaPlayer before creating the next one, so the class holds at most one clip. The pause and
 * resume buttons act on that player, and onPause and onDestroy free it. Recording is wired in init
 * only once read-storage, write-storage and record-audio permission are all granted, either
 * straight from onCreate or later from the permission result. The recorder exists only inside init
 * and is reached through the listeners it sets up.
 */
package ru.lanribex.tajweed.Surah;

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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Sura86Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener  {

    /**
     * Player for the current verse clip. It is null before the first tap and after a release,
     * which is what every handler checks before using it.
     */
    MediaPlayer mediaPlayer;

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;

    private String filePath;

    /**
     * Links the answer in onRequestPermissionsResult to the request made in requestPermissions, so
     * both must use this same constant.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura86);


        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // The record and play buttons get their listeners only inside init. Until all three
        // permissions are held, tapping them does nothing.
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }


        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the activity's theme supplies no action bar. The up arrow
        // enabled here is handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is treated as back, and returning true marks the
        // selection handled.
        onBackPressed();
        return true;
    }


    private void init() {
        // The file name is fixed under the app's external cache directory, and Sura87Activity
        // builds the same path, so both screens point at one recording file.
        filePath = getExternalCacheDir().getAbsolutePath()+"/audio.mp3";
        // The recorder is a local kept alive only by the listeners below, and each call to init
        // creates a new one.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecord decides the toggle. The first tap starts recording and shows the stop
                // icon; the next tap stops it and restores the mic icon.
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
            public void onTimeChange(long timeMilliSecond) {
                // The elapsed milliseconds are formatted as a date, so this shows minutes and
                // seconds only; past an hour it wraps back to 00:00. UTC keeps a time zone whose
                // offset is not whole hours from shifting the minutes.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // For example, 75,000 ms is shown as 01:15.
                String time = format.format(timeMilliSecond);
                timeCountText.setText(time);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the recorder reports a saved file and is not
                // recording. Otherwise the R.string.record text is shown as a long toast.
                if (audioRecorder.isSave && !audioRecorder.isRecord)
                    new AudioPlayerDialog(Sura86Activity.this,filePath).show();
                else
                    Toast.makeText(Sura86Activity.this, R.string.record, Toast.LENGTH_LONG).show();
            }
        });
    }


    private boolean isPermission() {
        // True only when all three permissions are granted; a single missing one makes it false.
        return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Asks for all three at once, even if some are already granted. The guard skips the dialog
        // when nothing is missing.
        if (!isPermission())
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If any of the three permissions is still denied, the request is asked again at once, so
        // the dialog keeps returning until all are granted or the system stops showing it.
        if (requestCode == REQUEST_CODE) {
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




    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    public void onClicksura86(View v) {
        // Releasing first stops whatever clip is playing, so only the new player remains.
        releaseMP();
        // Each view id maps to one raw clip. imageButton12 plays the basmala, and button321 to
        // button336 play verses 01 to 16 in order, so button325 plays sura86_05. button565 plays
        // verse 17.
        switch (v.getId()) {
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button321:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura86_01);
                mediaPlayer.start();
                break;
            case R.id.button322:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_02);
                mediaPlayer.start();
                break;
            case R.id.button323:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura86_03);
                mediaPlayer.start();
                break;
            case R.id.button324:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_04);
                mediaPlayer.start();
                break;
            case R.id.button325:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_05);
                mediaPlayer.start();
                break;
            case R.id.button326:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_06);
                mediaPlayer.start();
                break;
            case R.id.button327:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_07);
                mediaPlayer.start();
                break;
            case R.id.button328:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_08);
                mediaPlayer.start();
                break;
            case R.id.button329:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_09);
                mediaPlayer.start();
                break;
            case R.id.button330:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_10);
                mediaPlayer.start();
                break;
            case R.id.button331:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_11);
                mediaPlayer.start();
                break;
            case R.id.button332:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_12);
                mediaPlayer.start();
                break;
            case R.id.button333:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_13);
                mediaPlayer.start();
                break;
            case R.id.button334:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_14);
                mediaPlayer.start();
                break;
            case R.id.button335:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_15);
                mediaPlayer.start();
                break;
            case R.id.button336:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_16);
                mediaPlayer.start();
                break;
            case R.id.button565:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura86_17);
                mediaPlayer.start();
                break;
        }
        // An id without a case leaves mediaPlayer null from releaseMP, so the method stops here.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        // Pause and resume do nothing until a verse clip has been started.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.btnPausef93:
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.buttonres93:
                // Starting a paused player continues from where it stopped; once a clip has
                // finished, start plays it again from the beginning.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    private void releaseMP(){
        // Clearing the field after release is what the other methods test, so later handlers skip
        // the freed player.
        if(mediaPlayer!=null){
            try {
                mediaPlayer.release();
                mediaPlayer=null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Usually does nothing, because onPause runs first and has already released and cleared
        // the player.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause(); // всегда вначале
        // Leaving the screen stops and frees the clip. There is no resume on return, so a new
        // verse tap is needed to hear it again.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
