/*
 * Binds the views of one adapter_buy_coins list item to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. An instance returned by bind has every field set, and its
 * rootView and rootFrame point to one FrameLayout.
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

import com.app.base.R;
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code adapter_buy_coins} layout.
 */
public final class BuyCoinsItemBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. When bind builds the instance,
     * rootFrame holds this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShadowLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView oPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView sale;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView textView;

    /**
     * Only copies references and does no lookups or checks, so a caller that skips bind must
     * supply every view itself.
     */
    public BuyCoinsItemBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout containerLayout,
                               @NonNull ImageView iconView, @NonNull TextView moreView, @NonNull TextView numView,
                               @NonNull TextView oldPriceView, @NonNull TextView p, @NonNull TextView saleView,
                               @NonNull FrameLayout rootFrame, @NonNull TextView textView) {
        this.rootView = rootView;
        this.container = containerLayout;
        this.iconView = iconView;
        this.more = moreView;
        this.num = numView;
        this.oPrice = oldPriceView;
        price = p;
        this.sale = saleView;
        this.rootFrame = rootFrame;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params in the layout file are not resolved
     * against any container.
     */
    @NonNull
    public static BuyCoinsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyCoinsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, because inflate with attachToRoot
        // true returns the parent rather than the item root. The item is then added by hand, so
        // bind always receives the item's own root.
        @NonNull View root = inflater.inflate(com.followers.likes.ig.R.layout.adapter_buy_coins, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyCoinsItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so after a break the error names exactly the view
        // that was missing.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // The order of lookups decides which id is reported when several are missing: the
            // first absent id in this sequence is the one named.
            id = R.id.container;
            ShadowLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = com.lihang.R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.more;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.num;
            TextView numView = ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.o_price;
            TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.price;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.sale;
            TextView saleView = ViewBindings.findChildViewById(rootView, id);
            if (saleView == null) {
                break missingId;
            }

            // rootFrame needs no lookup because the root itself is reused, so this step cannot
            // break out. The cast throws ClassCastException if the root is not a FrameLayout.
            @NonNull FrameLayout rootFrame = (FrameLayout) rootView;

            id = com.lihang.R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new BuyCoinsItemBinding((FrameLayout) rootView, containerLayout, iconView, moreView,
                    numView, oldPriceView, priceView, saleView, rootFrame, textView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
