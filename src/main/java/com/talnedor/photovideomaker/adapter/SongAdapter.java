/*
 * Lists the themes of one category, picked from the caller's list by categoryPosition, as song
 * rows, and renders each null entry in that theme list as a native ad row. getItemViewType decides
 * the row kind, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. A
 * song row shows a use icon when its mp3 is already in the music folder, and a download icon
 * otherwise. Its click either opens the song, sometimes behind an interstitial, or asks the
 * listener to download it. The click counter for interstitials is kept in adHelper rather than in
 * the adapter.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.model.response.Theme;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.util.AdHelper;
import com.talnedor.photovideomaker.listener.OnSongClickListener;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Category> categories = new ArrayList<>();
    /**
     * Holds the last counter value read from adHelper under "numClick". Each click reloads it, so
     * its starting 0 never serves as the count.
     */
    private int numClick = 0;
    /**
     * View type 0 marks an ad row and 1 a song row; onCreateViewHolder treats any type other than
     * 0 as a song.
     */
    private int adViewType = 0;
    private int songViewType = 1;
    private Context context;
    /**
     * Public, and read on every count, type and bind call, so all three follow its current value.
     */
    public int categoryPosition;
    private OnSongClickListener listener;
    private InterstitialAd interstitialAd;
    private AdHelper adHelper;

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_download)
        ImageView imgDownload;
        @BindView(R.id.img_song)
        ImageView imgSong;
        @BindView(R.id.img_use)
        ImageView imgUse;
        @BindView(R.id.txt_name)
        TextView txtName;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class NativeAdHolder extends RecyclerView.ViewHolder {
        TemplateView templateView;

        public NativeAdHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.my_template);
        }
    }

    public SongAdapter(Context context, List<Category> list, int categoryPosition, OnSongClickListener onSongClickListener, InterstitialAd interstitialAd, AdHelper adHelper) {
        this.context = context;
        this.categories = list;
        this.categoryPosition = categoryPosition;
        this.listener = onSongClickListener;
        this.interstitialAd = interstitialAd;
        this.adHelper = adHelper;
    }

    @Override
    public int getItemCount() {
        // The count is the number of themes alone. Ad rows sit on the list's placeholders inside
        // this range rather than being added to it.
        return this.categories.get(this.categoryPosition).themes.size();
    }

    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == this.songViewType) {
            final Holder holder = (Holder) viewHolder;
            final Theme theme = this.categories.get(this.categoryPosition).themes.get(i);
            holder.txtName.setText(theme.themeName);
            Glide.with(this.context).load(theme.thumbnailSmall).into(holder.imgSong);
            // When theme.id is null, neither icon's visibility is set here, so the row keeps
            // whatever the layout or a previously bound item left.
            if (theme.id != null) {
                // Example: a theme with id "42" is looked up as 42.mp3 in the MUSIC_DIR folder
                // under the external root path.
                File file = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR);
                if (new File(file, theme.id + ".mp3").exists()) {
                    // Exactly one of the two icons is shown.
                    holder.imgUse.setVisibility(View.VISIBLE);
                    holder.imgDownload.setVisibility(View.GONE);
                } else {
                    holder.imgUse.setVisibility(View.GONE);
                    holder.imgDownload.setVisibility(View.VISIBLE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action follows the use icon's current visibility rather than a fresh
                    // file check: visible opens the song, otherwise a download is attempted.
                    if (holder.imgUse.getVisibility() == View.VISIBLE) {
                        // Every second use of a downloaded song shows an interstitial first
                        // The counter is read from and written to adHelper on every click, so the
                        // count carries over between adapters. For example, with 1 stored, a click
                        // stores 2 and opens the song. The next click reads 2, stores 1 and shows
                        // the ad.
                        SongAdapter.this.numClick = SongAdapter.this.adHelper.getInt("numClick");
                        if (SongAdapter.this.numClick == 2) {
                            SongAdapter.this.adHelper.putInt("numClick", 1);
                            // The counter is reset to 1 before the ad is checked, so when no
                            // interstitial is loaded the song opens at once and the next cycle
                            // still starts.
                            if (SongAdapter.this.interstitialAd.isLoaded()) {
                                SongAdapter.this.interstitialAd.show();
                                // The listener is attached after show(). On close it opens the
                                // chosen song and requests the next interstitial, so the song
                                // opens only once the ad is dismissed.
                                SongAdapter.this.interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        SongAdapter.this.listener.onSongSelected(theme.id);
                                        SongAdapter.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }
                                });
                            } else {
                                SongAdapter.this.listener.onSongSelected(theme.id);
                            }
                        } else {
                            SongAdapter.this.adHelper.putInt("numClick", ++SongAdapter.this.numClick);
                            SongAdapter.this.listener.onSongSelected(theme.id);
                        }
                    } else if (SongAdapter.this.isNetworkConnected()) {
                        // The listener gets both icon views along with the sound file and id, so
                        // it can swap them itself; the adapter does not redraw the row after this
                        // call.
                        SongAdapter.this.listener.onDownloadClick(theme.soundFile, theme.id, holder.imgUse, holder.imgDownload);
                    } else {
                        Toast.makeText(SongAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (getItemViewType(i) == this.adViewType) {
            // A new AdLoader is built and a fresh native ad is requested on every bind of an ad
            // row, including when a recycled row is bound again.
            AdLoader.Builder builder = new AdLoader.Builder(this.context, AppConfig.nativeAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle style = new NativeTemplateStyle.Builder().build();
                    // The holder is the one captured at bind time. The cast holds because
                    // onCreateViewHolder creates a NativeAdHolder for type 0.
                    TemplateView templateView = ((NativeAdHolder) viewHolder).templateView;
                    templateView.setStyles(style);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (i == this.adViewType) {
            // Ad rows use their own layout holding the my_template TemplateView; every other type
            // takes the song layout and returns early.
            inflate = LayoutInflater.from(this.context).inflate(R.layout.rrrrr, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.cmzxnmc, viewGroup, false);
            return new Holder(inflate);
        }
        return new NativeAdHolder(inflate);
    }

    @Override
    public int getItemViewType(int i) {
        // A placeholder row is a native ad. The caller puts one at every fifth row (except the
        // first), and a shuffle may move it.
        if (this.categories.get(this.categoryPosition).themes.get(i) != null) {
            return this.songViewType;
        }
        // Example: with placeholders at 5 and 10, positions 0–4 and 6–9 are songs.
        return this.adViewType;
    }
}
