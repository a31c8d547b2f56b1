/*
 * Binds the adapter_reply_list layout's eleven child views to typed fields. Several come in plain
 * and "1"-suffixed pairs: date, icon and name each have a second copy, and container has
 * container1. The inflate overloads build the tree and pass its root to bind. bind looks up all
 * eleven children in a fixed order and constructs the binding only if every one is present.
 * Otherwise the first missing id is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.followers.likes.ig.R;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowLayout back;

  /**
   * Bound from the container id as a TextView. In this layout that id is a text view, though the
   * same id is a LinearLayout in the un-coins dialog binding.
   */
  @NonNull
  public final TextView containerText;

  /**
   * A FrameLayout found by its own id, separate from containerText.
   */
  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  /**
   * A RecyclerView inside each item, separate from the list this item is shown in.
   */
  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final ImageView unRead;

  /**
   * Takes the eleven children in the same order bind finds them, after the root.
   */
  public ReplyListItemBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout back,
      @NonNull TextView containerText, @NonNull FrameLayout container1, @NonNull TextView date,
      @NonNull TextView date1, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull TextView name, @NonNull TextView name1, @NonNull RecyclerView photos,
      @NonNull ImageView unRead) {
    this.rootView = rootView;
    this.back = back;
    this.containerText = containerText;
    this.container1 = container1;
    this.date = date;
    this.date1 = date1;
    this.icon = icon;
    this.icon1 = icon1;
    this.name = name;
    this.name1 = name1;
    this.photos = photos;
    this.unRead = unRead;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.adapter_reply_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order they appear below. If, say, date1 and photos are both
    // missing, the loop stops at date1, so only date1 is named.
    missingId: {
      id = R.id.back;
      ShadowLayout back = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The container id comes from a base module's R class, and the cast expects a TextView.
      id = com.app.base.R.id.container;
      TextView containerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      // The icon id comes from another module's R class, while icon1 uses the app's R.
      id = com.lihang.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.unRead;
      ImageView unRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so an item root of another type throws
      // ClassCastException.
      return new ReplyListItemBinding((LinearLayout) rootView, back, containerText, container1,
          date, date1, icon, icon1, name, name1, photos, unRead);
    }
    // Only a break reaches here, so id belongs to a view that was not found in this item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
