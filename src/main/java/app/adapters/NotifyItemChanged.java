/*
 * A no-argument Kotlin function that, when invoked, reports the captured position to the language
 * adapter's listener through onItemSelected and returns Unit.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyItemChanged extends Lambda implements Function0 {
  public final int position;
  public final LanguageListAdapter adapter;

  public NotifyItemChanged(LanguageListAdapter languageListAdapter, int i) {
    super(0);
    this.adapter = languageListAdapter;
    this.position = i;
  }

  @Override
  public final Object invoke() {
    this.adapter.listener.onItemSelected(this.position);
    return Unit.INSTANCE;
  }
}
