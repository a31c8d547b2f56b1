/*
 * Gives typed access to the views of an inflated fragment_home layout, whose root is a FrameLayout
 * holding thirteen looked-up children. Seven of them are text views, one is an EditText, two are
 * image views and two are RecyclerViews, search_list and class_p. The inflate overloads build the
 * tree and call bind. bind resolves every id in a fixed order and throws on the first one missing,
 * so an instance is either fully populated or never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.followers.likes.ig.R;

/**
 * View binding for the {@code fragment_home} layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView coin;

    @NonNull
    public final TextView coinsGo;

    @NonNull
    public final EditText search;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ImageView adImg;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final RecyclerView classP;

    @NonNull
    public final TextView ask;

    @NonNull
    public final TextView termsUse;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView version;

    /**
     * Fourteen positional arguments, eight of them TextViews, means swapped text views compile
     * without error and only show up as the wrong view at runtime. This parameter order must match
     * the final constructor call in bind exactly.
     */
    public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView email, @NonNull TextView coin, @NonNull TextView coinsGo, @NonNull EditText search, @NonNull TextView cancel, @NonNull ImageView banner, @NonNull ImageView adImg, @NonNull RecyclerView searchList, @NonNull RecyclerView classP, @NonNull TextView ask, @NonNull TextView termsUse, @NonNull TextView privacyPolicy, @NonNull TextView version) {
        this.rootView = rootView;
        this.email = email;
        this.coin = coin;
        this.coinsGo = coinsGo;
        this.search = search;
        this.cancel = cancel;
        this.banner = banner;
        this.adImg = adImg;
        this.searchList = searchList;
        this.classP = classP;
        this.ask = ask;
        this.termsUse = termsUse;
        this.privacyPolicy = privacyPolicy;
        this.version = version;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the FrameLayout root returns for bind even when a parent
        // is given for layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order runs email, coin, coins_go, search, cancel, banner, ad_img, search_list,
        // class_p, ask, terms_use, privacy_policy, version. Only the first absent id is reported,
        // because missing throws before any later lookup runs.
        id = R.id.email;
        TextView email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.coin;
        TextView coin = ViewBindings.findChildViewById(rootView, id);
        if (coin == null) {
            return missing(rootView, id);
        }
        // Snake_case ids become camelCase fields: coins_go becomes coinsGo, ad_img becomes adImg,
        // search_list becomes searchList, class_p becomes classP and terms_use becomes termsUse.
        id = R.id.coins_go;
        TextView coinsGo = ViewBindings.findChildViewById(rootView, id);
        if (coinsGo == null) {
            return missing(rootView, id);
        }
        // search is the only EditText bound here; every other text child is a plain TextView.
        id = R.id.search;
        EditText search = ViewBindings.findChildViewById(rootView, id);
        if (search == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
            return missing(rootView, id);
        }
        id = R.id.banner;
        ImageView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            return missing(rootView, id);
        }
        id = R.id.ad_img;
        ImageView adImg = ViewBindings.findChildViewById(rootView, id);
        if (adImg == null) {
            return missing(rootView, id);
        }
        id = R.id.search_list;
        RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
        if (searchList == null) {
            return missing(rootView, id);
        }
        id = R.id.class_p;
        RecyclerView classP = ViewBindings.findChildViewById(rootView, id);
        if (classP == null) {
            return missing(rootView, id);
        }
        id = R.id.ask;
        TextView ask = ViewBindings.findChildViewById(rootView, id);
        if (ask == null) {
            return missing(rootView, id);
        }
        id = R.id.terms_use;
        TextView termsUse = ViewBindings.findChildViewById(rootView, id);
        if (termsUse == null) {
            return missing(rootView, id);
        }
        // The privacy_policy id also appears in fragment_account, but each binding searches only
        // under its own root, so the two lookups do not interfere.
        id = R.id.privacy_policy;
        TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (privacyPolicy == null) {
            return missing(rootView, id);
        }
        id = R.id.version;
        TextView version = ViewBindings.findChildViewById(rootView, id);
        if (version == null) {
            return missing(rootView, id);
        }
        // The cast requires a FrameLayout root and throws ClassCastException otherwise; the
        // arguments follow the constructor's parameter order.
        return new FragmentHomeBinding((FrameLayout) rootView, email, coin, coinsGo, search, cancel, banner, adImg, searchList, classP, ask, termsUse, privacyPolicy, version);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws, naming the failed id by its resource name; the generic return type only
        // lets bind write return missing(...).
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
