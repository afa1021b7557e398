// Stand-in for the library com.chillibits.drawingactivity, which no registry here serves: the
// builder that the letter screens call. draw() starts DrawingActivity for a result; a saved
// drawing comes back as RESULT_OK with the PNG file's path in the extra "DrawingPath".
package com.chillibits.drawingactivity;

import android.app.Activity;
import android.content.Intent;

public class DrawingActivityBuilder {
    private final Activity activity;
    private boolean toast;
    private int title;

    private DrawingActivityBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DrawingActivityBuilder getInstance(Activity activity) {
        return new DrawingActivityBuilder(activity);
    }

    public DrawingActivityBuilder enableToast(boolean enable) {
        toast = enable;
        return this;
    }

    public DrawingActivityBuilder setTitle(int title) {
        this.title = title;
        return this;
    }

    /** The stand-in has a single tool, the pen, so there is no other utility to start with. */
    public DrawingActivityBuilder setDefaultUtility(int utility) {
        return this;
    }

    public void draw(int requestCode) {
        Intent intent = new Intent(activity, DrawingActivity.class);
        intent.putExtra(DrawingActivity.EXTRA_TOAST, toast);
        intent.putExtra(DrawingActivity.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
