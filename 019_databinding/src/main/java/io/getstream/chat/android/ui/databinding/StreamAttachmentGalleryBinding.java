/*
 * Binds the stream_attachment_gallery layout to typed fields: a ViewPager2, a photo count label
 * and two image views, all under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each required id under the root in turn, and either builds the binding or throws
 * NullPointerException naming the first id it did not find. The constructor is private and the
 * fields are final, so an instance comes only from these factories and keeps the views found at
 * bind time.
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
import androidx.viewpager2.widget.ViewPager2;

import io.getstream.chat.android.ui.R;

public final class StreamAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 attachmentGallery;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final ImageView shareButton;

  private StreamAttachmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 attachmentGallery, @NonNull ImageView menuButton,
      @NonNull TextView photoCount, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.attachmentGallery = attachmentGallery;
    this.menuButton = menuButton;
    this.photoCount = photoCount;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs. With attach true the inflater
    // would return the parent instead. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_attachment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAttachmentGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.attachmentGallery;
      ViewPager2 attachmentGallery = rootView.findViewById(id);
      if (attachmentGallery == null) {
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

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new StreamAttachmentGalleryBinding((ConstraintLayout) rootView, attachmentGallery,
          menuButton, photoCount, shareButton);
    }
    // Example: if menuButton is absent, id still holds R.id.menuButton at the break, so the
    // message ends with that id's resource name and shareButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
