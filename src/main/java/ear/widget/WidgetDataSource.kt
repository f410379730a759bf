/*
 * Gives widget code shared access to the Room DAOs it needs and looks up device aliases. Each DAO
 * comes from a supplier object wrapped in a Kotlin lazy, so the database opens on the first read
 * of the property and the DAO is cached after that. The default lazy mode is synchronized, and a
 * supplier that throws is retried on the next access. Every supplier needs AppGlobals.get() to
 * return a context, otherwise it throws NullPointerException.
 */
package ear.widget

import androidx.room.Room
import app.database.dao.DeviceDao
import app.widget.db.DeviceWidgetDao
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.database.manager.SmartDatabase
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.log.util.AppGlobals

object WidgetDataSource {

    class VoiceDaoOneSupplier : Function0<DeviceDao> {
        override fun invoke(): DeviceDao {
            val database = SmartVoiceDatabase.getInstance(AppGlobals.get()!!)
            return database.deviceDao()
        }

        companion object {
            val instance = VoiceDaoOneSupplier()
        }
    }

    val voiceDao = lazy(VoiceDaoOneSupplier.instance)

    class WidgetDaoSupplier : Function0<Any> {
        override fun invoke(): Any {
            val database = SmartVoiceDatabase.getInstance(AppGlobals.get()!!)
            return database.widgetDao()
        }

        companion object {
            val instance = WidgetDaoSupplier()
        }
    }

    val widgetDao = lazy(WidgetDaoSupplier.instance)

    class DeviceDaoSupplier : Function0<DeviceWidgetDao> {
        override fun invoke(): DeviceWidgetDao {
            val context = AppGlobals.get()!!
            // Creates the shared SmartDatabase on first use.
            val smartDatabase = synchronized(SmartDatabase::class) {
                // The check runs inside the lock on SmartDatabase's class, so two callers here
                // can't both build a database; an instance that is already set is reused.
                var database = SmartDatabase.instance
                if (database == null) {
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        SmartDatabase::class.java,
                        "smart"
                    )
                    builder.allowMainThreadQueries()
                    // If the stored schema version has no migration, Room drops and recreates the
                    // tables, and their data is lost.
                    builder.fallbackToDestructiveMigration()
                    database = builder.build()
                    SmartDatabase.instance = database
                }
                database
            }
            return smartDatabase.deviceWidgetDao()
        }

        companion object {
            val instance = DeviceDaoSupplier()
        }
    }

    val smartDao = lazy(DeviceDaoSupplier.instance)

    fun getSmartDao(): DeviceWidgetDao {
        return smartDao.value
    }

    fun getVoiceDao(): DeviceDao {
        return voiceDao.value
    }

    fun getDeviceAlias(deviceAddress: String?): String? {
        // A null address is looked up as an empty string. An unknown device returns "", while a
        // failed or null getAlias call returns null.
        val bluetoothDeviceByAddress =
            BluetoothBroadcast.instance.getDeviceByAddress(deviceAddress ?: "") ?: return ""
        var alias: String? = null
        // The alias getter is looked up reflectively.
        try {
            val method = bluetoothDeviceByAddress.javaClass.getMethod("getAlias")
            method.isAccessible = true
            val result = method.invoke(bluetoothDeviceByAddress)
            alias = result?.toString()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        return alias
    }
}
