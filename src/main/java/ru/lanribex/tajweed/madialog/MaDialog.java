package ru.lanribex.tajweed.madialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.lanribex.tajweed.R;

/**
 * A dialog with a title, a message, a picture and its buttons; a tap on a button calls its listener
 * and closes the dialog.
 */
public class MaDialog {
    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private int image;
        private final List<Button> buttons = new ArrayList<>();
        private final List<MaDialogListener> listeners = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setImage(int image) {
            this.image = image;
            return this;
        }

        public Builder AddNewButton(int style, String text, MaDialogListener listener) {
            Button button = new Button(new ContextThemeWrapper(activity, style));
            button.setText(text);
            buttons.add(button);
            listeners.add(listener);
            return this;
        }

        public Dialog build() {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.ma_dialog);
            show((TextView) dialog.findViewById(R.id.ma_title), title);
            show((TextView) dialog.findViewById(R.id.ma_message), message);
            ((ImageView) dialog.findViewById(R.id.ma_image)).setImageResource(image);
            LinearLayout row = dialog.findViewById(R.id.ma_buttons);
            for (int i = 0; i < buttons.size(); i++) {
                final MaDialogListener listener = listeners.get(i);
                buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick();
                        dialog.dismiss();
                    }
                });
                row.addView(buttons.get(i));
            }
            dialog.show();
            return dialog;
        }

        private static void show(TextView view, String text) {
            if (text == null) view.setVisibility(View.GONE);
            else view.setText(text);
        }
    }
}
