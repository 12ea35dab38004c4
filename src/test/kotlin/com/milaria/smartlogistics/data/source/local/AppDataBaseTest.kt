/*
 * Exercises the Room database built by RoomModel's provider, together with its user, download and
 * vehicle DAOs, on Robolectric. Each test opens the database in @Before and closes it in @After.
 * The DAO tests insert rows, read them back and assert how replacing, updating and deleting by key
 * behave. The last test reopens the same file at a lowered version, so Room has to validate the
 * tables it created through a migration.
 */
package com.milaria.smartlogistics.data.source.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.milaria.smartlogistics.data.model.DownloadInfo
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    /**
     * This is a getter, so every use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDataBase

    @Before
    fun open() {
        // Built by the Hilt provider itself: file database, destructive fallback, main-thread queries.
        db = RoomModel.provideAppDataBase(context)
    }

    @After
    fun close() = db.close()

    /**
     * Only id, avatar, userName and nickName vary. The other fields are fixed, so the equality
     * checks compare the whole row.
     */
    private fun user(id: String, avatar: String?, userName: String?, nickName: String? = "nick") =
        UserVo("name", avatar, id, "13800000000", nickName, "role", "remark", "D", userName, 1)

    @Test
    fun userIsQueriedByUidAndItsAvatarAndUsernameUpdate() = runBlocking {
        val dao = RoomModel.providerUserDao(db)
        dao.insertUser(user("u1", "a0", "n0"))
        assertEquals(user("u1", "a0", "n0"), dao.queryUser("u1"))

        dao.updateUserAvatar("u1", "a1")
        dao.updateUserName("u1", "n1")
        assertEquals(user("u1", "a1", "n1"), dao.queryUser("u1"))

        // A fresh network user (aid 0) replaces the cached row instead of adding a second one.
        dao.insertUser(user("u1", "a2", "n2", nickName = null))
        assertEquals(user("u1", "a2", "n2", nickName = null), dao.queryUser("u1"))
        // The raw row count is 1, which shows the second insert replaced the row for u1 instead of
        // adding another.
        db.query("SELECT COUNT(*) FROM user", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }

        // Declared nullable so the result for an unknown uid can be asserted null.
        val missing: UserVo? = dao.queryUser("nobody")
        assertNull(missing)
        dao.deleteAll()
        val cleared: UserVo? = dao.queryUser("u1")
        assertNull(cleared)
    }

    @Test
    fun downloadIsInsertedReplacedQueriedAndDeletedByUrl() = runBlocking {
        val dao = RoomModel.providerDownloadDao(db)
        val url = "https://example.com/app.apk"
        val version = VersionUpgradeInfo("notes", url, null, false, "ANDROID", 17, "1.1.7")
        // The url is the key. The nested VersionUpgradeInfo is stored with the row and reads back
        // equal.
        dao.insertOrReplace(DownloadInfo(url, "/files/app.apk", version, 2, 1024L, 4096L))
        assertEquals(DownloadInfo(url, "/files/app.apk", version, 2, 1024L, 4096L), dao.queryByUrl(url))

        // A second insert with the same url overwrites every column, including setting the version
        // to null.
        dao.insertOrReplace(DownloadInfo(url, "/files/app.apk", null, 5, 4096L, 4096L))
        assertEquals(DownloadInfo(url, "/files/app.apk", null, 5, 4096L, 4096L), dao.queryByUrl(url))
        // A url that was never inserted reads back as null.
        assertNull(dao.queryByUrl("https://example.com/other.apk"))

        // Deletion matches the key only.
        dao.delete(DownloadInfo(url, "elsewhere"))
        assertNull(dao.queryByUrl(url))
    }

    @Test
    fun vehiclesAreInsertedQueriedListedAndCleared() = runBlocking {
        val dao = RoomModel.providerVehicleDao(db)
        val first = VehicleInfoVo(true, 0L, "iccid1", "img1", "M1", "Model 1", "msisdn1", null, "VIN1")
        val second = VehicleInfoVo(null, 0L, null, null, "M2", "Model 2", null, false, "VIN2")
        // Both vehicles are passed with id 0, so the database assigns their ids on insert.
        dao.insertVehicle(first, second)

        val all = dao.queryAllVehicle()
        assertEquals(2, all.size)
        // Every row gets a non-zero id, and the two ids differ.
        assertTrue(all.all { it.id != 0L })
        assertNotEquals(all[0].id, all[1].id)

        val found = dao.queryVehicle("VIN2")!!
        // Apart from the assigned id, the queried row equals what was inserted, nulls included.
        assertEquals(second.copy(id = found.id), found)
        assertEquals(first, dao.queryVehicle("VIN1")!!.copy(id = 0L))
        assertNull(dao.queryVehicle("VIN3"))

        dao.deleteAll()
        // After deleteAll the listing is an empty list, not null.
        assertEquals(emptyList<VehicleInfoVo>(), dao.queryAllVehicle())
    }

    @Test
    fun createdTablesPassRoomsSchemaValidation() {
        RoomModel.providerUserDao(db) // the database opens (and creates its tables) on first use
        // Opening the writable database makes sure the file exists on disk before it is closed.
        db.openHelper.writableDatabase
        db.close()
        // This is the same file name the provider uses, so the raw handle edits that database.
        val path = context.getDatabasePath("smart_logistics.db").path
        // Setting the SQLite user_version to 1 means the next Room open sees an older version and
        // runs the migration to VERSION_2.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 1 }

        // A no-op migration 1 -> 2 makes Room validate the existing tables against the entities.
        val noOp = object : Migration(1, DatabaseVersion.VERSION_2) {
            override fun migrate(db: SupportSQLiteDatabase) = Unit
        }
        // This builder has no destructive fallback, so tables that do not match the entities make
        // the open fail instead of being recreated.
        db = Room.databaseBuilder(context, AppDataBase::class.java, "smart_logistics.db")
            .addMigrations(noOp).allowMainThreadQueries().build()
        // Reading the version through the open helper opens the database and runs the migration.
        // Getting VERSION_2 back means validation passed.
        assertEquals(DatabaseVersion.VERSION_2, db.openHelper.writableDatabase.version)
    }
}
