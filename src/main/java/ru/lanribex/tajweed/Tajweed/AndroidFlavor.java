package ru.lanribex.tajweed.Tajweed;

/**
 * One row of the lesson menu: its name and icon.
 */
public class AndroidFlavor {

    String versionNumber;
    String versionName;
    /**
     * Drawable resource id that the adapter shows as the row icon.
     */
    int image;

    public AndroidFlavor(String vName, String vNumber, int img) {
        versionName = vName;

        image = img;
    }
}
