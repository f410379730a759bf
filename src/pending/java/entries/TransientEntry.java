/*
 * An entry built with null as the second base argument, printed as its value after a "{Transient}
 * : " prefix.
 */
package entries;

import text.StringBuilders;

import types.EntrySource;

public final class TransientEntry extends BaseEntry {
   @Override
   public final String toString() {
      return StringBuilders.newBuilder("{Transient} : ").append(this.getValue()).toString();
   }

   public TransientEntry(EntrySource source) {
      super(source, null);
   }
}
