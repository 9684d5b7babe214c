// Stand-in for the AdMob SDK's banner AdView: an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View here, while the SDK's AdView is a ViewGroup that holds the ad's content.
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Takes no room unless given an exact size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports no fill to the listener, if any, on the main thread. */
    public void loadAd(AdRequest request) {
        AdListener.postNoFill(adListener);
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Empty here; the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }
}
