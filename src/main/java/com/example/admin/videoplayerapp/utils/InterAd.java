/*
 * Keeps one shared interstitial through a lazily created singleton, plus static helpers for
 * checking connectivity and showing a no-connection alert. loadintertialads must run before
 * displayInterstitial can show anything. Until an ad has loaded, displayInterstitial calls back at
 * once, so callers continue whether or not an ad appears.
 */
package com.example.admin.videoplayerapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.admin.videoplayerapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterAd {

    private static InterAd instance;
    private InterstitialAd interstitialAd;

    public interface MyCallback {
        void callbackCall();
    }

    public static InterAd getInstance() {
        if (instance == null) {
            instance = new InterAd();
        }
        return instance;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_connection)
                .setMessage(R.string.check_connection)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void loadintertialads(Context context) {
        // Each call replaces the earlier ad object, dropping one that loaded but was never shown.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when one is loaded and calls back once it is closed; otherwise calls
     * back at once.
     */
    public void displayInterstitial(Context context, final MyCallback callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The listener is set just before show, so onAdClosed runs this caller's callback; a
            // later call replaces it.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.callbackCall();
                }
            });
            interstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }
}
