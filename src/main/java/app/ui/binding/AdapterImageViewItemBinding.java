package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.followers.likes.ig.R;
import com.github.chrisbanes.photoview.PhotoView;

import g.o0_2;
import g.q0_2;
import p4.b_2;

/**
 * Binds a layout whose root is a single PhotoView, so rootView and photoView always refer to the
 * same object.
 */
public final class AdapterImageViewItemBinding implements b_2 {
    @o0_2
    public final PhotoView rootView;

    @o0_2
    public final PhotoView photoView;

    public AdapterImageViewItemBinding(@o0_2 PhotoView rootView, @o0_2 PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @o0_2
    public PhotoView i() {
        return rootView;
    }

    @o0_2
    public static AdapterImageViewItemBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static AdapterImageViewItemBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached afterwards so that bind
        // receives it rather than parent.
        View root = inflater.inflate(R.layout.adapter_image_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static AdapterImageViewItemBinding bind(@o0_2 View rootView) {
        // Casting null would not throw, so without this check the binding would be built with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the photo view.
        PhotoView photoView = (PhotoView) rootView;

        return new AdapterImageViewItemBinding(photoView, photoView);
    }
}
