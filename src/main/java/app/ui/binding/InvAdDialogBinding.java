/*
 * Binds the dialog_inv_ad layout: a LinearLayout root with a close image and an ok text view.
 * inflate builds the tree detached, optionally adds it to a parent and passes the root to bind.
 * bind finds both children by id and throws naming the first one absent.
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

/**
 * View binding for the {@code dialog_inv_ad} layout.
 */
public final class InvAdDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView okView;

    /**
     * Assigns the given references and does no validation.
     */
    public InvAdDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
                              @NonNull TextView okView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.okView = okView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the dialog root and not the parent. A true flag needs
        // a non-null parent for addView.
        @NonNull View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_inv_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvAdDialogBinding bind(@NonNull View rootView) {
        // Last id tried, so that a break can report it.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // close is looked up first, so it is the one named when both views are missing.
            id = com.app.comm.R.id.close;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            // Both children exist here. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new InvAdDialogBinding((LinearLayout) rootView, closeView, okView);
        }
        // Reached only through a break, and turns the id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
