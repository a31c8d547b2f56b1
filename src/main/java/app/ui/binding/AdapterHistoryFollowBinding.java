/*
 * Binds one row of a follow history list. The row is a LinearLayout root with date, image, service
 * and user name views, a ShadowLayout state badge with its own text view, and a tip image. bind
 * looks up all seven children in a fixed order and throws a NullPointerException naming the first
 * one absent. Every field of a built binding therefore refers to a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterHistoryFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView service;

    /**
     * Set from the view with ID state.
     */
    @NonNull
    public final ShadowLayout stateLayout;

    @NonNull
    public final ImageView tip;

    /**
     * Set from the view with ID tv_state. It is a different view from stateLayout, although both
     * are tied to the state display.
     */
    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView userName;

    public AdapterHistoryFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull ImageView image, @NonNull TextView service, @NonNull ShadowLayout state,
            @NonNull ImageView tip, @NonNull TextView tvState, @NonNull TextView userName) {
        this.rootView = rootView;
        this.date = date;
        this.image = image;
        this.service = service;
        this.stateLayout = state;
        this.tip = tip;
        this.stateText = tvState;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHistoryFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHistoryFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row's own root; when attachToParent is true it is
        // added to parent separately before binding.
        View root = inflater.inflate(R.layout.adapter_history_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHistoryFollowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id keeps the ID of the lookup that failed. If date and image exist but service does not,
        // the block exits with id equal to R.id.service, and the error names service.
        missingId: {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The image ID is read from a library R class, unlike the other IDs here.
            id = com.lihang.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.state;
            ShadowLayout state = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.tip;
            ImageView tip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The row root must be a LinearLayout, or this cast throws ClassCastException.
            return new AdapterHistoryFollowBinding((LinearLayout) rootView, date, image, service,
                    state, tip, tvState, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
