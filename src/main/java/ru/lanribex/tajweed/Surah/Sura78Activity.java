/*
 * Plays bundled audio clips for the verses of a surah, and records the user's own recitation to a
 * file that can be played back. onCreate checks three permissions: storage read, storage write and
 * microphone. If all are granted it calls init at once; otherwise it asks for them, and init runs
 * from onRequestPermissionsResult once they are granted. init connects the record button to an
 * AudioRecorder, shows the elapsed time, and lets the play button open an AudioPlayerDialog only
 * after a take is saved. One shared mediaPlayer field holds the current clip: onClicksura78
 * replaces it, onClick resumes or pauses it, and onPause and onDestroy release it.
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

public class Sura78Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener{

    /**
     * The first button starts and stops recording and swaps its own icon; the second opens the
     * player for the recorded file.
     */
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;

    private TextView timeCountText;
    /**
     * Assigned only in init, so it stays null until the permissions are granted; the play listener
     * passes it to the dialog.
     */
    private String filePath;
    /**
     * Tags this activity's permission request so that onRequestPermissionsResult handles only its
     * own result.
     */
    private static final int REQUEST_CODE = 345;
    /**
     * The single clip player, null when no clip is loaded or after a release; onClick and the
     * other users check for null first.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura78);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);

        timeCountText = findViewById(R.id.textView_timeCount);
        // проверим есть ли разрешения
        // если есть
        if (isPermission()) {
            // инициализируем модуль записи
            init();
            // иначе будем их запрашивать
        } else {
            // init is not called on this path, so the record and play buttons have no listeners
            // until the permission result grants everything.
            requestPermissions();
        }

        ActionBar actionBar = getSupportActionBar();

        // requireNonNull throws if the theme provides no action bar; the up arrow enabled here is
        // handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, acts as back, and returning true marks the item
        // as handled.
        onBackPressed();
        return true;
    }

    private void init() {

        // The recorder and the player dialog get this same path, which is how playback finds the
        // take.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        // Declared final so the anonymous listeners below can capture it; all of them share this
        // one recorder.
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isRecord flag picks the action: false starts a take and shows the stop icon,
                // true stops it and restores the mic icon.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    //остановить запись, вызвав метод stopRecord
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });

        // слушатель доступа к амплитуде
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            // Amplitude values are delivered to this empty body and discarded; 50 is passed
            // through to the recorder unchanged.
            @Override
            public void getMaxAmplitude(int amplitude) {
            }
        }, 50);

        // слушатель таймера
        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long time) {
                // устанавливаем в текствью отсчёт
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                // format reads the long as milliseconds since the epoch, so UTC is needed; a local
                // zone with a half-hour offset would shift the minutes.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // For example, 75000 ms becomes "01:15"; the mm field wraps at an hour, so 3660000
                // ms shows "01:00".
                String timer = simpleDateFormat.format(time);
                timeCountText.setText(timer);

                // можно сделать ограничение записи по времени, остановив запись
                // если время равно например 10 секундам

            }

        });

        // кнопка воспроизведения
        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs a saved take with no recording running; tapping during a
                // recording, or before any save, shows the toast instead.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {

                    new AudioPlayerDialog(Sura78Activity.this, filePath).show();

                } else {

                    Toast.makeText(Sura78Activity.this, R.string.record, Toast.LENGTH_LONG).show();

                }

            }
        });


    }


    private boolean isPermission(){
        // разрешено ли использование внешнего хранилища
        boolean read = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;

        boolean write = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ==  PackageManager.PERMISSION_GRANTED;

        boolean audio= ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                ==  PackageManager.PERMISSION_GRANTED;

        // All three must be granted; if any one is missing the result is false and init is not
        // run.
        return read && write && audio;
    }

    // запрос разрешений
    private void requestPermissions(){
        // The guard skips the system prompt when everything is already granted, for example when
        // this is called again from the result callback.
        if(!isPermission()){
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO,
            }, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this activity's own request code is handled; any other code falls through with no
        // effect.
        switch (requestCode){
            case REQUEST_CODE:

                // The grant results are ignored and the permissions are checked again. If the user
                // refuses, the request is made again right away, which repeats until everything is
                // granted or the system stops showing the prompt for what is refused.
                if(isPermission()){
                    // This is the first init call for this activity instance when the permissions
                    // were missing at onCreate.
                    init();
                }else {
                    // If no refused permission asks for a rationale, the loop ends without a new
                    // request, init never runs, and the record and play buttons stay inert.
                    for (String permission : permissions)
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            requestPermissions();
                            break;
                        }
                }

                break;
        }
    }

    public void onClicksura78(View v) {

        // The old player is released before the field is reassigned, so the previous clip stops
        // instead of playing on with no reference left to it.
        releaseMP();

        // Each button id maps to one raw clip: imageButton12 to the basmala, button535 to
        // button564 to clips 01 to 30, and button587 to button596 to clips 31 to 40.
        switch (v.getId()) {

            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;

            case R.id.button535:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_01);
                mediaPlayer.start();
                break;

            case R.id.button536:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_02);
                mediaPlayer.start();
                break;

            case R.id.button537:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_03);
                mediaPlayer.start();
                break;

            case R.id.button538:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_04);
                mediaPlayer.start();
                break;

            case R.id.button539:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_05);
                mediaPlayer.start();
                break;

            case R.id.button540:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_06);
                mediaPlayer.start();
                break;

            case R.id.button541:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_07);
                mediaPlayer.start();
                break;

            case R.id.button542:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_08);
                mediaPlayer.start();
                break;

            case R.id.button543:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_09);
                mediaPlayer.start();
                break;

            case R.id.button544:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_10);
                mediaPlayer.start();
                break;

            case R.id.button545:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_11);
                mediaPlayer.start();
                break;

            case R.id.button546:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_12);
                mediaPlayer.start();
                break;
            case R.id.button547:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_13);
                mediaPlayer.start();
                break;

            case R.id.button548:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_14);
                mediaPlayer.start();
                break;

            case R.id.button549:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_15);
                mediaPlayer.start();
                break;

            case R.id.button550:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_16);
                mediaPlayer.start();
                break;

            case R.id.button551:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_17);
                mediaPlayer.start();
                break;

            case R.id.button552:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_18);
                mediaPlayer.start();
                break;

            case R.id.button553:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_19);
                mediaPlayer.start();
                break;

            case R.id.button554:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_20);
                mediaPlayer.start();
                break;

            case R.id.button555:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_21);
                mediaPlayer.start();
                break;
            case R.id.button556:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_22);
                mediaPlayer.start();
                break;

            case R.id.button557:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_23);
                mediaPlayer.start();
                break;

            case R.id.button558:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_24);
                mediaPlayer.start();
                break;
            case R.id.button559:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_25);
                mediaPlayer.start();
                break;
            case R.id.button560:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_26);
                mediaPlayer.start();
                break;
            case R.id.button561:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_27);
                mediaPlayer.start();
                break;
            case R.id.button562:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_28);
                mediaPlayer.start();
                break;
            case R.id.button563:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_29);
                mediaPlayer.start();
                break;
            case R.id.button564:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_30);
                mediaPlayer.start();
                break;
            case R.id.button587:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_31);
                mediaPlayer.start();
                break;
            case R.id.button588:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_32);
                mediaPlayer.start();
                break;
            case R.id.button589:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_33);
                mediaPlayer.start();
                break;
            case R.id.button590:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_34);
                mediaPlayer.start();
                break;

            case R.id.button591:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_35);
                mediaPlayer.start();
                break;

            case R.id.button592:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_36);
                mediaPlayer.start();
                break;
            case R.id.button593:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_37);
                mediaPlayer.start();
                break;
            case R.id.button594:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_38);
                mediaPlayer.start();
                break;
            case R.id.button595:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_39);
                mediaPlayer.start();
                break;
            case R.id.button596:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura78_40);
                mediaPlayer.start();
                break;

        }

        // An id with no case leaves the field null after releaseMP, so nothing is loaded and there
        // is no listener to set.
        if (mediaPlayer == null) return;

        // Completion is reported to this activity's onCompletion.
        mediaPlayer.setOnCompletionListener(this);

    }

    public void onClick(View v) {

        // Before a clip is chosen, or after onPause or onDestroy release it, there is nothing to
        // resume or pause.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.buttonres93:
                // Checking the state first makes repeated taps do nothing; after a clip finishes,
                // start plays it again from the beginning.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }

                break;

            case R.id.btnPausef93:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                break;

        }

    }

    private void releaseMP() {
        if (mediaPlayer != null) {
            // Errors from release are caught and printed so that the click or lifecycle callback
            // that called this continues.
            try {
                mediaPlayer.release();
                // Clearing the field lets the null checks in onClick and onClicksura78 see that no
                // player is loaded.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever clip is still held when the activity is destroyed; usually onPause has
        // already cleared it.
        releaseMP();
    }

    /**
     * No action on completion; the player stays loaded, so the resume button can start the same
     * clip again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {


    }

    @Override
    public void onPause() {
        super. onPause();

        // Leaving the screen frees the clip without going through releaseMP, so after returning
        // the user must pick a verse again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
