/*
 * Binds the stream_add_channel_member_item layout, whose root is a LinearLayout, to a typed holder
 * for its avatar and name views. The inflate overloads load the layout and pass the root to bind.
 * bind checks both child IDs in order and either builds the binding or throws a
 * NullPointerException naming the first absent ID.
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

public final class StreamAddChannelMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView memberAvatar;

  @NonNull
  public final TextView memberNameTextView;

  private StreamAddChannelMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView memberAvatar, @NonNull TextView memberNameTextView) {
    this.rootView = rootView;
    this.memberAvatar = memberAvatar;
    this.memberNameTextView = memberNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAddChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAddChannelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind receives the layout's root
    // and not the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stream_add_channel_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAddChannelMemberItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The avatar is checked before the name, so if both are absent only memberAvatar is
      // reported.
      id = R.id.memberAvatar;
      AvatarView memberAvatar = rootView.findViewById(id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.memberNameTextView;
      TextView memberNameTextView = rootView.findViewById(id);
      if (memberNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new StreamAddChannelMemberItemBinding((LinearLayout) rootView, memberAvatar,
          memberNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
