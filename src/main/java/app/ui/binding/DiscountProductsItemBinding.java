/*
 * Binds one adapter_discount_products item: a FrameLayout root with a ShadowLayout, a
 * LinearLayout, two images and five text views. bind resolves nine children by id in a fixed
 * order. The first one not found aborts the whole binding with a NullPointerException naming that
 * id. The constructor then only copies the found references. Inflation and binding are kept
 * separate, so code that already holds an inflated view can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code adapter_discount_products} layout.
 */
public final class DiscountProductsItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShadowLayout backLayout;

    @NonNull
    public final TextView claimView;

    @NonNull
    public final TextView coinsView;

    /**
     * Found under the constraint id, and must be a LinearLayout in this layout, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final TextView descView;

    /**
     * Comes from the icon id in com.lihang.R. It is a different view from ivIconView, which uses
     * iv_icon from the app's own R.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView ivIconView;

    @NonNull
    public final TextView numView;

    @NonNull
    public final TextView oldCoinsView;

    public DiscountProductsItemBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout backLayout,
                                       @NonNull TextView claimView, @NonNull TextView coinsView,
                                       @NonNull LinearLayout constraintLayout, @NonNull TextView descView,
                                       @NonNull ImageView iconView, @NonNull ImageView ivIconView,
                                       @NonNull TextView numView, @NonNull TextView oldCoinsView) {
        // Stores the views as given. No field is checked here, so null safety depends on bind.
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.claimView = claimView;
        this.coinsView = coinsView;
        this.constraintLayout = constraintLayout;
        this.descView = descView;
        this.iconView = iconView;
        this.ivIconView = ivIconView;
        this.numView = numView;
        this.oldCoinsView = oldCoinsView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscountProductsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated without attaching and added afterwards when requested. bind
        // therefore sees the item root, and a true flag requires a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.adapter_discount_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscountProductsItemBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup so a missing view can be named after the break.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // Lookups run in this order, so if several views are missing, back1 is reported before
            // claim, and so on down to old_coins.
            id = R.id.back1;
            ShadowLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.claim;
            TextView claimView = ViewBindings.findChildViewById(rootView, id);
            if (claimView == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coinsView = ViewBindings.findChildViewById(rootView, id);
            if (coinsView == null) {
                break missingId;
            }

            id = com.app.comm.R.id.constraint;
            LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = com.lihang.R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIconView = ViewBindings.findChildViewById(rootView, id);
            if (ivIconView == null) {
                break missingId;
            }

            id = R.id.num;
            TextView numView = ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            id = R.id.old_coins;
            TextView oldCoinsView = ViewBindings.findChildViewById(rootView, id);
            if (oldCoinsView == null) {
                break missingId;
            }

            // All nine children were found by this point. The root cast throws ClassCastException
            // if the layout's root is not a FrameLayout.
            return new DiscountProductsItemBinding((FrameLayout) rootView, backLayout, claimView,
                    coinsView, constraintLayout, descView, iconView, ivIconView, numView,
                    oldCoinsView);
        }
        // Reached only via break. getResourceName gives the readable name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
