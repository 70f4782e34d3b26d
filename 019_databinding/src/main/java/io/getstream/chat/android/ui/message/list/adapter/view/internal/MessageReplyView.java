/*
 * A FrameLayout subclass that only forwards its three constructors to FrameLayout; it inflates no
 * layout of its own, so any children are added by whoever creates or inflates it.
 */
package io.getstream.chat.android.ui.message.list.adapter.view.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the message that a message item replies to.
 */
public class MessageReplyView extends FrameLayout {
  public MessageReplyView(@NonNull Context context) {
    super(context);
  }

  public MessageReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageReplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
