/*
 * Fills a native ad view from a native ad. populateNativeAdView sets the headline directly and
 * sends the other text assets through setText, while the icon and star rating go through shown. It
 * attaches the ad to the view last. shown is where visibility is decided: it hides an asset's
 * registered view when the ad's value is null.
 */
package com.example.admin.videoplayerapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FolderListViewAdapter {

    /**
     * Fills each asset view registered on adView from the ad, hides the view of an asset the ad
     * lacks, then hands the ad to adView.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        if (shown(adView.getIconView(), nativeAd.getIcon())) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon());
        }
        if (shown(adView.getStarRatingView(), nativeAd.getStarRating())) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (shown(view, text)) {
            ((TextView) view).setText(text);
        }
    }

    private static boolean shown(View view, Object asset) {
        // Sets VISIBLE as well as GONE, so a view hidden for one ad shows again when it is filled
        // with an ad that has the asset.
        view.setVisibility(asset == null ? View.GONE : View.VISIBLE);
        return asset != null;
    }
}
