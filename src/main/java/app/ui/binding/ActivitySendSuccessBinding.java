/*
 * Gives typed access to the send-success layout, whose LinearLayout root holds one required
 * button. Both inflate methods end in bind, so every instance has passed the same lookup. If the
 * button is not found, no binding is returned and the exception names the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySendSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton okButton;

    public ActivitySendSuccessBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply layout params, while attaching is forced off
        // here and done below on request. Because of that, attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_send_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup, so after the break it still holds the view that was not
            // found.
            id = R.id.ok;
            AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);

            if (okButton == null) {
                break missingId;
            }

            return new ActivitySendSuccessBinding((LinearLayout) rootView, okButton);
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
