/*
 * Holds typed references to the avatar, channel name, message text and time labels of the message
 * preview item layout. The inflate overloads build the layout and give its root to bind, which
 * finds each child by id and then calls the private constructor. The root is exposed twice,
 * through getRoot() and as contentRoot, so both refer to the same ConstraintLayout. A missing
 * child makes bind throw a NullPointerException naming the first absent id.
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

public final class StreamMessagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView channelNameLabel;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView messageTimeLabel;

  private StreamMessagePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView channelNameLabel,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView messageLabel,
      @NonNull TextView messageTimeLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.channelNameLabel = channelNameLabel;
    this.contentRoot = contentRoot;
    this.messageLabel = messageLabel;
    this.messageTimeLabel = messageTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching follows only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_message_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMessagePreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.channelNameLabel;
      TextView channelNameLabel = rootView.findViewById(id);
      if (channelNameLabel == null) {
        break missingId;
      }

      // This cast is where a root that is not a ConstraintLayout fails, with ClassCastException,
      // once avatarView and channelNameLabel have been found; a missing one of those is reported
      // first.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.messageLabel;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.messageTimeLabel;
      TextView messageTimeLabel = rootView.findViewById(id);
      if (messageTimeLabel == null) {
        break missingId;
      }

      return new StreamMessagePreviewItemBinding((ConstraintLayout) rootView, avatarView,
          channelNameLabel, contentRoot, messageLabel, messageTimeLabel);
    }
    // If only messageTimeLabel is missing, every earlier check passes, id is left at
    // R.id.messageTimeLabel and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
