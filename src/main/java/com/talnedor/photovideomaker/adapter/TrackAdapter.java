/*
 * Lists media tracks in a RecyclerView and puts a native ad row at every fifth position after the
 * first. Track rows show the item's file path as the name and its duration as minutes and seconds,
 * and they pass the whole item to the listener on tap. Ad rows request a new native ad on each
 * bind and fill the template when the ad loads.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.listener.TrackClickListener;
import com.talnedor.photovideomaker.model.MediaItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideo.birthdayvideomaker.R;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MediaItem> tracks;
    private int adType = 0;
    private int trackType = 1;
    private TrackClickListener listener;

    public TrackAdapter(Context activity, List<MediaItem> arrayList, TrackClickListener trackClickListener) {
        this.context = activity;
        this.tracks = arrayList;
        this.listener = trackClickListener;
    }

    @Override
    public int getItemCount() {
        // Ads are not added to the count, so the track stored at an ad index is not shown.
        return this.tracks.size();
    }

    // Every fifth position (except the first) shows a native ad.
    @Override
    public int getItemViewType(int i) {
        // For example, 0 through 4 and 6 through 9 are tracks, while 5 and 10 are ads.
        if (i == 0 || i % 5 != 0) {
            return this.trackType;
        } else {
            return this.adType;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (getItemViewType(position) == trackType) {
            // The track layout was inflated for this view type, so the holder is a Holder.
            final Holder holder = (Holder) viewHolder;
            final MediaItem item = this.tracks.get(position);
            holder.txtName.setText(item.filePath);
            holder.txtDuration.setText(formatDuration(item.durationMs));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item captured at bind time is passed to the listener, not the position.
                    TrackAdapter.this.listener.onTrackClick(item);
                }
            });
        } else if (getItemViewType(position) == adType) {
            // A new loader and request are built on every bind of an ad row, and the ad goes into
            // the holder captured at that bind.
            AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.nativeAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView templateView = ((AdHolder) viewHolder).adView;
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                // Failed loads are ignored, so the template stays as it was inflated.
                @Override
                public void onAdFailedToLoad(int i) {
                }
            });
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only view type 0, adType, inflates the ad layout; every other type gets the track
        // layout.
        if (i == adType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.ppppp, viewGroup, false);
            return new AdHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.zxcmzncm, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_duration)
        TextView txtDuration;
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

    /**
     * Turns milliseconds into mm:ss and drops the leftover milliseconds: 65000 gives 65 seconds,
     * which is 1 minute 5 seconds, "01:05". Minutes are not capped at 59, so 3725000 gives
     * "62:05", and any value under 1000 gives "00:00".
     */
    public String formatDuration(long millis) {
        // The early return gives the same text that the arithmetic below would produce for zero.
        if (millis == 0) {
            return "00:00";
        }
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minutesText = "" + minutes;
        String secondsText = "" + seconds;
        // Values below 10 get a leading zero; larger values are printed as they are, so 125
        // minutes stays three digits.
        if (minutes < 10) {
            minutesText = "0" + minutes;
        }
        if (seconds < 10) {
            secondsText = "0" + seconds;
        }
        return minutesText + ":" + secondsText;
    }
}
