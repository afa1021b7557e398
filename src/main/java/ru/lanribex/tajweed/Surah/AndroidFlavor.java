package ru.lanribex.tajweed.Surah;

// класс, описывающий один элемент списка: название и изображение.

public class AndroidFlavor {
    // Объявляем переменные
    String versionNumber;
    /**
     * The name shown in the list row, and the only string the constructor keeps.
     */
    String versionName;
    /**
     * Drawable resource id, passed unchanged to setImageResource.
     */
    int image;

    /**
     * Create a new AndroidFlavor object.
     *
     * @param vName is the name shown in the list
     * @param vNumber is not stored
     * @param image is drawable reference ID shown in the list
     */


    public AndroidFlavor(String vName, String vNumber, int image) {
        // vNumber is ignored, so versionNumber always stays null.
        versionName = vName;
        this.image = image;
    }
}
