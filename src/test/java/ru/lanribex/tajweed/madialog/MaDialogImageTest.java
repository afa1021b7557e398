package ru.lanribex.tajweed.madialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class MaDialogImageTest {
    @Test
    public void showsThePictureAloneAndItsButtonRunsTheListenerAndCloses() {
        final boolean[] tapped = {false};
        Dialog dialog = new MaDialogImage.Builder(Robolectric.setupActivity(Activity.class))
                .setImage(R.drawable.ic_mic_black_24dp)
                .AddNewButton(R.style.AppTheme, "OK", new MaDialogListener() {
                    @Override
                    public void onClick() {
                        tapped[0] = true;
                    }
                }).build();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.ma_image);
        assertEquals(R.drawable.ic_mic_black_24dp, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, dialog.findViewById(R.id.ma_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ma_message).getVisibility());

        ((ViewGroup) dialog.findViewById(R.id.ma_buttons)).getChildAt(0).performClick();
        assertTrue(tapped[0]);
        assertFalse(dialog.isShowing());
    }
}
