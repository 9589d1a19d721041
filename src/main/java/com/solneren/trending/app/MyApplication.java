/*
 * Paces interstitial ads for the whole app. Callers read and clear the static flag
 * shouldDisplayNow, call thisShown when an ad appears, and report screens and events through
 * trackScreenView and trackEvent. Each report is logged and advances a counter that thisShown
 * starts at 0; when the counter reaches Constains.INTERSTITIAL_COUNT the flag is set again and
 * counting stops until the next thisShown.
 */
package com.solneren.trending.app;

import android.app.Application;
import android.util.Log;

import com.solneren.trending.utils.Constains;

/**
 * The app's Application: governs how often interstitials show, and logs tracked screens and
 * events.
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    private static MyApplication instance;

    /**
     * Whether an interstitial may show now. MainActivity clears it before an ad shows; it is set
     * again once Constains.INTERSTITIAL_COUNT screens or events are tracked after thisShown.
     */
    public static boolean shouldDisplayNow = true;

    /**
     * Screens and events tracked since the last ad, or -1 while nothing is counted.
     */
    private int trackedSinceAd = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * @param network 0 for AdMob, 1 for AppLovin
     */
    public void thisShown(int network) {
        // Any value other than 0 is logged as AppLovin.
        Log.d(TAG, "Interstitial shown by " + (network == 0 ? "AdMob" : "AppLovin"));
        trackedSinceAd = 0;
    }

    public void trackScreenView(String screenName) {
        Log.d(TAG, "Screen: " + screenName);
        countTracked();
    }

    public void trackEvent(String category, String action, String label) {
        Log.d(TAG, "Event: " + category + " / " + action + " / " + label);
        countTracked();
    }

    private void countTracked() {
        // With INTERSTITIAL_COUNT at 4, thisShown sets 0 and reports raise it to 1, 2 and 3; the
        // fourth reaches 4, sets the flag and parks the counter at -1. While it is -1 the first
        // test fails, so the increment is skipped and later reports change nothing.
        if (trackedSinceAd >= 0 && ++trackedSinceAd >= Constains.INTERSTITIAL_COUNT) {
            trackedSinceAd = -1;
            shouldDisplayNow = true;
        }
    }
}
