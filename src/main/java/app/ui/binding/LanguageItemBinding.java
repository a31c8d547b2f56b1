package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.followers.likes.ig.R;

import g.o0_2;
import g.q0_2;
import p4.b_2;
import p4.c_2;

/**
 * Holds the views of one adapter_language row.
 */
public final class LanguageItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final TextView language;

  @o0_2
  public final ImageView languageIcon;

  public LanguageItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView language,
      @o0_2 ImageView languageIcon) {
    this.rootView = rootView;
    this.language = language;
    this.languageIcon = languageIcon;
  }

  // Returns the root view of the layout.
  @Override
  @o0_2
  public ConstraintLayout i() {
    return rootView;
  }

  @o0_2
  public static LanguageItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LanguageItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.adapter_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LanguageItemBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.language;
      TextView language = (TextView) c_2.a(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The languageIcon field is bound to the language_default ID, so searching the layout for
      // the field name finds nothing.
      id = R.id.language_default;
      ImageView languageIcon = (ImageView) c_2.a(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LanguageItemBinding((ConstraintLayout) rootView, language, languageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
