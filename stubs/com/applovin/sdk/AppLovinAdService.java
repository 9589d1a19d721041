// Stand-in for the AppLovin SDK, which no registry here serves: every load succeeds at once.
package com.applovin.sdk;

public final class AppLovinAdService {

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * AppLovin's service may call failedToReceiveAd instead; this one never does.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        sdk.readyAd = new AppLovinAd();
        listener.adReceived(sdk.readyAd);
    }
}
