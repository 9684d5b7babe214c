/*
 * Fills a horizontal list with frame thumbnails from a ThumbnailAdapter that is built on the
 * hosting PreviewActivity. The list is set up once onCreateView has inflated the layout.
 */
package com.talnedor.photovideomaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.adapter.ThumbnailAdapter;
import com.photovideo.birthdayvideomaker.R;

public class FrameListFragment extends Fragment {

    private ThumbnailAdapter adapter;
    private RecyclerView recyclerView;
    View rootView;

    private void setupRecyclerView() {
        // The host must be PreviewActivity or this cast throws. A new adapter is made each time
        // the view is created.
        this.adapter = new ThumbnailAdapter((PreviewActivity) getActivity());
        this.recyclerView = this.rootView.findViewById(R.id.RcFrames);
        // Horizontal, and false keeps items in normal order, so frames scroll
        // sideways from the first.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before setupRecyclerView runs, because that method looks up the
        // list inside it.
        this.rootView = inflater.inflate(R.layout.affsswgs, container, false);
        setupRecyclerView();
        return this.rootView;
    }
}
