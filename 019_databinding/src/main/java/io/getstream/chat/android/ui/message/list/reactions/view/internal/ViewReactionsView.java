/*
 * Extends LinearLayout with the three standard constructors and nothing more, each passing
 * context, attributes and default style attribute through, so orientation and children come from
 * its XML or its caller.
 */
package io.getstream.chat.android.ui.message.list.reactions.view.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The row of reactions shown on a message item.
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
