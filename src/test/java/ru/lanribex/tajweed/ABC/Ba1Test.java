/*
 * Drives Ba1 under Robolectric. Sound buttons load clips into ba.mediaPlayer. The info button
 * opens a MaDialog with the letter's text, and the picture both plays ba1 and opens an image-only
 * dialog. The draw button starts DrawingActivity for a result, and a saved drawing's path comes
 * back as a toast. openDrawing and touch are shared by the drawing tests.
 */
package ru.lanribex.tajweed.ABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chillibits.drawingactivity.DrawingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class Ba1Test {
    private Ba1 ba;

    @Before
    public void setUp() {
        // From here on, starting an activity the manifest does not declare throws, so openDrawing
        // also proves DrawingActivity is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Gives every clip a 150 ms duration so the shadow player can prepare and start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        ba = Robolectric.setupActivity(Ba1.class);
    }

    @Test
    public void aSoundButtonPlaysItsClip() {
        ba.findViewById(R.id.b_minbaraini).performClick();
        assertEquals(R.raw.mimbaraini, shadowOf(ba.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ba.mediaPlayer).getState());
    }

    @Test
    public void infoShowsTheLettersTextAndThePictureItsImage() {
        ba.findViewById(R.id.dialog).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(ba.getString(R.string.fag), ((TextView) info.findViewById(R.id.ma_title)).getText().toString());
        assertEquals(ba.getString(R.string.Bba), ((TextView) info.findViewById(R.id.ma_message)).getText().toString());

        // The picture plays the letter's sound as well as showing it.
        ba.findViewById(R.id.imageViewBa).performClick();
        assertEquals(R.raw.ba1, shadowOf(ba.mediaPlayer).getSourceResId());
        // The picture's dialog is the newest one; the info dialog opened before it is no longer
        // the latest.
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        // MaDialogImage never sets a message, so the message view keeps the layout's GONE.
        assertEquals(View.GONE, image.findViewById(R.id.ma_message).getVisibility());
        ImageView picture = image.findViewById(R.id.ma_image);
        assertEquals(R.drawable.ba, shadowOf(picture.getDrawable()).getCreatedFromResId());
        ((ViewGroup) image.findViewById(R.id.ma_buttons)).getChildAt(0).performClick();
        assertFalse(image.isShowing());
    }

    /**
     * Returns the recorded start request so that a test can later feed a result back with the same
     * intent.
     */
    private ShadowActivity.IntentForResult openDrawing() {
        ba.findViewById(R.id.buttondraw).performClick();
        ShadowActivity.IntentForResult started = shadowOf(ba).getNextStartedActivityForResult();
        assertEquals(DrawingActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * MotionEvent.obtain takes (downTime, eventTime, action, x, y, metaState). The event goes
     * straight to the view, so no real touch input is needed.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedDrawingComesBackAndItsPathIsShown() throws IOException {
        ShadowActivity.IntentForResult started = openDrawing();
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class, started.intent).setup().get();
        // Runs the work the new activity posted to the main looper before its views are touched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ba.getString(R.string.drawing), drawing.getTitle().toString());
        // The first child of the content frame is the drawing screen. Its child 1 is stroked as
        // the pad and its child 0 is clicked to save.
        ViewGroup screen = (ViewGroup) ((ViewGroup) drawing.findViewById(android.R.id.content)).getChildAt(0);
        View pad = screen.getChildAt(1);
        // One stroke from (10,10) through (60,60) to (110,110). (60,60) lies on the line and must
        // be black, while (110,10) is far from it and must stay white.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 60, 60);
        touch(pad, MotionEvent.ACTION_UP, 110, 110);
        screen.getChildAt(0).performClick();

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(drawing).getResultCode());
        // The saved file's path comes back in the result extra "DrawingPath".
        String path = shadowOf(drawing).getResultIntent().getStringExtra("DrawingPath");
        byte[] file = Files.readAllBytes(Paths.get(path));
        Bitmap png = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(Color.BLACK, png.getPixel(60, 60));
        assertEquals(Color.WHITE, png.getPixel(110, 10));

        // Hands the drawing's result to Ba1, which must toast that same path.
        shadowOf(ba).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(drawing).getResultIntent());
        assertEquals(path, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledDrawingShowsNothing() {
        // A cancelled result with an empty intent must produce no toast at all.
        shadowOf(ba).receiveResult(openDrawing().intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
