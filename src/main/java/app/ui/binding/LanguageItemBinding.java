/*
 * Binds the adapter_language layout's text and icon to typed fields. The inflate overloads build
 * the tree, and bind looks up both children and throws with the id of the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.followers.likes.ig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView language;

  /**
   * Bound from the id language_default, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView languageIcon;

  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView language,
      @NonNull ImageView languageIcon) {
    this.rootView = rootView;
    this.language = language;
    this.languageIcon = languageIcon;
  }

  // Returns the root view of the layout.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout params.
    View root = inflater.inflate(R.layout.adapter_language, parent, false);
    if (attachToParent) {
      // Passing true here with a null parent fails, since addView needs it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view that was not found.
    missingId: {
      id = R.id.language;
      TextView language = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_default;
      ImageView languageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LanguageItemBinding((ConstraintLayout) rootView, language, languageIcon);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
