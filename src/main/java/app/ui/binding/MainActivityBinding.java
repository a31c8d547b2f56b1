/*
 * Binds the activity_main layout, a FrameLayout root with a container, a coupon image, four tab
 * labels and a ViewPager2, to typed fields. inflate builds the view tree and hands the root to
 * bind. bind looks up each of the seven required descendants and throws if any is missing. The
 * unqualified R here is the base module's R class, so the layout and most ids are written with the
 * app package's R class in full.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.base.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only lookup that goes through the imported base-module R class.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView coupon;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final TextView tab5;

  /**
   * Found under the id viewPagers, which differs from the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views without checking them; bind guarantees that none is null.
   */
  public MainActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView coupon, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TextView tab4, @NonNull TextView tab5, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.coupon = coupon;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app package's R class because the plain R in this file is
    // the base module's.
    View root = inflater.inflate(com.followers.likes.ig.R.layout.activity_main, parent, false);
    // Inflating with attach false returns the root rather than the parent; the root is added to
    // the parent here instead, and only when asked.
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the failed lookup. For example, if the lookups through tab_2
    // succeed and tab_4 fails, id equals the tab_4 id when the throw builds its message.
    missingId: {
      // Unqualified, so this resolves against the base module's R, unlike every lookup after it.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.coupon;
      ImageView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tab_4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.tab_5;
      TextView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = com.followers.likes.ig.R.id.viewPagers;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new MainActivityBinding((FrameLayout) rootView, container, coupon, tab1, tab2, tab4,
          tab5, viewPager);
    }
    // Reached only by a break; getResourceName converts id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
