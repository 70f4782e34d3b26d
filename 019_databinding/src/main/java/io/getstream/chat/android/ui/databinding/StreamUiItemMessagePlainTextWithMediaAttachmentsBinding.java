/*
 * Turns the message item layout that holds text, media attachments, avatar, reactions and reply
 * views into an object with one typed field per child view. The two inflate methods build the view
 * tree from the layout resource and hand it to bind. bind looks up thirteen child views by ID and
 * passes them, with the root, to the private constructor. If any view is missing, bind throws
 * instead of returning a partly filled binding. All fields are final and set once, so a binding
 * stays tied to the single view tree it was built from.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;
import io.getstream.chat.android.ui.message.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.message.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.message.list.adapter.view.internal.MessageReplyView;
import io.getstream.chat.android.ui.message.list.reactions.view.internal.ViewReactionsView;

public final class StreamUiItemMessagePlainTextWithMediaAttachmentsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return the layout's top view to
   * callers without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView deliveryFailedIcon;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Space reactionsSpace;

  @NonNull
  public final ViewReactionsView reactionsView;

  @NonNull
  public final MessageReplyView replyView;

  @NonNull
  public final Space threadGuideline;

  private StreamUiItemMessagePlainTextWithMediaAttachmentsBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout attachmentsContainer,
      @NonNull AvatarView avatarView, @NonNull View backgroundView,
      @NonNull ImageView deliveryFailedIcon, @NonNull FootnoteView footnote,
      @NonNull GapView gapView, @NonNull Guideline marginEnd, @NonNull Guideline marginStart,
      @NonNull TextView messageText, @NonNull Space reactionsSpace,
      @NonNull ViewReactionsView reactionsView, @NonNull MessageReplyView replyView,
      @NonNull Space threadGuideline) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.avatarView = avatarView;
    this.backgroundView = backgroundView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageText = messageText;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.replyView = replyView;
    this.threadGuideline = threadGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithMediaAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent type to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithMediaAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for that parent's type, but
    // attaching is false so that inflate returns the inflated root itself and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.stream_ui_item_message_plain_text_with_media_attachments, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithMediaAttachmentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the code after the block runs only on failure, while success returns from inside
    // the block.
    missingId: {
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = rootView.findViewById(id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.deliveryFailedIcon;
      ImageView deliveryFailedIcon = rootView.findViewById(id);
      if (deliveryFailedIcon == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = rootView.findViewById(id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      Guideline marginEnd = rootView.findViewById(id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = rootView.findViewById(id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.reactionsSpace;
      Space reactionsSpace = rootView.findViewById(id);
      if (reactionsSpace == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ViewReactionsView reactionsView = rootView.findViewById(id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.replyView;
      MessageReplyView replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.threadGuideline;
      Space threadGuideline = rootView.findViewById(id);
      if (threadGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // throws ClassCastException here, after all thirteen lookups have succeeded.
      return new StreamUiItemMessagePlainTextWithMediaAttachmentsBinding((ConstraintLayout) rootView,
          attachmentsContainer, avatarView, backgroundView, deliveryFailedIcon, footnote, gapView,
          marginEnd, marginStart, messageText, reactionsSpace, reactionsView, replyView,
          threadGuideline);
    }
    // getResourceName turns the numeric ID into its full resource name, so a layout without the
    // reply view produces a message that ends in ":id/replyView" and names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
