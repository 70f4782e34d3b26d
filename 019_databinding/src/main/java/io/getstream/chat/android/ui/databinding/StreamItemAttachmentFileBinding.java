/*
 * Binds one file row layout with name text, size text, a type icon and a CheckedTextView selection
 * indicator, all required. inflate builds the row and attaches it to a parent only when asked.
 * bind resolves the four children in order and throws at the first missing one instead of
 * returning a partial binding.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamItemAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final ImageView fileTypeImageView;

  @NonNull
  public final CheckedTextView selectionIndicator;

  private StreamItemAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileNameTextView, @NonNull TextView fileSizeTextView,
      @NonNull ImageView fileTypeImageView, @NonNull CheckedTextView selectionIndicator) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileTypeImageView = fileTypeImageView;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params; attachment happens
    // through the addView below, and root is the row's own root.
    View root = inflater.inflate(R.layout.stream_item_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemAttachmentFileBinding bind(@NonNull View rootView) {
    // id holds the ID of each lookup in turn, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.fileNameTextView;
      TextView fileNameTextView = rootView.findViewById(id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = rootView.findViewById(id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.fileTypeImageView;
      ImageView fileTypeImageView = rootView.findViewById(id);
      if (fileTypeImageView == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      // The found view is cast to CheckedTextView on assignment, so another widget type under this
      // ID throws ClassCastException.
      CheckedTextView selectionIndicator = rootView.findViewById(id);
      if (selectionIndicator == null) {
        break missingId;
      }

      return new StreamItemAttachmentFileBinding((ConstraintLayout) rootView, fileNameTextView,
          fileSizeTextView, fileTypeImageView, selectionIndicator);
    }
    // Example: if fileTypeImageView is missing, id is R.id.fileTypeImageView and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
