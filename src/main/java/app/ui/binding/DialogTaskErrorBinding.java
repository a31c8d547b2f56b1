package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.app.comm.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of dialog_task_error. The unqualified R here is com.app.comm.R, so only the
 * close ID is read from it. The layout and the other IDs are fully qualified.
 */
public final class DialogTaskErrorBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final IncludeDialogCloseBinding close;

  @o0_2
  public final AppCompatButton feedBack;

  @o0_2
  public final TextView text;

  @o0_2
  public final TextView tips;

  public DialogTaskErrorBinding(@o0_2 FrameLayout rootView,
      @o0_2 IncludeDialogCloseBinding close, @o0_2 AppCompatButton feedBack,
      @o0_2 TextView text, @o0_2 TextView tips) {
    this.rootView = rootView;
    this.close = close;
    this.feedBack = feedBack;
    this.text = text;
    this.tips = tips;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public FrameLayout i() {
    return rootView;
  }

  @o0_2
  public static DialogTaskErrorBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogTaskErrorBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_task_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogTaskErrorBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The close view must exist before the include binding is built from it. If it is missing,
      // no other view is looked up.
      id = R.id.close;
      View close = c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      id = com.followers.likes.ig.R.id.feed_back;
      AppCompatButton feedBack = (AppCompatButton) c_2.a(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      // This ID comes from com.lihang.R. The view carrying it in this layout must be a TextView,
      // or the cast fails.
      id = com.lihang.R.id.text;
      TextView text = (TextView) c_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tips;
      TextView tips = (TextView) c_2.a(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogTaskErrorBinding((FrameLayout) rootView, binding_close, feedBack, text,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
