/*
 * Gives typed access to the views of an inflated dialog_update layout: a LinearLayout root holding
 * desc, ok and close text views. The inflate overloads build the hierarchy and pass its root to
 * bind. bind looks up desc, ok and close in that order and constructs the binding only if all
 * three exist; otherwise it throws on the first one missing.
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
 * View binding for the {@code dialog_update} layout.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView close;

    /**
     * All three children are TextViews, so swapping arguments compiles silently; the order must
     * stay desc, ok, close to match bind.
     */
    public DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView ok, @NonNull TextView close) {
        this.rootView = rootView;
        this.desc = desc;
        this.ok = ok;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the inflated root is returned; the parent still supplies
        // layout params when it is non-null.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup ends binding through missing, so the error always names the
        // earliest absent id in desc, ok, close order.
        id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(rootView, id);
        if (desc == null) {
            return missing(rootView, id);
        }
        id = R.id.ok;
        TextView ok = ViewBindings.findChildViewById(rootView, id);
        if (ok == null) {
            return missing(rootView, id);
        }
        id = R.id.close;
        TextView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        // The cast requires the bound root to be a LinearLayout and throws ClassCastException
        // otherwise.
        return new DialogUpdateBinding((LinearLayout) rootView, desc, ok, close);
    }

    private static <T> T missing(View rootView, int id) {
        // Never returns; the exception message carries the resource name of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
