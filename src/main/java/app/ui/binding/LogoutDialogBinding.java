/*
 * Binds the dialog_logout layout: a LinearLayout root holding two images and four text views.
 * inflate builds the tree without attaching, adds it to a parent on request, and passes the root
 * to bind. bind resolves the six children in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with that id's name. Only a complete set reaches the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.followers.likes.ig.R;

/**
 * View binding for the {@code dialog_logout} layout.
 */
public final class LogoutDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final ImageView closeView;

    /**
     * Found under the image id from com.lihang.R. It is separate from closeView, which comes from
     * the close id.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView okView;

    @NonNull
    public final TextView text1View;

    @NonNull
    public final TextView titleView;

    /**
     * Copies references only, with no null checks of its own.
     */
    public LogoutDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
                               @NonNull ImageView closeView, @NonNull ImageView imageView,
                               @NonNull TextView okView, @NonNull TextView text1View,
                               @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.closeView = closeView;
        this.imageView = imageView;
        this.okView = okView;
        this.text1View = text1View;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The dialog root is inflated detached and added with addView, so bind works on it and not
        // on the parent. A true flag requires a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoutDialogBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the message after a break is accurate.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // Order of lookup is cancel, close, image, ok, text1, title. When several views are
            // missing, the earliest in this order is reported.
            id = R.id.cancel;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = com.app.comm.R.id.close;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = com.lihang.R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1View = ViewBindings.findChildViewById(rootView, id);
            if (text1View == null) {
                break missingId;
            }

            id = com.lihang.R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All six children were found. The root cast throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new LogoutDialogBinding((LinearLayout) rootView, cancelView, closeView, imageView,
                    okView, text1View, titleView);
        }
        // Only reached by a break. It converts the failing id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
