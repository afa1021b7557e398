/*
 * Runs the study screen for one Arabic letter, built from the makhraj_lam layout. Tapping the
 * letter picture plays its sound and opens an image dialog. The text button opens a dialog with
 * the letter's description. The draw button starts a drawing activity, and onActivityResult shows
 * the path of the saved picture. Audio taps all go through onClickStartLam, which shares one
 * mediaPlayer field with releaseMP. So only one clip is loaded at a time, and onDestroy frees
 * whatever is still held.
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
 * The class implements OnCompletionListener so that each player it creates can report the end of
 * its clip back to this activity.
 */
public class Lam1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener
{
    /**
     * Holds at most one player. It is null before the first tap and after releaseMP succeeds.
     */
    MediaPlayer mediaPlayer;

    Button button;
    ImageButton imageButton;

    final String LOG_TAG = "myLogs";

    /**
     * The request code sent with the drawing request and checked again in onActivityResult, so
     * only that result is shown.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they would find no
        // views.
        setContentView (R.layout.makhraj_lam);

        //......КАРТИНКА......
        //...НАЖИМАЕМ НА КАРТИНКУ...

        imageButton = findViewById (R.id.imageViewLam);
        // A listener set here replaces the layout's onClickStartLam, so it starts the sound through
        // it and then opens the dialog.
        imageButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // v is this image button, so its id selects the imageViewLam case and R.raw.lam
                // plays while the dialog is shown.
                onClickStartLam (v);
                // Создание + вызов диалогового окна с картинкой по клику.
                new MaDialogImage.Builder(Lam1.this)
                        // Указываем изображение, которое будет отображаться на диалоге
                        .setImage(R.drawable.lam)
                        // Указываем стиль, текст и действие для [первой] кнопки
                        .AddNewButton(R.style.AppTheme,
                                // получаем строку из ресурсов
                                getString(R.string.madial),
                                // прописываем действие при нажатии на эту кнопку
                                new MaDialogListener() {
                                    // The action is empty, so this code adds no behaviour of its
                                    // own when the dialog button is pressed.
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
        // Unlike the picture, this button plays no sound. It only shows the description from
        // string resource Blam under the shared title and image.
        button.setOnClickListener (new View.OnClickListener()
        {
            // Переопределим метод интерфейса OnClickListener
            @Override
            public void onClick (View v)
            {
                // Создание + вызов диалогового окна с текстом по клику.
                new MaDialog.Builder(Lam1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Blam))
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
                // Passing REQ_DRAWING to draw is what routes the finished drawing back to
                // onActivityResult. The value 5 is handed to the library as given.
                DrawingActivityBuilder.getInstance(Lam1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });


        //......ВЕРНУТЬСЯ НАЗАД......

        ActionBar actionBar = getSupportActionBar();
        // If the theme supplies no action bar, this throws NullPointerException during creation,
        // before the call below.
        Objects.requireNonNull(actionBar);
        // Shows the up arrow; its press is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

    } //Create

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The super call runs first so the base activity still sees every result, including ones
        // this class ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // Показываем путь к сохранённому рисунку
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK)
        {
            // The saved file's path is read from the extra "DrawingPath" and shown for the long
            // toast duration.
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    //.....ВЕРНУТЬСЯ НАЗАД....
    @Override public boolean onOptionsItemSelected (MenuItem item) {
        // item is never inspected, so any options item acts as back and closes this screen.
        onBackPressed ();
        return true;
    }

    //.....ОБРАБОТКА НАЖАТИЙ НА АУДИОПРОИГРЫВАТЕЛЬ....
    public void onClickStartLam (View v)
    {
        // The previous player is freed before a new one is made. For example, tapping Li while La
        // is playing stops La and plays Li.
        releaseMP ();

        // Each case maps one view id to one raw clip. An id with no case leaves mediaPlayer null,
        // because releaseMP has just cleared it.
        switch (v.getId ())
        {
            case R.id.imageViewLam:
                mediaPlayer = MediaPlayer.create (this, R.raw.lam);
                mediaPlayer.start ();
                break;

            case R.id.imageButtonLa:
                mediaPlayer = MediaPlayer.create (this, R.raw.la);
                mediaPlayer.start ();
                break;
            case R.id.imageButtonLi:
                mediaPlayer = MediaPlayer.create (this, R.raw.li);
                mediaPlayer.start ();
                break;
            case R.id.imageButtonLu:
                mediaPlayer = MediaPlayer.create (this, R.raw.lu);
                mediaPlayer.start ();
                break;

            case R.id.l_al:
                mediaPlayer = MediaPlayer.create (this, R.raw.al);
                mediaPlayer.start ();
                break;
            case R.id.l_akalna:
                mediaPlayer = MediaPlayer.create (this, R.raw.akalna);
                mediaPlayer.start ();
                break;
            case R.id.l_akalta:
                mediaPlayer = MediaPlayer.create (this, R.raw.akalta);
                mediaPlayer.start ();
                break;
            case R.id.l_akmala:
                mediaPlayer = MediaPlayer.create (this, R.raw.akmala);
                mediaPlayer.start ();
                break;
            case R.id.l_bal:
                mediaPlayer = MediaPlayer.create (this, R.raw.bal);
                mediaPlayer.start ();
                break;
            case R.id.l_kamula:
                mediaPlayer = MediaPlayer.create (this, R.raw.kamula);
                mediaPlayer.start ();
                break;
            // The l_lam word button plays raw lamm, a different resource from the raw lam clip
            // used for the main picture.
            case R.id.l_lam:
                mediaPlayer = MediaPlayer.create (this, R.raw.lamm);
                mediaPlayer.start ();
                break;
            case R.id.l_lazima:
                mediaPlayer = MediaPlayer.create (this, R.raw.lazima);
                mediaPlayer.start ();
                break;
            case R.id.l_mutazalzil:
                mediaPlayer = MediaPlayer.create (this, R.raw.mutazalzil);
                mediaPlayer.start ();
                break;
            case R.id.l_nazala:
                mediaPlayer = MediaPlayer.create (this, R.raw.nazala);
                mediaPlayer.start ();
                break;
            case R.id.l_tazalzala:
                mediaPlayer = MediaPlayer.create (this, R.raw.tazalzala);
                mediaPlayer.start ();
                break;
            case R.id.l_yatazalzilu:
                mediaPlayer = MediaPlayer.create (this, R.raw.yatazalzalu);
                mediaPlayer.start ();
                break;
        } //Swich


        // Reaching here with null means no case matched, so there is no player to attach the
        // listener to.
        if (mediaPlayer == null)
            return;

        // The listener is this activity, which only logs. The player stays allocated until the
        // next tap or onDestroy.
        mediaPlayer.setOnCompletionListener (this);
    } //.....КОНЕЦ ОБРАБОТКИ НАЖАТИЙ НА АУДИОПРОИГРЫВАТЕЛЬ....

    private void releaseMP ()
    {
        // The check lets the method run when nothing is loaded, as on the first tap.
        if (mediaPlayer != null)
        {
            try
            {
                mediaPlayer.release ();
                // The field is cleared only after release returns. If release throws, the old
                // reference stays in the field.
                mediaPlayer = null;
            } catch (Exception e) {
                // The exception is printed and swallowed, so onClickStartLam still goes on to
                // create the next clip.
                e.printStackTrace ();
            }
        }
    }


    @Override
    public void onCompletion (MediaPlayer mp)
    {
        // Logs only; the finished player is neither released nor cleared here.
        Log.d (LOG_TAG, "onCompletion");
    }


    @Override
    protected void onDestroy ()
    {
        super.onDestroy ();
        // Frees a clip that is still loaded when the screen is destroyed.
        releaseMP ();
    }
}
