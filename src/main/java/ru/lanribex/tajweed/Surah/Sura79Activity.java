/*
 * Shows one surah screen where each verse button plays a bundled audio clip, and lets the user
 * record their own recitation and play it back. Recording needs storage and microphone
 * permissions, so the recorder and its buttons are wired in init only once all three are granted:
 * either at creation or in the permission result callback. Verse playback goes through the single
 * mediaPlayer field, which onClicksura79 replaces on every tap. onClick pauses and resumes that
 * player, and releaseMP, onPause and onDestroy free it. The recorder writes to filePath, and the
 * playback dialog reads the same path.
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

public class Sura79Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Passed with the permission request and checked in onRequestPermissionsResult, so only the
     * result of this screen's own request leads to init.
     */
    private static final int REQUEST_CODE = 345;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Set in init and shared by the recorder, which writes the file, and the player dialog, which
     * opens it. It stays null until permissions are granted.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura79);

        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // init is deferred until all permissions are held. Without them the record and play
        // buttons have no listeners, and taps on them do nothing.
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at creation if the activity's theme supplies no action bar,
        // instead of failing later on the call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every selected menu item, not only the home arrow, is treated as back. Returning true
        // marks the selection as handled.
        onBackPressed();
        return true;
    }

    private void init() {
        // The recording always overwrites the same file in the app's external cache, so only the
        // latest take is kept.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // A new recorder is built on each init call and captured by the listeners below. Calling
        // init twice would replace the button listeners with ones bound to a fresh recorder.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recorder's isRecord flag decides the toggle. The first tap starts recording
                // and shows a stop icon, and the next tap stops it and restores the mic icon.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });
        //Вам не нужны данные, подставьте пустой интерфейс
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int amplitude) {

            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long time) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // time is read as elapsed milliseconds. With UTC there is no zone offset, so 75000
                // ms gives "01:15". The minutes field wraps after an hour, so 3675000 ms (61:15)
                // also shows "01:15".
                timeCountText.setText(simpleDateFormat.format(time));

            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is offered only when the recorder reports a saved file and is not
                // recording right now. Otherwise a long toast with the record hint is shown.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {

                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog(Sura79Activity.this, filePath);
                    audioPlayerDialog.show();

                } else {
                    Toast.makeText(Sura79Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Package-private and shared by the verse, pause/resume, release and lifecycle methods. Null
     * means no clip is loaded.
     */
    MediaPlayer mediaPlayer;

    private boolean isPermission() {
        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED. The method is true only if
        // all three are granted, so a single denial keeps the recorder unwired.
        int permissionCheckStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckStorage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckRecord = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return permissionCheckStorage == PackageManager.PERMISSION_GRANTED && permissionCheckStorage2 == PackageManager.PERMISSION_GRANTED && permissionCheckRecord == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Re-checked here so the dialog is only requested when something is still missing. The
        // denial loop in onRequestPermissionsResult calls this too.
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // Grant state is read again through isPermission instead of from grantResults, so what
            // counts is the current state of all three permissions.
            if (isPermission()) {
                init();
            } else {
                // On a denial the request is issued again while the system still shows the
                // prompt, and this repeats until every permission is granted.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }

    public void onClicksura79(View view) {
        // The previous clip is released first, so only one verse plays at a time and a rapid
        // second tap cuts off the first.
        releaseMP();
        // Each button maps to one raw clip. Ids 499 to 534 give verses 01 to 36, and ids 577 to
        // 586 give 37 to 46. For example, button500 plays sura79_02 and button577 plays sura79_37.
        // The image button plays the basmala.
        switch (view.getId()) {
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button499:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_01);
                mediaPlayer.start();
                break;
            case R.id.button500:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_02);
                mediaPlayer.start();
                break;
            case R.id.button501:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_03);
                mediaPlayer.start();
                break;
            case R.id.button502:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_04);
                mediaPlayer.start();
                break;
            case R.id.button503:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_05);
                mediaPlayer.start();
                break;
            case R.id.button504:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_06);
                mediaPlayer.start();
                break;
            case R.id.button505:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_07);
                mediaPlayer.start();
                break;
            case R.id.button506:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_08);
                mediaPlayer.start();
                break;
            case R.id.button507:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_09);
                mediaPlayer.start();
                break;
            case R.id.button508:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_10);
                mediaPlayer.start();
                break;
            case R.id.button509:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_11);
                mediaPlayer.start();
                break;
            case R.id.button510:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_12);
                mediaPlayer.start();
                break;
            case R.id.button511:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_13);
                mediaPlayer.start();
                break;
            case R.id.button512:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_14);
                mediaPlayer.start();
                break;
            case R.id.button513:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_15);
                mediaPlayer.start();
                break;
            case R.id.button514:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_16);
                mediaPlayer.start();
                break;
            case R.id.button515:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_17);
                mediaPlayer.start();
                break;
            case R.id.button516:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_18);
                mediaPlayer.start();
                break;
            case R.id.button517:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_19);
                mediaPlayer.start();
                break;
            case R.id.button518:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_20);
                mediaPlayer.start();
                break;
            case R.id.button519:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_21);
                mediaPlayer.start();
                break;
            case R.id.button520:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_22);
                mediaPlayer.start();
                break;
            case R.id.button521:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_23);
                mediaPlayer.start();
                break;
            case R.id.button522:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_24);
                mediaPlayer.start();
                break;
            case R.id.button523:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_25);
                mediaPlayer.start();
                break;
            case R.id.button524:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_26);
                mediaPlayer.start();
                break;
            case R.id.button525:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_27);
                mediaPlayer.start();
                break;
            case R.id.button526:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_28);
                mediaPlayer.start();
                break;
            case R.id.button527:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_29);
                mediaPlayer.start();
                break;
            case R.id.button528:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_30);
                mediaPlayer.start();
                break;
            case R.id.button529:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_31);
                mediaPlayer.start();
                break;
            case R.id.button530:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_32);
                mediaPlayer.start();
                break;
            case R.id.button531:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_33);
                mediaPlayer.start();
                break;
            case R.id.button532:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_34);
                mediaPlayer.start();
                break;
            case R.id.button533:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_35);
                mediaPlayer.start();
                break;
            case R.id.button534:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_36);
                mediaPlayer.start();
                break;
            case R.id.button577:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_37);
                mediaPlayer.start();
                break;
            case R.id.button578:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_38);
                mediaPlayer.start();
                break;
            case R.id.button579:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_39);
                mediaPlayer.start();
                break;
            case R.id.button580:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_40);
                mediaPlayer.start();
                break;
            case R.id.button581:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_41);
                mediaPlayer.start();
                break;
            case R.id.button582:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_42);
                mediaPlayer.start();
                break;
            case R.id.button583:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_43);
                mediaPlayer.start();
                break;
            case R.id.button584:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_44);
                mediaPlayer.start();
                break;
            case R.id.button585:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_45);
                mediaPlayer.start();
                break;
            case R.id.button586:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura79_46);
                mediaPlayer.start();
                break;
        }
        // Once releaseMP has succeeded the field is null, so a view id outside these cases leaves
        // it null and the method returns without a listener.
        if (mediaPlayer == null) return;
        // The activity is registered as the completion listener for every clip it creates.
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        // Guards against taps when no clip is loaded yet or after onPause or releaseMP has freed
        // the player.
        if (mediaPlayer == null) return;
        // обрабатываем нажатия
        switch (v.getId()) {
            // если нажата Пауза
            case R.id.btnPausef93:
                // если в это время проигрывается музыка, то приостанавилваем
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                break;
                // если нажата Продолжить
            case R.id.buttonres93:
                // start on a paused player resumes from where it stopped. On a player that has
                // finished its clip, start plays it from the beginning.
                if (!mediaPlayer.isPlaying())  mediaPlayer.start();
                break;

        }
    }
    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                // After release the object cannot be reused, so the field is cleared to let the
                // null checks elsewhere see that no clip is loaded. If release throws, the
                // exception is printed and the old reference is kept.
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The body is empty, so a finished clip keeps its player until the next verse tap, onPause or
     * onDestroy releases it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after any onPause in the lifecycle, and the field is usually already null by then.
        // releaseMP then does nothing.
        releaseMP();
    }
    @Override
    public void onPause(){
        super.onPause();
        // The player is released directly each time the screen leaves the foreground, so playback
        // stops then. On return nothing is restored, and the user must tap a verse again.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
