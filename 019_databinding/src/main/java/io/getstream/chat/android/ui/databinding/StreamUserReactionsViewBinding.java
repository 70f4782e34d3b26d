/*
 * Binds the user reactions layout, a FrameLayout with a text view and a list, to typed fields. The
 * inflate overloads create a detached tree and attach it to a parent only when attachToParent is
 * true. They then hand the root to bind, which finds both child views by ID and wraps them with
 * the root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUserReactionsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageMembersTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private StreamUserReactionsViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageMembersTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.messageMembersTextView = messageMembersTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and its root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_user_reactions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUserReactionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, when messageMembersTextView is missing, the break
    // leaves id at its ID, recyclerView is skipped, and the exception names
    // messageMembersTextView.
    missingId: {
      id = R.id.messageMembersTextView;
      TextView messageMembersTextView = rootView.findViewById(id);
      if (messageMembersTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // bind casts its argument, so it expects the FrameLayout root of this layout and throws
      // ClassCastException for any other root type.
      return new StreamUserReactionsViewBinding((FrameLayout) rootView, messageMembersTextView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
