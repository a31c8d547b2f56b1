/*
 * Wraps the confirm-order layout's root FrameLayout and its ten required child views in final
 * fields, so callers can reach them without repeated lookups. Callers either use an inflate
 * overload, which ends in bind, or pass an already inflated root straight to bind. bind finds
 * every child by ID. If any child is absent it throws a NullPointerException naming the first one,
 * so a constructed binding never holds a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so getRoot and each view field return the
 * same object for the binding's whole life.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView coins;

    @NonNull
    public final FrameLayout createOrder;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView link;

    @NonNull
    public final TextView num;

    @NonNull
    public final FrameLayout past;

    @NonNull
    public final LinearLayout shadow;

    @NonNull
    public final TextView text;

    @NonNull
    public final ShadowLayout tip;

    /**
     * Set from the view with ID type; the field name differs from the ID, so match it to the
     * layout by that ID.
     */
    @NonNull
    public final TextView type_text;

    /**
     * Stores the arguments as given and checks nothing; bind is the path that ensures each one was
     * actually found in the layout.
     */
    public ActivityConfirmOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView coins,
            @NonNull FrameLayout createOrder, @NonNull ImageView icon, @NonNull TextView link,
            @NonNull TextView num, @NonNull FrameLayout past, @NonNull LinearLayout shadow,
            @NonNull TextView text, @NonNull ShadowLayout tip, @NonNull TextView type) {
        this.rootView = rootView;
        this.coins = coins;
        this.createOrder = createOrder;
        this.icon = icon;
        this.link = link;
        this.num = num;
        this.past = past;
        this.shadow = shadow;
        this.text = text;
        this.tip = tip;
        this.type_text = type;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching makes inflate return the layout's own root instead of
        // parent, which is what bind needs. parent still supplies the root's layout params, and
        // the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this block with id still set to that lookup's ID. For
        // example, if coins is found but create_order is not, the block exits with id equal to
        // R.id.create_order, and the message names create_order.
        missingId: {
            id = R.id.coins;
            TextView coins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.create_order;
            FrameLayout createOrder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (createOrder == null) {
                break missingId;
            }

            // This ID, and the text ID below, are read from a library R class rather than the
            // app's own.
            id = com.lihang.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.past;
            FrameLayout past = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (past == null) {
                break missingId;
            }

            id = R.id.shadow;
            LinearLayout shadow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tip;
            ShadowLayout tip = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ActivityConfirmOrderBinding((FrameLayout) rootView, coins, createOrder,
                    icon, link, num, past, shadow, text, tip, type);
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
