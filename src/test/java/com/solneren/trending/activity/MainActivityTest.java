/*
 * Drives MainActivity under Robolectric through its seven menu rows, back button and pause-resume,
 * checking the intents it starts, the ad dialogs it shows and what it logs. setUp clears
 * MyApplication.shouldDisplayNow before the activity resumes, so no ad is due unless a test sets
 * the flag. tap clicks a row and returns the next started intent, which is null when an ad opened
 * first. closeAd dismisses the newest dialog and runs the main looper so the held-back activity
 * can start. The h1000dp qualifier makes the screen tall enough to lay out all seven rows.
 */
package com.solneren.trending.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solneren.trending.R;
import com.solneren.trending.app.MyApplication;
import com.solneren.trending.utils.Constains;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must come before setup, because the resume inside setup would otherwise show an ad, as
        // returningShowsAnAdOnlyWhenOneIsDue shows.
        MyApplication.shouldDisplayNow = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Returns null for a row that is not laid out, so a tap on it would throw.
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private Intent tap(int position) {
        row(position).itemView.performClick();
        // Removes the intent it returns, so each call sees only activities started since the
        // previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dialog runs dismiss listeners through a posted message, so without idling, the ad's
        // close callback and the activity start behind it would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void onlyResolves(String url) {
        // With checking on, startActivity throws ActivityNotFoundException for any intent that
        // nothing resolves, so only the registered URL can open; before this call every intent
        // starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
    }

    @Test
    public void showsSevenRowsWithNamesAndIcons() {
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            TextView name = row(i).itemView.findViewById(R.id.name);
            ImageView icon = row(i).itemView.findViewById(R.id.icon);
            // Row 0 shows the app name rather than MENU_NAME[0].
            assertEquals(i == 0 ? activity.getString(R.string.app_name) : Constains.MENU_NAME[i], name.getText().toString());
            assertEquals(Constains.MENU_ICON[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void moreAppsAndRateUsOpenTheStore() {
        // Without activity checking, the market intents open directly for More Apps (row 2) and
        // Rate Us (row 4).
        assertEquals("market://search?q=pub:Example+Apps", tap(2).getDataString());
        assertEquals("market://details?id=com.solneren.trending", tap(4).getDataString());
        onlyResolves("https://play.google.com/store/search?q=pub:Example+Apps");
        // Now the market intent cannot resolve, so the activity falls back to the web URL.
        assertEquals("https://play.google.com/store/search?q=pub:Example+Apps", tap(2).getDataString());
        onlyResolves("https://play.google.com/store/apps/details?id=com.solneren.trending");
        assertEquals("https://play.google.com/store/apps/details?id=com.solneren.trending", tap(4).getDataString());
    }

    @Test
    public void likeUsOpensTheFacebookAppWhenInstalled() {
        assertEquals(Constains.FACEBOOK_PAGE, tap(3).getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + Constains.FACEBOOK_PAGE, tap(3).getDataString());
    }

    @Test
    public void followOpensTwitter() {
        assertEquals(Constains.Twitter_URL, tap(5).getDataString());
    }

    @Test
    public void backOpensYoutubeAndStays() {
        activity.onBackPressed();
        assertEquals(Constains.YOUTUBE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsOpensThisAppsDetails() {
        Intent intent = tap(6);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.solneren.trending", intent.getDataString());
    }

    @Test
    public void readBookShowsAnAdFirstWhenOneIsDue() {
        MyApplication.shouldDisplayNow = true;
        // With an ad due, the first tap starts nothing and shows the ad instead; the book opens
        // only once the ad is closed.
        assertNull(tap(0));
        closeAd();
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.shouldDisplayNow);
        // The tap is also tracked as a Book / Menu / Read Book event, which MyApplication writes
        // to the log.
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(log -> log.msg.contains("Book / Menu / Read Book")));
        // The flag is now false, so the next tap opens the book with no ad.
        assertEquals(PreviewActivity.class.getName(), tap(0).getComponent().getClassName());
    }

    @Test
    public void readBookFallsBackToAppLovinAndClearsTheAdDue() {
        MyApplication.shouldDisplayNow = true;
        // A fresh InterstitialAd reports isLoaded as false, which leaves AppLovin to show the ad.
        ReflectionHelpers.setField(activity, "mInterstitialAd", new InterstitialAd(activity));
        assertNull(tap(0));
        // Checked before the ad closes: on this path the flag is cleared as soon as the ad is
        // shown.
        assertFalse(MyApplication.shouldDisplayNow);
        closeAd();
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readBookShowsOnePagePerImageInTheBookFolder() throws Exception {
        // No ad is due, so tap(0) returns the intent MainActivity started, and the preview is
        // built from it.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, tap(0)).setup().get();
        // The test assets hold three files in the book folder, so three pages are expected.
        assertEquals(3, preview.getAssets().list(Constains.FOLDER_ASSET).length);
        assertEquals(3, ((ViewGroup) preview.findViewById(R.id.pages)).getChildCount());
    }

    @Test
    public void newsVideoShowsAnAdOnTheFirstTapOnly() {
        // News Video shows an ad on its first tap, even though setUp left no ad due.
        assertNull(tap(1));
        closeAd();
        assertEquals(Constains.YOUTUBE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // A second tap opens YouTube directly.
        assertEquals(Constains.YOUTUBE_PAGE, tap(1).getDataString());
    }

    @Test
    public void returningShowsAnAdOnlyWhenOneIsDue() {
        // While the flag is false, a pause and resume shows nothing.
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        MyApplication.shouldDisplayNow = true;
        // Once the flag is set, a resume shows an ad, and closing it leaves the flag cleared.
        controller.pause().resume();
        closeAd();
        assertFalse(MyApplication.shouldDisplayNow);
    }
}
