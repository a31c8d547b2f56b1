/*
 * Binds the nine views of the activity_history_detail layout to final fields. There are two ways
 * in: an inflate overload inflates the layout and passes the new root to bind, or a caller that
 * already has a root calls bind directly. bind resolves the eight child ids one after another and
 * stops at the first one it cannot find, so an instance exists only when every view is present.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the {@code activity_history_detail} layout.
 */
public final class ActivityHistoryDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView followers;

    @NonNull
    public final TextView orderState;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView tips;

    /**
     * Assigns the views without checking them; the non-null guarantee comes from bind, which is
     * the only path shown that builds an instance.
     */
    public ActivityHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView icon, @NonNull TextView userName, @NonNull TextView price, @NonNull TextView followers, @NonNull TextView orderState, @NonNull TextView orderNo, @NonNull TextView orderTime, @NonNull TextView tips) {
        this.rootView = rootView;
        this.icon = icon;
        this.userName = userName;
        this.price = price;
        this.followers = followers;
        this.orderState = orderState;
        this.orderNo = orderNo;
        this.orderTime = orderTime;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without being attached, and any attaching is done below. Calling
        // with attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: icon, user_name, price, followers, order_state, order_no,
        // order_time, tips. If both user_name and tips are missing, only user_name is reported,
        // because the first failure throws.
        int id;
        id = R.id.icon;
        RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = R.id.user_name;
        TextView userName = ViewBindings.findChildViewById(rootView, id);
        if (userName == null) {
            return missing(rootView, id);
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            return missing(rootView, id);
        }
        id = R.id.followers;
        TextView followers = ViewBindings.findChildViewById(rootView, id);
        if (followers == null) {
            return missing(rootView, id);
        }
        id = R.id.order_state;
        TextView orderState = ViewBindings.findChildViewById(rootView, id);
        if (orderState == null) {
            return missing(rootView, id);
        }
        id = R.id.order_no;
        TextView orderNo = ViewBindings.findChildViewById(rootView, id);
        if (orderNo == null) {
            return missing(rootView, id);
        }
        id = R.id.order_time;
        TextView orderTime = ViewBindings.findChildViewById(rootView, id);
        if (orderTime == null) {
            return missing(rootView, id);
        }
        id = R.id.tips;
        TextView tips = ViewBindings.findChildViewById(rootView, id);
        if (tips == null) {
            return missing(rootView, id);
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException at this
        // cast.
        return new ActivityHistoryDetailBinding((LinearLayout) rootView, icon, userName, price, followers, orderState, orderNo, orderTime, tips);
    }

    /**
     * Throws a NullPointerException whose message gives the resource name of the missing id,
     * looked up through the root's resources. It never returns a value.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
