// Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: told of a
// tap on a slide.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {

    void onSlideClick(int position);
}
