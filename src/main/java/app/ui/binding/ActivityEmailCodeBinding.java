package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the activity_email_code layout. Once bind returns, every
 * field is non-null.
 */
public final class ActivityEmailCodeBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final MNPasswordEditText code;

    @o0_2
    public final TextView login;

    @o0_2
    public final TextView privacyPolicy;

    public ActivityEmailCodeBinding(@o0_2 LinearLayout rootView,
            @o0_2 MNPasswordEditText code, @o0_2 TextView login,
            @o0_2 TextView privacyPolicy) {
        this.rootView = rootView;
        this.code = code;
        this.login = login;
        this.privacyPolicy = privacyPolicy;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static ActivityEmailCodeBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ActivityEmailCodeBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached afterwards so that bind
        // receives it rather than parent.
        View root = inflater.inflate(R.layout.activity_email_code, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityEmailCodeBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.code;
            // The layout must declare this view as MNPasswordEditText; any other widget fails the
            // cast with ClassCastException.
            MNPasswordEditText code = (MNPasswordEditText) c_2.a(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = (TextView) c_2.a(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = (TextView) c_2.a(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ActivityEmailCodeBinding((LinearLayout) rootView, code, login, privacyPolicy);
        }
        // id still holds the last constant assigned, so the message names the first view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
