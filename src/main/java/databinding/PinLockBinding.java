/*
 * Builds typed references to the views of the fragment_pin_lock layout: digit keys zero to nine, a
 * remove key, four ImageViews named imageView20 to imageView23, SaadTextView texts, fingerprint
 * views and a toolbar. inflate inflates without attaching, adds the view to the parent if asked,
 * and passes it to bind. bind looks up each required child by id and throws, naming the first
 * missing one. The constructor stores each view, then copies references into ordinal and
 * descriptive aliases, so one view can be reached under up to four names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * View binding of layout fragment_pin_lock. PinLockFragment (FragmentPinLockBinding; injected by the Hilt component).
 */
public final class PinLockBinding implements ViewBinding {
  /**
   * Backing reference for getRoot; every lookup in bind searches beneath this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, public so callers can read it directly.
   */
  public final ConstraintLayout root;
  public final SaadTextView cancel;
  public final SaadTextView confirmpin;
  public final ConstraintLayout eight;
  public final ConstraintLayout fingerprint;
  public final ImageView fingerprintimage;
  public final ConstraintLayout fingerprintlayout;
  public final ConstraintLayout five;
  public final SaadTextView forgotpin;
  public final ConstraintLayout four;
  public final ImageView imageView20;
  public final ImageView imageView21;
  public final ImageView imageView22;
  public final ImageView imageView23;
  public final ConstraintLayout nine;
  public final ConstraintLayout one;
  public final ConstraintLayout pinlayout;
  public final ImageView pinlockback;
  public final ConstraintLayout pinlocktoolbar;
  public final SaadTextView pinsettingtext;
  public final ConstraintLayout remove;
  public final ConstraintLayout seven;
  public final ConstraintLayout six;
  public final ConstraintLayout three;
  public final ConstraintLayout two;
  public final ConstraintLayout zero;

  // The same views under the other names the app reads them by.
  public final SaadTextView firstKey;
  public final ConstraintLayout secondKey;
  public final SaadTextView thirdKey;
  public final ImageView fourthKey;
  public final ConstraintLayout fifthKey;
  public final ConstraintLayout sixthKey;
  public final ConstraintLayout seventhKey;
  public final ConstraintLayout eighthKey;
  public final ConstraintLayout ninthKey;
  public final ConstraintLayout tenthKey;
  public final ConstraintLayout eleventhKey;
  public final ConstraintLayout twelfthKey;
  public final ConstraintLayout thirteenthKey;
  public final ConstraintLayout fourteenthKey;
  public final ConstraintLayout fifteenthKey;
  public final ImageView firstDot;
  public final ImageView secondDot;
  public final ImageView thirdDot;
  public final ImageView fourthDot;
  public final SaadTextView titleText;
  public final SaadTextView messageText;
  public final SaadTextView pinPrompt;
  public final SaadTextView promptText;
  public final ConstraintLayout settingsOnlyView;
  public final ConstraintLayout lockOnlyView;
  public final ConstraintLayout alwaysShownView;
  public final ImageView alwaysHiddenView;

  /**
   * Parameter order must match the call in bind; long runs share the type ConstraintLayout, for
   * example nine, one, pinlayout, so swapping two still compiles but binds a field to another key.
   */
  public PinLockBinding(ConstraintLayout rootView, SaadTextView cancel, SaadTextView confirmpin, ConstraintLayout eight, ConstraintLayout fingerprint, ImageView fingerprintimage, ConstraintLayout fingerprintlayout, ConstraintLayout five, SaadTextView forgotpin, ConstraintLayout four, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ConstraintLayout nine, ConstraintLayout one, ConstraintLayout pinlayout, ImageView pinlockback, ConstraintLayout pinlocktoolbar, SaadTextView pinsettingtext, ConstraintLayout remove, ConstraintLayout seven, ConstraintLayout six, ConstraintLayout three, ConstraintLayout two, ConstraintLayout zero) {
    this.rootView = rootView;
    this.root = rootView;
    this.cancel = cancel;
    this.confirmpin = confirmpin;
    this.eight = eight;
    this.fingerprint = fingerprint;
    this.fingerprintimage = fingerprintimage;
    this.fingerprintlayout = fingerprintlayout;
    this.five = five;
    this.forgotpin = forgotpin;
    this.four = four;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.nine = nine;
    this.one = one;
    this.pinlayout = pinlayout;
    this.pinlockback = pinlockback;
    this.pinlocktoolbar = pinlocktoolbar;
    this.pinsettingtext = pinsettingtext;
    this.remove = remove;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
    // Ordinal aliases do not follow the layout order: firstKey is forgotpin, secondKey is
    // fingerprint, thirdKey is cancel and fourthKey is the pinlockback image.
    this.firstKey = forgotpin;
    this.secondKey = fingerprint;
    this.thirdKey = cancel;
    this.fourthKey = pinlockback;
    // fifthKey to thirteenthKey are the digits one to nine, so digit n is key n + 4, for example
    // eighthKey is four; fourteenthKey is zero and fifteenthKey is remove.
    this.fifthKey = one;
    this.sixthKey = two;
    this.seventhKey = three;
    this.eighthKey = four;
    this.ninthKey = five;
    this.tenthKey = six;
    this.eleventhKey = seven;
    this.twelfthKey = eight;
    this.thirteenthKey = nine;
    this.fourteenthKey = zero;
    this.fifteenthKey = remove;
    // The four dot aliases map in order onto imageView20 through imageView23.
    this.firstDot = imageView20;
    this.secondDot = imageView21;
    this.thirdDot = imageView22;
    this.fourthDot = imageView23;
    this.titleText = pinsettingtext;
    // messageText, pinPrompt and promptText are three more names for confirmpin; text set through
    // any of them changes that one view.
    this.messageText = confirmpin;
    this.pinPrompt = confirmpin;
    this.promptText = confirmpin;
    // These aliases only copy references: settingsOnlyView is pinlocktoolbar, lockOnlyView is
    // fingerprintlayout, alwaysShownView is pinlayout and alwaysHiddenView is fingerprintimage;
    // nothing in this class sets their visibility.
    this.settingsOnlyView = pinlocktoolbar;
    this.lockOnlyView = fingerprintlayout;
    this.alwaysShownView = pinlayout;
    this.alwaysHiddenView = fingerprintimage;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which callers place on screen when inflate did not attach
    // it.
    return rootView;
  }

  public static PinLockBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static PinLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root itself comes back rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinLockBinding bind(View rootView) {
    // Set before each search so that, after a failed search leaves the block, it still holds the
    // id that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns null when no child of rootView carries the id; lookups run in
      // this fixed order, so the first absent id is the one reported.
      SaadTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.confirmpin;
      SaadTextView confirmpin = ViewBindings.findChildViewById(rootView, id);
      if (confirmpin == null) {
        break missingId;
      }
      id = R.id.eight;
      ConstraintLayout eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }
      id = R.id.fingerprint;
      ConstraintLayout fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }
      id = R.id.fingerprintimage;
      ImageView fingerprintimage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintimage == null) {
        break missingId;
      }
      id = R.id.fingerprintlayout;
      ConstraintLayout fingerprintlayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintlayout == null) {
        break missingId;
      }
      id = R.id.five;
      ConstraintLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }
      id = R.id.forgotpin;
      SaadTextView forgotpin = ViewBindings.findChildViewById(rootView, id);
      if (forgotpin == null) {
        break missingId;
      }
      id = R.id.four;
      ConstraintLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }
      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }
      id = R.id.nine;
      ConstraintLayout nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }
      id = R.id.one;
      ConstraintLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      id = R.id.pinlayout;
      ConstraintLayout pinlayout = ViewBindings.findChildViewById(rootView, id);
      if (pinlayout == null) {
        break missingId;
      }
      id = R.id.pinlockback;
      ImageView pinlockback = ViewBindings.findChildViewById(rootView, id);
      if (pinlockback == null) {
        break missingId;
      }
      id = R.id.pinlocktoolbar;
      ConstraintLayout pinlocktoolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinlocktoolbar == null) {
        break missingId;
      }
      id = R.id.pinsettingtext;
      SaadTextView pinsettingtext = ViewBindings.findChildViewById(rootView, id);
      if (pinsettingtext == null) {
        break missingId;
      }
      id = R.id.remove;
      ConstraintLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }
      id = R.id.seven;
      ConstraintLayout seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }
      id = R.id.six;
      ConstraintLayout six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }
      id = R.id.three;
      ConstraintLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      id = R.id.two;
      ConstraintLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      id = R.id.zero;
      ConstraintLayout zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view message.
      return new PinLockBinding((ConstraintLayout) rootView, cancel, confirmpin, eight, fingerprint, fingerprintimage, fingerprintlayout, five, forgotpin, four, imageView20, imageView21, imageView22, imageView23, nine, one, pinlayout, pinlockback, pinlocktoolbar, pinsettingtext, remove, seven, six, three, two, zero);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
