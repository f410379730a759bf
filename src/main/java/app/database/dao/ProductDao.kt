/*
 * Room access to the product table: inserts ProductItem rows, replacing any row with the same key,
 * and reads them all back.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.database.entity.ProductItem

@Dao
interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg item: ProductItem?)

    @Query("SELECT * FROM product")
    fun getAll(): List<ProductItem?>?
}
