/*
 * Binds the dialog_new_activity layout: a FrameLayout root with an AppCompatButton and one text
 * view. bind finds the button under btnOk and the text view under the num id, throwing with the
 * first missing id's name. The constructor's numView parameter is stored in tvContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.comm.R;

/**
 * View binding for the {@code dialog_new_activity} layout.
 */
public final class NewActivityDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton okButton;

    /**
     * Holds the view that bind found under the num id.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Stores the button and the text view. Nothing is checked here.
     */
    public NewActivityDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton okButton,
                                    @NonNull TextView numView) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.tvContent = numView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind receives the dialog root. A true flag
        // requires a non-null parent.
        @NonNull View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_new_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewActivityDialogBinding bind(@NonNull View rootView) {
        // Id of the lookup in progress, used in the message after a break.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            id = R.id.btnOk;
            AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The text view is looked up under num, which is why the local and parameter are
            // called numView.
            id = com.followers.likes.ig.R.id.num;
            TextView numView = ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a FrameLayout.
            return new NewActivityDialogBinding((FrameLayout) rootView, okButton, numView);
        }
        // Reached only via break. It reports the missing id by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
