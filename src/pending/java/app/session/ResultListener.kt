package app.session

import rm.z_2

interface ResultListener {
    /**
     * Implementations receive the result as a z_2 value named scope.
     */
    fun onResult(scope: z_2)
}
