/*
 * Gives typed access to the views of an inflated dialog_f_update layout whose root is a
 * LinearLayout: a tip text view and an OK text view. Callers either inflate the layout with one of
 * the two inflate overloads or pass an already-inflated view to bind. Both paths end in bind,
 * which looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds.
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
 * View binding for the {@code dialog_f_update} layout: the forced update notice.
 */
public final class DialogFUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final TextView okButton;

    public DialogFUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tipView, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.tipView = tipView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; it never
        // attaches here. Attaching through the inflater would make it return the parent rather
        // than the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_f_update, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, tips then ok, and the first absent child stops binding; id
        // holds the id that failed so it can be named in the error.
        id = R.id.tips;
        TextView tipView = ViewBindings.findChildViewById(rootView, id);
        if (tipView == null) {
            return missing(rootView, id);
        }
        id = R.id.ok;
        TextView okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            return missing(rootView, id);
        }
        // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
        return new DialogFUpdateBinding((LinearLayout) rootView, tipView, okButton);
    }

    private static <T> T missing(View rootView, int id) {
        // Never returns normally. The generic return type only lets callers write return
        // missing(...) inside a method of any return type. The message names the absent id through
        // getResourceName, in its package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
