/*
 * Runs as a Robolectric test so the provider and activity run in the JVM, and prints the folder
 * rows.
 */
package com.example.admin.videoplayerapp;

import com.example.admin.videoplayerapp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: -Dvideos=path=durationMs,... into the media stand-in, then MainActivity's rows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        String videos = System.getProperty("videos", "");
        // Without the empty check, split would give one empty entry, and addVideos' substring
        // would throw on it.
        AppTest.addVideos(videos.isEmpty() ? new String[0] : videos.split(","));
        System.out.println("Folders: " + AppTest.rows(Robolectric.setupActivity(MainActivity.class)));
    }
}
