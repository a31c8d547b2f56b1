/*
 * Binds the request-type dialog: a LinearLayout root with a close image, an ok text view and a
 * RecyclerView. The close ID comes from the imported R class, while the layout, ok and
 * recyclerView use the app's fully qualified R. bind checks close, ok and recyclerView in that
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.comm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRequestTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView ok;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogRequestTypeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close,
            @NonNull TextView ok, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.close = close;
        this.ok = ok;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the unqualified R in this file is another module's class.
        // Passing false makes inflate return the dialog root for bind.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_request_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRequestTypeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null result breaks out with id at that lookup. If close and ok are found but
        // recyclerView is not, the error names recyclerView.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The dialog root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogRequestTypeBinding((LinearLayout) rootView, close, ok, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
