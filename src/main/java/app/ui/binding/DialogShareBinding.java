package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comm.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the dialog_share layout. Once bind returns, every field
 * is non-null.
 */
public final class DialogShareBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final ImageView close;

    @o0_2
    public final TextView code;

    @o0_2
    public final ImageView image;

    @o0_2
    public final TextView ok;

    public DialogShareBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView close,
            @o0_2 TextView code, @o0_2 ImageView image, @o0_2 TextView ok) {
        this.rootView = rootView;
        this.close = close;
        this.code = code;
        this.image = image;
        this.ok = ok;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static DialogShareBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialogShareBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached afterwards so that bind
        // receives it rather than parent.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_share, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialogShareBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Here the bare R is com.app.comm.R, so ids from the app's own R are written fully
            // qualified.
            id = R.id.close;
            ImageView close = (ImageView) c_2.a(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.code;
            TextView code = (TextView) c_2.a(rootView, id);
            if (code == null) {
                break missingId;
            }

            // image is resolved through com.lihang.R and must match the id used in dialog_share.
            id = com.lihang.R.id.image;
            ImageView image = (ImageView) c_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView ok = (TextView) c_2.a(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogShareBinding((LinearLayout) rootView, close, code, image, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
