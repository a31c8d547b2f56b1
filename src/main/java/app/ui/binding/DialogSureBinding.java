/*
 * Binds the dialog_sure layout's views to typed fields so callers can reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id, wraps the close child in its own binding, and returns an instance holding
 * them all. A missing child ends in an exception naming its id. After the constructor runs, the
 * instance only holds final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * This is not a raw view but the binding built from the close child, so that child's inner views
   * are reached through it.
   */
  @NonNull
  public final IncludeDialogCloseBinding close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  public DialogSureBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull IncludeDialogCloseBinding close, @NonNull TextView ok, @NonNull TextView text1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.ok = ok;
    this.text1 = text1;
    this.title = title;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The view is added below instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call. id holds the last id tried,
    // so after a break it names the view that was not found. For example, if cancel is found but
    // close is not, id holds the close id when the block exits.
    missingId: {
      id = R.id.cancel;
      // The cast throws ClassCastException if the view with this id is not a TextView.
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.app.comm.R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // Runs only after close was found, so the nested bind never receives null from this path.
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The title id is taken from another module's R class, unlike the app ids above.
      id = com.lihang.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new DialogSureBinding((LinearLayout) rootView, cancel, binding_close, ok, text1,
          title);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
