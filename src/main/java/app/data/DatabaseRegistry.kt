/*
 * Hands out Room DAOs from four databases, each opened lazily on the first read of one of its DAOs
 * and kept afterwards. The product, account and smart databases are built here behind a lock and
 * reuse an instance already stored on their class. The other DAOs come from
 * SmartVoiceDatabase.getInstance. The first access to the object also runs its init block, which
 * copies devices and widgets from the smart database into SmartVoiceDatabase's DAOs unless the
 * isMigration preference is true.
 */
package app.data

import androidx.room.Room
import app.database.dao.DeviceDao
import app.database.dao.OtaFirmwareDao
import app.database.dao.ProductDao
import app.database.dao.ProfileDao
import app.database.dao.UserDao
import app.database.dao.WidgetDao
import app.router3.RouterHub
import app.widget.db.DeviceWidgetDao
import com.taltato.database.entity.DeviceItem
import com.taltato.database.entity.WidgetItem
import com.taltato.database.manager.ProductDatabase
import com.taltato.database.manager.SmartDatabase
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.database.manager.UserDatabase
import com.taltato.log.util.AppGlobals

object DatabaseRegistry {
    /**
     * Exposes the object to Java callers as a static field.
     */
    @JvmField
    val instance = this

    /**
     * Each getter forces its lazy on the first read; Kotlin's default lazy mode is synchronized,
     * so concurrent first reads run the builder only once.
     */
    val recordDao: DeviceDao
        get() = recordDaoLazy.value

    val deviceDao: OtaFirmwareDao
        get() = deviceDaoLazy.value

    internal val smartDao: DeviceWidgetDao
        get() = smartDaoLazy.value

    val productDao: ProductDao
        get() = productDatabaseLazy.value

    val widgetDao: ProfileDao
        get() = widgetDaoLazy.value

    val userDao: UserDao
        get() = userDaoLazy.value

    val settingDao: WidgetDao
        get() = settingDaoLazy.value

    private val productDatabaseLazy: Lazy<ProductDao> = lazy {
        val context = AppGlobals.get()!!
        // Reading and setting ProductDatabase.instance under the lock lets racing callers share
        // one Room instance. Queries are allowed on the main thread, and a schema change with no
        // migration drops and recreates the tables, losing their data.
        val database = synchronized(ProductDatabase::class) {
            ProductDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                ProductDatabase::class.java,
                "productTab"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { ProductDatabase.instance = it }
        }
        database.productDao()
    }

    private val recordDaoLazy: Lazy<DeviceDao> = lazy {
        val application = AppGlobals.get()!!
        SmartVoiceDatabase.getInstance(application).deviceDao()
    }

    private val userDaoLazy: Lazy<UserDao> = lazy {
        val context = AppGlobals.get()!!
        // Only the 2-to-3 upgrade keeps account data; any other version change falls back to
        // wiping the database.
        val database = synchronized(UserDatabase::class.java) {
            UserDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                UserDatabase::class.java,
                "account"
            )
                .allowMainThreadQueries()
                .addMigrations(UserDatabase.MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
                .also { UserDatabase.instance = it }
        }
        database.userDao()
    }

    private val settingDaoLazy: Lazy<WidgetDao> = lazy {
        val application = AppGlobals.get()!!
        SmartVoiceDatabase.getInstance(application).widgetDao()
    }

    private val smartDaoLazy: Lazy<DeviceWidgetDao> = lazy {
        val context = AppGlobals.get()!!
        val database = synchronized(SmartDatabase::class) {
            SmartDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                SmartDatabase::class.java,
                "smart"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { SmartDatabase.instance = it }
        }
        database.deviceWidgetDao()
    }

    private val deviceDaoLazy: Lazy<OtaFirmwareDao> = lazy {
        val application = AppGlobals.get()!!
        SmartVoiceDatabase.getInstance(application).otaFirmwareDao()
    }

    private val widgetDaoLazy: Lazy<ProfileDao> = lazy {
        val application = AppGlobals.get()!!
        SmartVoiceDatabase.getInstance(application).profileDao()
    }

    /**
     * Runs after the lazy fields above are assigned, because object members initialise in
     * declaration order; placed above them, the getters would dereference null.
     */
    init {
        // Moves devices and widgets from the old database unless the migration is marked as done
        if (!AppPreferences.isMigration) {
            val devices = smartDao.devices
            // A null list is tolerated here, and an empty list skips the device copy.
            if (devices != null && devices.isNotEmpty()) {
                smartDao.saveDevices(devices)
                for (device in devices) {
                    val deviceVersion: String = device.deviceVersion
                    // Only versions with this prefix get a DeviceItem, for example "0.6700.3" but
                    // not "0.670.3". The item takes false as its third argument and a model id
                    // mapped from colorType.
                    if (deviceVersion.startsWith("0.6700.")) {
                        recordDaoLazy.value.insert(
                            DeviceItem(
                                device.name,
                                device.address,
                                false,
                                deviceVersion,
                                RouterHub.appRouter.getOldDeviceModelId(device.colorType)
                            )
                        )
                    }
                }
            }

            val deviceImagePars = smartDao.widgets
            if (deviceImagePars.isNotEmpty()) {
                for (widget in deviceImagePars) {
                    // Each old widget row is deleted by appWidgetId before a WidgetItem is passed
                    // to update, carrying the mapped model id and 0 as its last field.
                    smartDao.deleteWidget(widget.appWidgetId)
                    settingDaoLazy.value.update(
                        WidgetItem(
                            widget.appWidgetId,
                            widget.address,
                            RouterHub.appRouter.getOldDeviceModelId(widget.deviceColor),
                            widget.widgetTheme, 0
                        )
                    )
                }
            }
        }
    }
}
