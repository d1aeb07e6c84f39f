/*
 * Turns a list of Video entries into RecyclerView rows: an entry carrying a UnifiedNativeAd
 * becomes an ad row, and any other becomes a video row, each inflated in list or grid form. The
 * shown list arrayList is filtered by title from positionarray, which also maps a tapped video
 * back to its index for PlayerActivity. Tapping a video records it through DatabaseHelper, starts
 * the player, and advances a click counter in PreferencesUtils that decides when InterAd shows an
 * interstitial. delete removes a file's MediaStore entry and reports whether the file is gone.
 */
package com.example.admin.videoplayerapp.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.admin.videoplayerapp.R;
import com.example.admin.videoplayerapp.database.DatabaseHelper;
import com.example.admin.videoplayerapp.lazy.ImageLoader;
import com.example.admin.videoplayerapp.tokenData.PreferencesUtils;
import com.example.admin.videoplayerapp.ui.PlayerActivity;
import com.example.admin.videoplayerapp.utils.InterAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows video rows mixed with native ad rows. grid chooses the grid layouts over the list layouts.
 */
public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Utilities utils = new Utilities();
    private ImageView option_menu;
    ProgressBar pb;
    /**
     * Created in the constructor with the arguments 50 and false, and used to load thumbnails by
     * video id into rows that have an image view.
     */
    ImageLoader imageLoader;
    int currentIndex;

    private final String TAG = "tag";
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    /**
     * Rows currently shown; it is the same object the caller passed, so filter changes the
     * caller's list.
     */
    private ArrayList<Video> arrayList = new ArrayList<>();
    DatabaseHelper db;

    boolean grid;
    /**
     * Full list, used as the source for filter and as the lookup table for the player position. It
     * must be a different object from arrayList, because filter clears arrayList before reading
     * this one.
     */
    private ArrayList<Video> positionarray = new ArrayList<>();
    private ImageView opmenu;

    int layout;
    RelativeLayout delete;
    RelativeLayout info;




    /**
     * Holds the video row views for both video layouts. Binding tolerates a layout without
     * lvVideoImage by checking ivImage for null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, text_pos;
        ImageView ivImage;
        RelativeLayout cardView;

        ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView); //video layout
            tvTitle =  view.findViewById(R.id.tvVideoTitle); //video title
            tvTime =  view.findViewById(R.id.tvVideoTime);//duration media
            text_pos = view.findViewById(R.id.text_pos); //media Position
            ivImage = view.findViewById(R.id.lvVideoImage); //thumbnail
        }
    }

    public AdapterList(final Context context, ArrayList<Video> arrayList, int position, final boolean grid, ArrayList<Video> array, ProgressBar progress) {
        this.context = context;
        this.grid = grid;
        this.pb = progress;
        this.positionarray = array;
        this.currentIndex = position;
        this.arrayList = arrayList;
        this.imageLoader = new ImageLoader(this.context, 50, false);
        this.db = new DatabaseHelper(context);

        if (!InterAd.isInternetOn(context))
        {
            InterAd.alert(context);
        }
        else
        {
            InterAd.getInstance().loadintertialads(context);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // A row is an ad exactly when getUnifiedNativeAd returns a UnifiedNativeAd; a null result
        // gives the video type, since instanceof is false for null.
        Object item = arrayList.get(position).getUnifiedNativeAd();
        if(item instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Four layouts come from row type and grid. Both ad layouts need the ids that
        // UnifiedNativeAdViewHolder looks up.
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            if (!grid) {

                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                return new UnifiedNativeAdViewHolder(headerView);
            } else {
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_grid, viewGroup, false);
                return new UnifiedNativeAdViewHolder(headerView);
            }
        } else {
            if (!grid) {
                    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_video_list_adapter_item, viewGroup, false);
                return new ViewHolder(itemView);

            } else {
                    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_video_grid_adapter_item, viewGroup, false);
                return new ViewHolder(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int i) {
        final int viewType = getItemViewType(i);
        if (viewType != UNIFIED_NATIVE_AD_VIEW_TYPE) {
            final ViewHolder holder = (ViewHolder) viewholder;
            // Video rows are filled after binding returns, through a posted runnable. The
            // bind-time position i is read again inside the runnable and on click.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Video video = arrayList.get(i);
                    holder.tvTitle.setText(video.getTitle());
                    // Shows the 1-based row number, so i = 0 shows "1". Ad rows count too, since i
                    // indexes the mixed list.
                    holder.text_pos.setText(String.valueOf(i + 1));
                    // getDuration is a string of milliseconds, and a non-numeric value throws
                    // NumberFormatException here.
                    holder.tvTime.setText(utils.milliSecondsToTimer(Long.parseLong(video.getDuration())));
                    if (holder.ivImage != null) {
                        imageLoader.DisplayImage(video.getId(), holder.ivImage);
                    }
                    holder.cardView.setOnClickListener(new CardClickListener());


                }
                class CardClickListener implements View.OnClickListener {

                    @Override
                    public void onClick(View view) {
                        ArrayList<Video> video_record;
                        String vid_path;
                        if (i == 3 || i == 7) {
                            video_record = db.getAllRecent();
                            vid_path = arrayList.get(i).getPath();
                        } else {
                            video_record = db.getAllRecent();
                            vid_path = arrayList.get(i).getPath();
                        }
                        Integer record_flag = 0;
                        for (int j = 0; j < video_record.size(); j++) {
                            if (vid_path.equals(video_record.get(j).getPath())) {
                                record_flag = 1;
                                break;
                            }
                        }
                        long duration = Long.parseLong(arrayList.get(i).getDuration());
                        // Minutes are not wrapped into hours: 125000 ms gives 2 min and 125 - 120
                        // = 5 s, so "02:05", while 3725000 ms gives "62:05".
                        String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                                TimeUnit.MILLISECONDS.toSeconds(duration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                        // The formatted time is stored with path and title through addUserDetail
                        // before the player starts.
                        db.addUserDetail(arrayList.get(i).getPath(), arrayList.get(i).getTitle(), time);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.setAction("video_folder");
                        // The progress bar is shown, then hidden when an id match is found. With
                        // several matches the last index wins; with none, no position extra is set
                        // and the bar stays visible.
                        pb.setVisibility(View.VISIBLE);
                        for (int j = 0; j < positionarray.size(); j++) {
                            if (arrayList.get(i).getId().equals(positionarray.get(j).getId())) {
                                intent.putExtra("position", j);
                                pb.setVisibility(View.GONE);
                            }
                        }

                        context.startActivity(intent);

                        // Counter cycle: at 0 an interstitial is requested and the count moves to
                        // 1 only in its callback; below randomClick each tap adds one; at
                        // randomClick it resets to 0. With a randomClick of 3, taps at counts 0,
                        // 1, 2 and 3 give ad, add, add, reset. A count above randomClick is left
                        // unchanged.
                        final int click = PreferencesUtils.getCounter(context);
                        if (click == 0) {

                            InterAd.getInstance().displayInterstitial(context, new InterAd.MyCallback() {
                                @Override
                                public void callbackCall() {
                                    PreferencesUtils.setCounter(context, click + 1);
                                }
                            });

                        } else if (click < PreferencesUtils.randomClick) {

                            PreferencesUtils.setCounter(context, click + 1);

                        } else if (click == PreferencesUtils.randomClick) {

                            PreferencesUtils.setCounter(context, 0);

                        }
                    }
                }
            });
        } else {
            // Ad rows are bound right away, without posting:
            // FolderListViewAdapter.populateNativeAdView fills the holder's ad view from the
            // entry's ad.
            FolderListViewAdapter.populateNativeAdView(arrayList.get(i).getUnifiedNativeAd(), ((UnifiedNativeAdViewHolder) viewholder).getAdView());
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        public UnifiedNativeAdView getAdView() {
            return adView;
        }

        /**
         * Registers each asset view with the UnifiedNativeAdView so the ads SDK knows which child
         * shows the headline, body, media and so on. Both ad layouts must contain all these ids.
         */
        UnifiedNativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Keeps entries whose title contains the query, matched case-insensitively in the default
     * locale. An empty query copies all of positionarray back, and notifyDataSetChanged rebinds
     * every row.
     */
    public void filter(String searchText) {
        searchText = searchText.toLowerCase(Locale.getDefault());
        arrayList.clear();
        if (searchText.length() == 0) {
            arrayList.addAll(positionarray);
        } else {
            for (Video vid : positionarray) {
                if (vid.getTitle().toLowerCase(Locale.getDefault()).contains(searchText)) {
                    arrayList.add(vid);
                }
            }
        }
        notifyDataSetChanged();
    }

    int index = 0;

    /**
     * Deletes rows of the external Files collection whose DATA column equals the file's absolute
     * path. The delete runs a second time if the file still exists. The result is true only if the
     * file is absent afterwards, so a path that never existed also returns true, and the row count
     * returned by delete is not used.
     */
    public boolean delete(Context context, File file) {

        boolean deleted = false;
        final ContentResolver contentResolver = context.getContentResolver();
        Uri fileUri = MediaStore.Files.getContentUri( "external" );

        String where = MediaStore.Files.FileColumns.DATA + "=?";

        String[] selectionArgs = new String[] {
                file.getAbsolutePath()
        };

        contentResolver.delete( fileUri, where, selectionArgs );

        if (file.exists()) {
            contentResolver.delete( fileUri, where, selectionArgs );
        }

        if (!file.exists()) {

            deleted = true;
        }
        return deleted;
    }


}
