// Stand-in for the AppLovin SDK, which no registry here serves: the kinds of ad.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
