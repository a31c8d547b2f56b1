/*
 * Binds the dialog_buy_fail layout to typed fields. Either inflate method builds the view tree and
 * passes its root to bind. bind finds the six required descendants by id and stores them, together
 * with the root, in final fields. Callers read views through those fields and use getRoot as the
 * dialog's content view.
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

/**
 * The constructor sets all seven fields and nothing reassigns them, so after bind returns each
 * field refers to a real view.
 */
public final class BuyFailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextView gotIt;

  /**
   * Filled from the view whose id is imageView2, not from an id that matches this field's name.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  /**
   * Stores the views it is given without checking them; only bind verifies that each one exists.
   */
  public BuyFailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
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
  public static BuyFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the new root rather than the
    // parent; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_buy_fail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyFailDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed. For example, if back and close are found
    // but got_it is not, id equals R.id.got_it when control reaches the throw.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This id comes from a different module's R class than the surrounding lookups.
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

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new BuyFailDialogBinding((ConstraintLayout) rootView, back, close, gotIt, lottieView,
          text, text1);
    }
    // Runs only after a failed lookup; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
