/*
 * Holds typed references to the conversation header layout: the back button with its badge and
 * container, the avatar, the title, and the online, offline, searching-for-network and typing
 * sections with their labels and indicators. The inflate overloads build the layout and pass its
 * root to bind, which looks up fifteen ids in a fixed order and only then calls the private
 * constructor. Any id that is not found stops the lookups and throws a NullPointerException naming
 * it, so a built instance has no null view. The root, returned by getRoot, must be a
 * ConstraintLayout.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;
import io.getstream.chat.android.ui.typing.TypingIndicator;

public final class StreamMessagesHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView backButtonBadge;

  /**
   * Looked up by its own id in bind rather than taken from the root, so it is a required child
   * like the rest.
   */
  @NonNull
  public final ConstraintLayout backButtonContainer;

  @NonNull
  public final LinearLayout offlineContainer;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass; a Button also
   * satisfies the assignment in bind.
   */
  @NonNull
  public final TextView offlineRetryButton;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final LinearLayout onlineContainer;

  @NonNull
  public final TextView onlineLabel;

  @NonNull
  public final LinearLayout searchingForNetworkContainer;

  @NonNull
  public final ProgressBar searchingForNetworkProgressbar;

  @NonNull
  public final TextView searchingForNetworkText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout typingContainer;

  @NonNull
  public final TypingIndicator typingView;

  /**
   * Only bind calls this, once all fifteen views are found, so each field is set exactly once to a
   * non-null view.
   */
  private StreamMessagesHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ImageButton backButton,
      @NonNull TextView backButtonBadge, @NonNull ConstraintLayout backButtonContainer,
      @NonNull LinearLayout offlineContainer, @NonNull TextView offlineRetryButton,
      @NonNull TextView offlineText, @NonNull LinearLayout onlineContainer,
      @NonNull TextView onlineLabel, @NonNull LinearLayout searchingForNetworkContainer,
      @NonNull ProgressBar searchingForNetworkProgressbar,
      @NonNull TextView searchingForNetworkText, @NonNull TextView title,
      @NonNull LinearLayout typingContainer, @NonNull TypingIndicator typingView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.backButtonBadge = backButtonBadge;
    this.backButtonContainer = backButtonContainer;
    this.offlineContainer = offlineContainer;
    this.offlineRetryButton = offlineRetryButton;
    this.offlineText = offlineText;
    this.onlineContainer = onlineContainer;
    this.onlineLabel = onlineLabel;
    this.searchingForNetworkContainer = searchingForNetworkContainer;
    this.searchingForNetworkProgressbar = searchingForNetworkProgressbar;
    this.searchingForNetworkText = searchingForNetworkText;
    this.title = title;
    this.typingContainer = typingContainer;
    this.typingView = typingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMessagesHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamMessagesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the view is attached next only on
    // request, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stream_messages_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMessagesHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      // Each lookup uses findViewById on the root, which searches the root and all its
      // descendants; the generic result is cast at assignment, so an id on a view of the wrong
      // type throws ClassCastException instead of reaching the null check.
      id = R.id.avatar;
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_badge;
      TextView backButtonBadge = rootView.findViewById(id);
      if (backButtonBadge == null) {
        break missingId;
      }

      id = R.id.back_button_container;
      ConstraintLayout backButtonContainer = rootView.findViewById(id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = R.id.offline_container;
      LinearLayout offlineContainer = rootView.findViewById(id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offline_retry_button;
      TextView offlineRetryButton = rootView.findViewById(id);
      if (offlineRetryButton == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = rootView.findViewById(id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.online_container;
      LinearLayout onlineContainer = rootView.findViewById(id);
      if (onlineContainer == null) {
        break missingId;
      }

      id = R.id.online_label;
      TextView onlineLabel = rootView.findViewById(id);
      if (onlineLabel == null) {
        break missingId;
      }

      id = R.id.searching_for_network_container;
      LinearLayout searchingForNetworkContainer = rootView.findViewById(id);
      if (searchingForNetworkContainer == null) {
        break missingId;
      }

      // A view with this id that is not a ProgressBar fails at this assignment, before title or
      // the typing views are checked.
      id = R.id.searching_for_network_progressbar;
      ProgressBar searchingForNetworkProgressbar = rootView.findViewById(id);
      if (searchingForNetworkProgressbar == null) {
        break missingId;
      }

      id = R.id.searching_for_network_text;
      TextView searchingForNetworkText = rootView.findViewById(id);
      if (searchingForNetworkText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typing_container;
      LinearLayout typingContainer = rootView.findViewById(id);
      if (typingContainer == null) {
        break missingId;
      }

      // typingView is checked last, so a layout missing only it passes fourteen checks and reports
      // R.id.typingView; if title were also missing, title would be reported instead.
      id = R.id.typingView;
      TypingIndicator typingView = rootView.findViewById(id);
      if (typingView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of the wrong type throws
      // ClassCastException only when every child was found.
      return new StreamMessagesHeaderViewBinding((ConstraintLayout) rootView, avatar, backButton,
          backButtonBadge, backButtonContainer, offlineContainer, offlineRetryButton, offlineText,
          onlineContainer, onlineLabel, searchingForNetworkContainer, searchingForNetworkProgressbar,
          searchingForNetworkText, title, typingContainer, typingView);
    }
    // getResourceName maps the int id back to its package:type/entry name, such as one ending in
    // id/offline_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
