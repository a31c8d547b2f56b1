/*
 * Binds the adapter_reward_history layout and keeps its root LinearLayout plus three TextViews:
 * text, desc and time. inflate(inflater) inflates without a parent, and the three-argument inflate
 * can add the row to a parent. Both end in bind, which resolves the three ids in order and builds
 * one binding that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code adapter_reward_history} layout.
 */
public final class AdapterRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView time;

    public AdapterRewardHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TextView desc, @NonNull TextView time) {
        this.rootView = rootView;
        this.text = text;
        this.desc = desc;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRewardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_reward_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order text, desc, time and stop at the first absent view. When
        // several are missing, the exception names only the earliest; for example, if text and
        // time are both absent, it reports text.
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(rootView, id);
        if (desc == null) {
            return missing(rootView, id);
        }
        id = R.id.time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            return missing(rootView, id);
        }
        return new AdapterRewardHistoryBinding((LinearLayout) rootView, text, desc, time);
    }

    private static <T> T missing(View rootView, int id) {
        // The exception is a NullPointerException whose message is the fixed prefix plus the full
        // resource name, such as package:id/desc. getResources comes from the root view that was
        // passed to bind.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
