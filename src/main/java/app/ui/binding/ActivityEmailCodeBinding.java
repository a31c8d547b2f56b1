/*
 * Binds the email-code screen: a LinearLayout root holding a password-style code field plus two
 * text views, login and privacyPolicy. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the three children by ID and either builds the binding or throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEmailCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MNPasswordEditText code;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView privacyPolicy;

    public ActivityEmailCodeBinding(@NonNull LinearLayout rootView,
            @NonNull MNPasswordEditText code, @NonNull TextView login,
            @NonNull TextView privacyPolicy) {
        this.rootView = rootView;
        this.code = code;
        this.login = login;
        this.privacyPolicy = privacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself. When attaching, the
        // root is added to parent separately, so bind still receives that root.
        View root = inflater.inflate(R.layout.activity_email_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailCodeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null result breaks out of the block with id left at the failing lookup. If only
        // privacy_policy is absent, code and login pass and the error names privacy_policy.
        missingId: {
            id = R.id.code;
            MNPasswordEditText code = (MNPasswordEditText) ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityEmailCodeBinding((LinearLayout) rootView, code, login, privacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
