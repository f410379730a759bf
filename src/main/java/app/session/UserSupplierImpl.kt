/*
 * Returns the value held in the provider observable's current state, without suspending.
 */
package app.session

internal class UserSupplierImpl(private val flowProvider: CurrentUserProvider) : UserSupplier {

    override fun invoke() = flowProvider().currentValue().value
}
