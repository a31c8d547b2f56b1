/*
 * Binds the share-tip dialog: a LinearLayout root with an included close section plus count, ok
 * and text1 text views. The close section is found by ID and handed to
 * IncludeDialogCloseBinding.bind, so this binding holds a nested binding instead of a raw view.
 * Lookups run in the order close, count, ok, text1, and the first absent one causes a
 * NullPointerException with its resource name.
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

public final class DialogShareTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included close section, built from the view found under the close
     * ID.
     */
    @NonNull
    public final IncludeDialogCloseBinding close;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView text1;

    public DialogShareTipBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeDialogCloseBinding close, @NonNull TextView count, @NonNull TextView ok,
            @NonNull TextView text1) {
        this.rootView = rootView;
        this.close = close;
        this.count = count;
        this.ok = ok;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog root itself; when attaching, it
        // is added to parent separately.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_share_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close;
            // Kept as a plain View because it is passed whole to the nested binding rather than
            // cast to one widget type.
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The nested bind runs before count, ok and text1 are looked up, so any exception it
            // throws comes out of this method before those lookups happen.
            IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

            id = com.followers.likes.ig.R.id.count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // If close, count and ok are found but text1 is not, the block exits with id equal to
            // this ID, and the error names text1.
            id = com.followers.likes.ig.R.id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The dialog root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogShareTipBinding((LinearLayout) rootView, binding_close, count, ok,
                    text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
