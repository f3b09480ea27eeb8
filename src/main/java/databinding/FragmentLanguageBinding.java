/*
 * Binds fragment_language: bind looks up five required views in order and throws on the first
 * absent one, naming it. The constructor stores each view under its id name and again under alias
 * names from the same arguments; all fields are final, so an alias and its original stay the same
 * object, and searchLanguage has two aliases, searchEditText and searchBar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * View binding of layout fragment_language. LanguageFragment (injected by the Hilt component).
 */
public final class FragmentLanguageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  public final RecyclerView languageRv;
  public final ImageView languageSearchIcon;
  public final ImageView languageback;
  public final EditText searchLanguage;
  public final SaadTextView selectedlanguage;

  // The same views under the other names the app reads them by.
  public final RecyclerView languageRecycler;
  public final ImageView searchIcon;
  public final EditText searchEditText;
  public final EditText searchBar;
  public final SaadTextView currentLanguage;

  /**
   * Arguments are taken as given: nothing is checked for null, and each one fills both its own
   * field and its aliases.
   */
  public FragmentLanguageBinding(ConstraintLayout rootView, RecyclerView languageRv, ImageView languageSearchIcon, ImageView languageback, EditText searchLanguage, SaadTextView selectedlanguage) {
    this.rootView = rootView;
    this.root = rootView;
    this.languageRv = languageRv;
    this.languageSearchIcon = languageSearchIcon;
    this.languageback = languageback;
    this.searchLanguage = searchLanguage;
    this.selectedlanguage = selectedlanguage;
    // languageRecycler, searchIcon and currentLanguage mirror languageRv, languageSearchIcon and
    // selectedlanguage; languageback has no alias.
    this.languageRecycler = languageRv;
    this.searchIcon = languageSearchIcon;
    this.searchEditText = searchLanguage;
    this.searchBar = searchLanguage;
    this.currentLanguage = selectedlanguage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it resolve layout params; the
    // one-argument inflate passes no parent, so the root gets none.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    // True with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      // Example: with languageback absent, the block is left while id is R.id.languageback, so the
      // message names that view even if later ones are also absent.
      id = R.id.language_rv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }
      id = R.id.language_search_icon;
      ImageView languageSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageSearchIcon == null) {
        break missingId;
      }
      id = R.id.languageback;
      ImageView languageback = ViewBindings.findChildViewById(rootView, id);
      if (languageback == null) {
        break missingId;
      }
      id = R.id.search_language;
      EditText searchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (searchLanguage == null) {
        break missingId;
      }
      id = R.id.selectedlanguage;
      SaadTextView selectedlanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedlanguage == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws rather than reporting a
      // missing view.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, languageRv, languageSearchIcon, languageback, searchLanguage, selectedlanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
