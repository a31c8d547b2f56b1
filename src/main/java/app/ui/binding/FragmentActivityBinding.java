/*
 * Gives typed access to the views of an inflated fragment_activity layout: a FrameLayout root
 * containing a SwipeRefreshLayout and two RecyclerViews, products and hot_products. The inflate
 * overloads build the hierarchy and hand its root to bind. bind looks the three children up by id
 * in a fixed order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code fragment_activity} layout.
 */
public final class FragmentActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView products;

    @NonNull
    public final RecyclerView hotProducts;

    /**
     * products and hotProducts are both RecyclerViews, so swapping them here would compile and
     * then drive the wrong list; keep the order used in bind.
     */
    public FragmentActivityBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView products, @NonNull RecyclerView hotProducts) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.products = products;
        this.hotProducts = hotProducts;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the FrameLayout root itself, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.fragment_activity, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.refreshLayout;
        // The lookup searches under rootView, so the RecyclerViews below are still found even when
        // they sit inside the refresh layout.
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.products;
        RecyclerView products = ViewBindings.findChildViewById(rootView, id);
        if (products == null) {
            return missing(rootView, id);
        }
        // The id hot_products maps to the field hotProducts.
        id = R.id.hot_products;
        RecyclerView hotProducts = ViewBindings.findChildViewById(rootView, id);
        if (hotProducts == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentActivityBinding((FrameLayout) rootView, refreshLayout, products, hotProducts);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws NullPointerException, naming the absent id by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
