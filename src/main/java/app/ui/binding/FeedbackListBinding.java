/*
 * Binds the activity_feedback_list_m layout to typed fields: an add button, an empty-state layout,
 * a list, a custom swipe-refresh layout and the root frame. The inflate overloads create the tree
 * and pass it to bind. bind looks up four children by id and takes container straight from the
 * root. Any missing child stops construction with an exception naming its id.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout addFeedBack;

  /**
   * The same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutNodata;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MySwipeRefreshLayout refresh;

  /**
   * The parameter names differ from the fields: noData fills layoutNodata and recyclerView fills
   * rv.
   */
  public FeedbackListBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout addFeedBack,
      @NonNull FrameLayout container, @NonNull LinearLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.addFeedBack = addFeedBack;
    this.container = container;
    this.layoutNodata = noData;
    this.rv = recyclerView;
    this.refresh = refresh;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching happens only when asked.
    View root = inflater.inflate(R.layout.activity_feedback_list_m, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not allowed, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id naming that view for the message built after the
    // block.
    missingId: {
      id = R.id.add_feed_back;
      ShadowLayout addFeedBack = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFeedBack == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot cause a break. It throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.no_data;
      LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The cast requires the refresh view to be this custom refresh layout type, not just any
      // view.
      MySwipeRefreshLayout refresh = (MySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // rootView and container are passed the same reference.
      return new FeedbackListBinding((FrameLayout) rootView, addFeedBack, container, noData,
          recyclerView, refresh);
    }
    // Only reached after a break, so id belongs to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
