/*
 * Implements DeviceManagerApi for peer devices. advertiseServices and removeServices feed found or
 * lost services into the TaggedHolder registry under a named explorer. exchangeServices queues the
 * peer's services for background handling and answers with the local device and its local service
 * list. Lookups read the platform registrar's local services or the registrar store. The lifecycle
 * hooks do nothing, and getProcessorFactory ties a new ServiceProcessor to this instance.
 */
package app.discovery;

import app.holder.TaggedHolder;
import app.lifecycle.TaggedRunnable;
import aa.c_2;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.DeviceServices;
import connection.AppUtils;
import connection.TaskRunner;
import app.service.ServiceBase;
import core.PlatformCore;
import handler.ServiceProcessor;
import registrar.DeviceManagerApi;
import app.shared.ServiceRegistrarStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TException;

public final class DeviceManagerService extends ServiceBase implements DeviceManagerApi {
private static final String TAG = "DeviceManagerService";
// This device's DeviceManager ("amzn.dmgr"): the service other devices exchange services with, which
// mDNS advertises; open to every device, as the registrar is.
public static final Description description = new Description();
static {
description.b = "amzn.dmgr";
description.d = 3;
description.h = 1;
}
public final TaggedHolder registry;

public DeviceManagerService(TaggedHolder registry) {
AppUtils.logInfo(TAG, "DeviceManagerService instantiating", null);
this.registry = registry;
}

/**
 * Reads the exporter description by id from the store's primary map; an unknown id passes null
 * into the DeviceCallback rather than failing here.
 */
public DeviceCallback getDataExporter(String str) {
Device device = AppUtils.getLocalDevice();
ServiceRegistrarStore store = ServiceRegistrarStore.getInstance();
HashMap hashMap = (HashMap) store.primary;
AppUtils.logInfo("RegistrarStore", "getDataExporterFor :" + str + ": exporter :" + hashMap.get(str), null);
return new DeviceCallback((Description) hashMap.get(str), device);
}

public Description findDescriptionById(String str) {
// Reserved ids never match. Otherwise the first local service whose id equals str is returned, or
// null when none does.
if (AppUtils.isReservedServiceId(str)) {
return null;
}
Iterator it = PlatformCore.getInstance().getRegistrar().deviceStore.getLocalServices().iterator();
while (it.hasNext()) {
Description next = (Description) it.next();
if (str.equals(next.b)) {
return next;
}
}
return null;
}

@Override
public Object getImpl() {
return this;
}

@Override
public Class[] getInterfaces() {
return new Class[]{DeviceManagerApi.class};
}

@Override
public void onReannounce() {
}

@Override
public void start() {
}

@Override
public void stop() {
}

@Override
public Description getDescription() {
return AppUtils.getLocalDescription();
}

public void advertiseServices(Device device, List list, String str) throws TException {
// Any null argument raises TException. An empty list is only logged, and the device is still
// reported as found.
if (list != null && str != null && device != null) {
if (list.isEmpty()) {
AppUtils.logDebug(TAG, "Number of services advertised device :" + AppUtils.deviceToString(device) + " is empty", null);
}
TaggedHolder taggedHolder = this.registry;
// findExplorer is called on the class, not on this.registry. An unknown explorer id logs a warning
// and returns without throwing.
RouteHandler explorer = TaggedHolder.findExplorer(str);
if (explorer == null) {
AppUtils.logWarning(TAG, "Explorer with Id :" + str + ", could not be found", null);
return;
}
// The device is reported first, then one onServiceAdded call follows per description, all tagged
// with the same explorer.
taggedHolder.onDeviceFound(explorer, device);
Iterator it = list.iterator();
while (it.hasNext()) {
taggedHolder.onServiceAdded(explorer, (Description) it.next(), device);
}
return;
}
throw new TException("None of the arguments can be null");
}

public void removeServices(Device device, ArrayList arrayList, String str) throws TException {
if (arrayList != null && str != null && device != null) {
if (arrayList.isEmpty()) {
AppUtils.logDebug(TAG, "Number of services advertised device :" + AppUtils.deviceToString(device) + " is 0", null);
}
TaggedHolder taggedHolder = this.registry;
RouteHandler explorer = TaggedHolder.findExplorer(str);
if (explorer == null) {
AppUtils.logWarning(TAG, "Explorer with Id :" + str + ", could not be found", null);
return;
}
// Only onServiceLost is raised for each description; the device itself is not reported as lost
// here.
Iterator it = arrayList.iterator();
while (it.hasNext()) {
taggedHolder.onServiceLost(explorer, (Description) it.next(), device);
}
return;
}
throw new TException("None of the arguments can be null");
}

@Override
public DeviceServices exchangeServices(DeviceServices deviceServices, String dataExporterId) throws TException {
if (deviceServices == null || deviceServices.b == null || deviceServices.c == null) {
throw new TException("Illegal Arguments. Device/Services cannot be null :" + deviceServices);
}
// Handling of the peer's services runs on a separate task with the constant 3, so this reply does
// not wait for it and returns the current local snapshot.
TaskRunner.runTask("DeviceManagerService_SvcExchng", new TaggedRunnable(this, dataExporterId, 3, deviceServices));
return new DeviceServices(AppUtils.getLocalDevice(), PlatformCore.getInstance().getRegistrar().deviceStore.getLocalServices());
}

@Override
public c_2 getProcessorFactory() {
ServiceProcessor processor = new ServiceProcessor(16, false);
// Each call builds a new processor whose handler field points back at this service.
processor.handler = this;
return processor;
}
}
