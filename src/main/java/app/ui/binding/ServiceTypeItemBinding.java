/*
 * Binds the adapter_good_type_list layout, whose LinearLayout root holds a single TextView with id
 * service_name, exposed as serviceNameView. inflate builds the view and passes it to bind, which
 * also accepts a view inflated elsewhere.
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
 * View binding for the {@code adapter_good_type_list} layout.
 */
public final class ServiceTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serviceNameView;

    public ServiceTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceNameView) {
        this.rootView = rootView;
        this.serviceNameView = serviceNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_good_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // The view with id service_name is stored under a different name, serviceNameView.
        id = R.id.service_name;
        TextView serviceNameView = ViewBindings.findChildViewById(rootView, id);
        if (serviceNameView == null) {
            return missing(rootView, id);
        }
        // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
        return new ServiceTypeItemBinding((LinearLayout) rootView, serviceNameView);
    }

    /**
     * Never returns; the message names the missing id by its full resource name.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
