/*
 * Gives typed access to the views of an inflated fragment_history_like layout: a FrameLayout root
 * holding a SwipeRefreshLayout, a RecyclerView and a no_data text view. The inflate overloads
 * build the view tree and pass its root to bind. bind resolves the three ids in a fixed order and
 * produces a binding only if all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code fragment_history_like} layout.
 */
public final class FragmentHistoryLikeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noData;

    /**
     * Each argument has a different type, so a misordered call fails to compile instead of binding
     * the wrong view.
     */
    public FragmentHistoryLikeBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView recyclerView, @NonNull TextView noData) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.noData = noData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the inflater does not attach, so bind receives
        // the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_history_like, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryLikeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.refresh;
        // Lookups go refresh, recyclerView, no_data; the first missing one ends binding via
        // missing.
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
        if (refresh == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        // The id no_data maps to the field noData.
        id = R.id.no_data;
        TextView noData = ViewBindings.findChildViewById(rootView, id);
        if (noData == null) {
            return missing(rootView, id);
        }
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new FragmentHistoryLikeBinding((FrameLayout) rootView, refresh, recyclerView, noData);
    }

    private static <T> T missing(View rootView, int id) {
        // Never returns; the exception names the failed id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
