/*
 * Binds the background layer of a channel list item: a ConstraintLayout root holding a delete
 * image view and an options image view. The inflate overloads create the layout and pass its root
 * to bind. bind looks up the delete id first and the options id second, throwing
 * NullPointerException naming the first one missing. StreamChannelListItemViewBinding also calls
 * bind directly on an included view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamChannelListItemBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView optionsImageView;

  private StreamChannelListItemBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull ImageView optionsImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.optionsImageView = optionsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChannelListItemBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChannelListItemBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned view is the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_channel_list_item_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChannelListItemBackgroundViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.delete_image_view;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.options_image_view;
      ImageView optionsImageView = rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      return new StreamChannelListItemBackgroundViewBinding((ConstraintLayout) rootView,
          deleteImageView, optionsImageView);
    }
    // Example: if delete_image_view is absent, options_image_view is never looked up and the
    // message names delete_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
