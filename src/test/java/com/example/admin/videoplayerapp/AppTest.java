/*
 * Robolectric tests drive the whole app flow with MediaProvider registered under the media
 * authority. setUp inserts three videos: two under a Movies folder in the app's files directory
 * and one under /sdcard/Camera. Only alpha.mp4 is created on disk. Tests start MainActivity and
 * may tap a folder, then build ListActivity from the intent it started. They read each
 * RecyclerView row as the concatenated text of its visible views. tearDown clears the static ad
 * list.
 */
package com.example.admin.videoplayerapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.example.admin.videoplayerapp.adapter.AdapterList;
import com.example.admin.videoplayerapp.adapter.Video;
import com.example.admin.videoplayerapp.database.DatabaseHelper;
import com.example.admin.videoplayerapp.tokenData.PreferencesUtils;
import com.example.admin.videoplayerapp.ui.*;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The host's part: the media stand-in with "path=durationMs" videos. */
    public static void addVideos(String... videos) {
        // setupContentProvider registers a new provider instance, whose onCreate makes an empty
        // table, so each call starts from no videos.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        for (String video : videos) {
            // Splits at the last '=', so /sdcard/Camera/clip.mp4=5000 gives that path and duration
            // 5000.
            String path = video.substring(0, video.lastIndexOf('='));
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            // The title is the file name without its last extension, so beta.mp4 becomes beta.
            values.put(MediaStore.Video.Media.TITLE, new File(path).getName().replaceFirst("\\.[^.]*$", ""));
            values.put(MediaStore.Video.Media.DURATION, Long.parseLong(video.substring(path.length() + 1)));
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Each row's visible texts. */
    public static List<String> rows(Activity activity) {
        // Runs queued main-looper tasks first, so pending layout and binding are done before the
        // children are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Only attached children are counted, so rows laid out off screen are not read.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    private static String text(View view) {
        // Hidden and gone views add nothing; this is how an ad's missing body drops out of the row
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        // Depth-first joining with no separator: texts 1, alpha and 2:05 read as 1alpha2:05.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private File movies;

    @Before
    public void setUp() throws Exception {
        movies = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies");
        movies.mkdirs();
        // alpha.mp4 is the only listed video backed by a real file, so the delete test can see it
        // vanish.
        new File(movies, "alpha.mp4").createNewFile();
        addVideos(movies + "/alpha.mp4=125000", movies + "/beta.mp4=3725000", "/sdcard/Camera/clip.mp4=5000");
    }

    @After
    public void tearDown() {
        // ADS is static, so without clearing it an ad added in one test would reach ListActivity
        // in later tests.
        AdLoader.ADS.clear();
    }

    private static void tap(Activity activity, int row, int view) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(view).performClick();
        // Idles after the click, so work posted by the click handler has run before the test
        // checks results.
        shadowOf(getMainLooper()).idle();
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idles via rows, so the first layout has run before a test taps a row.
        rows(main);
        return main;
    }

    private static ListActivity openFirstFolder() {
        MainActivity main = startMain();
        tap(main, 0, R.id.cardView);
        // Tapping row 0 (Movies) starts ListActivity; building it from that intent lets it read
        // the static lists MainActivity just filled.
        return Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void foldersShownSearchedAndDescribed() {
        MainActivity main = startMain();
        // Folders appear in the order setUp inserted their first video: Movies, then Camera.
        assertEquals(List.of("Movies  Videos", "Camera  Videos"), rows(main));
        // With the default network state, no alert has been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        search(main, "");
        shadowOf(getMainLooper()).runOneTask(); // rows bound, fills queued

        // Matching ignores case: CAM finds Camera.
        search(main, "CAM");
        assertEquals(List.of("Camera  Videos"), rows(main));
        tap(main, 0, R.id.opmenu);
        // The folder-name and folder-path lines of the details dialog.
        assertEquals("Folder Name :Camera\nFolder Path   :/sdcard/Camera",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        search(main, "");
        assertEquals(2, rows(main).size());
    }

    @Test
    public void tappingFolderOpensItsListAndFinishes() {
        MainActivity main = startMain();
        tap(main, 1, R.id.cardView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is Camera, and its position extra is 1.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineShowsAlert() {
        // With no active network, InterAd.isInternetOn is false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = startMain();
        assertEquals(main.getString(R.string.check_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void videosShownWithThumbnailsAndGridToggle() {
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Every thumbnail query returns this bitmap, so assertSame shows ImageLoader passed the
        // provider's bitmap through unchanged.
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        ListActivity list = openFirstFolder();
        // Each row is a number from 1, the title and the duration as Utilities formats it: 125000
        // gives 2:05 and 3725000 gives 1:02:05.
        assertEquals(List.of("1alpha2:05", "2beta1:02:05"), rows(list));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        ImageView image = recycler.getChildAt(0).findViewById(R.id.lvVideoImage);
        assertSame(thumbnail, ((BitmapDrawable) image.getDrawable()).getBitmap());

        list.findViewById(R.id.toggle).performClick();
        assertTrue(recycler.getLayoutManager() instanceof GridLayoutManager);
        // The rows are unchanged after the adapter is rebuilt in grid mode.
        assertEquals(List.of("1alpha2:05", "2beta1:02:05"), rows(list));
    }

    @Test
    public void searchNarrowsAndEmptyRestores() {
        ListActivity list = openFirstFolder();
        search(list, "BET");
        // Row numbering restarts at 1 within the filtered list.
        assertEquals(List.of("1beta1:02:05"), rows(list));
        search(list, "");
        assertEquals(2, rows(list).size());
    }

    @Test
    public void nativeAdShownWithMissingAssetsHidden() {
        // Only the headline, call to action and star rating are set; body, icon and advertiser are
        // null.
        AdLoader.ADS.add(new UnifiedNativeAd("Headline", null, "Install", null, 4.0, null));
        ListActivity list = openFirstFolder();
        // The ad row follows both video rows. The star rating is a RatingBar, not text, so only
        // two texts appear.
        assertEquals("HeadlineInstall", rows(list).get(2));
        View ad = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(2);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_body).getVisibility());
    }

    @Test
    public void deleteRemovesFileOrReportsItStays() throws Exception {
        ListActivity list = openFirstFolder();
        AdapterList adapter = (AdapterList) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        File alpha = new File(movies, "alpha.mp4");
        // alpha.mp4 is in the media store and on disk, so delete reports true.
        assertTrue(adapter.delete(list, alpha));
        assertFalse(alpha.exists());
        File unlisted = new File(movies, "unlisted.mp4");
        unlisted.createNewFile();
        // This file is on disk but not in the media store, and delete reports false.
        assertFalse(adapter.delete(list, unlisted));
    }

    @Test
    public void tapRecordsRecentPlaysAndCyclesCounter() {
        ListActivity list = openFirstFolder();
        // Filtering to beta puts it at row 0, though its index in the full folder list is 1.
        search(list, "beta");
        rows(list);
        // Each tap advances the stored counter; randomClick is 3, so four taps read 1, 2, 3 and
        // then 0.
        for (int counter : new int[]{1, 2, 3, 0}) {
            tap(list, 0, R.id.cardView);
            assertEquals(counter, PreferencesUtils.getCounter(list));
        }
        Video recent = new DatabaseHelper(list).getAllRecent().get(0);
        assertEquals(movies + "/beta.mp4", recent.getPath());
        // The stored time counts total minutes, so 3725000 ms is 62:05 here, unlike the list's
        // 1:02:05.
        assertEquals("62:05", recent.getDuration());
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("video_folder", intent.getAction());
        // The position is beta's index in ListActivity.array, not its filtered row 0, because
        // PlayerActivity indexes the full list.
        assertEquals(1, intent.getIntExtra("position", -1));

        // Built from the same intent, the player reads array[1] and plays beta's path.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(movies + "/beta.mp4", shadowOf(video).getVideoPath());
    }
}
