/*
 * Shows one row per Category with its name and icon, and marks the row whose visible flag is set.
 * The visible flags in the caller's list hold the selection. Binding records the flagged row's
 * position in selectedPosition, and a click moves the flag from that position to the clicked one
 * and redraws both rows. The listener hears about the click only when a network is active;
 * otherwise a toast is shown, but the selection has already moved.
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
import com.talnedor.photovideomaker.listener.CategoryClickListener;
import com.bumptech.glide.Glide;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list itself, so clicks change the
     * visible flag on the caller's Category objects.
     */
    private List<Category> items = new ArrayList<>();
    private CategoryClickListener listener;
    /**
     * Starts at 0 and changes only when a flagged row is bound, so until then a click clears the
     * flag of item 0.
     */
    private int selectedPosition = 0;

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cat)
        ImageView imgCat;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.viwe_line)
        View viewLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CategoryAdapter(Context context, List<Category> list, CategoryClickListener categoryClickListener) {
        this.context = context;
        this.items = list;
        this.listener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False when there is no active network at all, true while one is connected or still
        // connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Category category = this.items.get(position);
        holder.txtName.setText(category.categoryName);
        Glide.with(this.context).load(category.icon).into(holder.imgCat);
        if (this.items.get(position).visible) {
            // INVISIBLE keeps the line's space, so the row height stays the same.
            holder.viewLine.setVisibility(View.VISIBLE);
            this.selectedPosition = position;
        } else {
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: row 2 is flagged and was bound, so selectedPosition is 2. Clicking row
                // 5 clears item 2, flags item 5 and redraws both, and rebinding row 5 sets
                // selectedPosition to 5.
                CategoryAdapter.this.items.get(CategoryAdapter.this.selectedPosition).visible = false;
                CategoryAdapter.this.items.get(position).visible = true;
                CategoryAdapter.this.notifyItemChanged(CategoryAdapter.this.selectedPosition);
                CategoryAdapter.this.notifyItemChanged(position);
                if (CategoryAdapter.this.isNetworkConnected()) {
                    CategoryAdapter.this.listener.onCategoryClick(position);
                } else {
                    Toast.makeText(CategoryAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.zczmxcm, viewGroup, false));
    }
}
