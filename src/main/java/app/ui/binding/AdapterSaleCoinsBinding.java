/*
 * Binds the adapter_sale_coins layout: the root LinearLayout, a ShadowLayout named shadow, and
 * four TextViews (text, price, oPrice and coins). bind resolves the five child ids one after
 * another and constructs the binding only when every one is found; otherwise missing throws for
 * the first absent id. The inflate overloads only create the view tree and defer to bind, so bind
 * is the single place that ties fields to layout ids.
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
import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code adapter_sale_coins} layout.
 */
public final class AdapterSaleCoinsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView oPrice;

    @NonNull
    public final TextView coins;

    public AdapterSaleCoinsBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout shadow, @NonNull TextView text, @NonNull TextView price, @NonNull TextView oPrice, @NonNull TextView coins) {
        this.rootView = rootView;
        this.shadow = shadow;
        this.text = text;
        this.price = price;
        this.oPrice = oPrice;
        this.coins = coins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSaleCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSaleCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_sale_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSaleCoinsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shadow;
        // If the view with id shadow has another class, the implicit cast at this lookup throws
        // ClassCastException before the null check is reached.
        ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
        if (shadow == null) {
            return missing(rootView, id);
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            return missing(rootView, id);
        }
        // The layout id is o_price while the field is oPrice; only the id has to match the layout
        // file.
        id = R.id.o_price;
        TextView oPrice = ViewBindings.findChildViewById(rootView, id);
        if (oPrice == null) {
            return missing(rootView, id);
        }
        id = R.id.coins;
        TextView coins = ViewBindings.findChildViewById(rootView, id);
        // A missing coins view is reported only after shadow, text, price and o_price have all
        // been found, because each earlier check returns early.
        if (coins == null) {
            return missing(rootView, id);
        }
        return new AdapterSaleCoinsBinding((LinearLayout) rootView, shadow, text, price, oPrice, coins);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
