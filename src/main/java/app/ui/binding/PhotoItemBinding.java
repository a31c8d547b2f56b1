package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of one adapter_photo item.
 */
public final class PhotoItemBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView delete;

  @o0_2
  public final ImageView image;

  public PhotoItemBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView delete,
      @o0_2 ImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public FrameLayout i() {
    return rootView;
  }

  @o0_2
  public static PhotoItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PhotoItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.adapter_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PhotoItemBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = (ImageView) c_2.a(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The image ID comes from com.lihang.R rather than the app's own R, so renaming it there
      // breaks this lookup.
      id = com.lihang.R.id.image;
      ImageView image = (ImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PhotoItemBinding((FrameLayout) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
