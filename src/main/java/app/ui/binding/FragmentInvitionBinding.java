/*
 * Holds typed references to the root LinearLayout and six child views of the fragment_invition
 * layout, all final once built. Both inflate overloads create the view tree and hand its root to
 * bind. bind looks up each child by id and then calls the constructor. bind can also be called
 * directly on a view that was already inflated.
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
 * View binding for the {@code fragment_invition} layout.
 */
public final class FragmentInvitionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView yqCode;

    @NonNull
    public final TextView invitationData;

    @NonNull
    public final TextView ad;

    @NonNull
    public final TextView share;

    /**
     * Only stores the given views and checks nothing, so code that calls it directly instead of
     * bind gets no lookup or existence check.
     */
    public FragmentInvitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView email, @NonNull TextView yqCode, @NonNull TextView invitationData, @NonNull TextView ad, @NonNull TextView share) {
        this.rootView = rootView;
        this.icon = icon;
        this.email = email;
        this.yqCode = yqCode;
        this.invitationData = invitationData;
        this.ad = ad;
        this.share = share;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns this layout's root
        // rather than parent, while parent still supplies layout params; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_invition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvitionBinding bind(@NonNull View rootView) {
        // id holds the id being looked up so a failed lookup can name it; lookups follow field
        // order and the first missing view ends the method.
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = R.id.email;
        TextView email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.yq_code;
        TextView yqCode = ViewBindings.findChildViewById(rootView, id);
        if (yqCode == null) {
            return missing(rootView, id);
        }
        id = R.id.invitation_data;
        TextView invitationData = ViewBindings.findChildViewById(rootView, id);
        if (invitationData == null) {
            return missing(rootView, id);
        }
        id = R.id.ad;
        TextView ad = ViewBindings.findChildViewById(rootView, id);
        if (ad == null) {
            return missing(rootView, id);
        }
        id = R.id.share;
        TextView share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new FragmentInvitionBinding((LinearLayout) rootView, icon, email, yqCode, invitationData, ad, share);
    }

    /**
     * Never returns: the generic type lets bind write return missing(...) for any field type, and
     * the message carries the full resource name of the id.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
