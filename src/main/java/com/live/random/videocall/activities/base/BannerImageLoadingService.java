package com.live.random.videocall.activities.base;

import android.content.Context;
import android.widget.ImageView;

import com.live.random.videocall.GlideApp;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the banner slider's images through Glide. Built once with the application context.
 */
public class BannerImageLoadingService extends ImageLoadingService {

    /**
     * Holding only the application context keeps the slider from retaining an activity.
     */
    private Context context;

    public BannerImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        // resource is a drawable id. Glide loads it like any other model.
        GlideApp.with(context).load(resource).into(imageView);
    }
}
