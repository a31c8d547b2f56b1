/*
 * Binds the adapter_request_type layout to its root LinearLayout and the userName TextView, which
 * is found under the resource id user_name. Both inflate methods inflate the layout and pass it to
 * bind, which performs the single lookup and constructs the binding.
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
 * View binding for the {@code adapter_request_type} layout.
 */
public final class AdapterRequestTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView userName;

    public AdapterRequestTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView userName) {
        this.rootView = rootView;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRequestTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_request_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRequestTypeBinding bind(@NonNull View rootView) {
        int id;
        // The lookup uses the id user_name. Renaming the view in the layout means changing this
        // id; the field name can differ freely.
        id = R.id.user_name;
        TextView userName = ViewBindings.findChildViewById(rootView, id);
        if (userName == null) {
            return missing(rootView, id);
        }
        // Because bind casts the root, calling it on a tree whose root is not a LinearLayout
        // throws ClassCastException instead of returning a binding.
        return new AdapterRequestTypeBinding((LinearLayout) rootView, userName);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
