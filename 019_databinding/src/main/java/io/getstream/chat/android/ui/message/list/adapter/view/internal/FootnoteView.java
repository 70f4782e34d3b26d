/*
 * A LinearLayout subclass with only the three standard view constructors, each handing its
 * arguments to LinearLayout unchanged, so layout and child handling all come from the parent
 * class.
 */
package io.getstream.chat.android.ui.message.list.adapter.view.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The row under a message item that holds its footnote.
 */
public class FootnoteView extends LinearLayout {
  public FootnoteView(@NonNull Context context) {
    super(context);
  }

  public FootnoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FootnoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
