/*
 * Binds the views of the stream_add_channel_header_view layout to typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload loads the layout and hands its root
 * to bind. bind finds the six child views by ID, casts the root to ConstraintLayout and builds the
 * immutable binding. bind can also be called directly on a view inflated elsewhere. If any
 * required view is absent, no binding is created and a NullPointerException naming the first
 * absent ID is thrown.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamAddChannelHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMemberButton;

  @NonNull
  public final TextView addMemberTextView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final View separator;

  private StreamAddChannelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMemberButton, @NonNull TextView addMemberTextView,
      @NonNull Barrier bottomBarrier, @NonNull EditText inputEditText,
      @NonNull RecyclerView membersRecyclerView, @NonNull View separator) {
    this.rootView = rootView;
    this.addMemberButton = addMemberButton;
    this.addMemberTextView = addMemberTextView;
    this.bottomBarrier = bottomBarrier;
    this.inputEditText = inputEditText;
    this.membersRecyclerView = membersRecyclerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAddChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAddChannelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs; parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stream_add_channel_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAddChannelHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the ID that failed; for
      // example, if inputEditText is absent, id is R.id.inputEditText and the checks after it
      // never run.
      id = R.id.addMemberButton;
      ImageButton addMemberButton = rootView.findViewById(id);
      if (addMemberButton == null) {
        break missingId;
      }

      id = R.id.addMemberTextView;
      TextView addMemberTextView = rootView.findViewById(id);
      if (addMemberTextView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = rootView.findViewById(id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new StreamAddChannelHeaderViewBinding((ConstraintLayout) rootView, addMemberButton,
          addMemberTextView, bottomBarrier, inputEditText, membersRecyclerView, separator);
    }
    // Turns the numeric ID into its package:id/name resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
