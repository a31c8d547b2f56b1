/*
 * Binds the six views of the activity_app_loading layout to final fields so that callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes it
 * to bind, or a caller hands an already inflated root straight to bind. bind checks the required
 * ids in a fixed order and fails on the first one that is absent, so every returned object has all
 * of its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.followers.likes.ig.R;
import com.youth.banner.Banner;

/**
 * View binding for the {@code activity_app_loading} layout: the splash with its banner ad and skip countdown, and the guide pager.
 */
public final class ActivityAppLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView adImg;

    @NonNull
    public final TextView skip;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView appName;

    @NonNull
    public final Banner viewPager;

    /**
     * Stores the views exactly as given and checks nothing, so only bind's checks ensure that no
     * field is null.
     */
    public ActivityAppLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImg, @NonNull TextView skip, @NonNull LottieAnimationView animation, @NonNull TextView appName, @NonNull Banner viewPager) {
        this.rootView = rootView;
        this.adImg = adImg;
        this.skip = skip;
        this.animation = animation;
        this.appName = appName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then attached by hand, so root
        // is the layout's own top view and never the parent. When attachToParent is true, parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_app_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppLoadingBinding bind(@NonNull View rootView) {
        // A single id variable is reused so that, whichever lookup fails, missing reports the id
        // that was being searched for.
        int id;
        id = R.id.ad_img;
        ImageView adImg = ViewBindings.findChildViewById(rootView, id);
        if (adImg == null) {
            return missing(rootView, id);
        }
        id = R.id.skip;
        TextView skip = ViewBindings.findChildViewById(rootView, id);
        if (skip == null) {
            return missing(rootView, id);
        }
        id = R.id.animation;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation == null) {
            return missing(rootView, id);
        }
        id = R.id.app_name;
        TextView appName = ViewBindings.findChildViewById(rootView, id);
        if (appName == null) {
            return missing(rootView, id);
        }
        id = R.id.view_pager;
        Banner viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        // The cast throws ClassCastException if the root is not a FrameLayout, even when all five
        // children were found.
        return new ActivityAppLoadingBinding((FrameLayout) rootView, adImg, skip, animation, appName, viewPager);
    }

    /**
     * Always throws and never returns. The type parameter lets each branch in bind write return
     * missing(...) whatever type is expected there.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
