package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.app.comm.ui.weight.MyAppCompatEditText;
import com.lihang.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds typed references to the views of the activity_feedback layout. Once bind returns, every
 * field is non-null.
 */
public final class ActivityFeedbackBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final MyAppCompatEditText content;

    @o0_2
    public final AppCompatButton ok;

    @o0_2
    public final RecyclerView photos;

    public ActivityFeedbackBinding(@o0_2 LinearLayout rootView,
            @o0_2 MyAppCompatEditText content, @o0_2 AppCompatButton ok,
            @o0_2 RecyclerView photos) {
        this.rootView = rootView;
        this.content = content;
        this.ok = ok;
        this.photos = photos;
    }

    @Override
    @o0_2
    public LinearLayout i() {
        return rootView;
    }

    @o0_2
    public static ActivityFeedbackBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ActivityFeedbackBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached afterwards so that bind
        // receives it rather than parent.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.activity_feedback, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityFeedbackBinding bind(@o0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Here the bare R is com.lihang.R, so the app's own ids are written fully qualified
            // below.
            id = R.id.content;
            MyAppCompatEditText content = (MyAppCompatEditText) c_2.a(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            // In this layout ok must be an AppCompatButton; in the dialogs the same id is bound as
            // a TextView.
            AppCompatButton ok = (AppCompatButton) c_2.a(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.photos;
            RecyclerView photos = (RecyclerView) c_2.a(rootView, id);
            if (photos == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, content, ok, photos);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
