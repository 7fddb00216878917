/*
 * Shows one featured AppResponse in a list row, with its name and a Glide-loaded icon. The binding
 * wires taps on app_layout to openApp, which opens the app by its package id through
 * Utils.openApp; no outside listener is involved.
 */
package com.live.random.videocall.views;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.utils.Utils;

public class FeaturedAppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.app_name) TextView appName;
    @BindView(R.id.app_icon) ImageView appIcon;

    private AppResponse app;
    private int position;

    public FeaturedAppHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void loadAppIcon(String imageUrl) {
        // API 19 and below use resource-id images and newer versions use ContextCompat drawables.
        // Both show the placeholder while loading and the error image on failure.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.baseline_error_outline_black_24)
                    .error(R.drawable.baseline_error_outline_black_24)
                    .into(appIcon);
        } else {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .into(appIcon);
        }
    }

    /**
     * Stores app so that, after the row is recycled, openApp uses the item bound most recently.
     */
    public void setDataToView(AppResponse app, int position) {
        this.app = app;
        this.position = position;
        setAppName(app.getAppName());
        loadAppIcon(app.getAppIconUrl());
    }

    private void setAppName(String name) {
        appName.setText(name);
    }

    /**
     * Reads the app from the last setDataToView call, so a row must be bound before it can be
     * tapped.
     */
    @OnClick void openApp() {
        Utils.openApp(itemView.getContext(), app.getAppPackageId());
    }
}
