/*
 * Supplies the current year as an Int, which the preset lookup subtracts a birth year from.
 */
package app.personalization3

interface YearProvider {
    fun getCurrentYear(): Int
}
