/*
 * A plain ImageView subclass whose constructors pass their arguments straight to ImageView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for PhotoView of the PhotoView library (com.github.chrisbanes.photoview), which Maven Central does not
 * serve: a plain ImageView under that name, with the inflation constructors and without zoom or pan, so that the
 * gallery item layout inflates and binds.
 */
public class PhotoView extends ImageView {
  public PhotoView(@NonNull Context context) {
    super(context);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
