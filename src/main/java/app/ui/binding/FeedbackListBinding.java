package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralario.like.ui.weight.MySwipeRefreshLayout;
import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of activity_feedback_list_m. container is the root view itself, so rootView and
 * container refer to the same FrameLayout.
 */
public final class FeedbackListBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ShadowLayout addFeedBack;

  @o0_2
  public final FrameLayout container;

  @o0_2
  public final LinearLayout noData;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final MySwipeRefreshLayout refresh;

  public FeedbackListBinding(@o0_2 FrameLayout rootView, @o0_2 ShadowLayout addFeedBack,
      @o0_2 FrameLayout container, @o0_2 LinearLayout noData,
      @o0_2 RecyclerView recyclerView, @o0_2 MySwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.addFeedBack = addFeedBack;
    this.container = container;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public FrameLayout i() {
    return rootView;
  }

  @o0_2
  public static FeedbackListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FeedbackListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added here only on request. With attachToParent true, a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_feedback_list_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FeedbackListBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then names that view in the
    // exception message.
    missingId: {
      id = R.id.add_feed_back;
      ShadowLayout addFeedBack = (ShadowLayout) c_2.a(rootView, id);
      if (addFeedBack == null) {
        break missingId;
      }

      // container is not looked up; it is the root cast to FrameLayout. A different root type
      // throws ClassCastException before the remaining views are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.no_data;
      LinearLayout noData = (LinearLayout) c_2.a(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySwipeRefreshLayout refresh = (MySwipeRefreshLayout) c_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FeedbackListBinding((FrameLayout) rootView, addFeedBack, container, noData,
          recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
