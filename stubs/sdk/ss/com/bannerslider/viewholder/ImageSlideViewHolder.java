// Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: one
// slide's image, loaded through the ImageLoadingService given to Slider.c.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder {

    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(int imageResource) {
        Slider.getImageLoadingService().loadImage(imageResource, imageView);
    }
}
