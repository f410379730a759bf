package earstick

import androidx.fragment.app.Fragment
import com.taltato.base.router.NTRouter

/**
 * Ear stick module route interface
 */
interface EarStickService : NTRouter {
    fun getHomeFragment(): Fragment
}
