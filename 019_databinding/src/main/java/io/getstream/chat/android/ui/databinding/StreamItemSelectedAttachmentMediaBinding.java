/*
 * Holds typed references to the close button and media image of the selected-attachment media item
 * layout, whose root must be a ConstraintLayout. Either inflate overload builds the layout and
 * passes its root to bind, which finds each child by id and only then calls the private
 * constructor. A missing child makes bind throw instead of returning a partly filled object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.getstream.sdk.chat.utils.roundedImageView.PorterShapeImageView;

import io.getstream.chat.android.ui.R;

public final class StreamItemSelectedAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final PorterShapeImageView ivMedia;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private StreamItemSelectedAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull PorterShapeImageView ivMedia) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemSelectedAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemSelectedAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the view is attached next only on
    // request, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stream_item_selected_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemSelectedAttachmentMediaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_media;
      PorterShapeImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after both lookups pass.
      return new StreamItemSelectedAttachmentMediaBinding((ConstraintLayout) rootView, btnClose,
          ivMedia);
    }
    // With btn_close found but iv_media absent, id still holds R.id.iv_media, so the message ends
    // with id/iv_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
