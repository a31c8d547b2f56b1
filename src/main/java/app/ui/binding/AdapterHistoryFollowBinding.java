package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds typed references to the views of the adapter_history_follow layout. Once bind returns, all
 * seven child fields are non-null.
 */
public final class AdapterHistoryFollowBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView date;

    @o0_2
    public final ImageView image;

    @o0_2
    public final TextView service;

    @o0_2
    public final ShadowLayout state;

    @o0_2
    public final ImageView tip;

    @o0_2
    public final TextView tvState;

    @o0_2
    public final TextView userName;

    public AdapterHistoryFollowBinding(@o0_2 LinearLayout rootView, @o0_2 TextView date,
            @o0_2 ImageView image, @o0_2 TextView service, @o0_2 ShadowLayout state,
            @o0_2 ImageView tip, @o0_2 TextView tvState, @o0_2 TextView userName) {
        this.rootView = rootView;
        this.date = date;
        this.image = image;
        this.service = service;
        this.state = state;
        this.tip = tip;
        this.tvState = tvState;
        this.userName = userName;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static AdapterHistoryFollowBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the layout's root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static AdapterHistoryFollowBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is added manually afterwards so that bind
        // receives the inflated view itself.
        View root = inflater.inflate(R.layout.adapter_history_follow, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static AdapterHistoryFollowBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.date;
            TextView date = (TextView) c_2.a(rootView, id);
            if (date == null) {
                break missingId;
            }

            // image is resolved through com.lihang.R. The constant must match the id used in
            // adapter_history_follow.
            id = com.lihang.R.id.image;
            ImageView image = (ImageView) c_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = (TextView) c_2.a(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.state;
            // state is cast to ShadowLayout while tvState holds the text. Changing either widget
            // in the layout means changing the cast here.
            ShadowLayout state = (ShadowLayout) c_2.a(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.tip;
            ImageView tip = (ImageView) c_2.a(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) c_2.a(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = (TextView) c_2.a(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new AdapterHistoryFollowBinding((LinearLayout) rootView, date, image, service,
                    state, tip, tvState, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
