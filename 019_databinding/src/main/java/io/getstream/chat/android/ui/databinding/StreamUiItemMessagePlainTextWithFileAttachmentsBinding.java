/*
 * Binds the children of the stream_ui_item_message_plain_text_with_file_attachments layout to
 * final, typed fields. These include a messageText view, and attachmentsContainer is a
 * LinearLayout rather than a FrameLayout. The inflate overloads build the root view and pass it to
 * bind. bind checks fourteen required ids in a fixed order and builds an instance through the
 * private constructor only when all are present. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name, so any binding that is returned has every
 * field non-null.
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

public final class StreamUiItemMessagePlainTextWithFileAttachmentsBinding implements ViewBinding {
  /**
   * Reached through getRoot only; its ConstraintLayout type holds because bind casts the root
   * before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout here, so the layout file must declare this id on a LinearLayout or a subclass
   * of it, or the lookup in bind fails with a ClassCastException.
   */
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
  public final TextView sentFiles;

  @NonNull
  public final Space threadGuideline;

  /**
   * Private so instances come only from bind, which guarantees each argument was found; the body
   * only stores the references.
   */
  private StreamUiItemMessagePlainTextWithFileAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull AvatarView avatarView,
      @NonNull View backgroundView, @NonNull ImageView deliveryFailedIcon,
      @NonNull FootnoteView footnote, @NonNull GapView gapView, @NonNull Guideline marginEnd,
      @NonNull Guideline marginStart, @NonNull TextView messageText, @NonNull Space reactionsSpace,
      @NonNull ViewReactionsView reactionsView, @NonNull MessageReplyView replyView,
      @NonNull TextView sentFiles, @NonNull Space threadGuideline) {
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
    this.sentFiles = sentFiles;
    this.threadGuideline = threadGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithFileAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller owns placing the root and supplying its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithFileAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the single place where the root joins the
    // parent. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.stream_ui_item_message_plain_text_with_file_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws here, which can happen after the root was already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessagePlainTextWithFileAttachmentsBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById also considers rootView itself. A match whose class differs from the local's
    // declared type fails with a ClassCastException at the assignment rather than at the null
    // check.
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

      // messageText is checked after the two guidelines and before reactionsSpace, so when several
      // views are absent this order decides which id the error names.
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

      id = R.id.sentFiles;
      TextView sentFiles = rootView.findViewById(id);
      if (sentFiles == null) {
        break missingId;
      }

      id = R.id.threadGuideline;
      Space threadGuideline = rootView.findViewById(id);
      if (threadGuideline == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws a ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new StreamUiItemMessagePlainTextWithFileAttachmentsBinding((ConstraintLayout) rootView,
          attachmentsContainer, avatarView, backgroundView, deliveryFailedIcon, footnote, gapView,
          marginEnd, marginStart, messageText, reactionsSpace, reactionsView, replyView, sentFiles,
          threadGuideline);
    }
    // Example: if messageText and sentFiles are both absent, the block exits at messageText, so id
    // holds R.id.messageText, and only that name, ending in "id/messageText", appears after
    // "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
