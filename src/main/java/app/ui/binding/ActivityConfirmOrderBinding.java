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

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the activity_confirm_order layout. Once bind returns, all
 * ten child fields are non-null.
 */
public final class ActivityConfirmOrderBinding implements b_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final TextView coins;

    @o0_2
    public final FrameLayout createOrder;

    @o0_2
    public final ImageView icon;

    @o0_2
    public final TextView link;

    @o0_2
    public final TextView num;

    @o0_2
    public final FrameLayout past;

    @o0_2
    public final LinearLayout shadow;

    @o0_2
    public final TextView text;

    @o0_2
    public final ShadowLayout tip;

    @o0_2
    public final TextView type;

    public ActivityConfirmOrderBinding(@o0_2 FrameLayout rootView, @o0_2 TextView coins,
            @o0_2 FrameLayout createOrder, @o0_2 ImageView icon, @o0_2 TextView link,
            @o0_2 TextView num, @o0_2 FrameLayout past, @o0_2 LinearLayout shadow,
            @o0_2 TextView text, @o0_2 ShadowLayout tip, @o0_2 TextView type) {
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
        this.type = type;
    }

    @Override
    @o0_2
    public FrameLayout i() {
        return rootView;
    }

    @o0_2
    public static ActivityConfirmOrderBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the layout's root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ActivityConfirmOrderBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The inflated root, not parent, must reach bind,
        // so attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityConfirmOrderBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The lookup order only decides which missing view gets reported; all ten must be present
        // for bind to succeed.
        missingId: {
            id = R.id.coins;
            TextView coins = (TextView) c_2.a(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.create_order;
            FrameLayout createOrder = (FrameLayout) c_2.a(rootView, id);
            if (createOrder == null) {
                break missingId;
            }

            // The icon and text ids come from com.lihang.R, not the app's R. They must still match
            // the ids the layout declares, or bind throws.
            id = com.lihang.R.id.icon;
            ImageView icon = (ImageView) c_2.a(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) c_2.a(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = (TextView) c_2.a(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.past;
            FrameLayout past = (FrameLayout) c_2.a(rootView, id);
            if (past == null) {
                break missingId;
            }

            id = R.id.shadow;
            LinearLayout shadow = (LinearLayout) c_2.a(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            TextView text = (TextView) c_2.a(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tip;
            // The same tip id is bound as an ImageView in AdapterHistoryFollowBinding; the widget
            // type comes from each layout.
            ShadowLayout tip = (ShadowLayout) c_2.a(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = (TextView) c_2.a(rootView, id);
            if (type == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ActivityConfirmOrderBinding((FrameLayout) rootView, coins, createOrder,
                    icon, link, num, past, shadow, text, tip, type);
        }
        // id still holds the last constant assigned, so the message names the first view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
