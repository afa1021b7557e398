/*
 * Wraps a MaDialog.Builder and exposes only its image and button setters. Title and message are
 * never set, so they keep the layout's visibility. Every call delegates directly, so the button
 * order and the show-on-build behaviour are MaDialog's.
 */
package ru.lanribex.tajweed.madialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The same dialog as {@link MaDialog} with no text: the picture alone, large, and its buttons.
 */
public class MaDialogImage {
    public static class Builder {
        private final MaDialog.Builder dialog;

        public Builder(Activity activity) {
            dialog = new MaDialog.Builder(activity);
        }

        public Builder setImage(int image) {
            dialog.setImage(image);
            return this;
        }

        public Builder AddNewButton(int style, String text, MaDialogListener listener) {
            dialog.AddNewButton(style, text, listener);
            return this;
        }

        /**
         * Shows the wrapped dialog and returns it, as MaDialog.Builder.build does.
         */
        public Dialog build() {
            return dialog.build();
        }
    }
}
