/*
 * Wraps the camera attachment layout in a ViewBinding whose one required child is the included
 * permission view. Both inflate overloads end in bind. bind finds the include, binds it through
 * StreamAttachmentPermissionViewBinding.bind and keeps the root for getRoot. If the include is
 * absent, bind throws instead of returning a partial binding.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamFragmentAttachmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StreamAttachmentPermissionViewBinding grantPermissionsInclude;

  private StreamFragmentAttachmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull StreamAttachmentPermissionViewBinding grantPermissionsInclude) {
    this.rootView = rootView;
    this.grantPermissionsInclude = grantPermissionsInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFragmentAttachmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFragmentAttachmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the parent can shape the root's layout
    // params without the root being added to it. The returned view is therefore the layout's own
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.stream_fragment_attachment_camera, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFragmentAttachmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View grantPermissionsInclude = rootView.findViewById(id = R.id.grantPermissionsInclude);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      StreamAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StreamFragmentAttachmentCameraBinding((ConstraintLayout) rootView, binding_grantPermissionsInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
