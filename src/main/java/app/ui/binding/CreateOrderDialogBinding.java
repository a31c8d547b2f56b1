/*
 * Binds the dialog_create_order layout: the root LinearLayout, a close TextView, a Lottie
 * LottieAnimationView, and two TextViews exposed as titleText and subtitleText. bind fetches the
 * four children by id in order and throws through missing at the first absent one; otherwise it
 * builds the binding. Both inflate overloads lead into bind.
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
import com.airbnb.lottie.LottieAnimationView;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code dialog_create_order} layout.
 */
public final class CreateOrderDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CreateOrderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.close = close;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateOrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below keeps the inflated root as the value handed
        // to bind. Inflating with true would return parent instead, and the LinearLayout cast in
        // bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.dialog_create_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateOrderDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.close;
        TextView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        id = R.id.animationView;
        // animationView is fetched like any other child; the binding neither starts nor configures
        // the animation.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            return missing(rootView, id);
        }
        // The field names differ from the layout ids: titleText is looked up by the id title and
        // subtitleText by the id text1. Renaming either id in the layout means editing these
        // lookups, not the fields.
        id = R.id.title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = R.id.text1;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missing(rootView, id);
        }
        return new CreateOrderDialogBinding((LinearLayout) rootView, close, animationView, titleText, subtitleText);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
