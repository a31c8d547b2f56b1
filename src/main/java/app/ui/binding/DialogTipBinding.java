/*
 * Gives typed access to the views of an inflated dialog_tip layout: a LinearLayout root holding a
 * single ok text view. The inflate overloads create the view hierarchy and hand it to bind, which
 * finds ok by id or throws if it is absent.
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
 * View binding for the {@code dialog_tip} layout.
 */
public final class DialogTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ok;

    public DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so the layout root, not the parent, comes back for
        // bind.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ok;
        TextView ok = ViewBindings.findChildViewById(rootView, id);
        if (ok == null) {
            return missing(rootView, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogTipBinding((LinearLayout) rootView, ok);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws, naming the absent id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
