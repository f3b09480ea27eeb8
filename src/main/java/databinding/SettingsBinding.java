/*
 * Builds typed references to the views of the fragment_settings layout: three switches, five
 * SaadTextView texts, three ConstraintLayouts and a back image. inflate inflates without
 * attaching, adds the view to the parent if asked, and calls bind. bind finds each child by id and
 * throws, naming the first one missing. The constructor stores each view and repeats every text
 * and switch reference under a second name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * View binding of layout fragment_settings. SettingsFragment (FragmentSettingsBinding; injected by the Hilt component).
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Backing reference for getRoot; the public root field holds the same object.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  public final SaadTextView addnewitemstatus;
  public final SwitchCompat addnewtobottomswitch;
  public final ConstraintLayout fontlayout;
  public final SaadTextView fontstatus;
  public final SaadTextView movetotrashstatus;
  public final SwitchCompat movetotrashswitch;
  public final ConstraintLayout pinlocklayout;
  public final SaadTextView pinlockstatus;
  public final SwitchCompat pinlockswitch;
  public final ConstraintLayout recoveryemaillayout;
  public final SaadTextView recoveryemailstatus;
  public final ImageView settingsback;

  // The same views under the other names the app reads them by.
  public final SaadTextView addToBottomText;
  public final SwitchCompat addToBottomSwitch;
  public final SaadTextView fontText;
  public final SaadTextView trashText;
  public final SwitchCompat trashSwitch;
  public final SaadTextView pinLockText;
  public final SwitchCompat pinLockSwitch;
  public final SaadTextView recoveryEmailText;

  /**
   * Parameter order must match the call in bind; swapping two arguments of the same type compiles
   * but wires the wrong view, for example the trash switch into pinlockswitch.
   */
  public SettingsBinding(ConstraintLayout rootView, SaadTextView addnewitemstatus, SwitchCompat addnewtobottomswitch, ConstraintLayout fontlayout, SaadTextView fontstatus, SaadTextView movetotrashstatus, SwitchCompat movetotrashswitch, ConstraintLayout pinlocklayout, SaadTextView pinlockstatus, SwitchCompat pinlockswitch, ConstraintLayout recoveryemaillayout, SaadTextView recoveryemailstatus, ImageView settingsback) {
    this.rootView = rootView;
    this.root = rootView;
    this.addnewitemstatus = addnewitemstatus;
    this.addnewtobottomswitch = addnewtobottomswitch;
    this.fontlayout = fontlayout;
    this.fontstatus = fontstatus;
    this.movetotrashstatus = movetotrashstatus;
    this.movetotrashswitch = movetotrashswitch;
    this.pinlocklayout = pinlocklayout;
    this.pinlockstatus = pinlockstatus;
    this.pinlockswitch = pinlockswitch;
    this.recoveryemaillayout = recoveryemaillayout;
    this.recoveryemailstatus = recoveryemailstatus;
    this.settingsback = settingsback;
    // Each alias copies one reference set above, so trashSwitch and movetotrashswitch are one
    // SwitchCompat and a listener set through either name applies to both; the three
    // ConstraintLayouts and settingsback get no alias.
    this.addToBottomText = addnewitemstatus;
    this.addToBottomSwitch = addnewtobottomswitch;
    this.fontText = fontstatus;
    this.trashText = movetotrashstatus;
    this.trashSwitch = movetotrashswitch;
    this.pinLockText = pinlockstatus;
    this.pinLockSwitch = pinlockswitch;
    this.recoveryEmailText = recoveryemailstatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which callers place on screen when inflate did not attach
    // it.
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root itself comes back and the parent only lends
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    // Set before each search so that, after a failed lookup, it still holds the missing id.
    int id;
    // A null lookup breaks out to the throw; the return inside runs only when all twelve views are
    // found.
    missingId: {
      id = R.id.addnewitemstatus;
      // Lookups run in this fixed order, so the first absent id is the one named in the exception.
      SaadTextView addnewitemstatus = ViewBindings.findChildViewById(rootView, id);
      if (addnewitemstatus == null) {
        break missingId;
      }
      id = R.id.addnewtobottomswitch;
      SwitchCompat addnewtobottomswitch = ViewBindings.findChildViewById(rootView, id);
      if (addnewtobottomswitch == null) {
        break missingId;
      }
      id = R.id.fontlayout;
      ConstraintLayout fontlayout = ViewBindings.findChildViewById(rootView, id);
      if (fontlayout == null) {
        break missingId;
      }
      id = R.id.fontstatus;
      SaadTextView fontstatus = ViewBindings.findChildViewById(rootView, id);
      if (fontstatus == null) {
        break missingId;
      }
      id = R.id.movetotrashstatus;
      SaadTextView movetotrashstatus = ViewBindings.findChildViewById(rootView, id);
      if (movetotrashstatus == null) {
        break missingId;
      }
      id = R.id.movetotrashswitch;
      SwitchCompat movetotrashswitch = ViewBindings.findChildViewById(rootView, id);
      if (movetotrashswitch == null) {
        break missingId;
      }
      id = R.id.pinlocklayout;
      ConstraintLayout pinlocklayout = ViewBindings.findChildViewById(rootView, id);
      if (pinlocklayout == null) {
        break missingId;
      }
      id = R.id.pinlockstatus;
      SaadTextView pinlockstatus = ViewBindings.findChildViewById(rootView, id);
      if (pinlockstatus == null) {
        break missingId;
      }
      id = R.id.pinlockswitch;
      SwitchCompat pinlockswitch = ViewBindings.findChildViewById(rootView, id);
      if (pinlockswitch == null) {
        break missingId;
      }
      id = R.id.recoveryemaillayout;
      ConstraintLayout recoveryemaillayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveryemaillayout == null) {
        break missingId;
      }
      id = R.id.recoveryemailstatus;
      SaadTextView recoveryemailstatus = ViewBindings.findChildViewById(rootView, id);
      if (recoveryemailstatus == null) {
        break missingId;
      }
      id = R.id.settingsback;
      ImageView settingsback = ViewBindings.findChildViewById(rootView, id);
      if (settingsback == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // replaces the missing-view message.
      return new SettingsBinding((ConstraintLayout) rootView, addnewitemstatus, addnewtobottomswitch, fontlayout, fontstatus, movetotrashstatus, movetotrashswitch, pinlocklayout, pinlockstatus, pinlockswitch, recoveryemaillayout, recoveryemailstatus, settingsback);
    }
    // The id becomes its resource name for the message, and the NullPointerException below means
    // no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
