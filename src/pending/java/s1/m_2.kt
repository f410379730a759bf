package s1

import android.os.Build
import androidx.work.OverwritingInputMerger

/**
 * A work request that is executed only once.
 */

class m_2(builder: m_2.a_2) : r_2(builder.b, builder.c, builder.d) {

    /**
     * Builds instances of [m_2].
     *
     * @param workerClass The worker class to run
     */
    class a_2(workerClass: Class<*>) : r_2.a_2(
        workerClass
    ) {

        /**
         * Every builder starts with c.d set to the OverwritingInputMerger class name.
         */
        init {
            c.d = OverwritingInputMerger::class.java.name
        }

        override fun c(): r_2.a_2 {
            return this
        }

        /**
         * Builds a [m_2] based on this builder.
         *
         * @return A new [m_2]
         */
        override fun b(): r_2 {
            // Rejected only on API 23 and above when both a and c.j.c are true; on older releases
            // the same builder still builds.
            if (
                a
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && c.j.c
            ) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return m_2(this)
        }

    }

}
