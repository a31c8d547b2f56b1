package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of activity_feedbackdetail.
 */
public final class FeedbackDetailBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final LinearLayout reply;

  public FeedbackDetailBinding(@o0_2 LinearLayout rootView,
      @o0_2 RecyclerView recyclerView, @o0_2 LinearLayout reply) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reply = reply;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public LinearLayout i() {
    return rootView;
  }

  @o0_2
  public static FeedbackDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FeedbackDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_feedbackdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FeedbackDetailBinding bind(@o0_2 View rootView) {
    int id;
    // recyclerView is checked before reply, so when both are absent the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = (LinearLayout) c_2.a(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FeedbackDetailBinding((LinearLayout) rootView, recyclerView, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
