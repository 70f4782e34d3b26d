/*
 * An ImageView whose three constructors pass the context, XML attributes and default style
 * attribute straight to the matching ImageView constructor, so it can be built in code or inflated
 * from a layout.
 */
package com.getstream.sdk.chat.utils.roundedImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An image view for a selected media attachment.
 */
public class PorterShapeImageView extends ImageView {
  public PorterShapeImageView(@NonNull Context context) {
    super(context);
  }

  public PorterShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PorterShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
