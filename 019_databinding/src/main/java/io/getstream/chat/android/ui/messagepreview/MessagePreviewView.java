/*
 * A FrameLayout that adds nothing beyond forwarding constructors; code creating it uses the
 * one-argument form, while inflation from XML uses the two-argument form with the parsed
 * attributes.
 */
package io.getstream.chat.android.ui.messagepreview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the preview of one message.
 */
public class MessagePreviewView extends FrameLayout {
  public MessagePreviewView(@NonNull Context context) {
    super(context);
  }

  public MessagePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MessagePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
