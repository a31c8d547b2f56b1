/*
 * Binds the dialog_image_view layout: a FrameLayout root holding a close image, a text view and a
 * ViewPager2. inflate builds the tree detached, adds it to the parent when asked, and hands the
 * root to bind. bind finds the three children in order and throws with the first missing id's
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.comm.R;

/**
 * View binding for the {@code dialog_image_view} layout.
 */
public final class ImageViewDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView textView;

    /**
     * The pager is only located here. Its adapter and pages are left to the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ImageViewDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView,
                                  @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so the root passed to bind is the
        // dialog's own. A true flag with a null parent fails at addView.
        @NonNull View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress for the error message.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            id = R.id.close;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // This is the last lookup, so a missing pager is reported only when close and text
            // were both found.
            id = com.followers.likes.ig.R.id.viewPagers;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all lookups and throws ClassCastException for any
            // other root type.
            return new ImageViewDialogBinding((FrameLayout) rootView, closeView, textView, viewPager);
        }
        // Only reachable by a break. It names the missing id in the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
