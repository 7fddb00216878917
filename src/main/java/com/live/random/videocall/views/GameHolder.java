/*
 * Shows one game in a list row, with its name and a Glide-loaded thumbnail, and launches the game
 * on tap. ButterKnife binds the views in the constructor. setDataToViews stores the game, fills
 * the row and installs the tap listener. A tap first notifies the caller's GameClickListener and
 * then starts GameActivity with the game's URL and name.
 */
package com.live.random.videocall.views;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.activities.GameActivity;
import com.live.random.videocall.interfaces.GameClickListener;
import com.live.random.videocall.models.GameResponse;

/**
 * Game row. The binding connects openApp to app_layout; setDataToViews replaces that listener with
 * one that runs the ad step and then openApp.
 */
public class GameHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.app_name) TextView appName;
    @BindView(R.id.app_icon) ImageView appIcon;
    @BindView(R.id.app_layout) CardView appLayout;

    private GameResponse.Game game;

    public GameHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void loadAppIcon(String imageUrl) {
        // Below API 20, placeholder and error images go in as resource ids; later versions load
        // them as drawables through ContextCompat.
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
     * Opens the game; a bound row's listener calls it after the ad step.
     */
    @OnClick
    void openApp() {
        // Needs the game set by setDataToViews first; GameActivity.createInstance receives the URL
        // first, then the name.
        Intent intent = GameActivity.createInstance(itemView.getContext(),
                game.getGameUrl(),
                game.getGameName()
        );
        itemView.getContext().startActivity(intent);
    }

    public void setDataToViews(GameResponse.Game game, GameClickListener gameClickListener) {
        this.game = game;
        setAppName(game.getGameName());
        loadAppIcon(game.getThumbnailUrl());
        // Replaces the binding's listener: taps go to gameClickListener, then to openApp.
        appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both run on the same tap, the listener first and then openApp; this plain
                // listener has none of the binding's debouncing.
                gameClickListener.onClick(game);
                openApp();
            }
        });
    }

    private void setAppName(String name) {
        appName.setText(name);
    }
}
