/*
 * Turns a list of AndroidFlavor items into list rows. getView reuses the recycled row if one is
 * passed, otherwise inflates list_item_flavor, then fills the icon and name from the item at that
 * position.
 */
package ru.lanribex.tajweed.ABC;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.lanribex.tajweed.R;

public class AndroidFlavorAdapter extends ArrayAdapter<AndroidFlavor> {
    private static final String LOG_TAG = AndroidFlavorAdapter.class.getSimpleName();
    public AndroidFlavorAdapter(Activity context, List<AndroidFlavor> androidFlavors) {
        // The layout resource passed is 0 because getView inflates its own row layout instead of
        // relying on ArrayAdapter's default view.
        super(context, 0, androidFlavors);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        AndroidFlavor currentAndroidFlavor=getItem(position);
        // Inflation happens only when no recycled row is given, so scrolling reuses existing row
        // views; attachToRoot is false because the list adds the row itself.
        if(listItemView==null){
            listItemView= LayoutInflater.from(getContext()).inflate(R.layout.list_item_flavor, parent,false);
        }
        ImageView iconView = listItemView.findViewById(R.id.list_item_icon);
        iconView.setImageResource(currentAndroidFlavor.image);
        TextView nameTextView = listItemView.findViewById(R.id.list_item_version_name);
        nameTextView.setText(currentAndroidFlavor.versionName);
        return listItemView;
    }
}
