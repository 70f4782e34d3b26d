/*
 * Binds the stream_attachment_permission_view layout, whose LinearLayout root is itself the
 * grant-permissions container and holds an image view and a text view. The inflate overloads
 * create the layout and delegate to bind. bind checks the two child ids in order and throws
 * NullPointerException naming the first one absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamAttachmentPermissionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout grantPermissionsContainer;

  @NonNull
  public final ImageView grantPermissionsImageView;

  @NonNull
  public final TextView grantPermissionsTextView;

  private StreamAttachmentPermissionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout grantPermissionsContainer, @NonNull ImageView grantPermissionsImageView,
      @NonNull TextView grantPermissionsTextView) {
    this.rootView = rootView;
    this.grantPermissionsContainer = grantPermissionsContainer;
    this.grantPermissionsImageView = grantPermissionsImageView;
    this.grantPermissionsTextView = grantPermissionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAttachmentPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAttachmentPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attaching is done separately so the inflater
    // returns the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_attachment_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAttachmentPermissionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The container is taken from the root itself rather than by id, so it can never be reported
      // missing. The cast needs the root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      LinearLayout grantPermissionsContainer = (LinearLayout) rootView;

      id = R.id.grantPermissionsImageView;
      ImageView grantPermissionsImageView = rootView.findViewById(id);
      if (grantPermissionsImageView == null) {
        break missingId;
      }

      id = R.id.grantPermissionsTextView;
      TextView grantPermissionsTextView = rootView.findViewById(id);
      if (grantPermissionsTextView == null) {
        break missingId;
      }

      return new StreamAttachmentPermissionViewBinding((LinearLayout) rootView,
          grantPermissionsContainer, grantPermissionsImageView, grantPermissionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
