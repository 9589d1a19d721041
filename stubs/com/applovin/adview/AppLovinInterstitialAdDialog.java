// Stand-in for the AppLovin SDK, which no registry here serves: shows an ad as a full-screen
// dialog that reads "Ad" until it is closed.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AppLovinInterstitialAdDialog {

    private final Context context;
    private AppLovinAdDisplayListener listener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the same "Ad" dialog for any ad, even null; AppLovin's dialog renders the given ad's
     * content.
     */
    public void showAndRender(AppLovinAd ad) {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        if (listener != null) {
            dialog.setOnDismissListener(closed -> listener.adHidden(ad));
        }
        dialog.show();
        if (listener != null) {
            listener.adDisplayed(ad);
        }
    }
}
