/*
 * A FrameLayout whose one- and two-argument constructors chain into the three-argument one,
 * filling in a null attribute set and a zero default style, so every way of creating it reaches
 * the single inflation step exactly once.
 */
package io.getstream.chat.android.ui.channel.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.getstream.chat.android.ui.databinding.StreamAddChannelHeaderViewBinding;

/**
 * The header of the add-channel screen, where members are picked. It inflates its own header
 * layout into itself when created.
 */
public class AddChannelHeaderView extends FrameLayout {
  public AddChannelHeaderView(@NonNull Context context) {
    this(context, null);
  }

  public AddChannelHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AddChannelHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Passing this with attachToParent true adds the inflated layout as this view's child; the
    // returned binding is not kept.
    StreamAddChannelHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);
  }
}
