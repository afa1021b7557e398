/*
 * Fills each row of a ListView from a list of AndroidFlavor items, putting the item's image
 * resource into the row's icon and its versionName into the row's text, and reuses rows that the
 * ListView hands back.
 */
package ru.lanribex.tajweed.Tajweed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.lanribex.tajweed.R;

/**
 * Builds the lesson menu's rows, each with its icon and name.
 */

public class AndroidFlavorAdapter extends ArrayAdapter<AndroidFlavor> {

    private static final String LOG_TAG = AndroidFlavorAdapter.class.getSimpleName();


    public AndroidFlavorAdapter(Activity context, List<AndroidFlavor> androidFlavors) {
        // The layout id passed up is 0 because getView inflates list_item_flavor_taj itself and
        // never relies on the base class's default row view.
        super(context, 0, androidFlavors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AndroidFlavor currentAndroidFlavor = getItem(position);

        // A new row is inflated only when there is no recycled one; false leaves attaching to the
        // ListView, which adds the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_flavor_taj, parent, false);
        }

        ImageView iconView = convertView.findViewById(R.id.list_item_icon_taj);
        iconView.setImageResource(currentAndroidFlavor.image);

        TextView nameTextView = convertView.findViewById(R.id.list_item_version_name_taj);
        nameTextView.setText(currentAndroidFlavor.versionName);

        return convertView;
    }
}
