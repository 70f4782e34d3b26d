/*
 * Binds a channel list item whose FrameLayout root contains an included background layer and an
 * included foreground layer, each wrapped in its own nested binding. bind finds each included root
 * by id and passes it to the nested class's bind, so the inner views are reached as, for example,
 * itemForegroundView.channelNameLabel. A failure can come from either level. The outer id is
 * reported if an include is absent, and the nested class throws its own NullPointerException if a
 * view inside it is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamChannelListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StreamChannelListItemBackgroundViewBinding itemBackgroundView;

  @NonNull
  public final StreamChannelListItemForegroundViewBinding itemForegroundView;

  private StreamChannelListItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull StreamChannelListItemBackgroundViewBinding itemBackgroundView,
      @NonNull StreamChannelListItemForegroundViewBinding itemForegroundView) {
    this.rootView = rootView;
    this.itemBackgroundView = itemBackgroundView;
    this.itemForegroundView = itemForegroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChannelListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChannelListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stream_channel_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChannelListItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_background_view;
      View itemBackgroundView = rootView.findViewById(id);
      if (itemBackgroundView == null) {
        break missingId;
      }
      // The background is bound before the foreground is looked up, so a view missing inside the
      // background layer is reported even when the foreground view is absent too.
      StreamChannelListItemBackgroundViewBinding binding_itemBackgroundView = StreamChannelListItemBackgroundViewBinding.bind(itemBackgroundView);

      id = R.id.item_foreground_view;
      View itemForegroundView = rootView.findViewById(id);
      if (itemForegroundView == null) {
        break missingId;
      }
      StreamChannelListItemForegroundViewBinding binding_itemForegroundView = StreamChannelListItemForegroundViewBinding.bind(itemForegroundView);

      // The cast requires the root to be a FrameLayout.
      return new StreamChannelListItemViewBinding((FrameLayout) rootView,
          binding_itemBackgroundView, binding_itemForegroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
