/*
 * Binds a layout whose root is itself a RecyclerView, so the binding holds the same list twice and
 * performs no child lookups. Both inflate paths end in bind, which fails only on a null root or a
 * root of the wrong type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopChooseGoodBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * The same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final RecyclerView listView;

    public PopChooseGoodBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopChooseGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChooseGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_choose_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopChooseGoodBinding bind(@NonNull View rootView) {
        // No lookup would otherwise catch a null root, so it is rejected here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException at this cast.
        RecyclerView listView = (RecyclerView) rootView;

        return new PopChooseGoodBinding((RecyclerView) rootView, listView);
    }
}
