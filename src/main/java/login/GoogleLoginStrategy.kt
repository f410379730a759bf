package login

/**
 * A Google sign-in flow as handed out by GlobalRouter.getGoogleStrategy.
 */
interface GoogleLoginStrategy
