/*
 * Binds the activity_login_email layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the views and passes the root to bind. bind looks up five required descendants in a fixed
 * order and stops at the first missing one. The screen's code then uses the email field, the login
 * and send buttons, the privacy-policy text and the user-name container through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.comm.ui.weight.MyAppCompatEditText;
import com.followers.likes.ig.R;

public final class LoginEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id email; its type is the project's own edit-text subclass.
   */
  @NonNull
  public final MyAppCompatEditText emailInput;

  /**
   * Found under the id login.
   */
  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Found under the id send.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final FrameLayout userNameInput;

  /**
   * Only assigns the views; it does not check them for null or against the layout.
   */
  public LoginEmailBinding(@NonNull LinearLayout rootView, @NonNull MyAppCompatEditText emailInput,
      @NonNull AppCompatTextView loginButton, @NonNull TextView privacyPolicy,
      @NonNull TextView sendButton, @NonNull FrameLayout userNameInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.privacyPolicy = privacyPolicy;
    this.sendButton = sendButton;
    this.userNameInput = userNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which bind requires; any attach to the
    // parent is done on the next lines.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if email, login and privacy_policy are found but send is missing, the break runs
    // with id equal to R.id.send, and the exception names that id.
    missingId: {
      id = R.id.email;
      MyAppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.user_name_input;
      FrameLayout userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException at this
      // point.
      return new LoginEmailBinding((LinearLayout) rootView, emailInput, loginButton, privacyPolicy,
          sendButton, userNameInput);
    }
    // Runs only after a break; getResourceName turns the int id back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
