// Stand-in for the Boxing image picker's screen (com.bilibili:boxing-impl, served by no registry
// here): lists the image files of the device's pictures folder, newest first, lets the user tick
// up to the config's maximum and returns their paths.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bilibili.boxing.Boxing;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class BoxingActivity extends Activity {
    public ListView list;
    public Button done;
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = Boxing.maxCount(getIntent());
        // Only files directly in the public Pictures folder are listed, picked by file-name
        // ending, whereas the library's picker queries the device's media store.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(
            f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif)"));
        if (files != null) images.addAll(Arrays.asList(files));
        images.sort(Comparator.comparingLong(File::lastModified).reversed());
        List<String> names = new ArrayList<>();
        for (File image : images) names.add(image.getName());

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        done = new Button(this);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
            done.setText("确定(" + list.getCheckedItemCount() + "/" + max + ")");
        });
        done.setText("确定(0/" + max + ")");
        done.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < images.size(); i++) if (checked.get(i)) chosen.add(images.get(i).getAbsolutePath());
            // The result holds plain path strings, where the library returns parcelable media
            // items under this key.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
