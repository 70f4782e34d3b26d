/*
 * Binds the typing indicator layout, a LinearLayout holding a Lottie animation of dots and a text
 * view, to typed fields. inflate builds the layout detached, optionally adds it to a parent, and
 * passes the new root to bind. bind can also be called directly on an inflated tree. It resolves
 * the animation before the text and throws on the first missing ID.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.getstream.chat.android.ui.R;

public final class StreamTypingIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lvAnimatingDots;

  @NonNull
  public final TextView tvUserTyping;

  private StreamTypingIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lvAnimatingDots, @NonNull TextView tvUserTyping) {
    this.rootView = rootView;
    this.lvAnimatingDots = lvAnimatingDots;
    this.tvUserTyping = tvUserTyping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTypingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTypingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the parent's layout parameters without attaching; the
    // explicit addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_typing_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTypingIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_animating_dots;
      LottieAnimationView lvAnimatingDots = rootView.findViewById(id);
      if (lvAnimatingDots == null) {
        break missingId;
      }

      id = R.id.tv_user_typing;
      TextView tvUserTyping = rootView.findViewById(id);
      if (tvUserTyping == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root; a root of another type throws
      // ClassCastException.
      return new StreamTypingIndicatorViewBinding((LinearLayout) rootView, lvAnimatingDots,
          tvUserTyping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
