package app.validation

import app.lookup.Resolver
import app.text.isValidEmail

/**
 * Looks for a fault in an email address: Missing when the address is well formed, Found when it
 * is not (the callers send their request only on Missing).
 */
class EmailResolver : Resolver {
    override fun resolve(id: String): Resolver.Resolution =
        if (id.isValidEmail()) Resolver.Resolution.Missing else Resolver.Resolution.Found
}
