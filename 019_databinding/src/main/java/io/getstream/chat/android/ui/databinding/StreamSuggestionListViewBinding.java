/*
 * Binds the suggestion list layout to typed fields for a title text, a card and a list. inflate
 * puts the layout's views directly under the given parent and binds against that parent. The
 * parent therefore serves as the root and must already be a live container. bind looks the three
 * IDs up in a fixed order and throws on the first one it cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class StreamSuggestionListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commandsTitleTextView;

  @NonNull
  public final MaterialCardView suggestionsCardView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private StreamSuggestionListViewBinding(@NonNull View rootView,
      @NonNull TextView commandsTitleTextView, @NonNull MaterialCardView suggestionsCardView,
      @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.commandsTitleTextView = commandsTitleTextView;
    this.suggestionsCardView = suggestionsCardView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamSuggestionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation is not enforced at run time; without this
    // a null parent would have nowhere to receive the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_suggestion_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamSuggestionListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commandsTitleTextView;
      TextView commandsTitleTextView = rootView.findViewById(id);
      if (commandsTitleTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsCardView;
      MaterialCardView suggestionsCardView = rootView.findViewById(id);
      if (suggestionsCardView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = rootView.findViewById(id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      return new StreamSuggestionListViewBinding(rootView, commandsTitleTextView, suggestionsCardView,
          suggestionsRecyclerView);
    }
    // Reached only through a break, with id holding the ID that was not found. For example, when
    // the title exists but the card does not, id is R.id.suggestionsCardView, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
