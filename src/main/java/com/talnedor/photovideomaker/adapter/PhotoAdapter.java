/*
 * Shows a grid of square thumbnails for the items of one album, picked by selectedAlbum, so the
 * user can choose photos. Each cell shows a badge with the item's usage count. A tap adds the item
 * to the selection kept by the App instance, allows at most 30 selected images and skips cells
 * that have no drawable yet.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.activity.PhotoPickerActivity;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.talnedor.photovideomaker.selection.PathSelection;
import com.talnedor.photovideomaker.listener.ItemClickListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    private Context context;
    /**
     * One bitmap request builder from the given manager, reused for every cell.
     */
    private RequestBuilder<Bitmap> requestBuilder;
    private int imageSize;
    private App selectionManager;
    private ItemClickListener<Object> listener;
    /**
     * Index into albums of the album shown; getItemCount and onBindViewHolder both read it.
     */
    public int selectedAlbum = 0;
    private List<PathSelection> albums = new ArrayList<>();


    public PhotoAdapter(Context context, RequestManager requestManager, List<PathSelection> albums) {
        this.context = context;
        this.albums = albums;
        this.requestBuilder = requestManager.asBitmap();
        // Three columns, so each thumbnail is a third of the screen width.
        calculateImageSize(context, 3);
        selectionManager = App.getInstance();
    }

    private void calculateImageSize(Context context, int columns) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Integer division: a screen 1080 pixels wide gives 360, and one 1000 pixels wide gives
        // 333.
        this.imageSize = metrics.widthPixels / columns;
    }

    public void setOnPhotoClickListener(ItemClickListener<Object> onPhotoClickListener) {
        this.listener = onPhotoClickListener;
    }

    @Override
    public int getItemCount() {
        return this.albums.get(this.selectedAlbum).getItems().size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final IndexedPath item = this.albums.get(this.selectedAlbum).getItems().get(position);

        // A count of zero hides the badge; any other value is shown as its number.
        if (item.usageCount == 0) {
            holder.txtView1.setVisibility(View.GONE);
        } else {
            holder.txtView1.setVisibility(View.VISIBLE);
            holder.txtView1.setText(String.valueOf(item.usageCount));
        }


        // Loads the image at imageSize by imageSize, cropped to fill the cell, and shows a
        // half-size thumbnail request first.
        this.requestBuilder.load(item.getPath()).centerCrop().dontAnimate().disallowHardwareConfig().override(this.imageSize, this.imageSize).thumbnail(0.5f).into(holder.imgPhoto);

        // When 30 images are already selected, a tap only shows a message through the context,
        // which must then be a PhotoPickerActivity or the cast throws.
        holder.clickableView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At most 30 photos can be selected.
                if (selectionManager.selectedImages.size() < 30) {
                    // A cell without a drawable is reported as corrupted and is not selected.
                    if (holder.imgPhoto.getDrawable() == null) {
                        Toast.makeText(context, "Image corrupted.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    selectionManager.addSelectedImage(item);
                    // Binds this cell again so the badge is read anew from usageCount.
                    notifyItemChanged(position);
                    // The listener is optional and stays null until setOnPhotoClickListener is
                    // called.
                    if (listener != null) {
                        listener.onItemClick(v, item);
                    }
                } else {
                    ((PhotoPickerActivity) context).showToast("You can select only 30 photo");
                }

            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup group, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.czxcxnm, group, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.clickableView)
        View clickableView;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.txtView1)
        TextView txtView1;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
