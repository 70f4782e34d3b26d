/*
 * Binds the file attachment screen layout and exposes its required child views as final fields,
 * with the included permission view held as a nested binding. Either inflate overload inflates the
 * layout, attaches it to a parent only on request and passes the root to bind. bind looks up each
 * child in a fixed order and stops at the first one it cannot find. dialogContainer is not looked
 * up: it is the root itself, so the field and getRoot return the same object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamFragmentAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView emptyPlaceholderTextView;

  @NonNull
  public final ImageView fileManagerImageView;

  @NonNull
  public final StreamAttachmentPermissionViewBinding grantPermissionsInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentFilesRecyclerView;

  @NonNull
  public final TextView recentFilesTextView;

  private StreamFragmentAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView emptyPlaceholderTextView,
      @NonNull ImageView fileManagerImageView,
      @NonNull StreamAttachmentPermissionViewBinding grantPermissionsInclude,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recentFilesRecyclerView,
      @NonNull TextView recentFilesTextView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.emptyPlaceholderTextView = emptyPlaceholderTextView;
    this.fileManagerImageView = fileManagerImageView;
    this.grantPermissionsInclude = grantPermissionsInclude;
    this.progressBar = progressBar;
    this.recentFilesRecyclerView = recentFilesRecyclerView;
    this.recentFilesTextView = recentFilesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFragmentAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFragmentAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that its type can supply the root's layout
    // params. The manual addView below decides attachment, and root stays the layout's own root.
    View root = inflater.inflate(R.layout.stream_fragment_attachment_file, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFragmentAttachmentFileBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried. When a break leaves the block, id
    // therefore names the missing view for the error below.
    int id;
    missingId: {
      // The root doubles as dialogContainer. The cast throws ClassCastException before any lookup
      // runs if the layout's root is not a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.emptyPlaceholderTextView;
      TextView emptyPlaceholderTextView = rootView.findViewById(id);
      if (emptyPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.fileManagerImageView;
      ImageView fileManagerImageView = rootView.findViewById(id);
      if (fileManagerImageView == null) {
        break missingId;
      }

      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = rootView.findViewById(id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding and exposed as grantPermissionsInclude.
      StreamAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentFilesRecyclerView;
      RecyclerView recentFilesRecyclerView = rootView.findViewById(id);
      if (recentFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentFilesTextView;
      TextView recentFilesTextView = rootView.findViewById(id);
      if (recentFilesTextView == null) {
        break missingId;
      }

      return new StreamFragmentAttachmentFileBinding((ConstraintLayout) rootView, dialogContainer,
          emptyPlaceholderTextView, fileManagerImageView, binding_grantPermissionsInclude,
          progressBar, recentFilesRecyclerView, recentFilesTextView);
    }
    // Example: if progressBar and recentFilesTextView are both absent, the checks stop at
    // progressBar. Only its name, in package:id/progressBar form from getResourceName, follows the
    // fixed prefix in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
