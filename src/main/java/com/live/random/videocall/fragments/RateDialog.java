package com.live.random.videocall.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.random.videocall.R;
import com.live.random.videocall.utils.SharedPrefs;
import com.live.random.videocall.utils.Utils;

/**
 * Asks for a store rating. Rating marks the app as rated, so the dialog is not shown again; later
 * leaves it unrated, so it comes back on a later start.
 */
public class RateDialog extends DialogFragment {

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container, false);
        // Binds the annotated view and click handlers to the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rate)
    void rate() {
        // The flag is stored before the store is launched, so it holds even if that launch fails.
        SharedPrefs.setRated();
        Utils.openStore(getActivity(), getActivity().getPackageName());
        dismiss();
    }

    @OnClick(R.id.rate_later)
    void later() {
        // Nothing is stored, so HomeActivity asks again on the next fresh start.
        dismiss();
    }

    public static RateDialog newInstance() {
        return new RateDialog();
    }
}
