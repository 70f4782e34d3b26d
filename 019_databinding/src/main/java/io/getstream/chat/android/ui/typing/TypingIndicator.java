/*
 * Subclasses LinearLayout and adds only the three standard constructors, each forwarding to the
 * matching LinearLayout one, so orientation, children and styling all come from where it is
 * inflated.
 */
package io.getstream.chat.android.ui.typing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows who is typing.
 */
public class TypingIndicator extends LinearLayout {
  public TypingIndicator(@NonNull Context context) {
    super(context);
  }

  public TypingIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TypingIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
