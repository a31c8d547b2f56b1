/*
 * Binds the EditText and the two TextViews of the activity_invitation_code layout, together with
 * its root, to final fields. The inflate overloads inflate the layout and then call bind. bind
 * looks up code, submit and skip in that order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code activity_invitation_code} layout.
 */
public final class ActivityInvitationCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText code;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView skip;

    public ActivityInvitationCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText code, @NonNull TextView submit, @NonNull TextView skip) {
        this.rootView = rootView;
        this.code = code;
        this.submit = submit;
        this.skip = skip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. As a result,
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
        // The shared id variable always holds the id that was looked up last, which is the one
        // missing names when a lookup fails.
        int id;
        id = R.id.code;
        EditText code = ViewBindings.findChildViewById(rootView, id);
        if (code == null) {
            return missing(rootView, id);
        }
        id = R.id.submit;
        TextView submit = ViewBindings.findChildViewById(rootView, id);
        if (submit == null) {
            return missing(rootView, id);
        }
        id = R.id.skip;
        TextView skip = ViewBindings.findChildViewById(rootView, id);
        if (skip == null) {
            return missing(rootView, id);
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityInvitationCodeBinding((LinearLayout) rootView, code, submit, skip);
    }

    /**
     * Never returns; the generic return type only lets bind use it in a return statement.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
