/*
 * Shows themes from a ThemeAdapter in a horizontal list, which is set up right after onCreateView
 * inflates the layout.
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

import com.talnedor.photovideomaker.adapter.ThemeAdapter;
import com.photovideo.birthdayvideomaker.R;

public class ThemeListFragment extends Fragment {

    private ThemeAdapter adapter;
    private RecyclerView recyclerView;
    View rootView;

    private void setupRecyclerView() {
        // The adapter takes the activity with no cast, and a new adapter is made each time the
        // view is created.
        this.adapter = new ThemeAdapter(getActivity());
        this.recyclerView = this.rootView.findViewById(R.id.RcView_Themes);
        // Horizontal, and false means not reversed, so themes scroll sideways in
        // order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before setupRecyclerView runs, because that method finds the
        // list inside it. Passing false leaves attaching the view to the fragment system.
        this.rootView = inflater.inflate(R.layout.afffsgsndx, container, false);
        setupRecyclerView();
        return this.rootView;
    }
}
