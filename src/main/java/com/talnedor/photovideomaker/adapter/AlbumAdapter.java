/*
 * Feeds a RecyclerView with album rows and native ad rows, and the position alone decides which
 * one a row is. Album rows show the group name, the number of paths and an image that Glide loads
 * from the label, and they report taps to the listener by position. Ad rows start a new native ad
 * request on every bind and fill the template view once the ad arrives.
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
import com.talnedor.photovideomaker.selection.PathSelection;
import com.talnedor.photovideomaker.listener.AlbumClickListener;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PathSelection> albums = new ArrayList<>();
    private AlbumClickListener listener;
    /**
     * View type ids: onCreateViewHolder picks the ad layout only for adType, and any other value
     * gets the album layout.
     */
    private int adType = 0;
    private int albumType = 1;

    public AlbumAdapter(Context context, List<PathSelection> arrayList, AlbumClickListener albumClickListener) {
        this.context = context;
        this.albums = arrayList;
        this.listener = albumClickListener;
    }

    @Override
    public int getItemCount() {
        // Ad rows are not added to this count, so the number of rows equals the list size and the
        // album stored at an ad index is not displayed.
        return this.albums.size();
    }

    // Every fifth position (except the first) shows a native ad.
    @Override
    public int getItemViewType(int i) {
        // For example, positions 0 to 4 and 6 are albums while 5 and 10 are ads; position 0 needs
        // its own test because 0 % 5 is 0.
        if (i == 0 || i % 5 != 0) {
            return this.albumType;
        } else {
            return this.adType;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == albumType) {
            // This branch runs only for album positions, so the cast to Holder below matches the
            // layout created for this view type.
            PathSelection pathSelection = this.albums.get(position);

            Holder holder = (Holder) viewHolder;
            holder.txtDir.setText(pathSelection.getGroup());
            holder.txtCount.setText(String.valueOf(pathSelection.getPaths().size()));
            Glide.with(this.context).load(pathSelection.getLabel()).into(holder.imgDir);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound, so the listener receives the
                    // index from that bind.
                    AlbumAdapter.this.listener.onAlbumClick(position);
                }
            });
        } else if (getItemViewType(position) == adType) {
            // A new loader and request are built each time an ad row is bound, including when a
            // recycled row is bound again.
            AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.nativeAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    // The holder captured at bind time receives the ad when the callback arrives.
                    TemplateView templateView = ((AdHolder) viewHolder).adView;
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                // Load failures are ignored, leaving the template as it was inflated.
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
        if (i == adType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_ads_small, viewGroup, false);
            return new AdHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.xcxzncm, viewGroup, false);
        return new Holder(view);
    }

    /**
     * The fields are assigned by the generated binding class through ButterKnife.bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_dir)
        ImageView imgDir;
        @BindView(R.id.txt_count)
        TextView txtCount;
        @BindView(R.id.txt_dir)
        TextView txtDir;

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
}
