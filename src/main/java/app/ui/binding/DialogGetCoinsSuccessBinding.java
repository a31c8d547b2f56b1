/*
 * Binds the coin-success dialog layout, whose LinearLayout root holds an included close section
 * and two required TextViews. The bare R here is a library module's class, so the app's layout and
 * ids are fully qualified. bind looks up each child in order, wraps the close view in
 * IncludeDialogCloseBinding, and throws with the resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGetCoinsSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding whose root is the view with the close id in this layout.
     */
    @NonNull
    public final IncludeDialogCloseBinding closeLayout;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView text1Text;

    public DialogGetCoinsSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeDialogCloseBinding closeLayout, @NonNull TextView okText,
            @NonNull TextView text1Text) {
        this.rootView = rootView;
        this.closeLayout = closeLayout;
        this.okText = okText;
        this.text1Text = text1Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetCoinsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetCoinsSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The app's R class is qualified because the import makes bare R the library class. parent
        // supplies layout params only, and attaching is done below.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_get_coins_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetCoinsSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id naming the view that is missing.
        missingId: {
            id = R.id.close;
            View closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }
            // The nested bind casts the close view to FrameLayout. Any other type throws
            // ClassCastException here instead of the missing-view exception.
            IncludeDialogCloseBinding binding_closeLayout = IncludeDialogCloseBinding.bind(closeLayout);

            id = com.followers.likes.ig.R.id.ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.text1;
            TextView text1Text = ViewBindings.findChildViewById(rootView, id);
            if (text1Text == null) {
                break missingId;
            }

            return new DialogGetCoinsSuccessBinding((LinearLayout) rootView, binding_closeLayout,
                    okText, text1Text);
        }
        // The failing id is converted to its package-qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
