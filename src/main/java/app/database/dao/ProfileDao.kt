/*
 * Room access to profile_item rows. It inserts one ProfileItem and lists a user's profiles.
 * Deletes, updates and renames go through separate id, data and name types, and each returns the
 * number of rows it changed.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.taltato.database.entity.ProfileData
import com.taltato.database.entity.ProfileId
import com.taltato.database.entity.ProfileItem
import com.taltato.database.entity.ProfileName

@Dao
interface ProfileDao {
    /**
     * No conflict strategy is set, so a duplicate key aborts the insert; the returned Long is the
     * new row id.
     */
    @Insert
    fun insert(profile: ProfileItem?): Long

    @Query("SELECT * FROM profile_item where userId = :userId")
    fun getByUser(userId: String?): List<ProfileItem?>?

    @Delete
    fun delete(vararg profile: ProfileId?):Int

    @Update
    fun update(vararg profile: ProfileData?):Int

    /**
     * Partial update: only the columns held by ProfileName are written into the ProfileItem row
     * with the matching key.
     */
    @Update(entity = ProfileItem::class)
    fun rename(vararg profile: ProfileName?):Int

    /**
     * Counts matching names across all users, because the query has no userId filter.
     */
    @Query("SELECT count(*) FROM profile_item where profileName = :profileName")
    fun countByName(profileName: String?): Int
}
