package app.driver

import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DepositWithdrawalRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DriverAccountInfoRawDataResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DriverQualityRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.ProgramListEntityRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.ProgramListEntityRawResponse.ProgramDetailItemRawResponse
import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.local.driver.LocalDriverAccountInfoDataResponse
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The driver account service as the component builds it (SyncerProvider over the account cache,
 * ConfigSourceProvider, and the remote source, ProfileProvider): the account response reaches the
 * result under its own field names, the local store keeps it, and availability sets the duty flag.
 */
class DriverAccountRepositoryImplTest {

    private val raw = DriverAccountInfoRawDataResponse(
        cityId = 7, cityCode = "SP", driverFid = "F-1", firstName = "Ana", lastName = "Lima",
        brandSeries = "Van", isOnDuty = 1, vipEnabled = 1, vehicleStatus = 3, unbanTs = 99L,
        driverQualityRawResponse = DriverQualityRawResponse(score = 4.5f, scoreLevel = 2),
        program = listOf(ProgramListEntityRawResponse("Wallet", listOf(ProgramDetailItemRawResponse(h5Url = "https://h5.test/w", redpoint = 1)))),
        depositWithdrawalRawResponse = DepositWithdrawalRawResponse("PENDING"),
    )

    private val store = object : LocalStore {
        var saved: DriverAccountInfoData? = null
        override suspend fun clear() { saved = null }
        override suspend fun load(): DriverAccountInfoData? = saved
        override suspend fun save(driverAccountInfo2: DriverAccountInfoData) { saved = driverAccountInfo2 }
    }

    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    /** The store's disk jobs run at once on the calling thread, so each test reads the store right after the call. */
    private fun service(store: LocalStore = this.store, io: CoroutineDispatcher = Executor(Runnable::run).asCoroutineDispatcher()): DriverAccountRepositoryImpl {
        val api = stub(DriverBackendApi::class.java) { name ->
            if (name != "getAccountInfo") error("not used: $name")
            DriverAccountInfoRawResponse(data = raw)
        }
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, io, Dispatchers.Unconfined)
        val lifeSpan = object : TimeoutCheck {
            override fun now() = 0L
            override fun isExpired(startTime: Long?) = false
        }
        val cache = ConfigSourceProvider.newInstance(ProfileProvider.newInstance(api, dispatchers), lifeSpan)
        val statusApi = object : DriverStatusApi {
            override suspend fun isOnline() = true
            override suspend fun goOnline() = Unit
        }
        return SyncerProvider.newInstance(cache, store, stub(DriverLogger::class.java) { null }, AppCoroutineScope, dispatchers, statusApi)
    }

    @Test
    fun fetchedAccountReachesTheResultAndTheLocalStore() = runBlocking {
        val accounts = service()
        val account = accounts.fetchAccountInfo(forceRefresh = true).getDataOrNull()!!

        assertEquals(7, account.cityId)
        assertEquals("SP", account.cityCode)
        assertEquals("F-1", account.driverFid)
        assertEquals("Ana", account.firstName)
        assertEquals("Lima", account.lastName)
        assertEquals("Van", account.brandSeries)
        assertEquals(3, account.vehicleStatus)
        assertEquals(99L, account.unbanTs)
        assertTrue(account.onDuty())
        assertTrue(account.vipEnabled)
        assertEquals(2, account.driverQuality!!.scoreLevel)
        assertEquals("Wallet", account.program.single().clsTxt)
        assertEquals("https://h5.test/w", account.program.single().list.single().h5Url)
        assertEquals(DepositWithdrawalStatus.PENDING, account.depositWithdrawal!!.status)
        assertEquals(account, accounts.getAccountInfo())
        assertEquals(account, store.saved!!.buildResult())
    }

    @Test
    fun unavailableDriverIsOffDuty() = runBlocking {
        val accounts = service()
        accounts.fetchAccountInfo(forceRefresh = true)

        accounts.setAvailability(false)

        assertFalse(accounts.getAccountInfo()!!.onDuty())
    }

    @Test
    fun storedJsonGivesBackTheSameAccount() = runBlocking {
        service().fetchAccountInfo(forceRefresh = true)
        val kept = store.saved!!

        val json = Json.encodeToString(LocalDriverAccountInfoDataResponse.serializer(), DriverAccountMapper.toResponse(kept))
        val loaded = DriverAccountMapper.toDriverAccountInfo(Json.decodeFromString(LocalDriverAccountInfoDataResponse.serializer(), json))

        // flagB and the withdrawal are not kept (DriverAccountMapper.toResponse).
        assertEquals(kept.copy(flagB = 0, withdrawal = null), loaded)
    }

    @Test
    fun aClearRightAfterASaveLeavesNothingStored() = runBlocking {
        val done = CountDownLatch(2)
        val slowStore = object : LocalStore {
            @Volatile var saved: DriverAccountInfoData? = null
            override suspend fun clear() { saved = null; done.countDown() }
            override suspend fun load(): DriverAccountInfoData? = null
            override suspend fun save(driverAccountInfo2: DriverAccountInfoData) { Thread.sleep(300); saved = driverAccountInfo2; done.countDown() }
        }
        val accounts = service(slowStore, Dispatchers.IO)
        accounts.fetchAccountInfo(forceRefresh = true)

        accounts.clear()

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNull(slowStore.saved)
    }
}
