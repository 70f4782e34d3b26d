/*
 * A FrameLayout subclass whose constructors forward context, attributes and default style
 * attribute to FrameLayout unchanged; it creates no children of its own, so its content is added
 * by its XML or its owner.
 */
package io.getstream.chat.android.ui.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the list of mention and command suggestions above the message input.
 */
public class SuggestionListView extends FrameLayout {
  public SuggestionListView(@NonNull Context context) {
    super(context);
  }

  public SuggestionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SuggestionListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
