/*
 * Binds the stream_item_message_reaction layout, which consists of one ImageView and nothing else.
 * bind checks the given view, casts it and stores it both as the root and as reactionIcon.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamItemMessageReactionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView reactionIcon;

  private StreamItemMessageReactionBinding(@NonNull ImageView rootView,
      @NonNull ImageView reactionIcon) {
    this.rootView = rootView;
    this.reactionIcon = reactionIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemMessageReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemMessageReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for LayoutParams; attachToParent true adds the view to parent and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.stream_item_message_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemMessageReactionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // reactionIcon and the root are the same ImageView, so changes through either reference affect
    // one view; a non-ImageView root throws ClassCastException.
    ImageView reactionIcon = (ImageView) rootView;

    return new StreamItemMessageReactionBinding((ImageView) rootView, reactionIcon);
  }
}
