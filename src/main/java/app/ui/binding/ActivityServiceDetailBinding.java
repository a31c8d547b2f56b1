/*
 * Binds the service-detail layout: a LinearLayout root with six required children, among them two
 * ShadowLayouts, a RecyclerView, two ImageViews and a TextView. Both inflate paths end in bind,
 * which checks the children in a fixed order and stops at the first one missing. The ids come from
 * the app's R class and from two library R classes, and each must resolve to a view inside this
 * layout. The root is cast to LinearLayout, so a layout with a different top element fails with
 * ClassCastException instead of the missing-view message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityServiceDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShadowLayout chooseGood;

    @NonNull
    public final ShadowLayout containerLayout;

    @NonNull
    public final RecyclerView goodList;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView typeView;

    /**
     * The chooseGoodLayout parameter is stored in the chooseGood field. bind calls this only after
     * every lookup has succeeded, so all arguments are non-null.
     */
    public ActivityServiceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ShadowLayout chooseGoodLayout, @NonNull ShadowLayout containerLayout,
            @NonNull RecyclerView goodList, @NonNull ImageView icon, @NonNull TextView text,
            @NonNull ImageView typeView) {
        this.rootView = rootView;
        this.chooseGood = chooseGoodLayout;
        this.containerLayout = containerLayout;
        this.goodList = goodList;
        this.icon = icon;
        this.text = text;
        this.typeView = typeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, but attaching is done separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_service_detal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and the block is
        // left, id names exactly the view that was missing.
        missingId: {
            id = R.id.choose_good;
            ShadowLayout chooseGoodLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseGoodLayout == null) {
                break missingId;
            }

            // This id comes from a library module's R class, not the app's own, but the layout
            // must still contain a ShadowLayout under it.
            id = com.app.base.R.id.container;
            ShadowLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.good_list;
            // findChildViewById's generic result is cast at this assignment, so a view with this
            // id that is not a RecyclerView throws ClassCastException here.
            RecyclerView goodList = ViewBindings.findChildViewById(rootView, id);
            if (goodList == null) {
                break missingId;
            }

            id = com.lihang.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.lihang.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.type;
            ImageView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            return new ActivityServiceDetailBinding((LinearLayout) rootView, chooseGoodLayout,
                    containerLayout, goodList, icon, text, typeView);
        }
        // Reached only through a break. A NullPointerException is thrown instead of returning a
        // partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
