/*
 * Wraps the stream_item_command layout so callers get its ConstraintLayout root and four child
 * views as typed final fields instead of looking them up by ID. Both inflate overloads create the
 * view tree and hand it to bind, which can also be called on a tree inflated elsewhere. bind finds
 * the children in a fixed order and throws rather than return a partial object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamItemCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commandIconImageView;

  @NonNull
  public final TextView commandNameTextView;

  @NonNull
  public final TextView commandQueryTextView;

  @NonNull
  public final ImageView instantCommandImageView;

  private StreamItemCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commandIconImageView, @NonNull TextView commandNameTextView,
      @NonNull TextView commandQueryTextView, @NonNull ImageView instantCommandImageView) {
    this.rootView = rootView;
    this.commandIconImageView = commandIconImageView;
    this.commandNameTextView = commandNameTextView;
    this.commandQueryTextView = commandQueryTextView;
    this.instantCommandImageView = instantCommandImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent without
    // adding the view; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stream_item_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemCommandBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves the failed view's ID; e.g. with no
    // commandNameTextView, the icon is found, id is R.id.commandNameTextView and the later two are
    // never searched.
    missingId: {
      id = R.id.commandIconImageView;
      ImageView commandIconImageView = rootView.findViewById(id);
      if (commandIconImageView == null) {
        break missingId;
      }

      id = R.id.commandNameTextView;
      TextView commandNameTextView = rootView.findViewById(id);
      if (commandNameTextView == null) {
        break missingId;
      }

      id = R.id.commandQueryTextView;
      TextView commandQueryTextView = rootView.findViewById(id);
      if (commandQueryTextView == null) {
        break missingId;
      }

      id = R.id.instantCommandImageView;
      ImageView instantCommandImageView = rootView.findViewById(id);
      if (instantCommandImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StreamItemCommandBinding((ConstraintLayout) rootView, commandIconImageView,
          commandNameTextView, commandQueryTextView, instantCommandImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
