/*
 * Binds the adapter_service_list layout, holding its root LinearLayout together with an ImageView
 * icon, a FrameLayout container and six TextViews: text, num, coins, oldCoins, desc and buy. The
 * two inflate methods build the tree and hand it to bind. bind resolves eight ids in a fixed
 * order, returns early through missing on the first one not found, and passes all eight views plus
 * the cast root to the constructor. Every field is final, so a binding reflects the tree that
 * existed when bind ran.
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

/**
 * View binding for the {@code adapter_service_list} layout.
 */
public final class AdapterServiceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView coins;

    @NonNull
    public final TextView oldCoins;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView buy;

    public AdapterServiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView num, @NonNull TextView coins, @NonNull TextView oldCoins, @NonNull FrameLayout container, @NonNull TextView desc, @NonNull TextView buy) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.num = num;
        this.coins = coins;
        this.oldCoins = oldCoins;
        this.container = container;
        this.desc = desc;
        this.buy = buy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point the parent, when given, only supplies layout parameters. The view is
        // attached afterwards, so the returned root is the row itself and not parent.
        View root = inflater.inflate(R.layout.adapter_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterServiceListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.num;
        TextView num = ViewBindings.findChildViewById(rootView, id);
        if (num == null) {
            return missing(rootView, id);
        }
        id = R.id.coins;
        TextView coins = ViewBindings.findChildViewById(rootView, id);
        if (coins == null) {
            return missing(rootView, id);
        }
        // The id old_coins backs the oldCoins field. The lookup is by id only, so a view of the
        // wrong class under this id fails at the implicit TextView cast rather than at the null
        // check.
        id = R.id.old_coins;
        TextView oldCoins = ViewBindings.findChildViewById(rootView, id);
        if (oldCoins == null) {
            return missing(rootView, id);
        }
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(rootView, id);
        if (desc == null) {
            return missing(rootView, id);
        }
        id = R.id.buy;
        TextView buy = ViewBindings.findChildViewById(rootView, id);
        if (buy == null) {
            return missing(rootView, id);
        }
        return new AdapterServiceListBinding((LinearLayout) rootView, icon, text, num, coins, oldCoins, container, desc, buy);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
