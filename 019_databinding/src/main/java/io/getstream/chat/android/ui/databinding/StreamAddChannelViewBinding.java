/*
 * Binds the stream_add_channel_view layout, with a LinearLayout root, to typed fields for the
 * create-group button, its container and title, an AddChannelHeaderView and the users
 * RecyclerView. inflate loads the layout and passes its root to bind. bind looks up the five
 * children in order and builds the binding, or throws a NullPointerException naming the first ID
 * not found.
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

import com.google.android.material.button.MaterialButton;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.channel.add.AddChannelHeaderView;

public final class StreamAddChannelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createGroupButton;

  @NonNull
  public final LinearLayout createGroupContainer;

  @NonNull
  public final TextView createGroupTitleTextView;

  @NonNull
  public final AddChannelHeaderView headerView;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private StreamAddChannelViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createGroupButton, @NonNull LinearLayout createGroupContainer,
      @NonNull TextView createGroupTitleTextView, @NonNull AddChannelHeaderView headerView,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.createGroupButton = createGroupButton;
    this.createGroupContainer = createGroupContainer;
    this.createGroupTitleTextView = createGroupTitleTextView;
    this.headerView = headerView;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAddChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAddChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root rather than the parent; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_add_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAddChannelViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.createGroupButton;
      MaterialButton createGroupButton = rootView.findViewById(id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.createGroupContainer;
      LinearLayout createGroupContainer = rootView.findViewById(id);
      if (createGroupContainer == null) {
        break missingId;
      }

      id = R.id.createGroupTitleTextView;
      TextView createGroupTitleTextView = rootView.findViewById(id);
      if (createGroupTitleTextView == null) {
        break missingId;
      }

      // The view found under this ID must be an AddChannelHeaderView: findViewById's generic
      // return is cast on assignment, so any other class throws ClassCastException here rather
      // than returning null.
      id = R.id.headerView;
      AddChannelHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = rootView.findViewById(id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StreamAddChannelViewBinding((LinearLayout) rootView, createGroupButton,
          createGroupContainer, createGroupTitleTextView, headerView, usersRecyclerView);
    }
    // Only reached after a break; id still holds the ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
