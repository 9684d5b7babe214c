// Stand-in for the AdMob SDK's AdRequest: an empty request; no ad is ever served for it.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code the stand-ins report: the server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
