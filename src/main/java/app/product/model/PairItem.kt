package app.product.model

/**
 * An item the pair screen can pair with; the device router hands the chosen one over.
 */
abstract class PairItem
