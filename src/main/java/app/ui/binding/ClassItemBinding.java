/*
 * Binds an adapter_class_item row: a LinearLayout root holding a nested RecyclerView, a
 * ShadowLayout, two images and a FontTextView. The inflate overloads build the tree and delegate
 * to bind. bind finds each child by id in order, and the first one not found aborts the binding
 * with a NullPointerException that names it. Only a complete set of views reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralario.like.ui.weight.FontTextView;
import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code adapter_class_item} layout.
 */
public final class ClassItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested list inside the row. Its adapter and layout manager are not set here, so whoever
     * fills the row must supply them.
     */
    @NonNull
    public final RecyclerView classList;

    @NonNull
    public final ShadowLayout constraint;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final FontTextView textView;

    /**
     * Copies references only, with no checks of its own.
     */
    public ClassItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView classListView,
                            @NonNull ShadowLayout constraintLayout, @NonNull ImageView iconView,
                            @NonNull ImageView arrowView, @NonNull FontTextView textView) {
        this.rootView = rootView;
        this.classList = classListView;
        this.constraint = constraintLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added afterwards, so bind gets the row's root and not
        // the parent. A true flag with a null parent fails at addView.
        @NonNull View root = inflater.inflate(R.layout.adapter_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassItemBinding bind(@NonNull View rootView) {
        // Remembers the last id tried, so the message after a break names the right view.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            id = R.id.class_list;
            RecyclerView classListView = ViewBindings.findChildViewById(rootView, id);
            if (classListView == null) {
                break missingId;
            }

            // findChildViewById returns a generic type that is cast on assignment. If the view
            // under this id is some other class, the cast fails with ClassCastException here
            // instead of breaking out.
            id = com.app.comm.R.id.constraint;
            ShadowLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = com.lihang.R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = com.app.comm.R.id.ps_iv_arrow;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            FontTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has succeeded. A root of
            // another type therefore throws ClassCastException at this point.
            return new ClassItemBinding((LinearLayout) rootView, classListView, constraintLayout,
                    iconView, arrowView, textView);
        }
        // Reached only by a break. The numeric id is turned into its resource name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
