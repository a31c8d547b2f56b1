/*
 * Binds the web_error_layout layout, which exposes only its FrameLayout root, so bind does no
 * child lookups. inflate builds the tree detached, adds it to the parent when asked, and wraps the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.followers.likes.ig.R;

/**
 * View binding for the {@code web_error_layout} layout.
 */
public final class WebErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public WebErrorLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind wraps the layout's own root. A true flag needs a non-null
        // parent for addView.
        @NonNull View root = inflater.inflate(R.layout.web_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebErrorLayoutBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. Without it, a null root would pass the cast unchanged
        // and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new WebErrorLayoutBinding((FrameLayout) rootView);
    }
}
