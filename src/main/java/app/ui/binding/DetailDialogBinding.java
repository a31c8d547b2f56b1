/*
 * Binds the dialog_detail layout, holding the root LinearLayout, a ShadowLayout exposed as
 * statusLayout, and nine TextViews: closeButton, priceText, linkText, quantityText, mediaCateText,
 * statusText, orderNoText, dateText and tipsText. bind looks up ten child ids in a fixed order,
 * throws through missing at the first absent one, and passes every view plus the cast root to the
 * constructor. The inflate overloads only create the tree and hand it to bind, so bind is where
 * field names are mapped to layout ids.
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
import com.lihang.ShadowLayout;

/**
 * View binding for the {@code dialog_detail} layout.
 */
public final class DetailDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView mediaCateText;

    @NonNull
    public final ShadowLayout statusLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView tipsText;

    /**
     * The constructor only stores its eleven arguments. The values are non-null when it is reached
     * through bind, which checks each lookup first.
     */
    public DetailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView priceText, @NonNull TextView linkText, @NonNull TextView quantityText, @NonNull TextView mediaCateText, @NonNull ShadowLayout statusLayout, @NonNull TextView statusText, @NonNull TextView orderNoText, @NonNull TextView dateText, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.priceText = priceText;
        this.linkText = linkText;
        this.quantityText = quantityText;
        this.mediaCateText = mediaCateText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.orderNoText = orderNoText;
        this.dateText = dateText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the dialog's own root, which is what
        // bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailDialogBinding bind(@NonNull View rootView) {
        int id;
        // Field names here differ from the layout ids: closeButton uses close, priceText uses
        // price, linkText uses link, quantityText uses num, and mediaCateText uses type. Renaming
        // an id in the layout means editing the matching lookup below.
        id = R.id.close;
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        id = R.id.price;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            return missing(rootView, id);
        }
        id = R.id.link;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
            return missing(rootView, id);
        }
        id = R.id.num;
        TextView quantityText = ViewBindings.findChildViewById(rootView, id);
        if (quantityText == null) {
            return missing(rootView, id);
        }
        id = R.id.type;
        TextView mediaCateText = ViewBindings.findChildViewById(rootView, id);
        if (mediaCateText == null) {
            return missing(rootView, id);
        }
        // The id state belongs to the ShadowLayout and tv_state to the TextView that follows.
        // Swapping them in the layout would make the implicit cast at the lookup throw
        // ClassCastException.
        id = R.id.state;
        ShadowLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
        if (statusLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_state;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return missing(rootView, id);
        }
        // order_no, date and tips map to orderNoText, dateText and tipsText. tips is the last id
        // checked, so it is reported only when all nine earlier views exist.
        id = R.id.order_no;
        TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
        if (orderNoText == null) {
            return missing(rootView, id);
        }
        id = R.id.date;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return missing(rootView, id);
        }
        id = R.id.tips;
        TextView tipsText = ViewBindings.findChildViewById(rootView, id);
        if (tipsText == null) {
            return missing(rootView, id);
        }
        return new DetailDialogBinding((LinearLayout) rootView, closeButton, priceText, linkText, quantityText, mediaCateText, statusLayout, statusText, orderNoText, dateText, tipsText);
    }

    private static <T> T missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
