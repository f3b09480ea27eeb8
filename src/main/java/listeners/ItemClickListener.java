/*
 * Java callback interface with a single method for row selection.
 */
package listeners;

/** Receives the adapter position of a tapped row (LanguageListAdapter's language rows). */
public interface ItemClickListener {
    void onItemSelected(int position);
}
