package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image at the top of an alert: loaded from a URL, or hidden. */
public final class DialogImage {
    public final ImageView imageView;
    public String imageUrl;
    /** Load attempts made for imageUrl. */
    public int retryCount;

    public DialogImage(ImageView imageView) {
        this.imageView = imageView;
    }

    public void load(String url) {
        retryCount++;
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(url).into(imageView);
    }

    public void hide() {
        imageView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
    }
}
