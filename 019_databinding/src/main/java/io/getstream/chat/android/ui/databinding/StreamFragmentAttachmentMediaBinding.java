/*
 * Binds the media attachment layout and exposes its required child views, with the included
 * permission view held as a nested binding. The inflate overloads inflate the layout, attach it to
 * a parent only on request and hand the root to bind. bind checks the children in a fixed order
 * and throws at the first one it cannot find. galleryContainer is not looked up but is the root
 * itself, the same object getRoot returns.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamFragmentAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPlaceholderTextView;

  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final StreamAttachmentPermissionViewBinding grantPermissionsInclude;

  @NonNull
  public final RecyclerView mediaFileRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private StreamFragmentAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPlaceholderTextView, @NonNull ConstraintLayout galleryContainer,
      @NonNull StreamAttachmentPermissionViewBinding grantPermissionsInclude,
      @NonNull RecyclerView mediaFileRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyPlaceholderTextView = emptyPlaceholderTextView;
    this.galleryContainer = galleryContainer;
    this.grantPermissionsInclude = grantPermissionsInclude;
    this.mediaFileRecyclerView = mediaFileRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFragmentAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFragmentAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so it can shape the root's layout params, while
    // the addView below alone decides attachment. The returned view is the layout's root.
    View root = inflater.inflate(R.layout.stream_fragment_attachment_media, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFragmentAttachmentMediaBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup, so the error after the block names whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.emptyPlaceholderTextView;
      TextView emptyPlaceholderTextView = rootView.findViewById(id);
      if (emptyPlaceholderTextView == null) {
        break missingId;
      }

      // This line is reached only after the placeholder lookup succeeds. A missing placeholder is
      // therefore reported before a wrong root type, which throws ClassCastException here.
      ConstraintLayout galleryContainer = (ConstraintLayout) rootView;

      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = rootView.findViewById(id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      StreamAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      id = R.id.mediaFileRecyclerView;
      RecyclerView mediaFileRecyclerView = rootView.findViewById(id);
      if (mediaFileRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new StreamFragmentAttachmentMediaBinding((ConstraintLayout) rootView,
          emptyPlaceholderTextView, galleryContainer, binding_grantPermissionsInclude,
          mediaFileRecyclerView, progressBar);
    }
    // Example: with mediaFileRecyclerView absent, id still equals R.id.mediaFileRecyclerView, so
    // that resource's name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
