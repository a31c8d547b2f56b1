/*
 * Binds the adapter_class_type item, whose root is a ShadowLayout holding an icon and a text view.
 * The inflated tree goes to bind, which looks up the two children by id and throws with the
 * missing id's name if either is absent. bind stores the root as both rootView and
 * containerLayout, so the two fields refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.R;
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code adapter_class_type} layout.
 */
public final class ClassTypeItemBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * When built through bind, this is the same object as rootView and not a separate child.
     */
    @NonNull
    public final ShadowLayout containerLayout;

    @NonNull
    public final TextView textView;

    public ClassTypeItemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView iconView,
                                @NonNull ShadowLayout containerLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps bind working on the item root. A true
        // flag needs a non-null parent.
        @NonNull View root = inflater.inflate(com.followers.likes.ig.R.layout.adapter_class_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassTypeItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception after a break reports it.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            id = R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The container comes from the root itself, so no id is tried and this step never
            // breaks out. The cast throws ClassCastException if the root is not a ShadowLayout.
            ShadowLayout containerLayout = (ShadowLayout) rootView;

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ClassTypeItemBinding((ShadowLayout) rootView, iconView, containerLayout,
                    textView);
        }
        // Reached only through a break. It converts the stored id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
