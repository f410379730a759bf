/*
 * Session transform that ignores its input and always returns the session given at construction.
 */
package app.processing3

import app.processing2.ProcessingSession

class ConstantSessionFunction(val session: ProcessingSession) : (ProcessingSession?) -> ProcessingSession {
	override operator fun invoke(session: ProcessingSession?): ProcessingSession {
		return this.session
	}
}
