/*
 * Receives the work specs whose constraints have become met or unmet.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec

interface ConstraintsCallback {

    fun onConstraintsMet(workSpecs: List<WorkSpec>)

    fun onConstraintsUnmet(workSpecs: List<WorkSpec>)
}
