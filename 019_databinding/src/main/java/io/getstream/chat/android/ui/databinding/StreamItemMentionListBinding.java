/*
 * Binds the stream_item_mention_list layout, whose root is a MessagePreviewView with no child
 * views exposed. The binding holds only that root, so bind skips ID lookups and just checks and
 * casts the view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.messagepreview.MessagePreviewView;

public final class StreamItemMentionListBinding implements ViewBinding {
  @NonNull
  private final MessagePreviewView rootView;

  private StreamItemMentionListBinding(@NonNull MessagePreviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MessagePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemMentionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemMentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the view is attached below when asked, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stream_item_mention_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemMentionListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MessagePreviewView.
    return new StreamItemMentionListBinding((MessagePreviewView) rootView);
  }
}
