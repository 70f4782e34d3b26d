/*
 * Binds the attachment dialog layout: an attach button, a radio group, camera, file and media
 * toggle buttons, a view pager and a material card, all under a ConstraintLayout root. The two
 * inflate overloads inflate the layout and hand its root to bind, which looks up seven ids in
 * declaration order. The first id not found ends the lookups and is reported through a
 * NullPointerException carrying its resource name. When all seven are found, the private
 * constructor stores the views in final fields.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class StreamDialogAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final RadioGroup attachmentButtonsContainer;

  @NonNull
  public final ViewPager2 attachmentPager;

  @NonNull
  public final ToggleButton cameraAttachmentButton;

  @NonNull
  public final ToggleButton fileAttachmentButton;

  @NonNull
  public final ToggleButton mediaAttachmentButton;

  @NonNull
  public final MaterialCardView pagerContainer;

  private StreamDialogAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton attachButton, @NonNull RadioGroup attachmentButtonsContainer,
      @NonNull ViewPager2 attachmentPager, @NonNull ToggleButton cameraAttachmentButton,
      @NonNull ToggleButton fileAttachmentButton, @NonNull ToggleButton mediaAttachmentButton,
      @NonNull MaterialCardView pagerContainer) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachmentButtonsContainer = attachmentButtonsContainer;
    this.attachmentPager = attachmentPager;
    this.cameraAttachmentButton = cameraAttachmentButton;
    this.fileAttachmentButton = fileAttachmentButton;
    this.mediaAttachmentButton = mediaAttachmentButton;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the inflater returns the layout root.
    // Attaching is done afterward and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_dialog_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamDialogAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.attachButton;
      ImageButton attachButton = rootView.findViewById(id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachmentButtonsContainer;
      // The lookup is typed as RadioGroup, so a view of another type under this id makes the
      // assignment throw ClassCastException rather than the missing-view exception.
      RadioGroup attachmentButtonsContainer = rootView.findViewById(id);
      if (attachmentButtonsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentPager;
      ViewPager2 attachmentPager = rootView.findViewById(id);
      if (attachmentPager == null) {
        break missingId;
      }

      id = R.id.cameraAttachmentButton;
      ToggleButton cameraAttachmentButton = rootView.findViewById(id);
      if (cameraAttachmentButton == null) {
        break missingId;
      }

      id = R.id.fileAttachmentButton;
      ToggleButton fileAttachmentButton = rootView.findViewById(id);
      if (fileAttachmentButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentButton;
      ToggleButton mediaAttachmentButton = rootView.findViewById(id);
      if (mediaAttachmentButton == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      MaterialCardView pagerContainer = rootView.findViewById(id);
      if (pagerContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all seven lookups
      // succeed.
      return new StreamDialogAttachmentBinding((ConstraintLayout) rootView, attachButton,
          attachmentButtonsContainer, attachmentPager, cameraAttachmentButton, fileAttachmentButton,
          mediaAttachmentButton, pagerContainer);
    }
    // Example: if cameraAttachmentButton is absent, the three lookups before it succeed,
    // fileAttachmentButton onward are skipped, and the message names cameraAttachmentButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
