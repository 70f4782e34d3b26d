/*
 * Wraps the stream_item_message_deleted layout: a LinearLayout root with a TextView, deleteLabel,
 * and a GapView. The inflate overloads build the tree and hand it to bind, which finds deleteLabel
 * first and then gapView, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

public final class StreamItemMessageDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteLabel;

  /**
   * Set together with deleteLabel; bind never builds an instance where either is missing.
   */
  @NonNull
  public final GapView gapView;

  private StreamItemMessageDeletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteLabel, @NonNull GapView gapView) {
    this.rootView = rootView;
    this.deleteLabel = deleteLabel;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemMessageDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemMessageDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_item_message_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemMessageDeletedBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.deleteLabel;
      TextView deleteLabel = rootView.findViewById(id);
      if (deleteLabel == null) {
        break missingId;
      }

      // Reached only after deleteLabel was found; if gapView is absent, id now names gapView in
      // the error message.
      id = R.id.gapView;
      GapView gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new StreamItemMessageDeletedBinding((LinearLayout) rootView, deleteLabel, gapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
