/*
 * Reconciles remote devices and their services for a discovery handler and reports each change
 * through the TaggedHolder callbacks onDeviceFound, onServiceAdded, onServiceLost and
 * onDeviceLost. Device and service data comes from three sources: the registrar's known devices, a
 * live exchange over a device-manager connection, and a table of serialized DescriptionList blobs
 * keyed by hash. The exchange and hash paths compare the new list with what DiscoveryStore holds
 * for the device. Saved services missing from the new list are reported lost before the new list
 * is reported added. Alongside these sit standalone helpers for Cast category strings, Firebase
 * library-version components, ad errors, a cached SQLite wrapper, an okio text check and a
 * coroutine start path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.discovery2

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.core.view.allViews
import androidx.mediarouter.app.q_2
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.discovery.DiscoveryStore
import app.discovery.RouteHandler
import app.holder.TaggedHolder
import com.amazon.whisperlink.service.Description
import com.amazon.whisperlink.service.DescriptionList
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceServices
import com.amazon.whisperlink.service.Route
import com.amazon.whisperlink.util.Connection
import com.google.android.gms.ads.AdError
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersionComponent
import connection.AppUtils as WhisperUtil
import app.discovery.RouteHandler as Explorer
import fxc.dev.app.R
import java.io.EOFException
import java.util.Collections
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okio.Buffer
import org.apache.thrift.TException
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TMemoryInputTransport
import platform.PlatformComponents
import platform.PlatformManager
import registrar.DeviceManagerApi
import registrar.RegistrarService
import version.LibraryVersion

/**
 * Subclasses supply onBindDialog. Every other member lives in the companion and is exposed as a
 * JVM static method, so no instance is needed to call them.
 */
abstract class AppUtils
{
	abstract fun onBindDialog(dialog: q_2)

	companion object
	{
		// Walks the view and all its descendants and attaches a new m0.a_2 under the
		// pooling-container tag to any view that lacks one. A view whose tag list is non-empty
		// ends the walk with the ClassCastException below, so later views are left untouched.
		@JvmStatic
		fun resetViewTags(view: View) {
			for (childView in view.allViews) {
				var tag = childView.getTag(R.id.pooling_container_listener_holder_tag) as m0.a_2?
				if (tag == null) {
					tag = m0.a_2()
					childView.setTag(R.id.pooling_container_listener_holder_tag, tag)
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

		// Builds a Cast category from a hexadecimal app id, ignoring case. For "abc123" the id
		// becomes "ABC123" and the result is
		// "com.google.android.gms.cast.CATEGORY_CAST/ABC123///ALLOW_IPV6". A null id throws
		// IllegalArgumentException from requireNotNull.
		@JvmStatic
		fun buildCastCategory(applicationId: String?): String {
			requireNotNull(applicationId) { "applicationId cannot be null" }
			val sb = StringBuilder("com.google.android.gms.cast.CATEGORY_CAST")
			var upperCaseAppId = applicationId.uppercase()

			// The regex needs at least one character, so an empty id is rejected too, as is any id
			// with a letter past F, such as "G1".
			if (!upperCaseAppId.matches(Regex("[A-F0-9]+"))) throw IllegalArgumentException(if (applicationId.isNotEmpty()) "Invalid application ID: " + applicationId else "Invalid application ID: ")
			sb.append("/")
			sb.append(upperCaseAppId)
			sb.append("/")
			sb.append("//ALLOW_IPV6")
			return sb.toString()
		}

		// Contributes a fixed LibraryVersion as one element of the Firebase set of LibraryVersion
		// values. The factory returns the same instance captured here on every call.
		@JvmStatic
		fun buildRegistration(libName: String?, version: String?): Component<*> {
			val libraryVersion = LibraryVersion(libName, version)
			val builder = Component.intoSetBuilder(LibraryVersion::class.java)
			builder.factory { libraryVersion }
			return builder.build()
		}

		// The two Pangle error builders differ only in the domain string: this one uses the
		// mediation adapter domain and the next one uses the Pangle SDK domain.
		@JvmStatic
		fun createPangleMediationError(code: Int, message: String?): AdError = AdError(code, message, "com.google.ads.mediation.pangle")

		@JvmStatic
		fun createPangleAdError(code: Int, message: String?): AdError = AdError(code, message, "com.pangle.ads")

		// Reports onDeviceLost for registrar-known remote devices that have an entry for the
		// handler's route. On "mdns" a device needs an "inet" key in g, on "tcomm" it needs a
		// "cloud" Route whose f is not empty, and any other label skips every device. Local
		// devices and null entries are never reported. For example, with the label "mdns", a
		// device whose g holds only "cloud" is skipped.
		@JvmStatic
		fun handleKnownDevices(handler: RouteHandler, info: TaggedHolder, registrarService: RegistrarService) {
			val deviceList: List<Device?>? =
				try {
					// findServices is called with a null argument and its result is cast without a
					// check. Any exception is logged and treated as no devices.
					registrarService.findServices(null) as List<Device?>?
				} catch (e: Exception) {
					WhisperUtil.error("DiscoveryUtil", "Exception when getting known devices from registrar", e)
					null
				}
			// A registrar failure and an empty list are handled alike, and no device reaches
			// onDeviceLost.
			if (deviceList == null || deviceList.isEmpty()) {
				WhisperUtil.debug("DiscoveryUtil", "No known devices present. Not handling devices lost.", null)
				return
			}
			for (device in deviceList) {
				if (WhisperUtil.isLocalDevice(device)) {
					continue
				}
				val route = handler.getLabel()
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
					if (routes == null || !routes.containsKey("cloud") || WhisperUtil.isEmpty((device.g["cloud"] as Route).f)) {
						continue
					}
				}
				info.onDeviceLost(handler as Explorer, device)
			}
		}

		// Exchanges service lists with one remote device and reports the differences.
		// onDeviceFound fires first. The saved list is read before any attempt, so the later diff
		// compares against the list as it stood before saveServices overwrites it. Returns the
		// remote DeviceServices, or null after onDeviceLost once all three attempts fail.
		@JvmStatic
		fun exchangeServices(forDevice: Device, info: TaggedHolder, forServiceType: String, handler: RouteHandler, iStorage: DiscoveryStore): DeviceServices?
		{
			info.onDeviceFound(handler as Explorer, forDevice)
			val savedServices = iStorage.getServiceList(forDevice.c) as List<Description>

			// Up to three attempts; the first one that yields non-null DeviceServices returns, and
			// only after all three fail is the device passed to onDeviceLost.
			for (i_found in 0 until 3) {
				WhisperUtil.debug("DiscoveryUtil", "Exchange services Attempt: $i_found", null)
				var deviceDeviceServices: DeviceServices? = null
				var connection: Connection? = null
				try {
					connection = WhisperUtil.getDeviceManagerConnection(forDevice)
					val tag = handler.getRouteName()
					val route = forDevice.g[tag] as Route?
					val options = Connection.Options(20, false)
					options.key = "FILTERED_CHANNELS"
					options.route = route
					// The connect call holds the connection's monitor, so other code that locks
					// the same connection object cannot run at the same time. A null connection
					// throws here and counts as a failed attempt.
					val client = synchronized(connection!!) {
						connection.connectFiltered(options)
					}
					val registrar = client as DeviceManagerApi
					val localDevice = WhisperUtil.getLocalDevice()
					val updated = localDevice.g

					// The local device is announced without its cloud route
					if (updated.containsKey("cloud")) {
						WhisperUtil.debug("DiscoveryUtil", "Stripping Tcomm Route", null)
						updated.remove("cloud")
						localDevice.g = updated
					} else {
						WhisperUtil.debug("DiscoveryUtil", "No Tcomm Route to Strip", null)
					}
					val localServices = core.PlatformCore
						.getInstance()
						.getRegistrar()
						.deviceStore
						.getLocalServices()
					// The handler label is sent along with the local device and its services. A
					// null reply counts as a failed attempt and the loop tries again.
					deviceDeviceServices = registrar.exchangeServices(DeviceServices(localDevice, localServices as List<Description>), handler.getLabel())
					if (deviceDeviceServices != null) {
						val remoteDevice = deviceDeviceServices.b
						// The remote device's g is set to null, and then c is called with
						// forServiceType and the Route that forDevice.g holds under that key.
						remoteDevice.g = null
						remoteDevice.c(forServiceType, forDevice.g[forServiceType] as Route?)
					}
				} catch (e: Exception) {
					WhisperUtil.error("DiscoveryUtil", "Failed to obtain device information for :" + forDevice.c + ". Adding to failed devices list", e)
					deviceDeviceServices = null
				} finally {
					if (connection != null) {
						connection.close()
					}
				}
				if (deviceDeviceServices != null) {
					// The new list is saved before any callback fires.
					DiscoveryStore.saveServices(forDevice.c, deviceDeviceServices.c)
					val serviceSet = deviceDeviceServices.c
					// Saved services no longer returned go to onServiceLost, and every returned service
					// then goes to onServiceAdded. For example, saved {A, B} and returned {B, C} give lost
					// for A and added for B and C.
					val toRemove: MutableSet<Description> = HashSet<Description>()
					if (savedServices != null && !savedServices.isEmpty()) {
						toRemove.addAll(savedServices)
						if (serviceSet != null && !serviceSet.isEmpty()) {
							toRemove.removeAll(serviceSet)
						}
						WhisperUtil.debug("DiscoveryUtil", "toRemove size=" + toRemove.size, null)
						for (description in toRemove) {
							info.onServiceLost(handler as Explorer, description, forDevice)
						}
					}

					// Every returned service is announced, including ones already saved, so
					// onServiceAdded can receive services it has seen before.
					if (serviceSet != null && !serviceSet.isEmpty()) {
						for (discovery in serviceSet) {
							info.onServiceAdded(handler as Explorer, discovery, forDevice)
						}
					}

					// This check sits outside the try, so a reply without b throws after the
					// callbacks have run and is not retried.
					deviceDeviceServices.b!!
					val str = "Succeed in exchanging services. Remote device: %s; Remote Service: %s"
					WhisperUtil.info("DiscoveryUtil", String.format(str, WhisperUtil.deviceToString(forDevice), deviceDeviceServices.c), null)
					return deviceDeviceServices
				}
			}

			WhisperUtil.info("DiscoveryUtil", "Failed in exchanging services. Remote device: " + WhisperUtil.deviceToString(forDevice), null)

			// This point is reached only after three attempts without a usable reply.
			info.onDeviceLost(handler as Explorer, forDevice)
			return null
		}

		// Unlike buildRegistration, the version string here is computed when Firebase creates the
		// component. The required Context dependency is what lets the factory fetch a Context and
		// pass it to the extractor.
		@JvmStatic
		fun buildContextRegistration(str: String, taskHelper: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
			val build = Component.intoSetBuilder(LibraryVersion::class.java)
			build.add(Dependency.required(Context::class.java))
			build.factory(ComponentFactory { LibraryVersion(str, taskHelper.extract(it.get(Context::class.java))) })
			return build.build()
		}

		@JvmStatic
		fun getOrCreateSupportDb(refHolder: A1.c_2, sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase {
			// The wrapper cached in refHolder is reused only while it wraps this exact
			// SQLiteDatabase. Otherwise a new wrapper replaces the cached one.
			var existing = refHolder.c as FrameworkSQLiteDatabase?
			if (existing == null || !existing.isDelegate(sqLiteDatabase)) {
				existing = FrameworkSQLiteDatabase(sqLiteDatabase)
				refHolder.c = existing
			}
			return existing
		}

		// Checks up to 16 code points of the first 64 bytes for control characters
		@JvmStatic
		fun Buffer.isTextBuffer(): Boolean {
			// At most the first 64 bytes are copied into a scratch buffer, so the receiver's own
			// contents are not consumed. An empty buffer counts as text. Tab and newline pass
			// because they are whitespace, while a NUL byte returns false.
			try {
				val buffer = Buffer()
				val size = this.size
				// Sixteen code points of up to four bytes each fit in 64 bytes. The copy limit
				// therefore cuts a sequence only when the receiver itself ends partway through
				// one, which raises EOFException and counts as not text.
				this.copyTo(buffer, 0L, if (size > 64L) 64L else size)
				for (i_found in 0..15) {
					if (buffer.exhausted()) {
						return true
					}
					val readUtf8CodePoint = buffer.readUtf8CodePoint()
					if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
						return false
					}
				}
				return true
			} catch (unused: EOFException) {
				return false
			}
		}

		// Reads the Constants flag on every call rather than caching it.
		@JvmStatic
		fun isLoggingEnabled(): Boolean =
			Constants.isLoggingEnabled

		// Announces every service that DiscoveryStore holds for the device through onServiceAdded,
		// and reports nothing lost. onDeviceFound runs even when the flag is true, because it is
		// evaluated first.
		@JvmStatic
		fun handleServiceFound(
			device: Device,
			iStorage: DiscoveryStore,
			info: TaggedHolder,
			handler: RouteHandler,
			iHandleAppInformationChanged: Boolean
		) {
			// This update is skipped only when onDeviceFound returns false and no app-information change
			// was flagged.
			if (!info.onDeviceFound(handler as Explorer, device) && !iHandleAppInformationChanged) {
				val msg = "Device found did not have new information. Skipping service found update for :" + device.c
				WhisperUtil.info("DiscoveryUtil", msg, null)
				return
			}

			val services = iStorage.getServiceList(device.c) as List<Description>
			val size = services.size
			WhisperUtil.info("DiscoveryUtil", "Device found with known services. Services Count: $size", null)
			for (service in services) {
				info.onServiceAdded(handler as Explorer, service, device)
			}
		}

		// Looks up the service list stored under a hash in the hashservices table and reconciles
		// it with the device's saved list. Returns null when the hash is empty, no provider is
		// available or no services are found. Otherwise it returns the hash's list paired with the
		// device, whichever branch ran.
		@JvmStatic
		fun checkServiceHash(
			device: Device,
			hash: String,
			iStorage: DiscoveryStore,
			info: TaggedHolder,
			handler: RouteHandler,
			iHandleAppInformationChanged: Boolean,
		): DeviceServices? {
			val services: List<Description>
			// When the hash is empty, no lookup is done and the method returns null.
			if (WhisperUtil.isEmpty(hash)) {
				services = Collections.emptyList()
			} else {
				val platform = PlatformManager.getInstance()
				// A null PlatformManager instance leaves the provider null, so nothing is looked
				// up.
				val provider = if (platform == null) null else (platform.getFeature(PlatformComponents::class.java) as PlatformComponents).providers.hashServicesProvider
				if (provider == null) {
					services = Collections.emptyList()
				} else {
					var stored: List<Description>? = Collections.emptyList()
					var cursor: Cursor? = null
					try {
						// Only the first matching row is read. A query failure, or a blob that
						// fails to deserialize (which also deletes that hash), leaves the
						// list empty, so null is returned.
						cursor = provider.database.query("hashservices", arrayOf("hash", "services"), "hash=?", arrayOf(hash), null, null, null)
						if (cursor != null && cursor.moveToFirst()) {
							val blob = cursor.getBlob(1)
							if (blob != null && blob.size != 0) {
								try {
									// The blob is read as a Thrift binary-encoded DescriptionList,
									// and b of the result becomes the list. A null b falls back to
									// an empty list below.
									stored = DescriptionList().apply { a(TBinaryProtocol(TMemoryInputTransport(blob))) }.b
								} catch (e: TException) {
									WhisperUtil.error("AndroidHashServicesProvider", "Failed to de-serialize services hash data", e)
									provider.database.delete("hashservices", "hash=?", arrayOf(hash))
								}
							}
						}
					} catch (e: Exception) {
						WhisperUtil.error("AndroidHashServicesProvider", "Fail to query database", e)
					} finally {
						cursor?.close()
					}
					services = stored ?: Collections.emptyList()
				}
			}

			if (services.isEmpty()) {
				WhisperUtil.warn("DiscoveryUtil", "Service hash not present in database for Device: " + WhisperUtil.deviceToString(device), null)
				return null
			}

			// The saved list is sorted in place with DiscoveryStore.comparator. List.equals
			// depends on order, so a match needs the hash's list to be in that same order.
			val savedDeviceServices = iStorage.getServiceList(device.c) as MutableList<Description>
			when {
				savedDeviceServices == null -> WhisperUtil.error("DiscoveryStore", "Invalid input null services, can't sort", null)
				else -> Collections.sort(savedDeviceServices, DiscoveryStore.comparator)
			}
			// Check if the services associated with device discovered matches
			// what is stored in the database for the given service hash
			if (savedDeviceServices.equals(services)) {
				// On a match, handleServiceFound calls onDeviceFound and adds the saved services
				// again.
				handleServiceFound(device, iStorage, info, handler, iHandleAppInformationChanged)
			} else {
				// On a mismatch, saved services absent from the hash's list are reported lost,
				// then every hash service is added. For example, saved {A, B} and hash {B, C} give
				// lost for A and added for B and C.
				info.onDeviceFound(handler as Explorer, device)

				val toRemove: MutableSet<Description> = HashSet<Description>()
				if (!savedDeviceServices.isEmpty()) {
					toRemove.addAll(savedDeviceServices)
					toRemove.removeAll(services)
					WhisperUtil.debug("DiscoveryUtil", "Remove Service Size: " + toRemove.size, null)

					for (description in toRemove) {
						info.onServiceLost(handler as Explorer, description, device)
					}
				}
				for (description in services) {
					info.onServiceAdded(handler as Explorer, description, device)
				}
			}

			// The returned DeviceServices is built from the hash's list, not from the saved one.
			return DeviceServices(device, services)
		}

		// Runs the block directly and returns its result unless it suspends or must wait for children
		@JvmStatic
		fun invokeCoroutineBlock(scope: ScopeCoroutine<Any?>, receiver: ScopeCoroutine<Any?>, dispatchBlock: Function2<Any?, Any?, Any?>): Any? {
			// dispatchBlock receives the receiver first and the scope as its second argument.
			val start: Any? =
				try {
					dispatchBlock.invoke(receiver, scope)
				} catch (th: Throwable) {
					// A thrown error is wrapped and passed to makeCompletingOnce like a normal result, not
					// rethrown here.
					CompletedExceptionally(th, false)
				}
			if (start === COROUTINE_SUSPENDED) {
				return COROUTINE_SUSPENDED
			}
			// makeCompletingOnce returns COMPLETING_WAITING_CHILDREN while child jobs are still
			// running, so the scope completes later and the caller is told the call suspended.
			val completeAwait = scope.makeCompletingOnce(start)
			// In the else branch, unboxState turns the completion state into the plain result
			// value.
			return when {
				completeAwait === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
				// If makeCompletingOnce hands back the wrapped error, it is rethrown to the caller.
				completeAwait is CompletedExceptionally -> throw completeAwait.cause
				else -> completeAwait.unboxState()
			}
		}
	}
}
