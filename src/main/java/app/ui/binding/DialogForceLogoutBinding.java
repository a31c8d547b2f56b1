/*
 * Binds a dialog layout with a LinearLayout root holding a button, an included close section, an
 * image and two text views. The included section is found by id like the other children and then
 * passed to IncludeDialogCloseBinding.bind, so the nested binding wraps a view that lives inside
 * this layout. Lookups stop at the first missing id and throw with its resource name. Successful
 * binding yields only non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogForceLogoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * This field is a nested binding, not a view. Its getRoot() is the view with the close id
     * inside this dialog.
     */
    @NonNull
    public final IncludeDialogCloseBinding closeLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView titleText;

    public DialogForceLogoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelButton,
            @NonNull IncludeDialogCloseBinding closeLayout, @NonNull ImageView imageView,
            @NonNull TextView firstText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeLayout = closeLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params only, and attaching happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_force_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceLogoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The close id comes from a different module's R class. It is looked up as a plain
            // View because its concrete type is checked by the nested binding.
            id = com.app.comm.R.id.close;
            View closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }
            // The nested bind casts the included view to FrameLayout. If that view has another
            // type, this throws ClassCastException rather than the missing-view exception, and the
            // lookups after it are never run.
            IncludeDialogCloseBinding binding_closeLayout = IncludeDialogCloseBinding.bind(closeLayout);

            id = com.lihang.R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = com.lihang.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is reached only after all five lookups and the nested bind succeed.
            return new DialogForceLogoutBinding((LinearLayout) rootView, cancelButton, binding_closeLayout,
                    imageView, firstText, titleText);
        }
        // A break leaves id at the failing lookup, and getResourceName turns it into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
