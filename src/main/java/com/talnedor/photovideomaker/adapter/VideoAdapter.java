/*
 * Lists saved video files by path, each cell showing a Glide thumbnail and the file name. A tap
 * opens ShareActivity with the path under the "url" extra. When the given interstitial is loaded,
 * it is shown first and the video opens only once the ad closes; a new ad is then requested so the
 * next tap can show one. Without a loaded ad, the video opens at once.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.activity.ShareActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.photovideo.birthdayvideomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved videos. A tap opens the video in ShareActivity, after the interstitial when one is
 * loaded.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    private Context context;
    /**
     * Held as given, not copied; changes to the caller's list appear after the adapter is
     * notified.
     */
    private ArrayList<String> videoPaths;
    private InterstitialAd interstitialAd;

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView imgThumb;
        private TextView txtName;

        public Holder(View view) {
            super(view);
            this.imgThumb = view.findViewById(R.id.img_thumb);
            this.txtName = view.findViewById(R.id.txt_name);
        }
    }

    public VideoAdapter(Context context, ArrayList<String> videoPaths, InterstitialAd interstitialAd) {
        this.context = context;
        this.videoPaths = videoPaths;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = this.videoPaths.get(position);
        Glide.with(this.context).load(path).into(holder.imgThumb);
        // Only the last path segment, e.g. /a/b/Video_x.mp4 shows as Video_x.mp4.
        holder.txtName.setText(new File(path).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded keeps an ad that is still loading or has failed from being shown; a
                // null ad goes straight to the video.
                if (VideoAdapter.this.interstitialAd != null && VideoAdapter.this.interstitialAd.isLoaded()) {
                    VideoAdapter.this.interstitialAd.show();
                    VideoAdapter.this.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            openVideo(path);
                            // A shown interstitial has to be loaded again before it can be shown
                            // again, so each close requests a new one.
                            VideoAdapter.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                } else {
                    openVideo(path);
                }
            }
        });
    }

    private void openVideo(String path) {
        Intent intent = new Intent(this.context, ShareActivity.class);
        // The extra holds a file path, not a URL, despite its key.
        intent.putExtra("url", path);
        this.context.startActivity(intent);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_video, viewGroup, false));
    }
}
