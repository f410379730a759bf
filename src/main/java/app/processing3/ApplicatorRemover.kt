/*
 * Removes the given applicator from the parameter's applicators list each time it is invoked.
 */
package app.processing3

internal class ApplicatorRemover(private val parameter: ProcessingParameter<Any>) :
    (ProcessingParameterApplicator<Any>) -> Unit {
    override fun invoke(applicator: ProcessingParameterApplicator<Any>) {
        parameter.applicators.remove(applicator)
    }
}
