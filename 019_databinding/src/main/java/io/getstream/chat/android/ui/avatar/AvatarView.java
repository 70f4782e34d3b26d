/*
 * Subclasses ImageView without adding behavior: each constructor forwards its arguments unchanged
 * to ImageView, which lets a layout inflate it through the two-argument form and a style-aware
 * caller use the three-argument one.
 */
package io.getstream.chat.android.ui.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the avatar image of a user or a channel.
 */
public class AvatarView extends ImageView {
  public AvatarView(@NonNull Context context) {
    super(context);
  }

  public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
