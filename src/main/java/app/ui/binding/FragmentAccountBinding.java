/*
 * Gives typed access to the views of an inflated fragment_account layout: a LinearLayout root
 * holding five text views for account management, questions, terms, privacy policy and rating. The
 * inflate overloads create the hierarchy and call bind. bind resolves the five ids in a fixed
 * order and returns a binding only when all of them are found.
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
 * View binding for the {@code fragment_account} layout.
 */
public final class FragmentAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView managerAccount;

    @NonNull
    public final TextView qa;

    @NonNull
    public final TextView termsService;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView rateUs;

    /**
     * All five children are TextViews, so the compiler cannot detect arguments passed in the wrong
     * slot; this order must match the call at the end of bind.
     */
    public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView managerAccount, @NonNull TextView qa, @NonNull TextView termsService, @NonNull TextView privacyPolicy, @NonNull TextView rateUs) {
        this.rootView = rootView;
        this.managerAccount = managerAccount;
        this.qa = qa;
        this.termsService = termsService;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so the layout root, which bind casts and searches,
        // is what comes back.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        int id;
        // Ids use snake_case and fields use camelCase: manager_account becomes managerAccount,
        // terms_service becomes termsService, privacy_policy becomes privacyPolicy and rate_us
        // becomes rateUs. The lookups run in this order, and the first absent id stops binding.
        id = R.id.manager_account;
        TextView managerAccount = ViewBindings.findChildViewById(rootView, id);
        if (managerAccount == null) {
            return missing(rootView, id);
        }
        // The qa id maps to a field of the same name, with no case change.
        id = R.id.qa;
        TextView qa = ViewBindings.findChildViewById(rootView, id);
        if (qa == null) {
            return missing(rootView, id);
        }
        id = R.id.terms_service;
        TextView termsService = ViewBindings.findChildViewById(rootView, id);
        if (termsService == null) {
            return missing(rootView, id);
        }
        id = R.id.privacy_policy;
        TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (privacyPolicy == null) {
            return missing(rootView, id);
        }
        id = R.id.rate_us;
        TextView rateUs = ViewBindings.findChildViewById(rootView, id);
        if (rateUs == null) {
            return missing(rootView, id);
        }
        // The cast requires a LinearLayout root and throws ClassCastException for any other view
        // type.
        return new FragmentAccountBinding((LinearLayout) rootView, managerAccount, qa, termsService, privacyPolicy, rateUs);
    }

    private static <T> T missing(View rootView, int id) {
        // Always throws, reporting the failed id by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
