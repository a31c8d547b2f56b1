/*
 * Binds the feedback screen: a LinearLayout root with a custom edit text for the message, an ok
 * button and a RecyclerView of photos. bind looks the views up in the order content, ok, photos.
 * The first absent one stops binding with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.app.comm.ui.weight.MyAppCompatEditText;
import com.lihang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the ID content from the imported R class, so the field name does not match the
     * ID.
     */
    @NonNull
    public final MyAppCompatEditText contentEditText;

    @NonNull
    public final AppCompatButton ok;

    @NonNull
    public final RecyclerView photosRecyclerView;

    public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull MyAppCompatEditText content, @NonNull AppCompatButton ok,
            @NonNull RecyclerView photos) {
        this.rootView = rootView;
        this.contentEditText = content;
        this.ok = ok;
        this.photosRecyclerView = photos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The unqualified R imported here is a library class, so the layout and the ok and photos
        // IDs are fully qualified. Passing false makes inflate return the layout root for bind.
        View root = inflater.inflate(com.followers.likes.ig.R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out leaves id at the failed lookup. If content and ok are found but photos is
        // not, the message names photos.
        missingId: {
            id = R.id.content;
            MyAppCompatEditText content = (MyAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.ok;
            AppCompatButton ok = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = com.followers.likes.ig.R.id.photos;
            RecyclerView photos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, content, ok, photos);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
