/*
 * A callable reference that is also a Kotlin Function returning R.
 */
package reflect

public interface FunctionRef<out R : Any> : Callable2<R>, Function<R>
