package ru.lanribex.tajweed.Surah;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.lanribex.tajweed.R;

// адаптер, который заполняет элементы списка данными из AndroidFlavor

public class AndroidFlavorAdapter extends ArrayAdapter<AndroidFlavor> {
    private static final String LOG_TAG = "AndroidFlavorAdapter";


    /**
     * Resource id 0 is passed because getView inflates its own row layout. ArrayAdapter's default
     * text binding is therefore never used.
     */
    public AndroidFlavorAdapter(Activity context, List<AndroidFlavor> androidFlavors) {
        super(context, 0, androidFlavors);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Проверка - если нет конверта то просто создаем новый view
        // если есть конверт то присваиваем его объекту
        View listItemView = convertView;
        // ListView hands back recycled rows as convertView. Inflating only when it is null keeps
        // scrolling from building a new view per item. attachToRoot is false because ListView adds
        // the row itself.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_flavor_taj, parent, false);
        }

         // получаем текущий класс, который в данный момент обрабатывается
        final AndroidFlavor currentFlavor = getItem(position);

        // присваиваем значение в виджетах в том или ином view_айди
        // присваиваем изображение
        ImageView image = listItemView.findViewById(R.id.list_item_icon_taj);
        // Both the image and the name are set on every call. A recycled row still shows the
        // previous item's picture and name until they are overwritten.
        image.setImageResource(currentFlavor.image);

        // присваиваем название суры
        TextView nameTextView = listItemView.findViewById(R.id.list_item_version_name_taj);
        // versionName is the only text bound; versionNumber is never shown.
        nameTextView.setText(currentFlavor.versionName);

        // возвращаем view, в который перенесли информацию при помощи вышеуказанного кода
        return listItemView;
    }
}
