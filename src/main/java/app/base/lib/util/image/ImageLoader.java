/*
 * Static helpers that load a URL through Glide bound to the target view's context: straight into
 * an ImageView, after setting a scale type, with a bitmap transformation such as the circle crop
 * for avatars, or decoded to a bitmap that becomes a view's background.
 */
package app.base.lib.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images with Glide.
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImageScaled(String url, ImageView imageView, ImageView.ScaleType scaleType) {
        // Set before the load, so the request already sees the new scale type.
        imageView.setScaleType(scaleType);
        loadImage(url, imageView);
    }

    public static void loadImageTransformed(String url, ImageView imageView, BitmapTransformation transformation) {
        Glide.with(imageView.getContext()).load(url).transform(transformation).into(imageView);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        loadImageTransformed(url, imageView, new CircleTransform(imageView.getContext()));
    }

    public static void load(String url, View view) {
        // SIZE_ORIGINAL on both sides asks for the bitmap at its full decoded size.
        loadBackground(url, view, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * The image becomes the view's background, sized width x height px.
     */
    public static void loadBackground(String url, final View view, int width, int height) {
        Glide.with(view.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Wrapping with the view's resources gives the drawable the display's density.
                view.setBackground(new BitmapDrawable(view.getResources(), resource));
            }
        });
    }
}
