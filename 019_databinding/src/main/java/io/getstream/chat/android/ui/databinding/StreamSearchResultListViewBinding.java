/*
 * Binds the search result list layout to typed fields for its info bar text and its list. inflate
 * adds the layout's views directly under a caller-supplied parent and then hands that parent to
 * bind, which finds both views by ID. The parent itself becomes the root, so getRoot returns the
 * container passed in rather than a new view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamSearchResultListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView searchInfoBar;

  @NonNull
  public final RecyclerView searchListView;

  private StreamSearchResultListViewBinding(@NonNull View rootView,
      @NonNull TextView searchInfoBar, @NonNull RecyclerView searchListView) {
    this.rootView = rootView;
    this.searchInfoBar = searchInfoBar;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamSearchResultListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so a null parent fails here with a
    // message naming it, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_search_result_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamSearchResultListViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break the error names the first view that
    // was not found; if both are absent it names searchInfoBar.
    missingId: {
      id = R.id.searchInfoBar;
      TextView searchInfoBar = rootView.findViewById(id);
      if (searchInfoBar == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = rootView.findViewById(id);
      if (searchListView == null) {
        break missingId;
      }

      return new StreamSearchResultListViewBinding(rootView, searchInfoBar, searchListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
