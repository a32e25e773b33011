/*
 * Keeps DNS lookup results in a local SQLite file with two tables, one for plain DNS records and
 * one for HTTP DNS records. getDatabase lazily builds one shared helper and one shared writable
 * database, opened from device-protected storage, and the static methods work through that shared
 * handle. AppContextHolder must hold an app context before the first getDatabase call.
 * insertDnsRecord and removeDomain write to the plain DNS table only. openLegacyDatabase opens the
 * file under the other of the two database names, if that file exists.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

public final class DnsCacheDatabase extends SQLiteOpenHelper {
    private static final String DNS_TABLE_NAME = "dns_domain";

    private static final String HTTPDNS_TABLE_NAME = "httpdns_domain";

    /**
     * Chosen once in the static block before any instance is built; openLegacyDatabase expects it
     * to hold one of the two file names.
     */
    public static String databaseName = "restclient_dns.db";

    /**
     * Order matters: insertDnsRecord reads indexes 0 to 4 as domain, ip, ttl, source and
     * createTime.
     */
    public static final String[] COLUMS_TABLE = { "domain", "ip", "ttl", "source", "createTime" };

    private static final int CLOUDDNS_TABLE_VERSION = 2;

    /**
     * Volatile so the unlocked null check in getDatabase sees a handle published by another
     * thread.
     */
    public static volatile SQLiteDatabase s_Db = null;

    public static volatile DnsCacheDatabase instance = null;

    static {
        // When a kit context exists, the database uses the dynamic file name instead of the
        // default one.
        if (ContextHolder.getKitContext() != null) {
            databaseName = "restclient_dynamic_dns.db";
        }
    }

    public DnsCacheDatabase(Context context) {
        // Version 2: a file still at version 1 is migrated in onUpgrade when it is first opened.
        super(context, databaseName, null, CLOUDDNS_TABLE_VERSION);
    }

    public static SQLiteDatabase getDatabase() throws SQLiteException {
        if (s_Db == null) {
            // Fails before taking the lock when no app context is available to build the helper
            // from.
            if (AppContextHolder.getInstance().appContext == null) {
                throw new SQLiteException("Can't acce ss database");
            }

            synchronized(DnsCacheDatabase.class) {
                // Checked again under the class lock, so only one thread creates the helper and
                // opens the database.
                if (s_Db == null) {
                    if (instance == null) {
                        // Device-protected storage lets the file be opened before the user unlocks
                        // the device.
                        Context protectContext = AppContextHolder.getInstance().appContext.createDeviceProtectedStorageContext();
                        instance = new DnsCacheDatabase(protectContext);
                    }
                    s_Db = instance.getWritableDatabase();
                }
            }
        }

        // Last guard, so callers get either a non-null handle or a SQLiteException.
        if (s_Db == null) {
            throw new SQLiteException("Can't access database");
        }
        return s_Db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The domain column is UNIQUE, so insertDnsRecord's replace overwrites the row for a
        // domain already stored.
        db.execSQL("Create table " + DNS_TABLE_NAME + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, domain TEXT UNIQUE, ip TEXT, ttl TEXT, source INTEGER, createTime INTEGER);");
        db.execSQL("Create table " + HTTPDNS_TABLE_NAME + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, domain TEXT UNIQUE, ip TEXT, ttl INTEGER, source INTEGER, createTime INTEGER, lazyupdate INTEGER, emergency TEXT, retryAfter INTEGER);");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handles only the step from version 1: old ttl values move into createTime and every ttl
        // becomes 600000, so a row with ttl=X ends with createTime=X and ttl=600000; the httpdns
        // table is also created.
        if (oldVersion == 1) {
            db.execSQL("Alter table " + DNS_TABLE_NAME + " add column source INTEGER");
            db.execSQL("Alter table " + DNS_TABLE_NAME + " add column createTime INTEGER");
            db.execSQL("UPDATE " + DNS_TABLE_NAME + " SET createTime=ttl");
            db.execSQL("UPDATE " + DNS_TABLE_NAME + " SET ttl=600000");
            db.execSQL("Create table " + HTTPDNS_TABLE_NAME + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, domain TEXT UNIQUE, ip TEXT, ttl INTEGER, source INTEGER, createTime INTEGER, lazyupdate INTEGER, emergency TEXT, retryAfter INTEGER);");
        }

    }

    public static boolean insertDnsRecord(SQLiteDatabase database, DnsRecord dnsRecord) {
        ContentValues newValues = new ContentValues();
        newValues.put(COLUMS_TABLE[0], dnsRecord.domain);
        newValues.put(COLUMS_TABLE[1], dnsRecord.ip);
        newValues.put(COLUMS_TABLE[2], dnsRecord.ttl);
        newValues.put(COLUMS_TABLE[3], dnsRecord.source);
        newValues.put(COLUMS_TABLE[4], dnsRecord.createTime);
        // replace returns the new row id, or -1 on error, so only a positive id counts as success.
        return database.replace(DNS_TABLE_NAME, "", newValues) > 0L;
    }

    public static void removeDomain(String domain) {
        // A null or empty domain is only logged and deletes nothing.
        if (TextUtils.isEmpty(domain)) {
            Logger.w("FileCacheManager", "invalid parameter: domain is null");
        } else {
            Logger.v("FileCacheManager", "file cache remove operation:" + domain);

            try {
                // Any failure here, including a SQLiteException from getDatabase, is logged by
                // class name and swallowed.
                getDatabase().delete(DNS_TABLE_NAME, "domain=?", new String[]{domain});
            } catch (Exception e) {
                Logger.i("FileCacheManager", "remove exception:" + e.getClass().getSimpleName());
            }
        }

    }

    public static SQLiteDatabase openLegacyDatabase() {
        // Picks whichever name is not in use, e.g. "restclient_dns.db" in use gives
        // "restclient_dynamic_dns.db".
        String reverseNameFile = databaseName.equals("restclient_dynamic_dns.db") ? "restclient_dns.db" : "restclient_dynamic_dns.db";
        String dbDirectory = getDatabase().getPath();
        // Builds the other file's path by swapping the name inside the current database's path;
        // this also opens the current database.
        String unusedNameFile = dbDirectory.replace(databaseName, reverseNameFile);
        if (!new File(unusedNameFile).exists()) {
            Logger.i("FileCacheManager", "unused db is not exists");
            return null;
        } else {
            return (new DnsDatabaseHelper(reverseNameFile)).getWritableDatabase();
        }
    }

}
