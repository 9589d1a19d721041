// Stand-in for the AppLovin SDK, which no registry here serves.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(context);
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).readyAd != null;
    }

    /** Shows the SDK's ready ad and uses it up. */
    public static void show(Context context) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        AppLovinAd ad = sdk.readyAd;
        sdk.readyAd = null;
        create(sdk, context).showAndRender(ad);
    }
}
