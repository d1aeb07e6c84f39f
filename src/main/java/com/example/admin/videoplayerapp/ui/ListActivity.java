/*
 * Lists one folder's videos by filtering MainActivity.videos on the parent directory, with the
 * folder chosen by the intent's index into MainActivity.folders, so MainActivity must have filled
 * both lists in this process. Two lists are kept: the static array with only the folder's videos,
 * and shown, which starts as a copy and gains one ad row for each native ad delivered. showList
 * builds a layout manager and an AdapterList from both lists, on create and on each toggle. The
 * search text goes to whichever adapter is current.
 */
package com.example.admin.videoplayerapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.admin.videoplayerapp.R;
import com.example.admin.videoplayerapp.adapter.AdapterList;
import com.example.admin.videoplayerapp.adapter.FolderItem;
import com.example.admin.videoplayerapp.adapter.Video;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * The videos of the folder at extra "position" of MainActivity's folder list, with native ad rows,
 * a search field and a list/grid toggle.
 */
public class ListActivity extends Activity {

    /** The folder's videos: the list whose indexes the player takes. */
    public static ArrayList<Video> array = new ArrayList<>();

    /**
     * The rows on screen, videos first and then ad rows. The same list is passed to every new
     * AdapterList, so its contents survive a toggle.
     */
    private final ArrayList<Video> shown = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar progress;
    private AdapterList adapter;
    private boolean grid;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        progress = findViewById(R.id.progress);

        position = getIntent().getIntExtra("position", 0);
        FolderItem folder = MainActivity.folders.get(position);
        array = new ArrayList<>();
        for (Video video : MainActivity.videos) {
            // Matches on the exact parent path string, so videos in subfolders of the chosen
            // folder are left out.
            if (folder.getPath().equals(new File(video.getPath()).getParent())) {
                array.add(video);
            }
        }
        shown.addAll(array);
        // The adapter must exist before ads load, because the ad callback calls
        // adapter.notifyDataSetChanged.
        showList();

        new AdLoader.Builder(this, getString(R.string.native_id))
                .forUnifiedNativeAd(ad -> {
                    // Appended after the videos, so with two videos and one ad the ad is row index
                    // 2.
                    shown.add(new Video(ad));
                    adapter.notifyDataSetChanged();
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

        findViewById(R.id.toggle).setOnClickListener(view -> {
            grid = !grid;
            showList();
        });

        EditText search = findViewById(R.id.search);
        // The lambda reads the adapter field on each change, so after a toggle the search reaches
        // the new adapter.
        search.addTextChangedListener(new SearchWatcher(text -> adapter.filter(text)));
    }

    private void showList() {
        // Grid mode uses two columns.
        recyclerView.setLayoutManager(grid ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        adapter = new AdapterList(this, shown, position, grid, array, progress);
        recyclerView.setAdapter(adapter);
    }
}
