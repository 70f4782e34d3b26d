/*
 * A View subclass with only pass-through constructors, so it draws nothing but its background and
 * takes its size from the layout params it is given.
 */
package io.getstream.chat.android.ui.messages.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The empty gap above a message item.
 */
public class GapView extends View {
  public GapView(@NonNull Context context) {
    super(context);
  }

  public GapView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public GapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
