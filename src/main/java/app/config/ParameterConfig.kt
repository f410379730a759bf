package app.config

/**
 * Settings a processing parameter is built with: the dispatchers its updates run on.
 */
class ParameterConfig(val dispatcherProvider: DispatcherProvider)
