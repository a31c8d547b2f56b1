package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of activity_fqa_service. Here feed_back is cast to LinearLayout, while
 * DialogTaskErrorBinding casts the same ID to AppCompatButton. Each cast depends only on its own
 * layout.
 */
public final class FqaServiceBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView email;

  @o0_2
  public final LinearLayout feedBack;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final RecyclerView recyclerView;

  public FqaServiceBinding(@o0_2 LinearLayout rootView, @o0_2 TextView email,
      @o0_2 LinearLayout feedBack, @o0_2 ImageView icon,
      @o0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.email = email;
    this.feedBack = feedBack;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public LinearLayout i() {
    return rootView;
  }

  @o0_2
  public static FqaServiceBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FqaServiceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_fqa_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FqaServiceBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      TextView email = (TextView) c_2.a(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feed_back;
      LinearLayout feedBack = (LinearLayout) c_2.a(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      // The icon ID comes from com.lihang.R, not from the app's R class.
      id = com.lihang.R.id.icon;
      ImageView icon = (ImageView) c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FqaServiceBinding((LinearLayout) rootView, email, feedBack, icon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
