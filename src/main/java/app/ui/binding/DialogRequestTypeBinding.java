package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.comm.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the dialog_request_type layout. Once bind returns, every
 * field is non-null.
 */
public final class DialogRequestTypeBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final AppCompatImageView close;

    @o0_2
    public final TextView ok;

    @o0_2
    public final RecyclerView recyclerView;

    public DialogRequestTypeBinding(@o0_2 LinearLayout rootView, @o0_2 AppCompatImageView close,
            @o0_2 TextView ok, @o0_2 RecyclerView recyclerView) {
        this.rootView = rootView;
        this.close = close;
        this.ok = ok;
        this.recyclerView = recyclerView;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static DialogRequestTypeBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the layout's root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialogRequestTypeBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies the root's layout params, but attaching is done separately so
        // that bind receives the inflated root rather than parent.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_request_type, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialogRequestTypeBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = (AppCompatImageView) c_2.a(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView ok = (TextView) c_2.a(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogRequestTypeBinding((LinearLayout) rootView, close, ok, recyclerView);
        }
        // id still holds the last constant assigned, so the message names the first view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
