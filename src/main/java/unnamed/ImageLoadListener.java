package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vpn.mz.app.br.R;

/**
 * Follows one image load; a failed load is tried again, up to two more times, as long as the URL
 * is still the one wanted. Kind 0 follows a StatusLine image helper (its code counts the retries,
 * its extra holds the wanted URL); kind 1 follows an ImageView (its tags hold both).
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    private static final int MAX_RETRIES = 2;

    public final Object owner;
    public final String url;
    public final Drawable placeholder;
    public final int kind;

    public ImageLoadListener(Object owner, String url, Drawable placeholder, int kind) {
        this.owner = owner;
        this.url = url;
        this.placeholder = placeholder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (kind == 0) {
            final StatusLine helper = (StatusLine) owner;
            if (helper.code < MAX_RETRIES && url.equals(helper.extra)) {
                helper.code++;
                ((ImageView) helper.payload).post(new Runnable() {
                    @Override
                    public void run() {
                        helper.loadImage(url);
                    }
                });
            }
            return false;
        }
        final ImageView imageView = (ImageView) owner;
        Object tag = imageView.getTag(R.id.image_loader_retry_count_tag);
        int retries = tag instanceof Integer ? (Integer) tag : 0;
        if (retries < MAX_RETRIES && url.equals(imageView.getTag(R.id.image_loader_url_tag))) {
            imageView.setTag(R.id.image_loader_retry_count_tag, retries + 1);
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ViewStyler.loadImageInto(imageView, url, placeholder);
                }
            });
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
