/*
 * Binds the stream_item_image_gallery layout, whose whole tree is a single PhotoView with no
 * children to look up. bind does no ID search; it only checks the view and casts it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import io.getstream.chat.android.ui.R;

public final class StreamItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView attachmentImage;

  private StreamItemImageGalleryBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_item_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemImageGalleryBinding bind(@NonNull View rootView) {
    // An explicit check, since with no findViewById call a null root would otherwise pass the cast
    // and be stored by the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // attachmentImage is the root view itself, so getRoot() and attachmentImage return the same
    // object; a root of another type throws ClassCastException here.
    PhotoView attachmentImage = (PhotoView) rootView;

    return new StreamItemImageGalleryBinding((PhotoView) rootView, attachmentImage);
  }
}
