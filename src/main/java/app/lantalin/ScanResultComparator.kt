/*
 * Orders products by version in ascending order, with any null version first.
 */
package app.lantalin

import app.device3.Product

class ScanResultComparator : Comparator<Product> {
    override fun compare(o1: Product, o2: Product): Int {
        return compareValues(o1.version, o2.version)
    }
}
