/*
 * Gives typed access to the views of one inflated adapter_fqa row: a LinearLayout root containing
 * an inner linear container, a title text view, an arrow image view and a text1 text view. The row
 * is created through the inflate overloads, or bound from an existing view with bind. bind
 * resolves the four ids in a fixed order and throws on the first one that is missing.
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
 * View binding for the {@code adapter_fqa} layout.
 */
public final class FaqItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView text1;

    /**
     * Two of the arguments are TextViews, title and text1, so passing them in swapped order would
     * compile; keep this order the same as in bind.
     */
    public FaqItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear, @NonNull TextView title, @NonNull ImageView arrow, @NonNull TextView text1) {
        this.rootView = rootView;
        this.linear = linear;
        this.title = title;
        this.arrow = arrow;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, never for attaching, so bind receives the
        // row's own root rather than the parent.
        View root = inflater.inflate(R.layout.adapter_fqa, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemBinding bind(@NonNull View rootView) {
        int id;
        // The inner linear container is a separate child found by id; it is distinct from
        // rootView, which is the layout root and is not looked up.
        id = R.id.linear;
        LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
        if (linear == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            return missing(rootView, id);
        }
        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if the view handed to bind is not a LinearLayout.
        return new FaqItemBinding((LinearLayout) rootView, linear, title, arrow, text1);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws NullPointerException, giving the resource name of the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
