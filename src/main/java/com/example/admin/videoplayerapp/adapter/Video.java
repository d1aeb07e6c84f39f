/*
 * A Video holds one list row and is built one of two ways. The four-argument constructor leaves
 * the ad null, and the ad constructor leaves id, title, duration and path null, so a non-null
 * getUnifiedNativeAd is what tells an ad row apart.
 */
package com.example.admin.videoplayerapp.adapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A video row (duration in milliseconds, as text) or, when it carries a native ad, an ad row.
 */
public class Video {

    /**
     * The media-store row id as text; ImageLoader parses it with Long.parseLong, so it must be
     * numeric.
     */
    private String id;
    private String title;
    private String duration;
    private String path;
    private UnifiedNativeAd unifiedNativeAd;

    public Video(String id, String title, String duration, String path) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.path = path;
    }

    public Video(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }
}
