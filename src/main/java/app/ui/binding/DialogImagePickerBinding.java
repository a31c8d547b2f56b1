/*
 * Gives typed access to the views of an inflated dialog_image_picker layout with a LinearLayout
 * root: the close, text-entry, list and send views it contains. Both inflate overloads funnel into
 * bind, which resolves each id in a fixed order and throws on the first one it cannot find.
 * Binding therefore either returns a fully populated instance or fails; it never returns one with
 * null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code dialog_image_picker} layout.
 */
public final class DialogImagePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final EditText content;

    @NonNull
    public final EditText etQuestion;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Arguments are positional and several share a type, so the compiler cannot catch two views
     * passed in swapped order; keep this order the same as the assignments in bind.
     */
    public DialogImagePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull EditText content, @NonNull EditText etQuestion, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rv, @NonNull TextView send, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.etQuestion = etQuestion;
        this.recyclerView = recyclerView;
        this.rv = rv;
        this.send = send;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent and therefore no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached on purpose, so the returned view is the layout root that bind expects;
        // attaching happens separately just below.
        View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
        if (attachToParent) {
            // Only reached when the caller asked to attach; parent must then be non-null, or this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImagePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches beneath rootView for one id. A null result goes straight to
        // missing, so later ids are never looked up once an earlier one fails.
        id = R.id.close;
        TextView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        id = R.id.content;
        EditText content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = R.id.content;
        EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
        if (etQuestion == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            return missing(rootView, id);
        }
        id = R.id.send;
        TextView send = ViewBindings.findChildViewById(rootView, id);
        if (send == null) {
            return missing(rootView, id);
        }
        id = R.id.send;
        TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if the bound root is not a LinearLayout, as can happen when
        // bind is called on a view that is not this layout's root.
        return new DialogImagePickerBinding((LinearLayout) rootView, close, content, etQuestion, recyclerView, rv, send, tvSubmit);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws. Its return type adapts to the caller's return type, which is why the call
        // sites can return it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
