/*
 * Binds the fragment_profile layout, whose root is a custom swipe-refresh layout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind looks up fifteen required descendants
 * in order and aliases the root as the refresh field. The fragment reads the coin, account, link
 * and version views, and the refresh container, through these fields.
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

import com.bralario.like.ui.weight.MySwipeRefreshLayout;
import com.followers.likes.ig.R;

/**
 * Seventeen view fields are set once by the constructor and never changed.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final MySwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout addCoins;

  @NonNull
  public final TextView coinTransactions;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invitationEvent;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView qa;

  /**
   * This is the same object as rootView; bind sets it from the root and does not look it up.
   */
  @NonNull
  public final MySwipeRefreshLayout reFresh;

  @NonNull
  public final FrameLayout reverseHistory;

  @NonNull
  public final TextView termsUse;

  @NonNull
  public final TextView tips;

  /**
   * Found under the id unRead1, which differs from the field name.
   */
  @NonNull
  public final TextView unRead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView version;

  /**
   * Only assigns the views; bind is the method that checks the lookups and supplies the root as
   * reFresh.
   */
  public ProfileFragmentBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull LinearLayout addCoins, @NonNull TextView coinTransactions,
      @NonNull TextView coins, @NonNull TextView delete, @NonNull ImageView icon,
      @NonNull TextView invitationEvent, @NonNull TextView loginOut,
      @NonNull TextView privacyPolicy, @NonNull TextView qa,
      @NonNull MySwipeRefreshLayout reFresh, @NonNull FrameLayout reverseHistory,
      @NonNull TextView termsUse, @NonNull TextView tips, @NonNull TextView unRead,
      @NonNull TextView userName, @NonNull TextView version) {
    this.rootView = rootView;
    this.addCoins = addCoins;
    this.coinTransactions = coinTransactions;
    this.coins = coins;
    this.delete = delete;
    this.icon = icon;
    this.invitationEvent = invitationEvent;
    this.loginOut = loginOut;
    this.privacyPolicy = privacyPolicy;
    this.qa = qa;
    this.reFresh = reFresh;
    this.reverseHistory = reverseHistory;
    this.termsUse = termsUse;
    this.tips = tips;
    this.unRead = unRead;
    this.userName = userName;
    this.version = version;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the root itself reaches bind; attaching, when asked for,
    // happens next.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the failed lookup. For example, if everything through qa is found
    // but reverse_history is not, id equals R.id.reverse_history when the exception is built.
    missingId: {
      id = R.id.add_coins;
      LinearLayout addCoins = ViewBindings.findChildViewById(rootView, id);
      if (addCoins == null) {
        break missingId;
      }

      id = R.id.coin_transactions;
      TextView coinTransactions = ViewBindings.findChildViewById(rootView, id);
      if (coinTransactions == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app package's.
      id = com.lihang.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invitation_event;
      TextView invitationEvent = ViewBindings.findChildViewById(rootView, id);
      if (invitationEvent == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      // No lookup is done here because the refresh layout is the root. The cast runs before the
      // remaining lookups, so a root of the wrong type throws ClassCastException even if
      // reverse_history or a later view is missing.
      MySwipeRefreshLayout reFresh = (MySwipeRefreshLayout) rootView;

      id = R.id.reverse_history;
      FrameLayout reverseHistory = ViewBindings.findChildViewById(rootView, id);
      if (reverseHistory == null) {
        break missingId;
      }

      id = R.id.terms_use;
      TextView termsUse = ViewBindings.findChildViewById(rootView, id);
      if (termsUse == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The lookup uses unRead1, so the layout must declare that id and not one that matches the
      // field name.
      id = R.id.unRead1;
      TextView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast a second time and passed twice, once as the root and once as reFresh, so
      // getRoot and reFresh return the same view.
      return new ProfileFragmentBinding((MySwipeRefreshLayout) rootView, addCoins, coinTransactions,
          coins, delete, icon, invitationEvent, loginOut, privacyPolicy, qa, reFresh,
          reverseHistory, termsUse, tips, unRead, userName, version);
    }
    // Runs only after a failed lookup. The cast at the refresh alias never leads here; a wrong
    // root type throws ClassCastException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
