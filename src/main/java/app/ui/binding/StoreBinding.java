/*
 * Binds the fragment_store layout, whose FrameLayout root contains a swipe-refresh layout, a
 * banner, a Lottie animation view, two tab LinearLayouts with their TextViews and plain Views, two
 * RecyclerViews, several FrameLayout containers and a number of TextViews. inflate creates the
 * tree and hands the root to bind. bind fetches all twenty children by id and passes them with the
 * root to the constructor. After bind returns, every field is non-null and final, so code using
 * the binding needs no null checks. A single missing id stops the whole bind with an exception, so
 * the layout and this class must declare the same ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.followers.likes.ig.R;
import com.youth.banner.Banner;

/**
 * View binding for the {@code fragment_store} layout.
 */
public final class StoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView time;

    /**
     * Holds a LottieAnimationView, not an android ProgressBar, despite the field name.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final TextView tabText1;

    /**
     * Typed as plain View, as is line1, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout tab2;

    @NonNull
    public final TextView tabText2;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView hotApp;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final FrameLayout hotAppList;

    @NonNull
    public final RecyclerView saleList;

    @NonNull
    public final TextView select;

    @NonNull
    public final FrameLayout norApp;

    @NonNull
    public final RecyclerView buyList;

    @NonNull
    public final TextView none;

    /**
     * Arguments must follow the field order; with twenty-one parameters and many of the same type,
     * swapping two TextViews compiles but binds the wrong views.
     */
    public StoreBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView coinText, @NonNull FrameLayout container, @NonNull Banner banner, @NonNull TextView time, @NonNull LottieAnimationView progressBar, @NonNull LinearLayout tab1, @NonNull TextView tabText1, @NonNull View line, @NonNull LinearLayout tab2, @NonNull TextView tabText2, @NonNull View line1, @NonNull TextView hotApp, @NonNull TextView tvSale, @NonNull FrameLayout hotAppList, @NonNull RecyclerView saleList, @NonNull TextView select, @NonNull FrameLayout norApp, @NonNull RecyclerView buyList, @NonNull TextView none) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.coinText = coinText;
        this.container = container;
        this.banner = banner;
        this.time = time;
        this.progressBar = progressBar;
        this.tab1 = tab1;
        this.tabText1 = tabText1;
        this.line = line;
        this.tab2 = tab2;
        this.tabText2 = tabText2;
        this.line1 = line1;
        this.hotApp = hotApp;
        this.tvSale = tvSale;
        this.hotAppList = hotAppList;
        this.saleList = saleList;
        this.select = select;
        this.norApp = norApp;
        this.buyList = buyList;
        this.none = none;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns this layout's
        // FrameLayout rather than parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreBinding bind(@NonNull View rootView) {
        // Each lookup reuses id so that missing can report whichever id failed; lookups follow the
        // constructor's argument order and stop at the first absent view.
        int id;
        id = R.id.refreshLayout;
        // The result is cast to the variable's type, so a view with this id but a different class
        // throws ClassCastException instead of reaching missing.
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.coin_text;
        TextView coinText = ViewBindings.findChildViewById(rootView, id);
        if (coinText == null) {
            return missing(rootView, id);
        }
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            return missing(rootView, id);
        }
        id = R.id.time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            return missing(rootView, id);
        }
        id = R.id.progressBar;
        LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return missing(rootView, id);
        }
        id = R.id.tab1;
        LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
        if (tab1 == null) {
            return missing(rootView, id);
        }
        id = R.id.tab_text1;
        TextView tabText1 = ViewBindings.findChildViewById(rootView, id);
        if (tabText1 == null) {
            return missing(rootView, id);
        }
        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            return missing(rootView, id);
        }
        id = R.id.tab2;
        LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
        if (tab2 == null) {
            return missing(rootView, id);
        }
        id = R.id.tab_text2;
        TextView tabText2 = ViewBindings.findChildViewById(rootView, id);
        if (tabText2 == null) {
            return missing(rootView, id);
        }
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            return missing(rootView, id);
        }
        id = R.id.hot_app;
        TextView hotApp = ViewBindings.findChildViewById(rootView, id);
        if (hotApp == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_sale;
        TextView tvSale = ViewBindings.findChildViewById(rootView, id);
        if (tvSale == null) {
            return missing(rootView, id);
        }
        id = R.id.hot_app_list;
        FrameLayout hotAppList = ViewBindings.findChildViewById(rootView, id);
        if (hotAppList == null) {
            return missing(rootView, id);
        }
        // No adapter or layout manager is set on saleList or buyList here; callers must configure
        // both.
        id = R.id.sale_list;
        RecyclerView saleList = ViewBindings.findChildViewById(rootView, id);
        if (saleList == null) {
            return missing(rootView, id);
        }
        id = R.id.select;
        TextView select = ViewBindings.findChildViewById(rootView, id);
        if (select == null) {
            return missing(rootView, id);
        }
        id = R.id.nor_app;
        FrameLayout norApp = ViewBindings.findChildViewById(rootView, id);
        if (norApp == null) {
            return missing(rootView, id);
        }
        id = R.id.buy_list;
        RecyclerView buyList = ViewBindings.findChildViewById(rootView, id);
        if (buyList == null) {
            return missing(rootView, id);
        }
        // This is the last lookup, so its absence is reported only when every other view was
        // found.
        id = R.id.none;
        TextView none = ViewBindings.findChildViewById(rootView, id);
        if (none == null) {
            return missing(rootView, id);
        }
        // Casts the root to FrameLayout, so a root of another class throws ClassCastException only
        // after all twenty lookups succeed.
        return new StoreBinding((FrameLayout) rootView, refreshLayout, coinText, container, banner, time, progressBar, tab1, tabText1, line, tab2, tabText2, line1, hotApp, tvSale, hotAppList, saleList, select, norApp, buyList, none);
    }

    /**
     * Never returns normally; declaring T lets each check in bind be written as a return, and
     * getResourceName turns the numeric id into a readable name for the message.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
