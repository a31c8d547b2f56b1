/*
 * Binds the dialog_un_coins layout's views to typed fields, including a nested close binding and
 * an inner LinearLayout. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each child by id in order, and a null result breaks out to an exception naming that id.
 * The finished instance only keeps final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUnCoinsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeDialogCloseBinding close;

  /**
   * A LinearLayout found by id among the root's children, so it is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView text1;

  public DialogUnCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDialogCloseBinding close, @NonNull LinearLayout container,
      @NonNull TextView ok, @NonNull TextView text1) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.ok = ok;
    this.text1 = text1;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens below, and only when asked.
    View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_un_coins, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnCoinsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which lets the code after the block report whichever
    // lookup failed first.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // Created only after the close view is known to exist.
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      // The container id comes from a base module's R class, while ok and text1 use the app's R.
      id = com.app.base.R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new DialogUnCoinsBinding((LinearLayout) rootView, binding_close, container, ok,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
