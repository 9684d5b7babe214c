/*
 * Shows the themes of one category as rows, and null theme entries become native ad rows. Each
 * theme row shows its name and reveals the use view when a file named after the theme id with the
 * .mp3 extension exists in the music folder under the external root. Taps go to the listener: the
 * use view sends the id to onSelect, and a row tap calls onPlay, starts a download when a network
 * is up, or shows a toast.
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

import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.listener.DownloadListener;
import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.model.response.Theme;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index into tracks of the category whose themes are listed; the count, the view type and the
     * bind all read from it, so it must stay a valid index.
     */
    public int groupPosition;
    private int adType = 0;
    private Context context;
    private DownloadListener listener;
    private List<Category> tracks = new ArrayList<>();
    private int trackType = 1;

    public DownloadAdapter(Context context, List<Category> themesList, int groupPosition, DownloadListener musiclistener) {
        this.context = context;
        this.tracks = themesList;
        this.groupPosition = groupPosition;
        this.listener = musiclistener;
    }

    @Override
    public int getItemCount() {
        // Only themes are counted, so ad rows take the place of the placeholders at their indexes.
        return this.tracks.get(this.groupPosition).themes.size();
    }

    // A placeholder, which the caller puts at every fifth position (except the first), shows a
    // native ad.
    @Override
    public int getItemViewType(int i) {
        // For example, positions 5 and 10 of a padded list are ads, and 0 through 4 are themes.
        if (this.tracks.get(this.groupPosition).themes.get(i) != null) {
            return this.trackType;
        } else {
            return this.adType;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == trackType) {
            final Holder holder = (Holder) viewHolder;
            // Not null here, because the view type check above sends only non-null themes to this
            // branch.
            final Theme theme = this.tracks.get(this.groupPosition).themes.get(position);
            holder.txtName.setText(theme.themeName);
            // With a null id the file check is skipped, and txtUse keeps whatever visibility the
            // reused holder had.
            if (theme.id != null) {
                // The "use" button is shown only once the track has been downloaded.
                File file = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR);
                // The file name is the theme id followed by .mp3, so a theme with id abc maps to
                // abc.mp3 in that folder.
                if (new File(file, theme.id + ".mp3").exists()) {
                    holder.txtUse.setVisibility(View.VISIBLE);
                } else {
                    holder.txtUse.setVisibility(View.INVISIBLE);
                }
            }
            holder.txtUse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onSelect(theme.id);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A visible "use" view opens the downloaded item. Otherwise the sound file is
                    // downloaded, but only when a network is available.
                    if (holder.txtUse.getVisibility() == View.VISIBLE) {
                        listener.onPlay(theme.id);
                    } else if (isNetworkAvailable()) {
                        // The listener receives the sound file, the id and this row's use view.
                        listener.onDownload(theme.soundFile, theme.id, holder.txtUse);
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (getItemViewType(position) == adType) {
            // A new loader and request are built on every bind of an ad position, and the loaded
            // ad goes into the holder captured here.
            AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.nativeAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = ((AdHolder) viewHolder).adView;
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                }
            });

            // Failures are ignored, so the template stays as it was inflated.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }
            });

            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // adType is 0, so a view type of 0 inflates the ad layout and any other value gets the
        // theme layout.
        if (i == adType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ppppp, viewGroup, false);
            return new AdHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.yyturuekj, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_use)
        TextView txtUse;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder {

        TemplateView adView;

        public AdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.my_template);
        }
    }

    public boolean isNetworkAvailable() {
        // Returns true only if there is an active network that reports connected or connecting;
        // with no active network the info is null, which gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
