// Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: the image
// loader the app hands to Slider.c; the app's BannerImageLoadingService does the loading.
package ss.com.bannerslider;

import android.widget.ImageView;

public abstract class ImageLoadingService {

    public abstract void loadImage(int resource, ImageView imageView);
}
