/*
 * Fills the ma_dialog layout through a chained builder. Each setter writes straight into the one
 * Dialog made in the constructor, so setters can come in any order. build only shows that dialog,
 * and a setter called later still changes what is on screen.
 */
package ru.lanribex.tajweed.madialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.lanribex.tajweed.R;

/**
 * A dialog with a title, a message, a picture and its buttons; a tap on a button calls its listener
 * and closes the dialog.
 */
public class MaDialog {
    public static class Builder {
        private final Activity activity;
        private final Dialog dialog;

        /**
         * Inflates the layout here, before any setter runs, because every setter looks its view up
         * with findViewById on this dialog.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.ma_dialog);
        }

        public Builder setTitle(String title) {
            showText(R.id.ma_title, title);
            return this;
        }

        public Builder setMessage(String message) {
            showText(R.id.ma_message, message);
            return this;
        }

        public Builder setImage(int image) {
            ((ImageView) dialog.findViewById(R.id.ma_image)).setImageResource(image);
            return this;
        }

        /**
         * style is a theme resource that applies to this button alone. Buttons are appended in
         * call order, so the first one added is child 0 of ma_buttons. listener must not be null,
         * since a tap calls it and only then dismisses the dialog.
         */
        public Builder AddNewButton(int style, String text, final MaDialogListener listener) {
            Button button = new Button(new ContextThemeWrapper(activity, style));
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick();
                    dialog.dismiss();
                }
            });
            ((LinearLayout) dialog.findViewById(R.id.ma_buttons)).addView(button);
            return this;
        }

        public Dialog build() {
            dialog.show();
            return dialog;
        }

        /**
         * Only this helper makes a text view visible. A view whose setter is never called keeps
         * the layout's own visibility, which is how an image-only dialog keeps its message hidden.
         */
        private void showText(int id, String text) {
            TextView view = dialog.findViewById(id);
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
