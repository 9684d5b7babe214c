/*
 * Adapter over the app-wide selection list. It reads that list on every count and bind rather than
 * copying it, so it always shows the list's current state. Tapping a cell's remove view takes that
 * photo out of the shared list, lowers its usageCount, redraws every row, and then passes the
 * removed item to the listener if one is set.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.listener.ItemClickListener;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.bumptech.glide.Glide;
import com.photovideo.birthdayvideomaker.R;

/**
 * The strip of picked photos. Each cell's remove control takes its photo out of the selection.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.Holder> {
    private Context context;
    private App app = App.getInstance();
    private ItemClickListener<Object> listener;

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView imgPhoto;
        private View removeView;

        public Holder(View view) {
            super(view);
            this.imgPhoto = view.findViewById(R.id.img_photo);
            this.removeView = view.findViewById(R.id.txt_remove);
        }
    }

    public SelectedImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Read live from App, so a change made elsewhere shows only after this adapter is
        // notified.
        return this.app.getSelectedImages().size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Glide.with(this.context).load(this.app.getSelectedImages().get(position).getPath()).into(holder.imgPhoto);
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is used, not the bound one, because earlier
                // removals shift later rows: after row 0 is removed, the cell bound at 2 now sits
                // at 1.
                IndexedPath item = SelectedImageAdapter.this.app.getSelectedImages().remove(holder.getAdapterPosition());
                // The grid's badge counts the picks that remain.
                item.usageCount--;
                // A full refresh, since every later row's position has changed.
                notifyDataSetChanged();
                if (SelectedImageAdapter.this.listener != null) {
                    SelectedImageAdapter.this.listener.onItemClick(view, item);
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_selected, viewGroup, false));
    }
}
