/*
 * Lets the user play reference recitations of the verses of sura 88 and record their own voice for
 * comparison. onCreate loads the layout, finds the record and play buttons and the timer label,
 * and calls init() only once all three permissions are granted; otherwise it asks for them and
 * onRequestPermissionsResult calls init() later. Verse buttons go through onClicksura88, which
 * holds at most one MediaPlayer in the shared mediaPlayer field. onClick pauses or resumes that
 * player. releaseMP, onPause and onDestroy free it.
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

public class Sura88Activity extends AppCompatActivity implements  MediaPlayer.OnCompletionListener{
    /**
     * Ties the permission request to its answer: onRequestPermissionsResult acts only on results
     * that carry this code.
     */
    private static final int REQUEST_CODE = 345;

    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    private String filePath;
    /**
     * The single player for the reference audio, shared by the verse handler, the pause/resume
     * handler and the lifecycle methods; null means nothing is loaded.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura88);//указываем layout, который будет активен в рамках данной activity
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);
        // Without the permissions init() never runs, so the record and play buttons have no click
        // listeners until a later grant triggers it from onRequestPermissionsResult.
        if (isPermission()){
            init();
        }else {
            requestPermissions();
        }

        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar, rather than failing silently.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, is treated as back, so any item closes the
        // screen.
        onBackPressed();
        // close this activity
        return true;
    }


    private void init() {//сам рекордер
    // The fixed name gives ".../audio.mp3" in the app's external cache directory; Sura89Activity
    // builds the same path, so both screens share one recording file.
    filePath = getExternalCacheDir().getAbsolutePath()+"/audio" + ".mp3";
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override//пока работает как переключатель, должно быть через удержания
            public void onClick(View v) {//фиксируем нажатие
                // The same button starts and stops recording, chosen by the recorder's isRecord
                // flag, and its icon is switched so it shows the action the next tap will take.
                if (!audioRecorder.isRecord){//должен отслеживать в true рекорд или фолс
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);

                }else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);

                }
            }
        });
        // The callback body is empty, so amplitude values are received and dropped; the 50 is
        // passed as given.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override//настройка интерфейса
            public void getMaxAmplitude(int maxAmplitude) {

            }
        },50);
        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override//настройка времени
            public void onTimeChange(long timeInMilis) {
                // Formats elapsed milliseconds as minutes and seconds, and UTC keeps the device
                // time zone from shifting the value: 75000 ms shows "01:15". Because mm is
                // minute-of-hour, 3,660,000 ms (61 minutes) shows "01:00".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = simpleDateFormat.format(timeInMilis);
                timeCountText.setText(time);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only for a saved recording while no recording is running;
                // otherwise a toast with the record string is shown.
                if(audioRecorder.isSave && !audioRecorder.isRecord){
                    new AudioPlayerDialog(Sura88Activity.this, filePath).show();
                }else {
                    Toast.makeText(Sura88Activity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private boolean isPermission(){//проверка разрешений.
        // True only when all three permissions are granted; any single refusal sends onCreate down
        // the request path.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions(){//запрос разрешений.
        if (!isPermission()) {
            // All three are asked for together, even those already granted; the answer arrives in
            // onRequestPermissionsResult with REQUEST_CODE.
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            };
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//ответ на запрос
        if(requestCode == REQUEST_CODE){
            // The current permission state is read again instead of trusting grantResults, so
            // init() runs only when all three are actually held.
            if (isPermission()){
                init();
            }else {
                // A refusal asks again at once, so the user keeps being prompted until everything
                // is granted or the system stops showing the dialog for what is refused.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }
    //проигрыватель эталона
    public void onClicksura88(View v) {


        // Frees any player that is still playing first, so two verses never sound at the same
        // time.
        releaseMP();

        switch (v.getId()) {
            // Each view id maps to one raw resource: imageButton12 plays the basmala, and
            // button276 to button301 play sura88_01 to sura88_26 in order (for example, button280
            // plays sura88_05).
            case R.id.imageButton12:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;

            case R.id.button276:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_01);
                mediaPlayer.start();
                break;
            case R.id.button277:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_02);
                mediaPlayer.start();
                break;
            case R.id.button278:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_03);
                mediaPlayer.start();
                break;
            case R.id.button279:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_04);
                mediaPlayer.start();
                break;
            case R.id.button280:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_05);
                mediaPlayer.start();
                break;

            case R.id.button281:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_06);
                mediaPlayer.start();
                break;
            case R.id.button282:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_07);
                mediaPlayer.start();
                break;
            case R.id.button283:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_08);
                mediaPlayer.start();
                break;
            case R.id.button284:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_09);
                mediaPlayer.start();
                break;
            case R.id.button285:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_10);
                mediaPlayer.start();
                break;

            case R.id.button286:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_11);
                mediaPlayer.start();
                break;
            case R.id.button287:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_12);
                mediaPlayer.start();
                break;
            case R.id.button288:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_13);
                mediaPlayer.start();
                break;
            case R.id.button289:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_14);
                mediaPlayer.start();
                break;
            case R.id.button290:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_15);
                mediaPlayer.start();
                break;

            case R.id.button291:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_16);
                mediaPlayer.start();
                break;
            case R.id.button292:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_17);
                mediaPlayer.start();
                break;
            case R.id.button293:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_18);
                mediaPlayer.start();
                break;
            case R.id.button294:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_19);
                mediaPlayer.start();
                break;
            case R.id.button295:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_20);
                mediaPlayer.start();
                break;
            case R.id.button296:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_21);
                mediaPlayer.start();
                break;

            case R.id.button297:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_22);
                mediaPlayer.start();
                break;
            case R.id.button298:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_23);
                mediaPlayer.start();
                break;
            case R.id.button299:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_24);
                mediaPlayer.start();
                break;
            case R.id.button300:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_25);
                mediaPlayer.start();
                break;
            case R.id.button301:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura88_26);
                mediaPlayer.start();
                break;

        }

        // An id that matches no case leaves the field null after releaseMP, so nothing is left to
        // configure.
        if (mediaPlayer == null) return;

        // The callback is empty, so a finished player stays allocated until the next verse tap,
        // onPause or onDestroy releases it.
        mediaPlayer.setOnCompletionListener(this);

    }



    @Override
    public void onCompletion(MediaPlayer mp) {

    }


    public void onClick(View v) {
        // After onPause or before any verse is tapped there is no player, so the pause and resume
        // buttons do nothing.
        if(mediaPlayer == null) return;

        switch (v.getId()) {

            case R.id.btnPausef93:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();

                }
                break;
            case R.id.buttonres93:
                // start() on a paused player continues from where it stopped; on a player that has
                // already finished it plays the verse again from the start.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();

                }
                break;

        }

    }
    private void releaseMP() {
        // The field is cleared only if release() returns normally; if it throws, the trace is
        // printed and the old reference is kept.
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

        // Releases the player when the activity ends, in case onPause did not already clear it.
        releaseMP();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and frees the reference audio, so returning needs a fresh verse
        // tap before pause or resume do anything.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}//конец класса
