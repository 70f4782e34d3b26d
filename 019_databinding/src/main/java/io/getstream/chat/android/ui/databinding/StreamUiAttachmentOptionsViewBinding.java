/*
 * Gives typed access to the attachment options layout: a card whose children are a list container
 * and four text options (delete, reply, save image, show in chat). Callers either use an inflate
 * method, which always ends in bind, or call bind directly on a root that is already inflated.
 * bind looks up each child by id and throws, naming the first one it cannot find. The root must be
 * a CardView because bind casts it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiAttachmentOptionsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout optionListContainer;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView showInChat;

  private StreamUiAttachmentOptionsViewBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull LinearLayout optionListContainer, @NonNull TextView reply,
      @NonNull TextView saveImage, @NonNull TextView showInChat) {
    this.rootView = rootView;
    this.delete = delete;
    this.optionListContainer = optionListContainer;
    this.reply = reply;
    this.saveImage = saveImage;
    this.showInChat = showInChat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiAttachmentOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiAttachmentOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and not the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stream_ui_attachment_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiAttachmentOptionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the id that failed.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.optionListContainer;
      LinearLayout optionListContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionListContainer == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.saveImage;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.showInChat;
      TextView showInChat = ViewBindings.findChildViewById(rootView, id);
      if (showInChat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView.
      return new StreamUiAttachmentOptionsViewBinding((CardView) rootView, delete,
          optionListContainer, reply, saveImage, showInChat);
    }
    // getResourceName turns the numeric id into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
