/*
 * Drives the study screen for another Arabic letter, built from the makhraj_mim layout. A tap on
 * the letter picture plays its clip and opens an image dialog. A text button shows the letter's
 * description, and a draw button launches a drawing activity whose saved file path is shown as a
 * toast when it returns OK. Every sound goes through onClickStartMim, which frees the current
 * player with releaseMP before creating one for the tapped view's id. The mediaPlayer field is
 * shared by those two methods and onDestroy.
 */
package ru.lanribex.tajweed.ABC;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.chillibits.drawingactivity.DrawingActivityBuilder;

import java.util.Objects;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.madialog.MaDialog;
import ru.lanribex.tajweed.madialog.MaDialogImage;
import ru.lanribex.tajweed.madialog.MaDialogListener;

/**
 * Implementing OnCompletionListener lets this activity register itself on every player it starts.
 */
public class Mim1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener
{
    /**
     * Null until the first tap and again after a successful release. There is never more than one
     * player at once.
     */
    MediaPlayer mediaPlayer;

    Button button;
    ImageButton imageButton;

    final String LOG_TAG = "myLogs";

    /**
     * The same value must be sent to draw and checked in onActivityResult, or the drawing result
     * is not shown.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        // setContentView comes first, so that findViewById can find the picture and buttons.
        setContentView (R.layout.makhraj_mim);


        //......КАРТИНКА......
        //...НАЖИМАЕМ НА КАРТИНКУ...

        imageButton = findViewById (R.id.imageViewMim);
        // A listener set here replaces the layout's onClickStartMim, so it starts the sound through
        // it and then opens the dialog.
        imageButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // v is the picture itself, so the switch takes the imageViewMim case and R.raw.mim
                // plays behind the dialog.
                onClickStartMim (v);
                // Создание + вызов диалогового окна с картинкой по клику.
                new MaDialogImage.Builder(Mim1.this)
                        // Указываем изображение, которое будет отображаться на диалоге
                        .setImage(R.drawable.mim)
                        // Указываем стиль, текст и действие для [первой] кнопки
                        .AddNewButton(R.style.AppTheme,
                                // получаем строку из ресурсов
                                getString(R.string.madial),
                                // прописываем действие при нажатии на эту кнопку
                                new MaDialogListener() {
                                    // The action is left empty, so this code does nothing extra
                                    // when the dialog button is pressed.
                                    @Override
                                    public void onClick() {
                                    }
                                })
                        // А вот теперь-то идёт построение
                        .build();
            }
        });



        //......ДИАЛОГОВОЕ ОКНО МОЯ ЭТИ БУКВЫ......
        //...НАЖИМАЕМ НА ТЕКСТ...

        button = findViewById(R.id.dialog);
        // The description shown comes from string resource Bmim. This path plays no audio.
        button.setOnClickListener (new View.OnClickListener()
        {
            // Переопределим метод интерфейса OnClickListener
            @Override
            public void onClick (View v)
            {
                // Создание + вызов диалогового окна с текстом по клику.
                new MaDialog.Builder(Mim1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bmim))
                        .setImage(R.drawable.image)
                        // Указываем стиль, текст и действие для кнопки
                        .AddNewButton(R.style.AppTheme,
                                // получаем строку из ресурсов
                                getString(R.string.madial),
                                // прописываем действие при нажатии на эту кнопку
                                new MaDialogListener() {
                                    @Override
                                    public void onClick() {
                                    }
                                })
                        // А вот теперь-то идёт построение
                        .build();
            }
        });


        //......ПРОПИСЫВАЙТЕ СВОЕЙ РУКОЙ В  АРАБСКИХ БУКВАХ.....

        Button draw_button = findViewById(R.id.buttondraw);

        draw_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                // REQ_DRAWING ties the drawing's result back to onActivityResult. The 5 is passed
                // to the library unchanged.
                DrawingActivityBuilder.getInstance(Mim1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });


        //......ВЕРНУТЬСЯ НАЗАД......

        ActionBar actionBar = getSupportActionBar();
        // Fails at creation with NullPointerException if the theme has no action bar.
        Objects.requireNonNull(actionBar);
        // The up arrow this enables is answered by onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

    } //Create

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base call comes first, so results this branch skips are still passed up.
        super.onActivityResult(requestCode, resultCode, data);
        // Показываем путь к сохранённому рисунку
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK)
        {
            // The path arrives in the "DrawingPath" extra and is shown with the long toast
            // duration.
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    //.....ВЕРНУТЬСЯ НАЗАД....
    @Override public boolean onOptionsItemSelected (MenuItem item) {
        // The item is not examined, so any options item closes the screen as back does.
        onBackPressed ();
        return true;
    }

    //.....ОБРАБОТКА НАЖАТИЙ НА АУДИОПРОИГРЫВАТЕЛЬ....
    public void onClickStartMim (View v)
    {
        // Freeing the old player first means a second tap, say Mu during Ma, stops Ma and starts
        // Mu.
        releaseMP ();

        // Each case ties one view id to one raw clip. An unmatched id leaves mediaPlayer null.
        switch (v.getId ())
        {
            case R.id.imageViewMim:
                mediaPlayer = MediaPlayer.create (this, R.raw.mim);
                mediaPlayer.start ();
                break;

            case R.id.imageButtonMa:
                mediaPlayer = MediaPlayer.create (this, R.raw.ma);
                mediaPlayer.start ();
                break;
            case R.id.imageButtonMi:
                mediaPlayer = MediaPlayer.create (this, R.raw.mi);
                mediaPlayer.start ();
                break;
            case R.id.imageButtonMu:
                mediaPlayer = MediaPlayer.create (this, R.raw.mu);
                mediaPlayer.start ();
                break;

            // The word buttons (m_ ids) are looked up by id here, so they reach this method
            // without any listener being set in onCreate.
            case R.id.m_im:
                mediaPlayer = MediaPlayer.create (this, R.raw.im);
                mediaPlayer.start ();
                break;
            case R.id.m_am:
                mediaPlayer = MediaPlayer.create (this, R.raw.am);
                mediaPlayer.start ();
                break;
            case R.id.m_amara:
                mediaPlayer = MediaPlayer.create (this, R.raw.amara);
                mediaPlayer.start ();
                break;
            case R.id.m_amru:
                mediaPlayer = MediaPlayer.create (this, R.raw.amru);
                mediaPlayer.start ();
                break;
            case R.id.m_marmar:
                mediaPlayer = MediaPlayer.create (this, R.raw.marmar);
                mediaPlayer.start ();
                break;
            case R.id.m_mur:
                mediaPlayer = MediaPlayer.create (this, R.raw.mur);
                mediaPlayer.start ();
                break;
            case R.id.m_muz:
                mediaPlayer = MediaPlayer.create (this, R.raw.muz);
                mediaPlayer.start ();
                break;
            case R.id.m_ramzu:
                mediaPlayer = MediaPlayer.create (this, R.raw.ramzu);
                mediaPlayer.start ();
                break;
            case R.id.m_irmi:
                mediaPlayer = MediaPlayer.create (this, R.raw.irmi);
                mediaPlayer.start ();
                break;
            case R.id.m_rum:
                mediaPlayer = MediaPlayer.create (this, R.raw.rum);
                mediaPlayer.start ();
                break;
            case R.id.m_um:
                mediaPlayer = MediaPlayer.create (this, R.raw.um);
                mediaPlayer.start ();
                break;
            case R.id.m_umira:
                mediaPlayer = MediaPlayer.create (this, R.raw.umira);
                mediaPlayer.start ();
                break;
        } //Swich

        // Null means no case matched after releaseMP cleared the field, so the method stops here.
        if (mediaPlayer == null)
            return;

        // The callback only logs, so the player lives on until the next tap or onDestroy.
        mediaPlayer.setOnCompletionListener (this);
    } //.....КОНЕЦ ОБРАБОТКИ НАЖАТИЙ НА АУДИОПРОИГРЫВАТЕЛЬ....

    private void releaseMP ()
    {
        // Skipped when nothing is loaded, as on the first tap.
        if (mediaPlayer != null)
        {
            try
            {
                mediaPlayer.release ();
                // The field is cleared only after a successful release. If release throws, the old
                // reference remains.
                mediaPlayer = null;
            } catch (Exception e) {
                // The exception is printed and swallowed, so the caller still goes on to load the
                // next clip.
                e.printStackTrace ();
            }
        }
    }


    @Override
    public void onCompletion (MediaPlayer mp)
    {
        // Only a debug log line; the player is left as it is.
        Log.d (LOG_TAG, "onCompletion");
    }


    @Override
    protected void onDestroy ()
    {
        super.onDestroy ();
        // Releases any clip still loaded when the activity is destroyed.
        releaseMP ();
    }
}
