/*
 * Binds activity_main: inflate builds the tree and hands it to bind, which finds the included
 * navdraweritem view and binds it through NavdraweritemBinding.bind, so one call yields both
 * bindings. The layout root is itself the drawer, so root, drawerLayout and getRoot all return one
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;

/**
 * View binding of layout activity_main. MainActivity: the drawer (its root, drawer_layout) around the navigation host, and the drawer items.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final DrawerLayout root;
  public final DrawerLayout drawerLayout;
  public final NavdraweritemBinding navdraweritem;

  public ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, NavdraweritemBinding navdraweritem) {
    this.rootView = rootView;
    this.root = rootView;
    this.drawerLayout = drawerLayout;
    this.navdraweritem = navdraweritem;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; attaching is done by hand, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.navdraweritem;
      View navdraweritemView = ViewBindings.findChildViewById(rootView, id);
      if (navdraweritemView == null) {
        break missingId;
      }
      NavdraweritemBinding navdraweritem = NavdraweritemBinding.bind(navdraweritemView);
      // rootView must be a DrawerLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, navdraweritem);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
