/*
 * One-method contract that lets the font list adapter notify its host.
 */
package listeners;

/** Receives the position of a tapped row in the font list (FontListAdapter). */
public interface FontSelectListener {
    void onFontSelected(int position);
}
