/*
 * Holds typed references to the views of the attachment gallery layout, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind,
 * which finds each required child by id and builds the binding, or throws naming the first id it
 * could not find. The root field and getRoot return the same view, because bind casts the passed
 * view for both.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.getstream.chat.android.ui.R;

public final class StreamUiAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 attachmentGallery;

  @NonNull
  public final Group bottomBarGroup;

  @NonNull
  public final Guideline bottomBarGuideline;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView shareButton;

  private StreamUiAttachmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 attachmentGallery, @NonNull Group bottomBarGroup,
      @NonNull Guideline bottomBarGuideline, @NonNull ImageView menuButton,
      @NonNull TextView photoCount, @NonNull ConstraintLayout root, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.attachmentGallery = attachmentGallery;
    this.bottomBarGroup = bottomBarGroup;
    this.bottomBarGuideline = bottomBarGuideline;
    this.menuButton = menuButton;
    this.photoCount = photoCount;
    this.root = root;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the return value stays the layout
    // root rather than the parent; the view is added explicitly below.
    View root = inflater.inflate(R.layout.stream_ui_attachment_gallery, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiAttachmentGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the first
      // one, for example attachmentGallery before bottomBarGroup.
      id = R.id.attachmentGallery;
      ViewPager2 attachmentGallery = rootView.findViewById(id);
      if (attachmentGallery == null) {
        break missingId;
      }

      id = R.id.bottomBarGroup;
      Group bottomBarGroup = rootView.findViewById(id);
      if (bottomBarGroup == null) {
        break missingId;
      }

      id = R.id.bottomBarGuideline;
      Guideline bottomBarGuideline = rootView.findViewById(id);
      if (bottomBarGuideline == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.photoCount;
      TextView photoCount = rootView.findViewById(id);
      if (photoCount == null) {
        break missingId;
      }

      // The root is not looked up by id: the passed view itself is cast, so a view that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      return new StreamUiAttachmentGalleryBinding((ConstraintLayout) rootView, attachmentGallery,
          bottomBarGroup, bottomBarGuideline, menuButton, photoCount, root, shareButton);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
