/*
 * Base activity that closes the app when a VPN or tunnel network is found, both on create and on
 * every resume, and then sets up the ad helper, a loading dialog and the interstitial ads that
 * subclasses show. On Lollipop and later the check asks ConnectivityManager for a connected VPN
 * network. On older versions it looks for an up interface named tun0. Subclasses use the public ad
 * and dialog fields directly, and onDestroy releases the Facebook interstitial. Helpers for
 * adaptive banner size, network availability and a custom toast are shared with subclasses.
 */
package com.talnedor.photovideomaker.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.photovideomaker.util.AdHelper;
import com.talnedor.photovideomaker.config.AppConfig;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.photovideo.birthdayvideomaker.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public AdHelper adHelper;
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public Dialog loadingDialog;

    /**
     * Collects the names of interfaces that are up and reports whether one is named tun0. If
     * enumeration throws, for example when no interfaces are returned, the error is logged and
     * only the names gathered so far are checked, usually giving false.
     */
    private boolean hasTunnelInterface() {
        List<String> ifaceList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface iface : interfaces) {
                if (iface.isUp()) {
                    ifaceList.add(iface.getName());
                }
            }
        } catch (Exception e) {
            Log.d("BaseActivity", "hasTunnelInterface: " + e.getMessage());
        }
        return ifaceList.contains("tun0");
    }

    // True when a VPN network is connected
    private boolean isVpnConnected() {
        // A VPN counts only when there is an active network and the VPN entry is connected or
        // connecting. Any exception returns true, so a failed check also closes the app through
        // checkNetworkAndExit.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                NetworkInfo vpnInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);

                if (activeNetwork == null || vpnInfo == null || !vpnInfo.isConnectedOrConnecting()) {

                    return false;

                } else {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    private void exitApp() {

        // On API levels below Jelly Bean neither branch runs and the app is not closed. Lollipop
        // and later also removes the task from the recents list.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN && sdk < Build.VERSION_CODES.LOLLIPOP)
            //pre lollipop
            finishAffinity();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            //post lollipop
            finishAndRemoveTask();
    }

    /**
     * The dialog and ads are created after the network check in onCreate, since finishing the
     * activity does not stop onCreate from continuing.
     */
    private void initHelpers() {
        adHelper = new AdHelper(this);
        createLoadingDialog();
        loadInterstitialAds();
    }


  /**
   * Runs from both onCreate and onResume, so a VPN switched on while the app was in the background
   * closes it on return.
   */
  private void checkNetworkAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()){
                exitApp();
            }
        } else {
            if (hasTunnelInterface()) {
                exitApp();
            }
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.625 gives 411 dp.
     */
    public AdSize getAdSize(View adMobView) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adMobView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A view that has not been laid out reports width 0, which is the case when
            // ShareActivity calls this from onCreate.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void createLoadingDialog() {

        loadingDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.xznccxscjjcx, null);

        // Not cancelable, so back cannot dismiss it. The transparent window background leaves only
        // the inflated layout visible.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadInterstitialAds() {
        // The Facebook interstitial is only created here. Subclasses load it with their own
        // listener, as ShareActivity does.
        fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_interAds_id));

// Create an ad-related instance variable
        if (AppConfig.interstitialAdId != null) {
            // Built only when an ad unit id is configured, so adMobInterstitial stays null
            // otherwise and callers must check it. Loading starts at once with the application
            // context.
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            adMobInterstitial.setAdUnitId(AppConfig.interstitialAdId);
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.cxnchcs, (ViewGroup) findViewById(R.id.toast_layout));

        TextView text = view.findViewById(R.id.txt_msg);

        Toast toast = new Toast(getApplicationContext());

        // Shown at the bottom, 30 px up, for the long duration, using the custom layout whose
        // txt_msg view carries the message.
        toast.setGravity(Gravity.BOTTOM, 0, 30);
        toast.setDuration(Toast.LENGTH_LONG);
        text.setText(message);
        toast.setView(view);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNetworkAndExit();
        initHelpers();

    }

    @Override
    protected void onDestroy() {
        if (fbInterstitial != null) {
            // Releases the Facebook ad before the activity is torn down.
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkAndExit();
    }
}
