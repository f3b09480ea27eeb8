/*
 * Binds fragment_splash: inflate builds the tree and bind looks up progressBar then start,
 * throwing on the first absent one with its resource name. root and getRoot return the same
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;

/**
 * View binding of layout fragment_splash. SplashFragment (inflated by the fragment itself).
 */
public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  public final ProgressBar progressBar;
  public final TextView start;

  public FragmentSplashBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView start) {
    this.rootView = rootView;
    this.root = rootView;
    this.progressBar = progressBar;
    this.start = start;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // attachToParent true needs a non-null parent, since the view is added by hand after
    // inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // progressBar is checked first, so when both views are absent only progressBar is named.
      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }
      // Any root other than ConstraintLayout passes the lookups but fails this cast with
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, progressBar, start);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
