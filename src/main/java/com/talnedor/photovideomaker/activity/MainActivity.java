/*
 * Inflates activity_main, binds its views with ButterKnife, and sends taps on both text buttons to
 * one onViewClicked handler, which switches on the view id. bind must follow setContentView,
 * because the binding looks its views up in the inflated layout.
 */
package com.talnedor.photovideomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.photovideo.birthdayvideomaker.R;

/**
 * Home screen: create a new video from the song catalog, or open the saved videos.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.txt_create)
    TextView txtCreate;
    @BindView(R.id.txt_saved)
    TextView txtSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_create, R.id.txt_saved})
    public void onViewClicked(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.txt_create:
                startActivity(new Intent(this, SongCatalogActivity.class));
                break;
            case R.id.txt_saved:
                startActivity(new Intent(this, SavedVideoActivity.class));
                break;
        }
    }
}
