/*
 * Shows one App in a list row, with its name and an icon loaded through Glide. ButterKnife fills
 * the three view fields in the constructor. setDataToView then fills them for the given app and
 * installs a click listener that hands the app to the caller's RecyclerClickListener. Rows are
 * recycled, and every bind replaces the listener, so a tap always reports the app that was bound
 * last.
 */
package com.live.random.videocall.views;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.interfaces.RecyclerClickListener;
import com.live.random.videocall.models.App;

public class AppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.app_name) TextView appName;
    @BindView(R.id.app_icon) ImageView appIcon;
    @BindView(R.id.app_layout) CardView appLayout;

    private App app;
    private int position;

    public AppHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void loadAppIcon(String imageUrl) {
        // On API 19 and below, the placeholder and error image are passed as a resource id; newer
        // versions pass a Drawable from ContextCompat. Either way the placeholder shows while the
        // icon loads, and the error image replaces it if the load fails.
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

    public void setDataToView(App app, int position, RecyclerClickListener mRecyclerClickListener) {
        this.app = app;
        this.position = position;
        setAppName(app.getName());
        loadAppIcon(app.getIcon());
        appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerClickListener.onClick(app);
            }
        });
    }

    private void setAppName(String name) {
        appName.setText(name);
    }
}
