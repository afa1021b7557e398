/*
 * Callback contract for MaDialog buttons; it takes no arguments and returns nothing.
 */
package ru.lanribex.tajweed.madialog;

/**
 * Called when its dialog button is tapped, before the dialog closes.
 */
public interface MaDialogListener {
    void onClick();
}
