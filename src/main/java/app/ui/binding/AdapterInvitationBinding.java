package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the adapter_invitation layout. Once bind returns, all
 * three child fields are non-null.
 */
public final class AdapterInvitationBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView date;

    @o0_2
    public final TextView num;

    @o0_2
    public final TextView num1;

    public AdapterInvitationBinding(@o0_2 LinearLayout rootView, @o0_2 TextView date,
            @o0_2 TextView num, @o0_2 TextView num1) {
        this.rootView = rootView;
        this.date = date;
        this.num = num;
        this.num1 = num1;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static AdapterInvitationBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static AdapterInvitationBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached afterwards so that bind
        // receives it rather than parent.
        View root = inflater.inflate(R.layout.adapter_invitation, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static AdapterInvitationBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The lookup order only decides which missing view is named; date, num and num1 are all
        // required.
        missingId: {
            id = R.id.date;
            TextView date = (TextView) c_2.a(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = (TextView) c_2.a(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.num1;
            TextView num1 = (TextView) c_2.a(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new AdapterInvitationBinding((LinearLayout) rootView, date, num, num1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
