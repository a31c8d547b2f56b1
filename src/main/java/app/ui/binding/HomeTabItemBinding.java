/*
 * Binds a small FrameLayout-rooted item layout that holds one required TextView, found under the
 * platform id android.R.id.text1 rather than an app-defined one. Both inflate methods end in bind.
 * If that view is missing, bind throws an exception carrying the resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTabItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    public HomeTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only. Attaching happens below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.home_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A framework id, so the layout must give its TextView the platform's text1 id. On
            // failure, getResourceName reports a name in the android package.
            id = android.R.id.text1;
            TextView textView = ViewBindings.findChildViewById(rootView, id);

            if (textView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another top element throws
            // ClassCastException.
            return new HomeTabItemBinding((FrameLayout) rootView, textView);
        }
        // Reached only when the lookup above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
