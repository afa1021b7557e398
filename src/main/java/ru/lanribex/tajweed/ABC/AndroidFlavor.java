/*
 * Holds one list row's data, a name and a drawable resource id, for AndroidFlavorAdapter.
 */
package ru.lanribex.tajweed.ABC;

public class AndroidFlavor {
    String versionName;
    String versionNumber;
    int image;
    public AndroidFlavor(String vName, String vNumber, int imgResId) {
        versionName = vName;
        image = imgResId;
    }
}
