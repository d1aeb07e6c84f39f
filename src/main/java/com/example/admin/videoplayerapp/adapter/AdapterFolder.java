/*
 * Lists folders in a RecyclerView, each row showing a folder name with an info button and a tap
 * target. The adapter keeps two lists: the one it shows, which is the caller's own list object,
 * and a full copy made at construction that filter rebuilds the shown list from. Rows are filled
 * by a runnable posted from onBindViewHolder. Tapping a row asks InterAd to show an interstitial,
 * and in its callback opens ListActivity with the row position and finishes the current activity.
 * Construction also checks connectivity and either calls InterAd.alert or preloads the
 * interstitial.
 */
package com.example.admin.videoplayerapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.admin.videoplayerapp.R;
import com.example.admin.videoplayerapp.ui.ListActivity;
import com.example.admin.videoplayerapp.utils.InterAd;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import java.util.ArrayList;
import java.util.Locale;

public class AdapterFolder extends RecyclerView.Adapter<AdapterFolder.ViewHolder> {

    private Context context;
    /**
     * Row views are held in fields rather than in the holder, so each posted fill overwrites them
     * with the row it is filling and then uses them at once.
     */
    private TextView tvTitle;
    private TextView tvTime;
    private LinearLayout cardView;
    private ImageView opmenu;
    /**
     * Shown list; it is the same object the caller passed in, so filter clears and refills the
     * caller's list too.
     */
    private ArrayList<FolderItem> mArrayList = new ArrayList<>();
    /**
     * Unfiltered copy taken once in the constructor; later changes to the caller's list are not
     * seen by filter.
     */
    private ArrayList<FolderItem> arrayList = new ArrayList<>();
    private Utilities utils = new Utilities();



    public AdapterFolder(final  Context context, ArrayList<FolderItem> arrayList) {
        this.context = context;
        mArrayList = arrayList;
        this.arrayList.addAll(mArrayList);

        if (!InterAd.isInternetOn(context))
        {
            InterAd.alert(context);
        }
        else {
            InterAd.getInstance().loadintertialads(context);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.folder_layout, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // Filling the row is posted to the current thread's queue, so it happens after binding
        // returns. The item at position i is read now.
        final FolderItem lvItem = mArrayList.get(i);
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                cardView = viewHolder.itemView.findViewById(R.id.cardView);
                tvTitle = viewHolder.itemView.findViewById(R.id.tvVideoTitle);
                tvTime = viewHolder.itemView.findViewById(R.id.tvVideoTime);
                opmenu = viewHolder.itemView.findViewById(R.id.opmenu);

                tvTitle.setText(lvItem.getName());
                tvTime.setText("  Videos");

                cardView.setOnClickListener(new CardClickListener());

                opmenu.setOnClickListener(new OpMenuClickListener());


            }
            class OpMenuClickListener implements View.OnClickListener{

                @Override
                public void onClick(View view) {
                    // Reads mArrayList at click time by the bound index i instead of using the
                    // lvItem captured at bind.
                    new LovelyInfoDialog(context)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(R.drawable.ic_info_outline_black_24dp)
                            .setTitle(R.string.info_title)
                            .setMessage("Folder Name :" + mArrayList.get(i).getName()+ "\nFolder Path   :" + mArrayList.get(i).getPath())
                            .show();
                }
            }
            class CardClickListener implements View.OnClickListener {

                @Override
                public void onClick(View view) {

                    // Navigation happens only inside the interstitial callback. The extra
                    // "position" is the index in the shown list, so after filtering it can differ
                    // from the folder's index in the full list. The cast requires context to be an
                    // Activity.
                    InterAd.getInstance().displayInterstitial(context, new InterAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent intent = new Intent(context, ListActivity.class);
                            intent.putExtra("position", i);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });

                }
            }


        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Matches by case-insensitive substring in the default locale, so "cam" keeps a folder named
     * "Camera". An empty search restores every folder from the full copy, and notifyDataSetChanged
     * rebinds all rows.
     */
    public  void filter(String searchText){
        searchText = searchText.toLowerCase(Locale.getDefault());
        mArrayList.clear();
        if (searchText.length()==0){
            mArrayList.addAll(arrayList);
        }
        else {
            for (FolderItem fl :arrayList){
                if(fl.getName().toLowerCase(Locale.getDefault()).contains(searchText)){
                    mArrayList.add(fl);
                }
            }
        }
        notifyDataSetChanged();
    }


}
