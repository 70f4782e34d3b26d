/*
 * Binds the channel actions layout, a LinearLayout root with six required children: five TextViews
 * and a RecyclerView. Inflate it either detached or into a parent; both paths end in bind. bind
 * resolves each child in declaration order and builds the binding only once all six are found.
 * Otherwise it throws, naming the first missing ID.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamFragmentChannelActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelMembersTextView;

  @NonNull
  public final TextView deleteChannelButton;

  @NonNull
  public final TextView deleteContactButton;

  @NonNull
  public final TextView leaveGroupButton;

  @NonNull
  public final TextView membersInfoTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private StreamFragmentChannelActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelMembersTextView, @NonNull TextView deleteChannelButton,
      @NonNull TextView deleteContactButton, @NonNull TextView leaveGroupButton,
      @NonNull TextView membersInfoTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channelMembersTextView = channelMembersTextView;
    this.deleteChannelButton = deleteChannelButton;
    this.deleteContactButton = deleteContactButton;
    this.leaveGroupButton = leaveGroupButton;
    this.membersInfoTextView = membersInfoTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFragmentChannelActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFragmentChannelActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied with attachToRoot false so its layout params apply while attachment
    // stays with the addView below.
    View root = inflater.inflate(R.layout.stream_fragment_channel_actions, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFragmentChannelActionsBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so the exception after the block can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.channelMembersTextView;
      // findViewById searches the root and all its descendants, so a matching ID at any depth
      // satisfies the check.
      TextView channelMembersTextView = rootView.findViewById(id);
      if (channelMembersTextView == null) {
        break missingId;
      }

      id = R.id.deleteChannelButton;
      TextView deleteChannelButton = rootView.findViewById(id);
      if (deleteChannelButton == null) {
        break missingId;
      }

      id = R.id.deleteContactButton;
      TextView deleteContactButton = rootView.findViewById(id);
      if (deleteContactButton == null) {
        break missingId;
      }

      id = R.id.leaveGroupButton;
      TextView leaveGroupButton = rootView.findViewById(id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      id = R.id.membersInfoTextView;
      TextView membersInfoTextView = rootView.findViewById(id);
      if (membersInfoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new StreamFragmentChannelActionsBinding((LinearLayout) rootView, channelMembersTextView,
          deleteChannelButton, deleteContactButton, leaveGroupButton, membersInfoTextView,
          recyclerView);
    }
    // Example: if only deleteContactButton is missing, the first two lookups pass and id is
    // R.id.deleteContactButton, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
