/*
 * Binds the dialog_buy_success layout to typed fields, using the same child ids and the same
 * lookup order as BuyFailDialogBinding. inflate builds the tree and passes the root to bind. bind
 * checks each of the six required descendants and throws on the first one that is missing. Callers
 * use the final fields for the back, close, got-it, animation and text views, and use getRoot as
 * the dialog's content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.followers.likes.ig.R;

public final class BuySuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextView gotIt;

  /**
   * Taken from the view with id imageView2; the field name does not match that id.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  /**
   * Accepts views that have already been found and does not check them; bind is the only place
   * that checks for null.
   */
  public BuySuccessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout close, @NonNull TextView gotIt,
      @NonNull LottieAnimationView lottieView, @NonNull TextView text, @NonNull TextView text1) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.gotIt = gotIt;
    this.lottieView = lottieView;
    this.text = text;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the call returns the inflated root, which is the
    // view bind needs; passing it the parent would break that.
    View root = inflater.inflate(R.layout.dialog_buy_success, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySuccessDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the most recent lookup. If all lookups up to imageView2 succeed and text
    // does not, the message reports the text id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This close id is taken from another module's R class.
      id = com.app.comm.R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.got_it;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.imageView2;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = com.lihang.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new BuySuccessDialogBinding((ConstraintLayout) rootView, back, close, gotIt,
          lottieView, text, text1);
    }
    // Reached only by a break; getResourceName gives the readable id name that goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
