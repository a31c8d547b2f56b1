/*
 * Gives typed access to a LinearLayout-rooted layout with nine required children: five
 * LinearLayout rows, three TextViews and a plain View. Inflation always goes through bind, which
 * finds each child by id in a fixed order and gives up at the first one absent, reporting its
 * resource name. Once constructed, a binding holds only non-null references, and they stay fixed
 * because every field is final. Ids come from the app's R class and from one library's R class.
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

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cancelUserLayout;

    @NonNull
    public final LinearLayout changePasswordLayout;

    @NonNull
    public final TextView verifyIcon;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout loginOutLayout;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final LinearLayout verifyEmail;

    @NonNull
    public final LinearLayout verifyInstagramLayout;

    /**
     * The verifyEmailLayout parameter is stored in the verifyEmail field. Several parameters share
     * the type LinearLayout, so the argument order in bind must match this list exactly.
     */
    public ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelUserLayout,
            @NonNull LinearLayout changePasswordLayout, @NonNull TextView verifyIcon,
            @NonNull TextView iconText, @NonNull View divider, @NonNull LinearLayout loginOutLayout,
            @NonNull TextView userNameText, @NonNull LinearLayout verifyEmailLayout,
            @NonNull LinearLayout verifyInstagramLayout) {
        this.rootView = rootView;
        this.cancelUserLayout = cancelUserLayout;
        this.changePasswordLayout = changePasswordLayout;
        this.verifyIcon = verifyIcon;
        this.iconText = iconText;
        this.divider = divider;
        this.loginOutLayout = loginOutLayout;
        this.userNameText = userNameText;
        this.verifyEmail = verifyEmailLayout;
        this.verifyInstagramLayout = verifyInstagramLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The explicit addView below means attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The id is assigned first each time, so a break leaves it
        // naming the missing view.
        missingId: {
            id = R.id.cancel_user;
            LinearLayout cancelUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelUserLayout == null) {
                break missingId;
            }

            id = R.id.change_password;
            LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordLayout == null) {
                break missingId;
            }

            // This view is bound as a TextView, so the element with this id must be a TextView or
            // a subclass. Otherwise the cast at this assignment throws ClassCastException.
            id = R.id.ic_verified1;
            TextView verifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifyIcon == null) {
                break missingId;
            }

            // The icon id comes from a library R class. Here it is bound as a TextView, while
            // ActivityServiceDetailBinding binds the same id as an ImageView, because each layout
            // fixes the type on its own.
            id = com.lihang.R.id.icon;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // Bound as a plain View, so any view type under this id is accepted.
            id = R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.login_out;
            LinearLayout loginOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginOutLayout == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.verify_email;
            LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailLayout == null) {
                break missingId;
            }

            id = R.id.verify_instagram_account;
            LinearLayout verifyInstagramLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyInstagramLayout == null) {
                break missingId;
            }

            // Any two adjacent LinearLayout or TextView arguments could be swapped and still
            // compile while filling the wrong fields, so this order must follow the constructor's
            // parameters.
            return new ActivitySetBinding((LinearLayout) rootView, cancelUserLayout,
                    changePasswordLayout, verifyIcon, iconText, divider, loginOutLayout, userNameText,
                    verifyEmailLayout, verifyInstagramLayout);
        }
        // getResourceName resolves the failing id to its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
