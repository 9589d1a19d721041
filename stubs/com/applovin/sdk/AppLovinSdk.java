// Stand-in for the AppLovin SDK, which no registry here serves: one SDK for the app, holding the
// ad that was loaded last until it is shown.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService(this);
    /** The ad ready to display, or null. */
    public AppLovinAd readyAd;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
