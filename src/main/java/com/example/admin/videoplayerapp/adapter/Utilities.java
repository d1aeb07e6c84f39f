/*
 * Turns a millisecond count into a clock string for display; the method is not static, so callers
 * need an instance.
 */
package com.example.admin.videoplayerapp.adapter;

public class Utilities {

    /**
     * Milliseconds as [h:]m:ss, for example 125000 as "2:05" and 3725000 as "1:02:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / (1000 * 60 * 60);
        // Takes the remainder after whole hours, so 3725000 ms leaves 125000, which is 2 minutes.
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (milliseconds % (1000 * 60)) / 1000;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }
}
