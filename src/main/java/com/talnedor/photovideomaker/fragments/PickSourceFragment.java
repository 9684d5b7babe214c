/*
 * Offers two ways to pick music: one view opens MusicListActivity and the other opens
 * OnlineMusicActivity, and each shrinks when pressed. ButterKnife binds the two text views in
 * onCreateView before the listener setup needs them, and onDestroyView releases them.
 */
package com.talnedor.photovideomaker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnedor.photovideomaker.activity.MusicListActivity;
import com.talnedor.photovideomaker.activity.OnlineMusicActivity;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;
import com.photovideo.birthdayvideomaker.R;

public class PickSourceFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.txt_local)
    TextView txtLocal;
    @BindView(R.id.txt_music)
    TextView txtMusic;
    View rootView;

    private void setupClickListeners() {
        // Both views share one animation and one click listener. They shrink to 80% of their size
        // over 50 ms and spring back over 50 ms.
        PushDownAnimList buttonAnim = PushDownAnim.setPushDownAnimTo(this.txtLocal, this.txtMusic);
        buttonAnim.setScale(0.8f);
        buttonAnim.setDurationPush(50L);
        buttonAnim.setDurationRelease(50L);
        buttonAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's id picks which screen to open.
                switch (v.getId()) {
                    case R.id.txt_local:
                        // The activity starts this screen rather than the fragment, so the result
                        // comes back to the hosting activity's onActivityResult. Both choices use
                        // request code 100, so that code alone does not tell them apart.
                        getActivity().startActivityForResult(new Intent(PickSourceFragment.this.getActivity(), MusicListActivity.class), 100);
                        return;
                    case R.id.txt_music:
                        getActivity().startActivityForResult(new Intent(PickSourceFragment.this.getActivity(), OnlineMusicActivity.class), 100);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.afffsgs, container, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        setupClickListeners();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }
}
