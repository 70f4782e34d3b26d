/*
 * Wraps the stream_item_message_plain_text layout: a LinearLayout root holding a GapView and a
 * TextView, messageText. Inflating and binding an existing tree both end in bind, which looks up
 * gapView and then messageText and stops at the first one missing. The resulting object only holds
 * references to those views.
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
import io.getstream.chat.android.ui.messages.adapter.GapView;

public final class StreamItemMessagePlainTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final TextView messageText;

  private StreamItemMessagePlainTextBinding(@NonNull LinearLayout rootView,
      @NonNull GapView gapView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.gapView = gapView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemMessagePlainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemMessagePlainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind always receives the item view, and the view is added at most once, below.
    View root = inflater.inflate(R.layout.stream_item_message_plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemMessagePlainTextBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Lookups run gapView first, so a tree lacking both views reports gapView.
    missingId: {
      id = R.id.gapView;
      GapView gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new StreamItemMessagePlainTextBinding((LinearLayout) rootView, gapView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
