/*
 * Lists every TransitionType as a thumbnail, with a border that marks the app-wide selected theme,
 * and switches the theme when another one is tapped. The selection lives in App, not in the
 * adapter. A switch runs a fixed sequence: save the old theme's name on a background thread, clear
 * the shared image list, store and save the new theme, reload the preview activity's project,
 * restart FrameService with the new theme, then redraw all rows. The host activity must be a
 * PreviewActivity, because the click handler casts to it.
 */
package com.talnedor.photovideomaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.service.FrameService;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.util.transition.TransitionType;
import com.bumptech.glide.Glide;
import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    private Activity activity;
    private App app = App.getInstance();
    private LayoutInflater inflater;
    private ArrayList<TransitionType> themes;

    public class ThemeHolder extends RecyclerView.ViewHolder {
        private View clickableView;
        private TextView nameView;
        private View rootView;
        private ImageView thumbView;

        public ThemeHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(R.id.iv_Thubm);
            this.nameView = view.findViewById(R.id.themeName);
            this.clickableView = view.findViewById(R.id.clickableView);
            this.rootView = view;
        }
    }

    /**
     * Runs StorageDirs.saveTheme off the UI thread.
     */
    class ThemeSaveThread extends Thread {
        private final String themeName;

        ThemeSaveThread(String str) {
            this.themeName = str;
        }

        @Override
        public void run() {
            StorageDirs.saveTheme(this.themeName);
        }
    }

    public ThemeAdapter(Activity activity) {
        this.activity = activity;
        // The list is a copy of all enum constants in declaration order, so row positions follow
        // that order.
        this.themes = new ArrayList<>(Arrays.asList(TransitionType.values()));
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Starts a new thread on each call and never joins it, so the save may still be running while
     * the click handler goes on.
     */
    private void saveThemeInBackground(String str) {
        new ThemeSaveThread(str).start();
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeHolder themeHolder, final int position) {
        TransitionType transitionType = this.themes.get(position);
        Glide.with(this.app).load(transitionType.getPreviewResId()).into(themeHolder.thumbView);
        themeHolder.nameView.setSelected(true);
        // Highlighting matches by display name ignoring case, not by the enum constant itself.
        if (transitionType.getDisplayName().equalsIgnoreCase(this.app.selectedTheme.getDisplayName())) {
            themeHolder.thumbView.setBackground(this.app.getResources().getDrawable(R.drawable.shape_border_select));
        } else {
            themeHolder.thumbView.setBackground(this.app.getResources().getDrawable(R.drawable.shape_border));
        }
        themeHolder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore clicks while files are loading or when the theme is already selected
                if (((PreviewActivity) ThemeAdapter.this.activity).llFileLoader.getVisibility() != View.GONE || ThemeAdapter.this.themes.get(position) == ThemeAdapter.this.app.selectedTheme) {
                    return;
                }
                // The old theme's name is read here, before selectedTheme is replaced.
                ThemeAdapter.this.saveThemeInBackground(ThemeAdapter.this.app.selectedTheme.toString());
                ThemeAdapter.this.app.videoImages.clear();
                ThemeAdapter.this.app.selectedTheme = ThemeAdapter.this.themes.get(position);
                ThemeAdapter.this.app.saveThemeName(ThemeAdapter.this.app.selectedTheme.toString());
                ((PreviewActivity) ThemeAdapter.this.activity).reloadProject();
                // The frame service is stopped and then started with the new theme name, so
                // frame generation restarts for that theme.
                ThemeAdapter.this.app.stopService(new Intent(ThemeAdapter.this.app, FrameService.class));
                Intent intent = new Intent(ThemeAdapter.this.app, FrameService.class);
                // The extra is read from app after selectedTheme was replaced two steps earlier.
                intent.putExtra("selected_theme", ThemeAdapter.this.app.getSelectedTheme());
                ThemeAdapter.this.app.startService(intent);
                // Redraws every row so the select border moves from the old theme to the new one.
                ThemeAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThemeHolder(this.inflater.inflate(R.layout.themevideo, viewGroup, false));
    }
}
