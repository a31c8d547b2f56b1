/*
 * Gives typed access to the views of one inflated adapter_feedback_list_m row: a LinearLayout root
 * with a description text view, a time text view and an image view looked up under the unRead id.
 * The inflate overloads build the row and pass it to bind. bind finds the three children by id in
 * a fixed order and fails on the first one that is absent.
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
 * View binding for the {@code adapter_feedback_list_m} layout.
 */
public final class FeedbackItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ImageView unReadView;

    /**
     * descView and timeView are both TextViews, so the compiler would accept them in swapped
     * order; keep the order consistent with bind.
     */
    public FeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descView, @NonNull TextView timeView, @NonNull ImageView unReadView) {
        this.rootView = rootView;
        this.descView = descView;
        this.timeView = timeView;
        this.unReadView = unReadView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the row root itself reaches bind even when a parent is
        // supplied for layout params.
        View root = inflater.inflate(R.layout.adapter_feedback_list_m, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackItemBinding bind(@NonNull View rootView) {
        int id;
        // Field names differ from their ids: descView comes from R.id.desc, timeView from
        // R.id.time and unReadView from R.id.unRead. Renaming an id in the layout means updating
        // the matching lookup here.
        id = R.id.desc;
        TextView descView = ViewBindings.findChildViewById(rootView, id);
        if (descView == null) {
            return missing(rootView, id);
        }
        id = R.id.time;
        TextView timeView = ViewBindings.findChildViewById(rootView, id);
        if (timeView == null) {
            return missing(rootView, id);
        }
        id = R.id.unRead;
        ImageView unReadView = ViewBindings.findChildViewById(rootView, id);
        if (unReadView == null) {
            return missing(rootView, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FeedbackItemBinding((LinearLayout) rootView, descView, timeView, unReadView);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws, naming the failed id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
