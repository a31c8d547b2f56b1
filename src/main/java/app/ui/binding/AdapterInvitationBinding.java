/*
 * Binds a list row for invitation records: a LinearLayout root with a date text view and two
 * number text views, num and num1. bind resolves date, num and num1 in that order. If one is
 * missing it throws a NullPointerException with that view's resource name; otherwise it returns a
 * binding holding all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterInvitationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView num;

    /**
     * A separate view from num with its own ID, num1; both are required.
     */
    @NonNull
    public final TextView num1;

    public AdapterInvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull TextView num, @NonNull TextView num1) {
        this.rootView = rootView;
        this.date = date;
        this.num = num;
        this.num1 = num1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row root itself; attaching, when
        // asked, happens separately below.
        View root = inflater.inflate(R.layout.adapter_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInvitationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A missing view exits the block with id still at its ID. If date and num are present but
        // num1 is absent, the message names num1.
        missingId: {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.num1;
            TextView num1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            // The row root must be a LinearLayout; any other type throws ClassCastException here.
            return new AdapterInvitationBinding((LinearLayout) rootView, date, num, num1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
