/*
 * Binds the dialog_task_error layout's views to typed fields: a nested close binding, a feedback
 * button and two text views. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.app.comm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTaskErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding made from the close child rather than the view itself.
   */
  @NonNull
  public final IncludeDialogCloseBinding close;

  @NonNull
  public final AppCompatButton feedBack;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tips;

  public DialogTaskErrorBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeDialogCloseBinding close, @NonNull AppCompatButton feedBack,
      @NonNull TextView text, @NonNull TextView tips) {
    this.rootView = rootView;
    this.close = close;
    this.feedBack = feedBack;
    this.text = text;
    this.tips = tips;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and several ids use the fully qualified app R because the imported R here is a
    // different module's class. Inflation does not attach, and parent only lends layout params.
    View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_task_error, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, feed_back, text, tips. A break leaves id at the first one
    // that returned null, so only that one is reported even if later ones are also missing.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // Only reached once close is non-null.
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      id = com.followers.likes.ig.R.id.feed_back;
      // The cast throws ClassCastException if the feed_back view is not an AppCompatButton.
      AppCompatButton feedBack = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = com.lihang.R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogTaskErrorBinding((FrameLayout) rootView, binding_close, feedBack, text,
          tips);
    }
    // Only a break reaches here, so id is a real lookup that failed and its resource name can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
