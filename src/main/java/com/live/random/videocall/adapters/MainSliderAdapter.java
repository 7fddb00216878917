/*
 * Feeds the banner slider bundled images: the count is the length of SLIDES and each position
 * binds the drawable at that index.
 */
package com.live.random.videocall.adapters;

import com.live.random.videocall.R;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The home screen's four banner slides, in the order HomeFragment's slide taps expect.
 */
public class MainSliderAdapter extends SliderAdapter {

    /**
     * Position 0 shows slide_1 and position 3 shows slide_4; the array length alone sets the slide
     * count.
     */
    private static final int[] SLIDES = {R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4};

    @Override
    public int getItemCount() {
        return SLIDES.length;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(SLIDES[position]);
    }
}
