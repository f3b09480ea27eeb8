/*
 * Binds navdraweritem, a ScrollView root holding a DayNightSwitch and ten ConstraintLayout items.
 * ActivityMainBinding.bind calls bind with the view it finds under the id navdraweritem, so that
 * view must be this ScrollView root; inflate serves for using the layout on its own. bind checks
 * the eleven ids in alphabetical order and throws on the first absent one, naming it. Unlike the
 * other bindings, no view here has an alias field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.mahfa.dnswitch.DayNightSwitch;

/**
 * View binding of layout navdraweritem. The drawer of MainActivity, included in activity_main as navdraweritem.
 */
public final class NavdraweritemBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  public final ScrollView root;
  public final DayNightSwitch daynightswitch;
  public final ConstraintLayout feedback;
  public final ConstraintLayout language;
  public final ConstraintLayout premiumContainer;
  public final ConstraintLayout privacypolicy;
  public final ConstraintLayout rateus;
  public final ConstraintLayout requestnewfeature;
  public final ConstraintLayout settings;
  public final ConstraintLayout share;
  public final ConstraintLayout trash;
  public final ConstraintLayout widgets;

  /**
   * Parameters follow bind's alphabetical id order; ten of them share the ConstraintLayout type,
   * so a swap compiles but binds the wrong items. No argument is checked for null.
   */
  public NavdraweritemBinding(ScrollView rootView, DayNightSwitch daynightswitch, ConstraintLayout feedback, ConstraintLayout language, ConstraintLayout premiumContainer, ConstraintLayout privacypolicy, ConstraintLayout rateus, ConstraintLayout requestnewfeature, ConstraintLayout settings, ConstraintLayout share, ConstraintLayout trash, ConstraintLayout widgets) {
    this.rootView = rootView;
    this.root = rootView;
    this.daynightswitch = daynightswitch;
    this.feedback = feedback;
    this.language = language;
    this.premiumContainer = premiumContainer;
    this.privacypolicy = privacypolicy;
    this.rateus = rateus;
    this.requestnewfeature = requestnewfeature;
    this.settings = settings;
    this.share = share;
    this.trash = trash;
    this.widgets = widgets;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static NavdraweritemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static NavdraweritemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navdraweritem, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ActivityMainBinding.bind, rootView is the included view, so these ids are
   * found only inside it, not elsewhere in activity_main.
   */
  public static NavdraweritemBinding bind(View rootView) {
    int id;
    missingId: {
      // Example: with daynightswitch and widgets both absent, this first check fails and only
      // daynightswitch is named.
      id = R.id.daynightswitch;
      DayNightSwitch daynightswitch = ViewBindings.findChildViewById(rootView, id);
      if (daynightswitch == null) {
        break missingId;
      }
      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }
      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }
      id = R.id.privacypolicy;
      ConstraintLayout privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }
      id = R.id.rateus;
      ConstraintLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }
      id = R.id.requestnewfeature;
      ConstraintLayout requestnewfeature = ViewBindings.findChildViewById(rootView, id);
      if (requestnewfeature == null) {
        break missingId;
      }
      id = R.id.settings;
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = R.id.trash;
      ConstraintLayout trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }
      // widgets is the last id checked, so its absence is reported only when the ten others were
      // found.
      id = R.id.widgets;
      ConstraintLayout widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }
      // A root other than ScrollView passes every lookup but throws ClassCastException here
      // instead of the missing-view message.
      return new NavdraweritemBinding((ScrollView) rootView, daynightswitch, feedback, language, premiumContainer, privacypolicy, rateus, requestnewfeature, settings, share, trash, widgets);
    }
    // id holds the id of the lookup that failed; getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
