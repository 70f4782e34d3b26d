/*
 * Binds a channel member row layout, keeping its AvatarView and user name text. inflate creates
 * the row and optionally attaches it to a parent. bind finds both children and throws with the
 * missing ID's name if either is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;

public final class StreamItemChannelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView userNameTextView;

  private StreamItemChannelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.stream_item_channel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemChannelMemberBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the missing view for the
    // exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new StreamItemChannelMemberBinding((LinearLayout) rootView, avatarView,
          userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
