/*
 * Shows a one-column list of seven menu entries built from Constains and turns each tap into an
 * action: opening PreviewActivity, opening a store or social page through a view intent, or
 * opening this app's system settings screen. For the first two entries, a full-screen interstitial
 * from one of two ad networks may be shown first. In that case the tapped position is kept in
 * positionManual, and onClickManual replays it when the ad closes. MyApplication.shouldDisplayNow
 * gates the ads and is cleared whenever one is shown. onPause and onResume use isLeftApplication
 * to offer another interstitial when the user returns, and a banner is loaded alongside.
 */
package com.solneren.trending.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.solneren.trending.R;
import com.solneren.trending.adapter.MenuAdapter;
import com.solneren.trending.app.MyApplication;
import com.solneren.trending.model.Menu;
import com.solneren.trending.utils.Constains;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Passes itself to MenuAdapter as the click listener; the positions it receives are the indexes of
 * the Constains menu arrays.
 */
public class MainActivity extends AppCompatActivity implements MenuAdapter.ViewHolder.OnItemClickListener {

    private RecyclerView recyclerView;
    private MenuAdapter menuAdapter;
    private ArrayList<Menu> menus;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so the flag is shared by every instance; onPause sets it and onResume reads it and
     * then clears it.
     */
    public static boolean isLeftApplication = false;
    private boolean forceRequest = false;
    /**
     * Position whose action waits for an ad to close; -1 means nothing is pending.
     */
    private int positionManual = -1;
    /**
     * Holds the latest prefetched AppLovin interstitial; it stays null until the first load
     * succeeds and is replaced on each later success.
     */
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        menus = new ArrayList<>();
        menuAdapter = new MenuAdapter(this, menus, this);
        recyclerView.setAdapter(menuAdapter);

        // Reads MENU_ICON at the same index, so that array must be at least as long as MENU_NAME;
        // the label of entry 0 comes from the app_name string instead.
        for (int i = 0; i < Constains.MENU_NAME.length; i++) {
            if (i == 0) {
                menuAdapter.add(new Menu(i, getString(R.string.app_name), Constains.MENU_ICON[i]));
            } else {
                menuAdapter.add(new Menu(i, Constains.MENU_NAME[i], Constains.MENU_ICON[i]));
            }
        }

        LoadApplovinAd();
        loadInterstitialAd();
        loadBanner();
    }

    /**
     * True only between the AppLovin adDisplayed and adHidden callbacks; onBackPressed uses it to
     * ignore Back while such an ad is on screen.
     */
    boolean isAdOn = false;


    /**
     * The failure callback calls this method again at once, so it keeps retrying with no delay and
     * no limit until an ad arrives.
     */
    private void LoadApplovinAd(){
        AppLovinSdk.getInstance(this )
                .getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        // A pre-cache request failed.
                        LoadApplovinAd();
                    }
                });
    }


    /**
     * If no prefetched ad exists, the pending action runs at once, so the tap is not lost. If one
     * exists, the gate is cleared, the ad is reported as network 1, and adHidden later runs the
     * pending action and prefetches a replacement.
     */
    private void ShowApplovinAd(){
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                isAdOn = true;
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                isAdOn = false;
                onClickManual();
                LoadApplovinAd();
            }
        });

        if (loadedAd != null){
            MyApplication.shouldDisplayNow = false;
            interstitialAd.showAndRender(loadedAd);
            MyApplication.getInstance().thisShown(1);
        }else{
            onClickManual();
        }
    }

    /**
     * Builds a new InterstitialAd on every call. onAdClosed runs the pending action and then calls
     * this method again, so mInterstitialAd always points at the newest request.
     */
    private void loadInterstitialAd() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Ads", "Inter Failed to load");
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Ads", "Inter Loaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onClickManual();
                loadInterstitialAd();


            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadBanner() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Example: a tap on item 0 with a loaded ad sets this to 0, and on close PreviewActivity
     * starts; any value outside 0 to 6, including -1, does nothing.
     */
    public void onClickManual() {
        switch (positionManual) {
            case 0:
                startActivity(new Intent(this, PreviewActivity.class));
                MyApplication.getInstance().trackEvent("Book", "Menu", "Read Book");
                break;
            case 1:
                doNewsVideo();
                break;
            case 2:
                doMoreApp();
                break;
            case 3:
                doLikeUs();
                break;
            case 4:
                doRateUs();
                break;
            case 5:
                doFollowTwitter();
                break;
            case 6:
                Setting();
                break;
        }
        // Reset so that a later ad close, such as one shown from onResume, does not repeat the
        // action.
        positionManual=-1;
    }

    /**
     * Only positions 0 and 1 may show an ad first; positions 2 to 6 act right away.
     */
    @Override
    public void onClick(View view, int position) {
        switch (position) {
            case 0:
                if (MyApplication.shouldDisplayNow) {
                    // The Google interstitial is tried first, and ShowApplovinAd is the fallback,
                    // which itself falls back to the plain action.
                    if (mInterstitialAd.isLoaded()) {
                        MyApplication.shouldDisplayNow = false;
                        positionManual = position;
                        mInterstitialAd.show();
                        MyApplication.getInstance().thisShown(0);
                    } else {
                        positionManual = position;
                        ShowApplovinAd();
                    }
                } else {
                    startActivity(new Intent(this, PreviewActivity.class));
                    MyApplication.getInstance().trackEvent("Book", "Menu", "Read Book");
                }

                break;

            case 1:
                // Only the first tap on this item per activity instance tries an ad. Later taps go
                // straight to doNewsVideo. This path ignores shouldDisplayNow but still clears it.
                if (!shownOnNewsVideo) {
                    shownOnNewsVideo = true;
                    if (mInterstitialAd.isLoaded()) {
                        MyApplication.shouldDisplayNow = false;
                        positionManual = position;
                        mInterstitialAd.show();
                        MyApplication.getInstance().thisShown(0);
                    } else {
                        // This checks the SDK's own ready ad rather than loadedAd, and
                        // onClickManual runs right after show instead of from a close callback.
                        if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
                            positionManual = position;
                            MyApplication.shouldDisplayNow = false;
                            AppLovinInterstitialAd.show(this);
                            onClickManual();
                            MyApplication.getInstance().thisShown(1);
                        } else {
                            doNewsVideo();
                        }
                    }
                } else {
                    doNewsVideo();
                }
                break;
            case 2:
                doMoreApp();
                break;
            case 3:
                doLikeUs();

                break;
            case 4:
                doRateUs();
                break;
            case 5:
                doFollowTwitter();
                break;
            case 6:
                Setting();
                break;
        }
    }

    /**
     * The market URI needs a store app; when no activity handles it, the web search URL is opened
     * instead.
     */
    private void doMoreApp() {
        //Navigate to my page on google play
        MyApplication.getInstance().trackEvent("Book", "Menu", "More Apps");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Constains.DEV_NAME)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + Constains.DEV_NAME)));
        }
    }

    /**
     * No fallback is tried here, unlike doMoreApp and doRateUs.
     */
    private void doFollowTwitter() {
        Uri uri = Uri.parse(Constains.Twitter_URL);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Starts from the web page URI; if the com.facebook.katana package is installed and enabled,
     * the page is wrapped in an fb link instead. A missing package leaves the web URI in place.
     */
    private void doLikeUs() {
        MyApplication.getInstance().trackEvent("Book", "Menu", "Like Us");
        Uri uri = Uri.parse(Constains.FACEBOOK_PAGE);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + Constains.FACEBOOK_PAGE);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Points at this app's own store listing, using the same market-first, web-fallback order as
     * doMoreApp.
     */
    private void doRateUs() {
        MyApplication.getInstance().trackEvent("Book", "Menu", "Rate Us");
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Kept per activity instance and set on the first tap of item 1, whether or not an ad actually
     * shows.
     */
    boolean shownOnNewsVideo = false;

    private void doNewsVideo() {
        Uri uri = Uri.parse(Constains.YOUTUBE_PAGE);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Set on every pause, including when the menu starts another activity.
        isLeftApplication = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

        // On return with the gate open, a ready interstitial is shown, with the Google one first.
        // No pending action is set, so closing it runs nothing; if neither ad is ready, the gate
        // stays open.
        if (isLeftApplication && MyApplication.shouldDisplayNow) {
            if (mInterstitialAd.isLoaded()) {
                MyApplication.shouldDisplayNow = false;
                mInterstitialAd.show();
                MyApplication.getInstance().thisShown(0);
            } else if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
                MyApplication.shouldDisplayNow = false;
                AppLovinInterstitialAd.show(this);
                MyApplication.getInstance().thisShown(1);
            }
        }
        isLeftApplication = false;

        // Records a screen view on every resume, using the package name as the screen name.
        MyApplication.getInstance().trackScreenView(getPackageName());
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so it never closes this screen. Either it is swallowed during an
        // AppLovin ad or it runs doNewsVideo.
        if (isAdOn) {
            return;
        }
        doNewsVideo();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super so that the ad view is released along with the
        // activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the system details page for this package.
     */
    private void Setting() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
    }

    private void initConsentSDK(final Context mContext){
    }

}
