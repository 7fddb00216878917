// Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: a pager of
// image slides that the user swipes through, each loaded through the ImageLoadingService given to
// c(...), and whose taps go to the OnSlideClickListener.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {

    private static ImageLoadingService imageLoadingService;

    private final ViewPager pager;
    private OnSlideClickListener onSlideClickListener;

    /**
     * Only the pager is built here. The library's Slider also reads its own XML attributes and
     * draws slide indicators, and this stub does neither.
     */
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the loader every slider uses for its images; called once when the app starts. */
    public static void c(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        if (imageLoadingService == null) {
            throw new IllegalStateException("Slider.c(ImageLoadingService) was not called");
        }
        return imageLoadingService;
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        onSlideClickListener = listener;
    }

    public void setAdapter(final SliderAdapter adapter) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
                imageView.setOnClickListener(view -> {
                    if (onSlideClickListener != null) {
                        onSlideClickListener.onSlideClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
