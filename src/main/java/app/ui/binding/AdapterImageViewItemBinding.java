/*
 * Binds a layout whose root is a single PhotoView and exposes that view as both rootView and
 * photoView. bind does no child lookup, so it never reports a missing ID. It only rejects a null
 * root and requires the root to be a PhotoView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.followers.likes.ig.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdapterImageViewItemBinding implements ViewBinding {
    @NonNull
    public final PhotoView rootView;

    @NonNull
    public final PhotoView photoView;

    public AdapterImageViewItemBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_image_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterImageViewItemBinding bind(@NonNull View rootView) {
        // No lookup runs here that would fail on null, so the check is explicit; the message names
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the photo view.
        PhotoView photoView = (PhotoView) rootView;

        // Both fields hold the same object, so photoView and getRoot always return one view. A
        // root that is not a PhotoView has already thrown ClassCastException in the cast above.
        return new AdapterImageViewItemBinding(photoView, photoView);
    }
}
