/*
 * Wraps the stream_item_selected_attachment_file layout: a ConstraintLayout root with an ImageView
 * thumbnail, an ImageButton and two TextViews for file size and title. The inflate overloads
 * create the tree and pass it to bind, which looks up the four children by their snake_case IDs in
 * order and builds the binding only when all are found; the first missing one ends the search with
 * a NullPointerException.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamItemSelectedAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileThumb;

  /**
   * Declared as ImageButton, so the view with ID tv_close in the layout must be an ImageButton or
   * a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageButton tvClose;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTitle;

  private StreamItemSelectedAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileThumb, @NonNull ImageButton tvClose, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.ivFileThumb = ivFileThumb;
    this.tvClose = tvClose;
    this.tvFileSize = tvFileSize;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemSelectedAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemSelectedAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_item_selected_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemSelectedAttachmentFileBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_file_thumb;
      ImageView ivFileThumb = rootView.findViewById(id);
      if (ivFileThumb == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // findViewById is generic, so the cast to ImageButton happens at this assignment, not inside
      // the search.
      ImageButton tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws if the root is not a
      // ConstraintLayout.
      return new StreamItemSelectedAttachmentFileBinding((ConstraintLayout) rootView, ivFileThumb,
          tvClose, tvFileSize, tvFileTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
