/*
 * Binds the channel list header layout: an avatar, online and offline titles with a progress bar
 * and container, a separator and an add-channel button, inside a ConstraintLayout root that is
 * also exposed as channelListHeader. Both inflate overloads end in bind, which performs seven id
 * lookups in declaration order. bind stops at the first absent id and throws NullPointerException
 * with that id's resource name. Because the fields are final and set only by the private
 * constructor, a binding exposes a fixed set of views found at bind time.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;

public final class StreamChannelListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addChannelButton;

  /**
   * This refers to the same view as rootView and is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout channelListHeader;

  @NonNull
  public final ProgressBar offlineProgressBar;

  @NonNull
  public final TextView offlineTextView;

  @NonNull
  public final LinearLayout offlineTitleContainer;

  @NonNull
  public final TextView onlineTextView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final AvatarView userAvatar;

  private StreamChannelListHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addChannelButton,
      @NonNull ConstraintLayout channelListHeader, @NonNull ProgressBar offlineProgressBar,
      @NonNull TextView offlineTextView, @NonNull LinearLayout offlineTitleContainer,
      @NonNull TextView onlineTextView, @NonNull ImageView separator,
      @NonNull AvatarView userAvatar) {
    this.rootView = rootView;
    this.addChannelButton = addChannelButton;
    this.channelListHeader = channelListHeader;
    this.offlineProgressBar = offlineProgressBar;
    this.offlineTextView = offlineTextView;
    this.offlineTitleContainer = offlineTitleContainer;
    this.onlineTextView = onlineTextView;
    this.separator = separator;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChannelListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChannelListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params derived from
    // the parent, and returns the root itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_channel_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChannelListHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addChannelButton;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException rather than the missing-view exception.
      MaterialButton addChannelButton = rootView.findViewById(id);
      if (addChannelButton == null) {
        break missingId;
      }

      // This is taken from the root between the lookups. Here and in the constructor call below,
      // the cast throws ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout channelListHeader = (ConstraintLayout) rootView;

      id = R.id.offlineProgressBar;
      ProgressBar offlineProgressBar = rootView.findViewById(id);
      if (offlineProgressBar == null) {
        break missingId;
      }

      id = R.id.offlineTextView;
      TextView offlineTextView = rootView.findViewById(id);
      if (offlineTextView == null) {
        break missingId;
      }

      id = R.id.offlineTitleContainer;
      LinearLayout offlineTitleContainer = rootView.findViewById(id);
      if (offlineTitleContainer == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = rootView.findViewById(id);
      if (onlineTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new StreamChannelListHeaderViewBinding((ConstraintLayout) rootView, addChannelButton,
          channelListHeader, offlineProgressBar, offlineTextView, offlineTitleContainer,
          onlineTextView, separator, userAvatar);
    }
    // Example: with offlineTextView absent, id holds R.id.offlineTextView at the break, so the
    // message names that entry and the four later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
