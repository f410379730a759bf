/*
 * Value object for one battery reading, made of a type code, a level number and a recharging flag;
 * toString, equals and hashCode all use those same three fields.
 */
package app.product.model

class Battery(
    val type: Int,
    val battery: Int,
    val isRecharging: Boolean
) {
    override fun toString(): String {
        return "Battery(type=$type, battery=$battery, isRecharging=$isRecharging)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so an instance of a subclass never equals a Battery.
        if (javaClass != other?.javaClass) return false

        other as Battery

        if (type != other.type) return false
        if (battery != other.battery) return false
        if (isRecharging != other.isRecharging) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + battery
        // The flag counts as 1 or 0: type 1, battery 80 and recharging give (31*1+80)*31+1 = 3442.
        result = 31 * result + if (isRecharging) 1 else 0
        return result
    }
}
