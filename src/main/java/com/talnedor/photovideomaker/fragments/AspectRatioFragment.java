/*
 * Shows three radio choices of seconds per frame and checks the one that matches the value stored
 * in the shared App instance. Any new choice is sent to the hosting PreviewActivity. ButterKnife
 * binds the views in onCreateView before setupViews runs, and onDestroyView releases them.
 */
package com.talnedor.photovideomaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.photovideo.birthdayvideomaker.R;

public class AspectRatioFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.rad1)
    RadioButton rad1;
    @BindView(R.id.rad2)
    RadioButton rad2;
    @BindView(R.id.rad3)
    RadioButton rad3;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    View rootView;

    private App settings;

    /**
     * Reads the stored value as text, maps it to a button index, checks that button, then attaches
     * the listener. Attaching the listener last means the setChecked call here does not push the
     * same value straight back to the activity.
     */
    private void setupViews() {
        this.settings = App.getInstance();
        String secondsText = String.valueOf(this.settings.getSecondsPerFrame());
        int selected = -1;
        // Each case number pairs with the string tested inside it, and equals confirms the match.
        // Text such as "3.0" gives 0, while anything else, like "3.5", leaves -1 so that no button
        // is checked.
        switch (secondsText.hashCode()) {
            case 50485:
                if (secondsText.equals("3.0")) {
                    selected = 0;
                }
                break;
            case 51446:
                if (secondsText.equals("4.0")) {
                    selected = 1;
                }
                break;
            case 52407:
                if (secondsText.equals("5.0")) {
                    selected = 2;
                }
                break;
            default:
                break;
        }
        // Check the radio button matching the saved seconds per frame
        switch (selected) {
            case 0:
                this.rad1.setChecked(true);
                break;
            case 1:
                this.rad2.setChecked(true);
                break;
            case 2:
                this.rad3.setChecked(true);
                break;
            default:
                break;
        }
        this.radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The fragment must be hosted by PreviewActivity or these casts throw. rad1, rad2
                // and rad3 map to 3, 4 and 5 seconds.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rad1:
                        ((PreviewActivity) getActivity()).setSecondsPerFrame(3.0f);
                        return;
                    case R.id.rad2:
                        ((PreviewActivity) getActivity()).setSecondsPerFrame(4.0f);
                        return;
                    case R.id.rad3:
                        ((PreviewActivity) getActivity()).setSecondsPerFrame(5.0f);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.affsnmsgs, container, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        setupViews();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, and a second call throws from the binding class.
        this.unbinder.unbind();
    }
}
