/*
 * Binds the foreground layer of a channel list item: an avatar, the channel name, the last message
 * and its time, a message status icon and an unread count badge, in a ConstraintLayout root that
 * is also exposed as foregroundView. bind checks six ids in a fixed order and builds the binding
 * only when all are found. Otherwise it throws NullPointerException naming the first absent id. It
 * is reached both through its own inflate overloads and from StreamChannelListItemViewBinding,
 * which hands it an included view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;

public final class StreamChannelListItemForegroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView channelNameLabel;

  /**
   * This is the same view as the root and is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final TextView lastMessageLabel;

  @NonNull
  public final TextView lastMessageTimeLabel;

  @NonNull
  public final ImageView messageStatusImageView;

  @NonNull
  public final TextView unreadCountBadge;

  private StreamChannelListItemForegroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView channelNameLabel,
      @NonNull ConstraintLayout foregroundView, @NonNull TextView lastMessageLabel,
      @NonNull TextView lastMessageTimeLabel, @NonNull ImageView messageStatusImageView,
      @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.channelNameLabel = channelNameLabel;
    this.foregroundView = foregroundView;
    this.lastMessageLabel = lastMessageLabel;
    this.lastMessageTimeLabel = lastMessageTimeLabel;
    this.messageStatusImageView = messageStatusImageView;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChannelListItemForegroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChannelListItemForegroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout root rather than the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_channel_list_item_foreground_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChannelListItemForegroundViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // The lookup result is cast to AvatarView, so a different view type under avatar_view throws
      // ClassCastException.
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.channel_name_label;
      TextView channelNameLabel = rootView.findViewById(id);
      if (channelNameLabel == null) {
        break missingId;
      }

      // This is assigned from the root between lookups, so it cannot be missing. A root that is
      // not a ConstraintLayout fails here with ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout foregroundView = (ConstraintLayout) rootView;

      id = R.id.last_message_label;
      TextView lastMessageLabel = rootView.findViewById(id);
      if (lastMessageLabel == null) {
        break missingId;
      }

      id = R.id.last_message_time_label;
      TextView lastMessageTimeLabel = rootView.findViewById(id);
      if (lastMessageTimeLabel == null) {
        break missingId;
      }

      id = R.id.message_status_image_view;
      ImageView messageStatusImageView = rootView.findViewById(id);
      if (messageStatusImageView == null) {
        break missingId;
      }

      id = R.id.unread_count_badge;
      TextView unreadCountBadge = rootView.findViewById(id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      return new StreamChannelListItemForegroundViewBinding((ConstraintLayout) rootView, avatarView,
          channelNameLabel, foregroundView, lastMessageLabel, lastMessageTimeLabel,
          messageStatusImageView, unreadCountBadge);
    }
    // Example: if only unread_count_badge is missing, the five earlier lookups succeed and the
    // thrown message names unread_count_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
