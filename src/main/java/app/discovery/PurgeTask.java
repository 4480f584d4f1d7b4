/*
 * Runs one of two jobs chosen by kind, either against a DiscoveryStore or against a
 * ServiceRegistrar. Kind 0, which the DiscoveryStore constructor schedules, trims the cached
 * device map once it grows past 300 entries and then resets the hashservices table through its
 * provider once it holds more than 2000 rows. Any other kind only calls announceDiscoveryRecords
 * on a ServiceRegistrar target.
 */
package app.discovery;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import connection.AppUtils;

import platform.PlatformComponents;
import platform.PlatformManager;

import storage.HashServicesProvider;

public final class PurgeTask implements Runnable{
    public final int kind;
    public final Object target;

    public PurgeTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DiscoveryStore store = (DiscoveryStore)target;
                // Holds the same monitor as the store's synchronized methods, so adds and lookups
                // cannot run during the scan; removal goes through the iterator so the map is not
                // modified behind it.
                synchronized (store) {
                    // Once more than 300 devices are cached, drop the ones without an enabled explorer
                    if (((HashMap) store.entries).size() > 300) {
                        Iterator iterator = ((HashMap) store.entries).entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            DeviceServicesRecord record = (DeviceServicesRecord) entry.getValue();
                            // Null records and records with an enabled explorer are kept, so the
                            // map can stay above 300 after the scan.
                            if (record != null && !record.hasEnabledExplorer()) {
                                iterator.remove();
                            }
                        }
                    }
                }
                PlatformManager platformManager = PlatformManager.getInstance();
                if (platformManager != null) {
                    HashServicesProvider provider =
                            ((PlatformComponents) platformManager.getFeature(PlatformComponents.class)).providers.hashServicesProvider;
                    if (provider != null) {
                        // A null database means the provider was not started; the error is logged
                        // and the table is left alone.
                        SQLiteDatabase db = provider.database;
                        if (db == null) {
                            AppUtils.error("AndroidHashServicesProvider",
                                    "Need to start the hash services provider first", null);
                        } else {
                            // Count and reset share one transaction; if anything throws,
                            // setTransactionSuccessful is skipped and endTransaction rolls back.
                            db.beginTransaction();
                            Cursor cursor = null;
                            try {
                                cursor = provider.database.query("hashservices", new String[]{"hash"}, null, null, null,
                                        null, null);
                                AppUtils.debug("AndroidHashServicesProvider",
                                        "count of database=" + cursor.getCount(), null);
                                // Reset the table through onUpgrade once it holds more than 2000 hashes
                                if (cursor.getCount() > 2000) {
                                    provider.onUpgrade(provider.database, 1, 1);
                                }
                                provider.database.setTransactionSuccessful();
                            } catch (Exception e) {
                                AppUtils.error("AndroidHashServicesProvider",
                                        "Fail to commit transaction to count and purge database", e);
                            } finally {
                                // Runs on every path so the transaction is always closed, and the
                                // cursor is closed afterwards if the query returned one.
                                provider.database.endTransaction();
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }
                }
                return;

            default:
                // Every kind other than 0 expects a ServiceRegistrar target.
                ServiceRegistrar registrar = (ServiceRegistrar)target;
                registrar.announceDiscoveryRecords();
                return;
        }
    }

}
