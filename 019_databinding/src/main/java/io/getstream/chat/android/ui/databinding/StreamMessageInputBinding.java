/*
 * Holds typed references to the named child views of the message input layout: the text field, the
 * clear, attachment and emoji buttons, the enabled and disabled send icons with their container,
 * the file and media composer lists, the also-send-to-channel checkbox and the suggestion list.
 * The inflate overloads build the layout and pass its root to bind, which looks up twelve ids one
 * after another and calls the private constructor only when all are found. A missing id stops the
 * lookups at once and throws a NullPointerException naming it, so a constructed binding never
 * holds a null view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.suggestions.SuggestionListView;

public final class StreamMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearMessageInputButton;

  @NonNull
  public final AppCompatEditText etMessageTextInput;

  @NonNull
  public final RecyclerView fileComposer;

  @NonNull
  public final FrameLayout flSendButtonContainer;

  @NonNull
  public final AppCompatImageView ivOpenAttachment;

  @NonNull
  public final AppCompatImageView ivOpenEmojis;

  /**
   * Both send icons are required by bind, so a layout without either one fails to bind.
   */
  @NonNull
  public final AppCompatImageView ivSendMessageDisabled;

  @NonNull
  public final AppCompatImageView ivSendMessageEnabled;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final RecyclerView mediaComposer;

  @NonNull
  public final AppCompatCheckBox sendAlsoToChannel;

  @NonNull
  public final SuggestionListView suggestionListView;

  /**
   * Only bind calls this, after every lookup has passed; it does no checks of its own.
   */
  private StreamMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearMessageInputButton,
      @NonNull AppCompatEditText etMessageTextInput, @NonNull RecyclerView fileComposer,
      @NonNull FrameLayout flSendButtonContainer, @NonNull AppCompatImageView ivOpenAttachment,
      @NonNull AppCompatImageView ivOpenEmojis, @NonNull AppCompatImageView ivSendMessageDisabled,
      @NonNull AppCompatImageView ivSendMessageEnabled, @NonNull LinearLayout llInputContainer,
      @NonNull RecyclerView mediaComposer, @NonNull AppCompatCheckBox sendAlsoToChannel,
      @NonNull SuggestionListView suggestionListView) {
    this.rootView = rootView;
    this.clearMessageInputButton = clearMessageInputButton;
    this.etMessageTextInput = etMessageTextInput;
    this.fileComposer = fileComposer;
    this.flSendButtonContainer = flSendButtonContainer;
    this.ivOpenAttachment = ivOpenAttachment;
    this.ivOpenEmojis = ivOpenEmojis;
    this.ivSendMessageDisabled = ivSendMessageDisabled;
    this.ivSendMessageEnabled = ivSendMessageEnabled;
    this.llInputContainer = llInputContainer;
    this.mediaComposer = mediaComposer;
    this.sendAlsoToChannel = sendAlsoToChannel;
    this.suggestionListView = suggestionListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the view is attached next only on
    // request, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stream_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMessageInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.clearMessageInputButton;
      // findViewById searches the root and its descendants; its generic result is cast on
      // assignment, so a view with this id but another type throws ClassCastException rather than
      // reaching the null check.
      AppCompatImageView clearMessageInputButton = rootView.findViewById(id);
      if (clearMessageInputButton == null) {
        break missingId;
      }

      id = R.id.et_message_text_input;
      AppCompatEditText etMessageTextInput = rootView.findViewById(id);
      if (etMessageTextInput == null) {
        break missingId;
      }

      id = R.id.file_composer;
      RecyclerView fileComposer = rootView.findViewById(id);
      if (fileComposer == null) {
        break missingId;
      }

      id = R.id.fl_send_button_container;
      FrameLayout flSendButtonContainer = rootView.findViewById(id);
      if (flSendButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_open_attachment;
      AppCompatImageView ivOpenAttachment = rootView.findViewById(id);
      if (ivOpenAttachment == null) {
        break missingId;
      }

      id = R.id.iv_open_emojis;
      AppCompatImageView ivOpenEmojis = rootView.findViewById(id);
      if (ivOpenEmojis == null) {
        break missingId;
      }

      id = R.id.iv_send_message_disabled;
      AppCompatImageView ivSendMessageDisabled = rootView.findViewById(id);
      if (ivSendMessageDisabled == null) {
        break missingId;
      }

      id = R.id.iv_send_message_enabled;
      AppCompatImageView ivSendMessageEnabled = rootView.findViewById(id);
      if (ivSendMessageEnabled == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout llInputContainer = rootView.findViewById(id);
      if (llInputContainer == null) {
        break missingId;
      }

      // The order of these checks only decides which id the exception names when several are
      // missing: with both media_composer and sendAlsoToChannel absent, the earlier media_composer
      // is reported.
      id = R.id.media_composer;
      RecyclerView mediaComposer = rootView.findViewById(id);
      if (mediaComposer == null) {
        break missingId;
      }

      id = R.id.sendAlsoToChannel;
      AppCompatCheckBox sendAlsoToChannel = rootView.findViewById(id);
      if (sendAlsoToChannel == null) {
        break missingId;
      }

      id = R.id.suggestionListView;
      SuggestionListView suggestionListView = rootView.findViewById(id);
      if (suggestionListView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout whose root has another type
      // fails with ClassCastException after all twelve lookups pass.
      return new StreamMessageInputBinding((ConstraintLayout) rootView, clearMessageInputButton,
          etMessageTextInput, fileComposer, flSendButtonContainer, ivOpenAttachment, ivOpenEmojis,
          ivSendMessageDisabled, ivSendMessageEnabled, llInputContainer, mediaComposer,
          sendAlsoToChannel, suggestionListView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // such as one ending in id/suggestionListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
