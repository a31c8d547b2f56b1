/*
 * Binds the share dialog: a LinearLayout root with a close image, a code text view, an image view
 * and an ok text view. The IDs come from three R classes: the imported one for close, a library
 * one for image, and the app's for code, ok and the layout. bind resolves the four views in order
 * and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView code;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView ok;

    public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull TextView code, @NonNull ImageView image, @NonNull TextView ok) {
        this.rootView = rootView;
        this.close = close;
        this.code = code;
        this.image = image;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the dialog root rather than parent, and bind needs
        // that root; attaching is done separately below.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id keeps the ID of the failed lookup. If close and code are found but image is not, the
        // message names image.
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.code;
            TextView code = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            // The image ID is read from a library R class rather than the app's or the imported
            // one.
            id = com.lihang.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogShareBinding((LinearLayout) rootView, close, code, image, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
