/*
 * Scans the media store's external videos on each create. It fills the static videos list and adds
 * one FolderItem for each distinct parent directory, in the order the provider returns rows.
 * ListActivity and PlayerActivity later index these lists with position extras, so that order is
 * what the positions refer to. The folder list goes to AdapterFolder, and each search change goes
 * to its filter.
 */
package com.example.admin.videoplayerapp.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.admin.videoplayerapp.R;
import com.example.admin.videoplayerapp.adapter.AdapterFolder;
import com.example.admin.videoplayerapp.adapter.FolderItem;
import com.example.admin.videoplayerapp.adapter.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The start: one row per folder that holds videos, with a search field.
 */
public class MainActivity extends Activity {

    public static ArrayList<Video> videos = new ArrayList<>();
    /** The folders on screen: AdapterFolder shows and filters this very list. */
    public static ArrayList<FolderItem> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fresh lists on each create, so a recreated activity does not append a second copy of the
        // scan.
        videos = new ArrayList<>();
        folders = new ArrayList<>();
        HashSet<String> paths = new HashSet<>();
        // Cursor columns are read by index: 0 id, 1 file path, 2 title, 3 duration in milliseconds
        // as text.
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};
        try (Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // If query returns null, the loop never runs and both lists stay empty;
            // try-with-resources skips closing a null resource.
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                videos.add(new Video(c.getString(0), c.getString(2), c.getString(3), path));
                File folder = new File(path).getParentFile();
                // HashSet.add is false for a folder already seen, so alpha.mp4 and beta.mp4 in
                // Movies give one Movies row.
                if (paths.add(folder.getPath())) {
                    folders.add(new FolderItem(folder.getName(), folder.getPath()));
                }
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final AdapterFolder adapter = new AdapterFolder(this, folders);
        recyclerView.setAdapter(adapter);

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new SearchWatcher(adapter::filter));
    }
}
