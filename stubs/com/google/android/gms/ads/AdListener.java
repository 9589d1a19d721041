// Stand-in for the AdMob SDK, which no registry here serves: the callbacks of an interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
}
