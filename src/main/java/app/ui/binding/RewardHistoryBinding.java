/*
 * Binds the reward-history layout, whose root is a MySwipeRefreshLayout containing five required
 * children: two LinearLayouts, a TextView, a LottieAnimationView and a RecyclerView. bind looks
 * these up in order and throws with the resource name of the first one missing. It then takes the
 * root itself as the swipeRefresh field. The ids come from three R classes: the imported base
 * module, the app's own and a comm module. The app's layout and ids are written fully qualified
 * because bare R is the imported class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.base.R;
import com.bralario.like.ui.weight.MySwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardHistoryBinding implements ViewBinding {
    @NonNull
    public final MySwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView getCoins;

    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as rootView, since bind casts the root for both.
     */
    @NonNull
    public final MySwipeRefreshLayout swipeRefresh;

    public RewardHistoryBinding(@NonNull MySwipeRefreshLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView coinsText, @NonNull LinearLayout noDataLayout,
            @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerView,
            @NonNull MySwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.container = container;
        this.getCoins = coinsText;
        this.noData = noDataLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public MySwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Qualified because bare R here is the imported base module class. parent supplies layout
        // params only, and attaching happens below.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.activity_reward_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves it naming the missing child.
        missingId: {
            // This id resolves through the imported base module R class, not the app's.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.get_coins;
            TextView coinsText = ViewBindings.findChildViewById(rootView, id);
            if (coinsText == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.no_data;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            // This id comes from the comm module's R class. The element must be a
            // LottieAnimationView, or the cast at this assignment throws ClassCastException.
            id = com.app.comm.R.id.progressBar;
            LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This is not a lookup, so it runs only after all five children are found. A root of
            // another type throws ClassCastException here.
            MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) rootView;

            return new RewardHistoryBinding((MySwipeRefreshLayout) rootView, container, coinsText,
                    noDataLayout, progressBar, recyclerView, swipeRefresh);
        }
        // Reached only through a break. The numeric id is converted to its package-qualified name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
