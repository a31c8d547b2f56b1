/*
 * Binds the included close layout, whose root view is itself the close view, so no child lookups
 * take place. Both inflate methods pass through bind. Other bindings in this package call bind
 * directly with a view they found under the close id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeDialogCloseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout close;

    public IncludeDialogCloseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.close = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_dialog_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDialogCloseBinding bind(@NonNull View rootView) {
        // With no child lookup, nothing else would surface a null root, so it is checked
        // explicitly and reported as "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the close view, so this cast is the only type check. A non-FrameLayout root
        // throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new IncludeDialogCloseBinding((FrameLayout) rootView, frameLayout);
    }
}
