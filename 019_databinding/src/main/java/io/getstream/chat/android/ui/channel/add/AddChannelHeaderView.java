package io.getstream.chat.android.ui.channel.add;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The header of the add-channel screen, where members are picked.
 */
public class AddChannelHeaderView extends FrameLayout {
  public AddChannelHeaderView(@NonNull Context context) {
    super(context);
  }

  public AddChannelHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AddChannelHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
