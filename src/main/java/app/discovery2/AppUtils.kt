package app.discovery2

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.core.view.allViews
import androidx.mediarouter.app.q_2
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import c9.e_2
import com.amazon.whisperlink.service.Description
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceServices
import com.amazon.whisperlink.service.Route
import com.google.android.gms.ads.AdError
import java.io.EOFException
import java.util.Collections
import k9.o_2
import k9.v_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.apache.thrift.TException
import p9.p_2

abstract class AppUtils
{
	abstract fun onBindDialog(dialog: q_2)

	companion object
	{
		@JvmStatic
		fun resetViewTags(view: View) {
			for (childView in view.allViews) {
				var tag = childView.getTag(R.id.view_tree_lifecycle_owner) as m0.a_2?
				if (tag == null) {
					// A missing tag is created and stored. Any view whose list is not empty makes
					// the method throw, and later views are not visited.
					tag = m0.a_2()
					childView.setTag(R.id.view_tree_lifecycle_owner, tag)
				}
				val listeners = tag.a
				val lastIndex = listeners.lastIndex
				if (lastIndex >= 0) {
					// A registered entry cannot be handled as a release callback
					listeners[lastIndex]!!
					throw ClassCastException()
				}
			}
		}

		@JvmStatic
		fun buildCastCategory(applicationId: String?): String {
			requireNotNull(applicationId) { "applicationId cannot be null" }
			val sb = StringBuilder("com.google.android.gms.cast.CATEGORY_CAST")
			var upperCaseAppId = applicationId.uppercase()

			// The ID must be non-empty hex after uppercasing, because the pattern needs one or
			// more characters. For example, "abc123" gives
			// "com.google.android.gms.cast.CATEGORY_CAST/ABC123///ALLOW_IPV6".
			if (!upperCaseAppId.matches(Regex("[A-F0-9]+"))) throw IllegalArgumentException(if (applicationId.isNotEmpty()) "Invalid application ID: " + applicationId else "Invalid application ID: ")
			sb.append("/")
			sb.append(upperCaseAppId)
			sb.append("/")
			sb.append("//ALLOW_IPV6")
			return sb.toString()
		}

		@JvmStatic
		fun buildRegistration(libName: String?, version: String?): j5.b_2<*> {
			val libraryVersion = d6.a_2(libName, version)
			val builder = j5.b_2.b(d6.a_2::class.java)
			builder.c = 1
			builder.g = C7.a_2(libraryVersion, 19)
			return builder.b()
		}

		@JvmStatic
		fun createPangleMediationError(code: Int, message: String?): AdError = AdError(code, message, "com.google.ads.mediation.pangle")

		@JvmStatic
		fun createPangleAdError(code: Int, message: String?): AdError = AdError(code, message, "com.pangle.ads")

		@JvmStatic
		fun handleKnownDevices(handler: L1.n_2, info: B1.i_2, registrarService: c2.d_2) {
			val deviceList: List<Device?>? =
				try {
					registrarService.m(null)
				} catch (e: Exception) {
					j2.f_2.f("DiscoveryUtil", "Exception when getting known devices from registrar", e)
					null
				}
			// A registrar failure and an empty list are handled alike, and no device reaches
			// info.j.
			if (deviceList == null || deviceList.isEmpty()) {
				j2.f_2.e("DiscoveryUtil", "No known devices present. Not handling devices lost.", null)
				return
			}
			for (device in deviceList) {
				if (j2.f_2.w(device)) {
					continue
				}
				val route = handler.c()
				// An "mdns" route needs an "inet" entry and a "tcomm" route needs a "cloud" entry.
				// Any other route value skips every device.
				if ("mdns" == route) {
					if (device == null) {
						continue
					}
					val routes = device.g
					if (routes == null || !routes.containsKey("inet")) {
						continue
					}
				} else {
					if ("tcomm" != route || device == null) {
						continue
					}
					val routes = device.g
					if (routes == null || !routes.containsKey("cloud") || j2.f_2.v((device.g["cloud"] as Route).f)) {
						continue
					}
				}
				info.j(handler, device)
			}
		}

		@JvmStatic
		fun exchangeServices(forDevice: Device, info: B1.i_2, forServiceType: String, handler: L1.n_2, iStorage: L1.i_2): DeviceServices?
		{
			info.i(handler, forDevice)
			val savedServices = iStorage.j(forDevice.c)

			// Up to three attempts; the first one that yields non-null DeviceServices returns, and
			// only after all three fail is the device passed to info.j.
			for (i_found in 0 until 3) {
				j2.f_2.e("DiscoveryUtil", "Exchange services Attempt: $i_found", null)
				var deviceDeviceServices: DeviceServices? = null
				var connection: j2.b_2? = null
				try {
					connection = j2.f_2.i(forDevice)
					val tag = handler.j()
					val route = forDevice.g[tag] as Route?
					val options = n1.b_2(20, false)
					options.c = "FILTERED_CHANNELS"
					options.d = route
					// The connection object is used as the lock while the client is obtained from
					// it.
					val client = synchronized(connection!!) {
						connection.c(options)
					}
					val registrar = client as c2.b_2
					val localDevice = j2.f_2.p()
					val updated = localDevice.g

					// The local device is announced without its cloud route
					if (updated.containsKey("cloud")) {
						j2.f_2.e("DiscoveryUtil", "Stripping Tcomm Route", null)
						updated.remove("cloud")
						localDevice.g = updated
					} else {
						j2.f_2.e("DiscoveryUtil", "No Tcomm Route to Strip", null)
					}
					val localServices = K1.d_2
						.m()
						.n()
						.i
						.i()
					deviceDeviceServices = registrar.k(DeviceServices(localDevice, localServices), handler.c())
					if (deviceDeviceServices != null) {
						val remoteDevice = deviceDeviceServices.b
						// The remote device's route map is cleared, then c is called with
						// forServiceType and the route forDevice holds under that key.
						remoteDevice.g = null
						remoteDevice.c(forServiceType, forDevice.g[forServiceType] as Route?)
					}
				} catch (e: Exception) {
					j2.f_2.f("DiscoveryUtil", "Failed to obtain device information for :" + forDevice.c + ". Adding to failed devices list", e)
					deviceDeviceServices = null
				} finally {
					// The connection is released after every attempt, including failed ones,
					// before any retry.
					if (connection != null) {
						connection.a()
					}
				}
				if (deviceDeviceServices != null) {
					L1.i_2.c(forDevice.c, deviceDeviceServices.c)
					val serviceSet = deviceDeviceServices.c
					// Saved services no longer returned go to info.z, and every returned service
					// then goes to info.y. For example, saved {A, B} and returned {B, C} give z
					// for A and y for B and C.
					val toRemove: MutableSet<Description> = HashSet<Description>()
					if (savedServices != null && !savedServices.isEmpty()) {
						toRemove.addAll(savedServices)
						if (serviceSet != null && !serviceSet.isEmpty()) {
							toRemove.removeAll(serviceSet)
						}
						j2.f_2.e("DiscoveryUtil", "toRemove size=" + toRemove.size, null)
						for (description in toRemove) {
							info.z(handler, description, forDevice)
						}
					}

					if (serviceSet != null && !serviceSet.isEmpty()) {
						for (discovery in serviceSet) {
							info.y(handler, discovery, forDevice)
						}
					}

					// This is outside the try, so a null remote device throws here instead of
					// starting another attempt.
					deviceDeviceServices.b!!
					val str = "Succeed in exchanging services. Remote device: %s; Remote Service: %s"
					j2.f_2.s("DiscoveryUtil", String.format(str, j2.f_2.m(forDevice), deviceDeviceServices.c), null)
					return deviceDeviceServices
				}
			}

			j2.f_2.s("DiscoveryUtil", "Failed in exchanging services. Remote device: " + j2.f_2.m(forDevice), null)

			info.j(handler, forDevice)
			return null
		}

		@JvmStatic
		fun buildContextRegistration(str: String, taskHelper: A5.c_2): j5.b_2<*> {
			val build = j5.b_2.b(d6.a_2::class.java)
			build.c = 1
			build.a(j5.h.c(Context::class.java))
			build.g = M3.i_2(str, 7, taskHelper)
			return build.b()
		}

		@JvmStatic
		fun getOrCreateSupportDb(refHolder: A1.c_2, sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase {
			var existing = refHolder.c as FrameworkSQLiteDatabase?
			if (existing == null || existing.b != sqLiteDatabase) {
				existing = FrameworkSQLiteDatabase(sqLiteDatabase)
				refHolder.c = existing
			}
			return existing
		}

		// Checks up to 16 code points of the first 64 bytes for control characters
		@JvmStatic
		fun Y9.h.isTextBuffer(): Boolean {
			try {
				val buffer = Y9.h()
				val size = this.c
				this.d(buffer, 0L, if (size > 64L) 64L else size)
				// If the data runs out before 16 code points, it counts as text. An EOFException
				// while reading counts as not text.
				for (i_found in 0..15) {
					if (buffer.exhausted()) {
						return true
					}
					val readUtf8CodePoint = buffer.readUtf8CodePoint()
					// Tab and newline are control characters but also whitespace, so they are
					// allowed.
					if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
						return false
					}
				}
				return true
			} catch (unused: EOFException) {
				return false
			}
		}

		@JvmStatic
		fun isLoggingEnabled(): Boolean =
			Constants.isLoggingEnabled

		@JvmStatic
		fun handleServiceFound(
			device: Device,
			iStorage: L1.i_2,
			info: B1.i_2,
			handler: L1.n_2,
			iHandleAppInformationChanged: Boolean
		) {
			// This update is skipped only when info.i returns false and no app-information change
			// was flagged.
			if (!info.i(handler, device) && !iHandleAppInformationChanged) {
				val msg = "Device found did not have new information. Skipping service found update for :" + device.c
				j2.f_2.s("DiscoveryUtil", msg, null)
				return
			}

			val services = iStorage.j(device.c)
			val size = services.size
			j2.f_2.s("DiscoveryUtil", "Device found with known services. Services Count: $size", null)
			for (service in services) {
				info.y(handler, service, device)
			}
		}

		@JvmStatic
		fun checkServiceHash(
			device: Device,
			hash: String,
			iStorage: L1.i_2,
			info: B1.i_2,
			handler: L1.n_2,
			iHandleAppInformationChanged: Boolean,
		): DeviceServices? {
			val services: List<Description>
			// When j2.f_2.v(hash) holds, no lookup is done and the method returns null.
			if (j2.f_2.v(hash)) {
				services = Collections.emptyList()
			} else {
				val platform = K1.d_2.m()
				val provider = if (platform == null) null else platform.d(U1.d_2::class.java).a.h
				if (provider == null) {
					services = Collections.emptyList()
				} else {
					var stored: List<Description>? = Collections.emptyList()
					var cursor: Cursor? = null
					try {
						// Only the first matching row is read. A query failure, or a blob that
						// fails to deserialize (which also calls provider.a(hash)), leaves the
						// list empty, so null is returned.
						cursor = provider.b.query("hashservices", X1.a_2.c, "hash=?", arrayOf(hash), null, null, null)
						if (cursor != null && cursor.moveToFirst()) {
							val blob = cursor.getBlob(1)
							if (blob != null && blob.size != 0) {
								try {
									stored = j2.h.a(blob)
								} catch (e: TException) {
									j2.f_2.f("AndroidHashServicesProvider", "Failed to de-serialize services hash data", e)
									provider.a(hash)
								}
							}
						}
					} catch (e: Exception) {
						j2.f_2.f("AndroidHashServicesProvider", "Fail to query database", e)
					} finally {
						cursor?.close()
					}
					services = stored ?: Collections.emptyList()
				}
			}

			if (services.isEmpty()) {
				j2.f_2.H("DiscoveryUtil", "Service hash not present in database for Device: " + j2.f_2.m(device), null)
				return null
			}

			val savedDeviceServices = iStorage.j(device.c)
			when {
				savedDeviceServices == null -> j2.f_2.f("DiscoveryStore", "Invalid input null services, can't sort", null)
				else -> Collections.sort(savedDeviceServices, L1.i_2.c)
			}
			// Check if the services associated with device discovered matches
			// what is stored in the database for the given service hash
			if (savedDeviceServices.equals(services)) {
				handleServiceFound(device, iStorage, info, handler, iHandleAppInformationChanged)
			} else {
				info.i(handler, device)

				val toRemove: MutableSet<Description> = HashSet<Description>()
				if (!savedDeviceServices.isEmpty()) {
					toRemove.addAll(savedDeviceServices)
					toRemove.removeAll(services)
					j2.f_2.e("DiscoveryUtil", "Remove Service Size: " + toRemove.size, null)

					for (description in toRemove) {
						info.z(handler, description, device)
					}
				}
				for (description in services) {
					info.y(handler, description, device)
				}
			}

			// The hashed services are returned whether or not they matched the saved ones.
			return DeviceServices(device, services)
		}

		// Runs the block directly and returns its result unless it suspends or must wait for children
		@JvmStatic
		fun invokeCoroutineBlock(scope: p_2, receiver: p_2, dispatchBlock: e_2): Any? {
			val start: Any? =
				try {
					dispatchBlock.invoke(receiver, scope)
				} catch (th: Throwable) {
					// A thrown error is wrapped and passed to scope.N like a normal result, not
					// rethrown here.
					o_2(th, false)
				}
			if (start === COROUTINE_SUSPENDED) {
				return COROUTINE_SUSPENDED
			}
			val completeAwait = scope.N(start)
			return when {
				completeAwait === v_2.e -> COROUTINE_SUSPENDED
				// If N hands back the wrapped error, it is rethrown to the caller.
				completeAwait is o_2 -> throw completeAwait.a
				else -> v_2.n(completeAwait)
			}
		}
	}
}
