/*
 * Gives typed access to the views of an inflated adapter_foot layout: a FrameLayout root holding
 * one animation view from the Lottie library. The inflate overloads build the view and call bind,
 * which finds the animation view by id or throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code adapter_foot} layout.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    public FooterBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the FrameLayout root, not the parent, is returned for
        // bind; the parent only shapes the layout params.
        View root = inflater.inflate(R.layout.adapter_foot, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.animationView;
        // The lookup checks the descendants of rootView only; a null result aborts binding through
        // missing.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            return missing(rootView, id);
        }
        // Unlike most layouts here, the root is cast to FrameLayout, so binding a view of another
        // type throws ClassCastException.
        return new FooterBinding((FrameLayout) rootView, animationView);
    }

    private static <T> T missing(View rootView, int id) {
        // Never returns; the NullPointerException message carries the id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
