/*
 * Wraps an inflated activity_invitation_success view tree and exposes its root LinearLayout and
 * the skip TextView as final fields. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an existing tree to bind directly. bind does
 * the lookup and the cast, and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code activity_invitation_success} layout.
 */
public final class ActivityInvitationSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView skip;

    public ActivityInvitationSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView skip) {
        this.rootView = rootView;
        this.skip = skip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvitationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout's own root
        // rather than parent, so bind gets the tree it expects; a non-null parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_invitation_success, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationSuccessBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.skip;
        TextView skip = ViewBindings.findChildViewById(rootView, id);
        if (skip == null) {
            return missing(rootView, id);
        }
        return new ActivityInvitationSuccessBinding((LinearLayout) rootView, skip);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
