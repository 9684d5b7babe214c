/*
 * Shows each Category as a text chip: filled with primary-coloured text when its visible flag is
 * set, and outlined with white text otherwise. Selection lives in the visible flags of the
 * caller's list. Binding remembers the flagged position, and a click moves the flag to the clicked
 * chip and redraws the old and new chips. The listener hears about the click only when a network
 * is active; otherwise a toast appears, but the highlight has already moved.
 */
package com.talnedor.photovideomaker.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.listener.CategoryClickListener;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.Holder> {
    private Context context;
    private List<Category> items = new ArrayList<>();
    private CategoryClickListener listener;
    /**
     * Updated only while a flagged chip is bound; until then it is 0, so the first click clears
     * item 0's flag.
     */
    private int selectedPosition = 0;

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ChipAdapter(Context context, List<Category> list, CategoryClickListener categoryClickListener) {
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
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Category category = this.items.get(position);
        holder.txtName.setText(category.categoryName);
        // Each branch sets both the background and the text colour, so a recycled chip never keeps
        // the look of its previous item.
        if (this.items.get(position).visible) {
            holder.txtName.setBackground(this.context.getResources().getDrawable(R.drawable.background_chip_fill));
            holder.txtName.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            this.selectedPosition = position;
        } else {
            holder.txtName.setBackground(this.context.getResources().getDrawable(R.drawable.background_chip_line));
            holder.txtName.setTextColor(this.context.getResources().getColor(R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags change before the two notifyItemChanged calls so that the rebinds read
                // the new state; rebinding the clicked chip then makes it selectedPosition.
                ChipAdapter.this.items.get(ChipAdapter.this.selectedPosition).visible = false;
                ChipAdapter.this.items.get(position).visible = true;
                ChipAdapter.this.notifyItemChanged(ChipAdapter.this.selectedPosition);
                ChipAdapter.this.notifyItemChanged(position);
                if (ChipAdapter.this.isNetworkConnected()) {
                    ChipAdapter.this.listener.onCategoryClick(position);
                } else {
                    Toast.makeText(ChipAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.xznccxxzx, viewGroup, false));
    }
}
