/*
 * Binds the activity_reply layout: a LinearLayout root holding a TextView and a RecyclerView,
 * found by id and kept in final fields. Either inflate overload builds the tree and hands its root
 * to bind. bind fails with an exception naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code activity_reply} layout.
 */
public final class ReplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final RecyclerView photos;

    public ReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull RecyclerView photos) {
        this.rootView = rootView;
        this.text = text;
        this.photos = photos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root; attaching is done
        // afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyBinding bind(@NonNull View rootView) {
        int id;
        // text is checked before photos, so if both are absent the message names text only.
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.photos;
        RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
        if (photos == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException when rootView is not a LinearLayout.
        return new ReplyBinding((LinearLayout) rootView, text, photos);
    }

    /**
     * Always throws; the type parameter only lets the call sit in a return statement of any type.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
