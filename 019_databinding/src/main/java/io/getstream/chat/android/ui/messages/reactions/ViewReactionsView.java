/*
 * Extends LinearLayout with pass-through constructors only; it inflates nothing itself, so any
 * children it holds are added by its XML or by the code that creates it.
 */
package io.getstream.chat.android.ui.messages.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The row of reactions that a user gave.
 */
public class ViewReactionsView extends LinearLayout {
  public ViewReactionsView(@NonNull Context context) {
    super(context);
  }

  public ViewReactionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewReactionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
