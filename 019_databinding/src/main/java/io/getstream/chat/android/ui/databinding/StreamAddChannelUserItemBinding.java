/*
 * Binds the stream_add_channel_user_item layout to typed fields for its checkbox, name, online
 * label, separator, space and avatar views. Inflation flows through inflate into bind. bind finds
 * the six children by ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. The root ConstraintLayout is exposed twice, through
 * getRoot and through userContainer, and both refer to the same view object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;

public final class StreamAddChannelUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView onlineTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final Space space;

  @NonNull
  public final AvatarView userAvatar;

  /**
   * Same object as rootView, because bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  private StreamAddChannelUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxImageView, @NonNull TextView nameTextView,
      @NonNull TextView onlineTextView, @NonNull View separator, @NonNull Space space,
      @NonNull AvatarView userAvatar, @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.checkboxImageView = checkboxImageView;
    this.nameTextView = nameTextView;
    this.onlineTextView = onlineTextView;
    this.separator = separator;
    this.space = space;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAddChannelUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAddChannelUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.stream_add_channel_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAddChannelUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The first absent view in this order is the one reported; if both space and userAvatar are
      // absent, the message names space.
      id = R.id.checkboxImageView;
      ImageView checkboxImageView = rootView.findViewById(id);
      if (checkboxImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = rootView.findViewById(id);
      if (onlineTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself, so it can never be absent and needs
      // no null check; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout userContainer = (ConstraintLayout) rootView;

      return new StreamAddChannelUserItemBinding((ConstraintLayout) rootView, checkboxImageView,
          nameTextView, onlineTextView, separator, space, userAvatar, userContainer);
    }
    // getResourceName turns the int ID into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
