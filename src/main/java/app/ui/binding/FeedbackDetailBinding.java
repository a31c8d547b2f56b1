/*
 * Binds the activity_feedbackdetail layout's list and reply views to typed fields. The inflate
 * overloads create the tree, and bind looks up both children and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reply;

  public FeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout reply) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reply = reply;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent only lends layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_feedbackdetail, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails, because addView needs the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before reply, so if both are missing the exception names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FeedbackDetailBinding((LinearLayout) rootView, recyclerView, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
