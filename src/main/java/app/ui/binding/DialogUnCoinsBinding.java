package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comm.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of dialog_un_coins. The unqualified R is com.app.comm.R and supplies only the
 * close ID; the layout and the other IDs are qualified.
 */
public final class DialogUnCoinsBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final IncludeDialogCloseBinding close;

  @o0_2
  public final LinearLayout container;

  @o0_2
  public final TextView ok;

  @o0_2
  public final TextView text1;

  public DialogUnCoinsBinding(@o0_2 LinearLayout rootView,
      @o0_2 IncludeDialogCloseBinding close, @o0_2 LinearLayout container,
      @o0_2 TextView ok, @o0_2 TextView text1) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.ok = ok;
    this.text1 = text1;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public LinearLayout i() {
    return rootView;
  }

  @o0_2
  public static DialogUnCoinsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogUnCoinsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.followers.likes.ig.R.layout.dialog_un_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogUnCoinsBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      View close = c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }
      // Binding happens right after the null check, so IncludeDialogCloseBinding.bind never
      // receives null from here.
      IncludeDialogCloseBinding binding_close = IncludeDialogCloseBinding.bind(close);

      // ReplyListItemBinding casts this same com.app.base ID to TextView. Here it must be a
      // LinearLayout; each cast depends only on its own layout.
      id = com.app.base.R.id.container;
      LinearLayout container = (LinearLayout) c_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.ok;
      TextView ok = (TextView) c_2.a(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.text1;
      TextView text1 = (TextView) c_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogUnCoinsBinding((LinearLayout) rootView, binding_close, container, ok,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
