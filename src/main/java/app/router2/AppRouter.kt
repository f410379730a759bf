/*
 * Marker interface extending NTRouter with no members of its own.
 */
package app.router2

import com.taltato.base.router.NTRouter

interface AppRouter : NTRouter {
}
