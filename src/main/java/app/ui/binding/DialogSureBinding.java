package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of the dialog_sure layout. Each field is set once in the constructor and is
 * non-null once bind returns.
 */
public final class DialogSureBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView cancel;

  @o0_2
  public final IncludeDialogCloseBinding close;

  @o0_2
  public final TextView ok;

  @o0_2
  public final TextView text1;

  @o0_2
  public final TextView title;

  public DialogSureBinding(@o0_2 LinearLayout rootView, @o0_2 TextView cancel,
      @o0_2 IncludeDialogCloseBinding close, @o0_2 TextView ok, @o0_2 TextView text1,
      @o0_2 TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.ok = ok;
    this.text1 = text1;
    this.title = title;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public LinearLayout i() {
    return rootView;
  }

  @o0_2
  public static DialogSureBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogSureBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogSureBinding bind(@o0_2 View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first missing view. Views
    // after that one are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) c_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This ID comes from another module's R class. The view it finds is wrapped in its own
      // include binding.
      id = com.app.comm.R.id.close;
      View close = c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      id = R.id.ok;
      TextView ok = (TextView) c_2.a(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) c_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.lihang.R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSureBinding((LinearLayout) rootView, cancel, binding_close, ok, text1,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
