/*
 * Binds a coin dialog layout: a LinearLayout root with an included close section and three
 * required TextViews. Here R is imported from a library module, so the app's own layout and ids
 * are written fully qualified. bind checks each child in order and throws with the resource name
 * of the first one missing. The close section is wrapped in its own IncludeDialogCloseBinding.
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

public final class DialogGetCoinsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeDialogCloseBinding closeLayout;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView messageText;

    /**
     * The constructor stores its subtitleText argument in this field. That argument is the view
     * with the text1 id.
     */
    @NonNull
    public final TextView text1;

    public DialogGetCoinsBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeDialogCloseBinding closeLayout, @NonNull TextView okText,
            @NonNull TextView messageText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.closeLayout = closeLayout;
        this.okText = okText;
        this.messageText = messageText;
        this.text1 = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Fully qualified because the bare R in this file is the imported library class, which
        // does not hold this layout.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_get_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetCoinsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The close id resolves through the imported library R class. The found view is then
            // cast to FrameLayout inside the nested bind.
            id = R.id.close;
            View closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }
            // If the close view is not a FrameLayout, this throws ClassCastException before the
            // remaining lookups run.
            IncludeDialogCloseBinding binding_closeLayout = IncludeDialogCloseBinding.bind(closeLayout);

            // The ok id is bound here as a TextView, so the element must be a TextView or a
            // subclass.
            id = com.followers.likes.ig.R.id.ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.text1;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DialogGetCoinsBinding((LinearLayout) rootView, binding_closeLayout, okText,
                    messageText, subtitleText);
        }
        // id still holds the lookup that returned null, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
