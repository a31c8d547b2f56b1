/*
 * Binds the dialog_ad layout, keeping its root LinearLayout, the ImageView adImg and the close
 * TextView. The inflate overloads inflate the layout and call bind. bind finds ad_img and then
 * close and constructs the binding, or throws through missing for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code dialog_ad} layout.
 */
public final class DialogAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView adImg;

    @NonNull
    public final TextView close;

    public DialogAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImg, @NonNull TextView close) {
        this.rootView = rootView;
        this.adImg = adImg;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself. Passing true to
        // inflate would return parent and break the cast in bind.
        View root = inflater.inflate(R.layout.dialog_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdBinding bind(@NonNull View rootView) {
        int id;
        // The ImageView is looked up under ad_img, not adImg; only the id must match the layout
        // file.
        id = R.id.ad_img;
        ImageView adImg = ViewBindings.findChildViewById(rootView, id);
        if (adImg == null) {
            return missing(rootView, id);
        }
        id = R.id.close;
        TextView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        return new DialogAdBinding((LinearLayout) rootView, adImg, close);
    }

    private static <T> T missing(View rootView, int id) {
        // The generic return type lets callers write return missing(...) from a method of any
        // return type, even though this method always throws.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
