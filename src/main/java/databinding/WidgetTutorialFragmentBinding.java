/*
 * Binds the widget tutorial layout, fragment_widget_tutorail, to typed fields: inflate builds the
 * tree and passes its root to bind, which resolves nine required views in a fixed order and hands
 * them to the constructor. Each view is kept under its layout-derived name and under an alias, so
 * both names always reach one object. A missing view makes bind throw a NullPointerException
 * naming the first absent id, and the root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dorretec.photonotes.voicenotes.checklist.R;

/**
 * View binding of layout fragment_widget_tutorail. WidgetTutorialFragment (injected by the Hilt component).
 */
public final class WidgetTutorialFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  public final ViewPager myViewPager;
  /**
   * naxt and previous are TextViews, aliased as buttonNext and buttonPrevious.
   */
  public final TextView naxt;
  public final TextView previous;
  /**
   * stepCounter is aliased as textStepTitle, so setting the title through the alias changes this
   * same view.
   */
  public final TextView stepCounter;
  public final TextView stepDescription;
  /**
   * Four step indicators in order; dotStep k is tab k.
   */
  public final ImageView tab1;
  public final ImageView tab2;
  public final ImageView tab3;
  public final ImageView tab4;

  // The same views under the other names the app reads them by.
  public final ViewPager viewPager;
  public final TextView buttonNext;
  public final TextView buttonPrevious;
  public final TextView textStepTitle;
  public final TextView textStepDescription;
  public final ImageView dotStep1;
  public final ImageView dotStep2;
  public final ImageView dotStep3;
  public final ImageView dotStep4;

  /**
   * Stores the views without checks; bind guarantees none is null.
   */
  public WidgetTutorialFragmentBinding(ConstraintLayout rootView, ViewPager myViewPager, TextView naxt, TextView previous, TextView stepCounter, TextView stepDescription, ImageView tab1, ImageView tab2, ImageView tab3, ImageView tab4) {
    this.rootView = rootView;
    this.root = rootView;
    this.myViewPager = myViewPager;
    this.naxt = naxt;
    this.previous = previous;
    this.stepCounter = stepCounter;
    this.stepDescription = stepDescription;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.viewPager = myViewPager;
    this.buttonNext = naxt;
    this.buttonPrevious = previous;
    this.textStepTitle = stepCounter;
    this.textStepDescription = stepDescription;
    this.dotStep1 = tab1;
    this.dotStep2 = tab2;
    this.dotStep3 = tab3;
    this.dotStep4 = tab4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetTutorialFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false, since attaching calls parent.addView.
   */
  public static WidgetTutorialFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root that bind casts;
    // LayoutInflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.fragment_widget_tutorail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetTutorialFragmentBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; if tab3 is absent, the
    // message names tab3 even when tab4 is also missing.
    missingId: {
      id = R.id.my_view_pager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }
      id = R.id.naxt;
      TextView naxt = ViewBindings.findChildViewById(rootView, id);
      if (naxt == null) {
        break missingId;
      }
      id = R.id.previous;
      TextView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }
      id = R.id.step_counter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }
      id = R.id.step_description;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }
      id = R.id.tab1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      id = R.id.tab2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      id = R.id.tab3;
      ImageView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }
      id = R.id.tab4;
      ImageView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }
      // Also requires the root itself to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new WidgetTutorialFragmentBinding((ConstraintLayout) rootView, myViewPager, naxt, previous, stepCounter, stepDescription, tab1, tab2, tab3, tab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
