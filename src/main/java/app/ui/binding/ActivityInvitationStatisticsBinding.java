/*
 * Binds the thirteen views of the activity_invitation_statistics layout: two tab containers, each
 * with its text and line, three titles, a RecyclerView and two more TextViews. The inflate
 * overloads create the tree and pass it to bind, which can also take an existing root. bind
 * resolves the twelve child ids in declaration order and throws on the first one that is absent.
 * So when an instance is returned, every field refers to a view that was found.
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
 * View binding for the {@code activity_invitation_statistics} layout.
 */
public final class ActivityInvitationStatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final TextView text;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout tab2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final RecyclerView rank;

    @NonNull
    public final TextView none;

    @NonNull
    public final TextView off;

    /**
     * Takes the views in the same order that bind finds them and stores them without checks.
     */
    public ActivityInvitationStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tab1, @NonNull TextView text, @NonNull View line, @NonNull LinearLayout tab2, @NonNull TextView text1, @NonNull View line1, @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2, @NonNull RecyclerView rank, @NonNull TextView none, @NonNull TextView off) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.text = text;
        this.line = line;
        this.tab2 = tab2;
        this.text1 = text1;
        this.line1 = line1;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.rank = rank;
        this.none = none;
        this.off = off;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvitationStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitationStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the root returned is the layout's own
        // top view. When attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_invitation_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationStatisticsBinding bind(@NonNull View rootView) {
        // The twelve lookups share one id variable, so missing always names the id whose lookup
        // just returned null. The order runs tab1 through off. For example, if rank and none are
        // both missing, the error names rank and none is never searched for.
        int id;
        id = R.id.tab1;
        LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
        if (tab1 == null) {
            return missing(rootView, id);
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.line;
        // line and line1 are typed as plain View, so any view class under those ids is accepted.
        // The typed lookups, such as tab1 or rank, throw ClassCastException at assignment if the
        // view found there has a different class.
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            return missing(rootView, id);
        }
        id = R.id.tab2;
        LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
        if (tab2 == null) {
            return missing(rootView, id);
        }
        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            return missing(rootView, id);
        }
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.title1;
        TextView title1 = ViewBindings.findChildViewById(rootView, id);
        if (title1 == null) {
            return missing(rootView, id);
        }
        id = R.id.title2;
        TextView title2 = ViewBindings.findChildViewById(rootView, id);
        if (title2 == null) {
            return missing(rootView, id);
        }
        id = R.id.rank;
        RecyclerView rank = ViewBindings.findChildViewById(rootView, id);
        if (rank == null) {
            return missing(rootView, id);
        }
        id = R.id.none;
        TextView none = ViewBindings.findChildViewById(rootView, id);
        if (none == null) {
            return missing(rootView, id);
        }
        id = R.id.off;
        TextView off = ViewBindings.findChildViewById(rootView, id);
        if (off == null) {
            return missing(rootView, id);
        }
        // The root is cast to LinearLayout. A root of another type throws ClassCastException even
        // after all twelve children have been found.
        return new ActivityInvitationStatisticsBinding((LinearLayout) rootView, tab1, text, line, tab2, text1, line1, title, title1, title2, rank, none, off);
    }

    /**
     * Always throws a NullPointerException whose message contains the missing id's resource name.
     * The generic type lets every branch in bind return its result.
     */
    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
