/*
 * Binds the activity_fqa_service layout's email text, feedback row, icon and list to typed fields.
 * The inflate overloads create the tree, and bind resolves the four children in order. bind
 * returns the binding only if all are found, and otherwise throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FqaServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout feedBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  public FqaServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout feedBack, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.email = email;
    this.feedBack = feedBack;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the view is attached below only when asked.
    View root = inflater.inflate(R.layout.activity_fqa_service, parent, false);
    if (attachToParent) {
      // attachToParent being true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqaServiceBinding bind(@NonNull View rootView) {
    int id;
    // The order email, feed_back, icon, recyclerView decides which missing view the exception
    // reports when several are absent.
    missingId: {
      id = R.id.email;
      TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feed_back;
      // Here feed_back must be a LinearLayout, so the same id holding another view type would
      // throw ClassCastException.
      LinearLayout feedBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      // The icon id comes from another module's R class rather than the app's.
      id = com.lihang.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to work.
      return new FqaServiceBinding((LinearLayout) rootView, email, feedBack, icon, recyclerView);
    }
    // Converts the failed numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
