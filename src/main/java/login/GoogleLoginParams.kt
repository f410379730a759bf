package login

/**
 * Marks the view model a Google sign-in is started for (GlobalRouter.getGoogleStrategy).
 */
interface GoogleLoginParams
