// Stand-in for the AdMob SDK, which no registry here serves: a banner that reads "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores request; AdMob's AdView fetches the ad over the network.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        setText(null);
    }
}
