/*
 * Offers ten frame drawables as thumbnails, marks the one equal to the app's current frame, and
 * applies a new frame when another thumbnail is tapped. Creating the adapter first tells the
 * preview activity to show frame -1. A tap passes the drawable id to showFrame, redraws the list,
 * and writes the frame as a PNG to StorageDirs.framePath, scaled to the video width and height.
 * Tapping the current frame does nothing.
 */
package com.talnedor.photovideomaker.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.util.BitmapUtil;
import com.bumptech.glide.Glide;
import com.photovideo.birthdayvideomaker.R;

import java.io.FileOutputStream;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {
    private PreviewActivity activity;
    private App app = App.getInstance();
    private LayoutInflater inflater;
    int selectedPosition;
    /**
     * Row position is the index into this array, so its order is the order shown and its length is
     * the item count.
     */
    private int[] thumbnails = {R.drawable.f_1, R.drawable.f_2, R.drawable.f_3, R.drawable.f_4, R.drawable.f_5, R.drawable.f_6, R.drawable.f_7, R.drawable.f_8, R.drawable.f_9, R.drawable.f_10};

    public class ThumbnailHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;
        private View rootView;

        public ThumbnailHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(R.id.iv_Thubm);
            this.rootView = view;
        }
    }

    public ThumbnailAdapter(PreviewActivity previewActivity) {
        this.activity = previewActivity;
        // Called during construction, before the first bind reads app.getFrame() to pick the
        // highlighted row.
        previewActivity.showFrame(-1);
        this.inflater = LayoutInflater.from(previewActivity);
    }

    @Override
    public int getItemCount() {
        return this.thumbnails.length;
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder thumbnailHolder, final int position) {
        final int resId = this.thumbnails[position];
        Glide.with(this.app).load(resId).into(thumbnailHolder.thumbView);
        // The current frame is compared by drawable id, so exactly one row is highlighted when it
        // matches one of the ten, and none otherwise.
        if (resId == this.app.getFrame()) {
            thumbnailHolder.thumbView.setBackground(this.app.getResources().getDrawable(R.drawable.shape_border_select));
        } else {
            thumbnailHolder.thumbView.setBackground(this.app.getResources().getDrawable(R.drawable.shape_border));
        }
        thumbnailHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resId != ThumbnailAdapter.this.app.getFrame()) {
                    ThumbnailAdapter.this.activity.showFrame(resId);
                    if (resId != -1) {
                        ThumbnailAdapter.this.notifyDataSetChanged();
                        ThumbnailAdapter.this.selectedPosition = position;
                        // The target file is prepared before decoding. The resource is then
                        // decoded at its own size and scaled to App.videoWidth by App.videoHeight.
                        StorageDirs.prepareFile(StorageDirs.framePath);
                        // Save the chosen frame scaled to the video size
                        try {
                            Bitmap frameBitmap = BitmapFactory.decodeResource(ThumbnailAdapter.this.activity.getResources(), resId);
                            Bitmap scaledBitmap = BitmapUtil.scaleBitmap(frameBitmap, App.videoWidth, App.videoHeight);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(StorageDirs.framePath)) {
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the output.
                                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            // Only the scaled bitmap is recycled; the decoded original is left to
                            // the garbage collector, which is then asked to run.
                            scaledBitmap.recycle();
                            System.gc();
                        } catch (Exception e) {
                        }
                    } else {
                        ThumbnailAdapter.this.selectedPosition = position;
                        ThumbnailAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbnailHolder(this.inflater.inflate(R.layout.xznczmcnxm, viewGroup, false));
    }
}
