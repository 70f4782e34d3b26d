/*
 * Binds the search input layout, whose root is a ConstraintLayout, to typed fields for the clear
 * button, the text field and the search icon. Callers can inflate, which builds the layout,
 * optionally adds it to a parent and then binds it. They can also call bind on an existing view
 * tree. bind checks each required ID in turn and fails on the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearInputButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView searchIcon;

  private StreamSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearInputButton, @NonNull EditText inputField,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.inputField = inputField;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it stays detached until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; adding happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.stream_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearInputButton;
      ImageView clearInputButton = rootView.findViewById(id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast means bind must receive the root of this layout; any view that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StreamSearchViewBinding((ConstraintLayout) rootView, clearInputButton, inputField,
          searchIcon);
    }
    // For example, if inputField is absent, id still holds R.id.inputField, searchIcon is never
    // looked up, and the message names inputField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
