/*
 * Binds one media cell layout with a thumbnail, a selection mark and overlay, video length text
 * and a video icon, all required. inflate creates the cell and attaches it only on request. bind
 * resolves the five children in a fixed order and throws with the name of the first missing ID.
 * The binding only keeps references; it sets no content.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamItemAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaThumbnailImageView;

  @NonNull
  public final ImageView selectionMarkImageView;

  @NonNull
  public final View selectionOverlayView;

  @NonNull
  public final TextView videoLengthTextView;

  @NonNull
  public final ImageView videoLogoImageView;

  private StreamItemAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaThumbnailImageView, @NonNull ImageView selectionMarkImageView,
      @NonNull View selectionOverlayView, @NonNull TextView videoLengthTextView,
      @NonNull ImageView videoLogoImageView) {
    this.rootView = rootView;
    this.mediaThumbnailImageView = mediaThumbnailImageView;
    this.selectionMarkImageView = selectionMarkImageView;
    this.selectionOverlayView = selectionOverlayView;
    this.videoLengthTextView = videoLengthTextView;
    this.videoLogoImageView = videoLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the cell stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply to the root, while
    // the addView below alone decides attachment.
    View root = inflater.inflate(R.layout.stream_item_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemAttachmentMediaBinding bind(@NonNull View rootView) {
    // id records each lookup's ID, so the exception after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.mediaThumbnailImageView;
      ImageView mediaThumbnailImageView = rootView.findViewById(id);
      if (mediaThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.selectionMarkImageView;
      ImageView selectionMarkImageView = rootView.findViewById(id);
      if (selectionMarkImageView == null) {
        break missingId;
      }

      id = R.id.selectionOverlayView;
      // Looked up as a plain View, so any widget type under this ID passes; only its absence
      // fails.
      View selectionOverlayView = rootView.findViewById(id);
      if (selectionOverlayView == null) {
        break missingId;
      }

      id = R.id.videoLengthTextView;
      TextView videoLengthTextView = rootView.findViewById(id);
      if (videoLengthTextView == null) {
        break missingId;
      }

      id = R.id.videoLogoImageView;
      ImageView videoLogoImageView = rootView.findViewById(id);
      if (videoLogoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the cell's root is a ConstraintLayout.
      return new StreamItemAttachmentMediaBinding((ConstraintLayout) rootView, mediaThumbnailImageView,
          selectionMarkImageView, selectionOverlayView, videoLengthTextView, videoLogoImageView);
    }
    // Example: if videoLengthTextView is missing, the first three lookups pass, and its resource
    // name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
