/*
 * Binds the dialog_delete_account layout, exposing the root LinearLayout and the views under the
 * ids close, message, code, ok and cancel, where code is an EditText. Both inflate overloads
 * produce the tree and defer to bind. bind checks each lookup in turn and throws through missing
 * on the first absent id.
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
 * View binding for the {@code dialog_delete_account} layout.
 */
public final class DeleteAccountDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView message;

    /**
     * code is typed EditText, so the view with id code must be an EditText or a subclass of it; a
     * plain TextView there would fail at the lookup's implicit cast.
     */
    @NonNull
    public final EditText code;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView cancelView;

    public DeleteAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView message, @NonNull EditText code, @NonNull TextView ok, @NonNull TextView confirm, @NonNull TextView cancel, @NonNull TextView cancelView) {
        this.rootView = rootView;
        this.close = close;
        this.message = message;
        this.code = code;
        this.ok = ok;
        this.confirm = confirm;
        this.cancel = cancel;
        this.cancelView = cancelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout parameters. The view is attached by hand
        // below so that the inflated root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom and each null check returns through missing. For a layout lacking
     * both message and cancel, the exception reports message, the earlier of the two.
     */
    @NonNull
    public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.close;
        TextView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return missing(rootView, id);
        }
        id = R.id.code;
        EditText code = ViewBindings.findChildViewById(rootView, id);
        if (code == null) {
            return missing(rootView, id);
        }
        id = R.id.ok;
        TextView ok = ViewBindings.findChildViewById(rootView, id);
        if (ok == null) {
            return missing(rootView, id);
        }
        id = R.id.ok;
        TextView confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel;
        TextView cancelView = ViewBindings.findChildViewById(rootView, id);
        if (cancelView == null) {
            return missing(rootView, id);
        }
        return new DeleteAccountDialogBinding((LinearLayout) rootView, close, message, code, ok, confirm, cancel, cancelView);
    }

    private static <T> T missing(View rootView, int id) {
        // getResourceName turns the numeric id into a name of the form package:id/entry, which is
        // what the exception message shows.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
