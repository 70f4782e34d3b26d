/*
 * Holds typed references to the avatar, reactions view and user name text of one user-reaction
 * item layout. The inflate overloads build that layout and hand its root to bind, which finds each
 * child by id in a fixed order and only then builds the object through the private constructor.
 * The root view doubles as reactionContainer, so both fields point at one ConstraintLayout. Any
 * missing child ends in a NullPointerException naming its id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;
import io.getstream.chat.android.ui.messages.reactions.ViewReactionsView;

public final class StreamItemUserReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout reactionContainer;

  @NonNull
  public final ViewReactionsView reactionsView;

  @NonNull
  public final TextView userNameTextView;

  private StreamItemUserReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout reactionContainer,
      @NonNull ViewReactionsView reactionsView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.reactionContainer = reactionContainer;
    this.reactionsView = reactionsView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemUserReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemUserReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters without
    // attaching; attaching happens next only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.stream_item_user_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemUserReactionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // No lookup is made: the root itself is the container, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout, after avatarView has already
      // been found.
      ConstraintLayout reactionContainer = (ConstraintLayout) rootView;

      id = R.id.reactionsView;
      ViewReactionsView reactionsView = rootView.findViewById(id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new StreamItemUserReactionBinding((ConstraintLayout) rootView, avatarView,
          reactionContainer, reactionsView, userNameTextView);
    }
    // If avatarView and reactionsView are found but userNameTextView is not, id still holds
    // R.id.userNameTextView and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
