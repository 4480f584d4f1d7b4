package app.discovery;

import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Dictionary;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.Log;
import connection.AppUtils;
import core.PlatformCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

// Manages records about a single device for registrar. Manages enable status, descriptions, etc. for that device.

public final class DeviceServicesRecord {
/**
* Base device without routes. Routes are kept per explorer id in devices.
* Priority order starts out with mdns first, then tclocal.
* When an explorer brings an inet update it is moved to the front of the priority order.
*/
public Device device;
public final HashMap<String, Description> descriptions;
/**
 * A label missing from enabledFlags counts as disabled. Values must not be null, because reads
 * unbox them.
 */
public final HashMap<String, Boolean> enabledFlags;
public final HashMap<String, Device> devices;
public final LinkedList<String> priorityOrder;

public DeviceServicesRecord(Description description, Device device) {
if (device != null) {
// Keeps a copy with map g cleared; routes are kept per explorer in devices.
this.device = new Device(device);
this.device.g = null;
}

descriptions = new HashMap();

if (description != null) {
// don't store null value in hash map
descriptions.put(description.b, description);
}
enabledFlags = new HashMap();
devices = new HashMap();
priorityOrder = new LinkedList();

synchronized (this) {
// addFirst in reverse order, so the list reads mdns, then tclocal.
priorityOrder.clear();
priorityOrder.addFirst("tclocal");
priorityOrder.addFirst("mdns");
}
}

public static Route getInetRoute(Device device) {
// A null device, a null or empty map g, or a map without an inet entry all give null.
if (device == null) return null;

HashMap<String,Route> r = device.g;
if (r == null || r.size() == 0) {
return null;
}

Route rt = r.get("inet");
return rt;
}

public static List<String> getInetExplorerIds(String inetDevice) {
PlatformCore serviceManager;
synchronized (PlatformCore.class) {
serviceManager = PlatformCore.getInstance();
}
// Holds at most one id, the route name of the registered explorer; an unknown id gives an empty
// list.
RouteHandler rh = (RouteHandler) serviceManager.explorers.get(inetDevice);
if (rh == null) {
return Collections.<String>emptyList();
}

List<String> ret = new ArrayList<String>();
ret.add(rh.getRouteName());
return ret;
}

/**
 * Copies each differing field of newDevice into device in place and reports whether anything
 * changed. A null on either side changes nothing. A null or empty new extended info or capability
 * map never wipes an existing one.
 */
public static UpdateResult mergeDevice(RouteHandler rh, Device device, Device newDevice, DeviceServicesRecord d) {
// Merge device and setup flags
boolean changed = false;
boolean inetUpdated = false;

if (newDevice == null || device == null) {
return new UpdateResult(changed, inetUpdated);
}

if (!AppUtils.safeEquals(device.b, newDevice.b)) {
device.b = newDevice.b;
changed = true;
}

if (!AppUtils.safeEquals(device.h, newDevice.h)) {
device.h = newDevice.h;
changed = true;
}

if (!AppUtils.safeEquals(device.i, newDevice.i)) {
device.i = newDevice.i;
changed = true;
}

// update capabilities mask of device
if (device.d != newDevice.d) {
changed = true;
device.e(newDevice.d);
}

/* update extended info */
if (newDevice.f == null) {
AppUtils.logDebug("WPDeviceUtil", "updateDeviceExtendedInfo: new ExInfo is null, keeping old.", null);
} else if (device.f == null) {
AppUtils.logDebug("WPDeviceUtil", "updateDeviceExtendedInfo: old ExInfo is null, replacing with new.", null);
device.f = newDevice.f;
changed = true;
} else {
ExtendedInfo oldInfo = device.f;
ExtendedInfo newInfo = newDevice.f;
if (!AppUtils.safeEquals(oldInfo.b, newInfo.b)) {
changed = true;
oldInfo.b = newInfo.b;
}

if (!AppUtils.safeEquals(oldInfo.c, newInfo.c)) {
changed = true;
oldInfo.c = newInfo.c;
}

if (!AppUtils.safeEquals(oldInfo.d, newInfo.d)) {
changed = true;
oldInfo.d = newInfo.d;
}

if (!AppUtils.safeEquals(oldInfo.f, newInfo.f)) {
changed = true;
oldInfo.f = newInfo.f;
}

if (!AppUtils.safeEquals(oldInfo.g, newInfo.g)) {
changed = true;
oldInfo.g = newInfo.g;
}

if (!AppUtils.safeEquals(oldInfo.h, newInfo.h)) {
changed = true;
oldInfo.h = newInfo.h;
}

// capabilities update - (deep-nested dictionary checks required)
Map<String, String> newCapMap = (newInfo.i != null) ? newInfo.i.c : null;
if (newCapMap == null || newCapMap.isEmpty()) {
AppUtils.logDebug("WPDeviceUtil", "updateDeviceExtendedInfoCapabilities: new dictionary is empty, keeping old.", null);
} else {
Dictionary oldDict = oldInfo.i;
Map<String, String> oldCapMap = (oldDict != null) ? oldDict.c : null;
if (oldCapMap == null || oldCapMap.isEmpty()) {
AppUtils.logDebug(
"WPDeviceUtil",
"updateDeviceExtendedInfoCapabilities: old dictionary is empty, replacing with new.",
null
);
oldInfo.i = newInfo.i;
changed = true;
} else {
boolean changedCapabilities = false;
// Only keys present in the new map are written; keys absent from it keep their old values.
for (String key : newCapMap.keySet()) {
String value = newCapMap.get(key);
String oldvalue = oldCapMap.get(key);
if (!AppUtils.safeEquals(oldvalue, value)) {
changedCapabilities = true;
if (oldDict.c == null) {
oldDict.c = new HashMap<String, String>();
}
oldDict.c.put(key, value);
AppUtils.logDebug(
"WPDeviceUtil",
"updateDeviceExtendedInfoCapabilities: updating value for key=" +
key +
" from=" +
oldvalue +
" to=" +
value,
null);
}
}
changed = changed ? changed : changedCapabilities;
}
}
}

String explorerId = rh.getRouteName();
// Inet routes go into the record's device for this label, not into the base device, and only this
// branch sets inetUpdated.
if (d != null && "inet".equals(explorerId)) {
Device devInet = d.getOrCreateDevice(rh.getLabel());
boolean changedRoute = AppUtils.mergeRoutes(devInet, newDevice, explorerId);
changed = changed ? changed : changedRoute;
inetUpdated = true;
} else {
boolean changedRoute = AppUtils.mergeRoutes(device, newDevice, explorerId);
changed = changed ? changed : changedRoute;
}

return new UpdateResult(changed, inetUpdated);
}

/**
* Returns a copy of the device object with the inet route of the preferred explorer.
*/
public synchronized Device snapshotDevice() {
Device d = new Device(device);

String currentExplorerId = findPreferredId(getEnabledIds());
if (currentExplorerId == null) {
currentExplorerId = findPreferredId(enabledFlags.keySet());
}
if (currentExplorerId != null) {
Device dev = getOrCreateDevice(currentExplorerId);
Route inetRoute = getInetRoute(dev);
d.c("inet", inetRoute);
}

return d;
}

/**
* Returns device object if it is enabled. Optionally filter routes
*/
public synchronized Device getDeviceIfEnabled(boolean routeToMap) {
Device d = this.snapshotDevice();
if (this.hasEnabledExplorer() && routeToMap) {
this.filterRoutes(d);
return d;
}
if (routeToMap) {
return null; // route to map requested but not enabled = don't send
}
return d;
}

/**
* Builds a device with routes from each explorer added
* @return A merged-route device
*/
public Device buildMergedDevice() {
Device d = new Device(this.device);
HashMap<String, Route> m = new HashMap<String, Route>();
for (Map.Entry<String, Device> e : this.devices.entrySet()) {
Device dev = e.getValue();
HashMap<String, Route> r = dev.g;
if (r != null) {
for (Map.Entry<String, Route> f : r.entrySet()) {
m.put(f.getKey(), f.getValue());
}
}
}
// Base device routes are put last, so they win over explorer routes with the same key.
HashMap<String, Route> g = this.device.g;
if (g != null) {
for (Map.Entry<String, Route> e : g.entrySet()) {
m.put(e.getKey(), e.getValue());
}
}
d.g = m;
return d;
}

/**
* Remove any Route that is not reachable through an enabled explorer
*/
public void filterRoutes(Device device) {
// Returns early, leaving routes as they are, when b() is 0.
if (device.b() == 0) {
AppUtils.logDebug("DeviceServicesRecord", AppUtils.deviceToString(this.device) + " is enabled but it does not have any routes.", null);
return;
}

HashMap<String, Route> routes = device.g;
HashSet<String> reachableRoutes = this.getReachableIds();
// Removes entries in place from the given device; getDeviceIfEnabled passes its own snapshot, so
// the stored device is untouched.
Iterator<Map.Entry<String, Route>> i = routes.entrySet().iterator();
while (i.hasNext()) {
Map.Entry<String, Route> entry = i.next();
String key = entry.getKey();
// Reachable ids are the route names of enabled explorers; any route key outside them is dropped.
if (!reachableRoutes.contains(key)) {
i.remove();
}
}
}

public HashSet<String> getEnabledIds() {
HashSet<String> ret = new HashSet<String>(enabledFlags.keySet().size());
for (String explorerId : enabledFlags.keySet()) {
boolean enabled = enabledFlags.get(explorerId);
if (enabled) {
ret.add(explorerId);
}
}
return ret;
}

/**
* Returns a sorted set of enabled inet capable explorers
*/
public TreeSet<String> getSortedInetIds() {
// An id counts only if its explorer's route name is inet.
Set<String> ids = getEnabledIds();
TreeSet<String> ret = new TreeSet<String>();
for (String explorerId : ids) {
List<String> inetExpls = getInetExplorerIds(explorerId);
if (inetExpls.contains("inet")) {
ret.add(explorerId);
}
}
return ret;
}

public HashSet<String> getReachableIds() {
HashSet<String> ret = new HashSet<String>();
for (String explorerId : enabledFlags.keySet()) {
boolean enabled = enabledFlags.get(explorerId);
if (enabled) {
ret.addAll(getInetExplorerIds(explorerId));
}
}
return ret;
}

/**
 * Returns the first id in priority order that is in ids, or null.
 */
public synchronized String findPreferredId(Set<String> ids) {
for (String id : this.priorityOrder) {
if (ids.contains(id)) {
return id;
}
}
return null;
}

/**
* Finds the device object for the specified explorer if found.
* Creates a new device object for the explorer if not found.
* @param explorerId Device explorerId
*/
public synchronized Device getOrCreateDevice(String explorerId) {
Device other;
if ((other = devices.get(explorerId)) == null) {
other = new Device();
devices.put(explorerId, other);
}
return other;
}

/**
* @return Descriptions of an enabled record; for a local device, reserved, internal and
* access-restricted services are left out.
*/
public synchronized ArrayList<Description> getDescriptions() {
ArrayList<Description> list = new ArrayList();

if (this.hasEnabledExplorer()) {
Device d = device;
if (AppUtils.isLocalDevice(d)) {
for (Description description : descriptions.values()) {
// Skips null entries and services with either masked access level set.
if (description == null
|| AppUtils.isReservedServiceId(description.b)
|| AppUtils.isInternalServiceId(description.b)
|| (
description.d &
AppUtils.accessLevelMask(
new AccessLevel[] {
AccessLevel.f,
AccessLevel.d
}
)
) != 0
) {
continue;
}
list.add(description);
}
} else {
list.addAll(descriptions.values());
}
}

return list;
}

public synchronized ArrayList<Description> getAllDescriptions() {
ArrayList<Description> ret = new ArrayList<>();
ret.addAll(descriptions.values());
return ret;
}

public synchronized boolean hasEnabledExplorer() {
// The local device counts as enabled whatever its flags say.
Device d = device;
if (AppUtils.isLocalDevice(d)) {
return true;
}

// enabled if at least one explorer is enabled
for (String id : enabledFlags.keySet()) {
boolean enabled = enabledFlags.get(id);
if (enabled) {
return true;
}
}

return false;
}

/**
 * Returns false when the explorer was not enabled, so a repeated disable does nothing. The
 * explorer's device entry is kept.
 */
public synchronized boolean disableExplorer(RouteHandler rh) {
String label = rh.getLabel();
if (!enabledFlags.containsKey(label) || !enabledFlags.get(label)) {
return false;
}

// explorer switches from enable to disable status
enabledFlags.put(label, false);

/*
Note: This means that we disable every explorer that results in a different path than the explorer
we are currently disabling
*/
if (devices.containsKey(label)) {
Device d = devices.get(label);
disableDifferentRoutes(d);
}

return true;
}

/**
* Disables every explorer whose inet route differs from the route of the given device.
* @param d reference device to match route on
*/
public synchronized void disableDifferentRoutes(Device d) {
if (this.device == null) {
return;
}

Route deviceRoute = getInetRoute(d);
for (Map.Entry<String, Device> e : this.devices.entrySet()) {
Device t = e.getValue();

Route targetRoute = getInetRoute(t);

boolean isSameRoute;
if (deviceRoute == null) {
// Same Route is either targetRoute is null or it has the same values as an empty Route
isSameRoute = (targetRoute == null) || AppUtils.routesEqual(new Route(), targetRoute);
} else {
// Explorers with a matching route keep their current flag; nothing is enabled here.
isSameRoute = AppUtils.routesEqual(new Route(deviceRoute), targetRoute);
}

if (!isSameRoute) {
enabledFlags.put(e.getKey(), false);
}
}
}

/**
 * Returns true only on a switch from disabled or unknown to enabled. Metric errors are caught, so
 * they never undo the enable.
 */
public boolean enableExplorer(String explorerId) {
synchronized (this) {

boolean enabled = enabledFlags.containsKey(explorerId) && enabledFlags.get(explorerId);
if (enabled) {
return false;
}

TreeSet<String> oldPaths = this.getSortedInetIds();
enabledFlags.put(explorerId, true);

try {
List<String> newExpls = getInetExplorerIds(explorerId);
if (newExpls.contains("inet")) {
AppUtils.logMetric(
"INET_DISCOVERY_" + explorerId, Log.LogHandler.Metrics.COUNTER, 1.0);
}

TreeSet<String> newPaths = this.getSortedInetIds();
// Logs only when the count of enabled inet explorers changes; swapping one for another is not
// logged.
if (oldPaths.size() != newPaths.size()) {
this.logExplorerChange(newPaths);
}
} catch (Exception e) {
AppUtils.logDebug("DeviceServicesRecord", "Caught error when generating ", e); // non-fatal error
}

return true;
}
}

/**
 * The explorer moves to the front only on the update that newly enables it with an inet merge;
 * tclocal never moves. Returns true if newly enabled or anything changed.
 */
public synchronized boolean updateExplorer(RouteHandler rh, Device newDevice) {
boolean enabled = this.enableExplorer(rh.getLabel());
UpdateResult result = mergeDevice(rh, this.device, newDevice, this);
// reorder priority
if (enabled && result.inetUpdated) {
if (!"tclocal".equals(rh.getLabel())) {
String id = rh.getLabel();
if (priorityOrder.remove(id)) {
priorityOrder.addFirst(id);
}
}
}
return enabled || result.changed;
}

/**
* Inserts or replaces the description stored for its service id.
* @param description description to store
* @return true if the stored description changed else false
*/
public synchronized boolean putDescription(Description description) {
String serviceId = description.b;
if (descriptions.containsKey(serviceId)) {
// When a(...) on the stored description returns true, the new one is dropped and the stored
// instance is kept.
if (descriptions.get(serviceId).a(description)) {
return false;
} else {
descriptions.put(serviceId, description);
return true;
}
} else {
descriptions.put(serviceId, description);
return true;
}
}

/**
 * Example: ids a, b, c with inet routes r, r, s give indexes 0, 1, 0 and the metric
 * INET_EXPLORERS_a_b_c_0.1.0. An empty set gives INET_EXPLORERS_NONENONE.
 */
public void logExplorerChange(TreeSet<String> refinedExpl) {
StringBuilder s = new StringBuilder();
StringBuilder ss = new StringBuilder();
if (refinedExpl.size() == 0) {
s.append("NONE");
ss.append("NONE");
} else {
for (String explorerId : refinedExpl) {
s.append(explorerId);
s.append("_");
}

Route[] rs = new Route[refinedExpl.size()];
int i = 0;
for (String explorerId : refinedExpl) {
Device device = getOrCreateDevice(explorerId);
Route r = getInetRoute(device);
rs[i++] = r;
}
// each entry records the first earlier index whose route differs, or its own index
int[] indexes = new int[rs.length];
for (i = 0; i < rs.length; i++) {
indexes[i] = i;
boolean found = false;

for(int j = 0; j < i && !found; j++) {
boolean differs;

Route route = rs[i];

Route prev = rs[j];

if (route == null) {
differs = prev != null && !AppUtils.routesEqual(new Route(), prev);
} else {
differs = !AppUtils.routesEqual(new Route(route), prev);
}

if (differs) {
found = true;
indexes[i] = j;
}
}

if (i != 0) {
ss.append(".");
}

ss.append(indexes[i]);
}
}

AppUtils.logMetric(
"INET_EXPLORERS_" + s + ss,
Log.LogHandler.Metrics.COUNTER,
1.0
);
}
}
