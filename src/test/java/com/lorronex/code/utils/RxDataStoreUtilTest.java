/*
 * Checks that RxDataStoreUtil writes reach both its own reads and the settings preferences file on
 * disk. Writes are asynchronous, so the test polls until the last write is visible, then parses
 * the file in the DataStore PreferencesProto format and compares. It ends by deleting a key and
 * polling until it reads empty.
 */
package com.lorronex.code.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.datastore.preferences.PreferencesProto;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxDataStoreUtilTest {

    /**
     * A plain object for put and getObject; the on-disk check shows it is kept as a JSON string.
     */
    static class Saved {
        String name;
        int count;
    }

    /** Values written through the "settings" store are read back, and are in the file a new instance reads. */
    @Test
    public void keepsValueAndObjectInTheSettingsFile() throws Exception {
        RxDataStoreUtil store = RxDataStoreUtil.getRxDataStoreUtil();
        Saved saved = new Saved();
        saved.name = "南京";
        saved.count = 3;
        store.put("city", "320100");
        store.put("saved", saved);
        store.put("night", true);

        // Polls every 20 ms for up to five seconds until night reads true; the earlier writes are
        // then expected to be readable too.
        long end = System.currentTimeMillis() + 5000;
        while (!store.getBoolean("night") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("320100", store.getString("city"));
        Saved read = store.getObject("saved", Saved.class);
        assertEquals("南京", read.name);
        assertEquals(3, read.count);
        // A missing key returns the default passed in.
        assertEquals("none", store.getString("missing", "none"));

        File file = settingsFile();
        Map<String, PreferencesProto.Value> onDisk;
        try (FileInputStream in = new FileInputStream(file)) {
            onDisk = PreferencesProto.PreferenceMap.parseFrom(in).getPreferencesMap();
        }
        assertEquals("320100", onDisk.get("city").getString());
        // An object's value is a JSON string in the file, so Gson decodes it back into Saved.
        assertEquals("南京", new com.google.gson.Gson().fromJson(onDisk.get("saved").getString(), Saved.class).name);

        store.delete("city");
        end = System.currentTimeMillis() + 5000;
        // The wait ends once the key reads as empty; the assert only needs the old value gone.
        while (!store.getString("city").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(store.getString("city").equals("320100"));
    }

    /**
     * The store lives in the files dir of the Application it was first made with: under
     * Robolectric that may be an earlier test's, so take the newest settings file of any.
     */
    private static File settingsFile() {
        // Walks up from this run's files dir to the folder that holds every run's data dirs, and
        // looks in each for files/datastore/settings.preferences_pb under the same app dir name.
        File dataDir = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
        File newest = null;
        for (File run : dataDir.getParentFile().getParentFile().listFiles()) {
            File candidate = new File(run, dataDir.getName() + "/files/datastore/settings.preferences_pb");
            // Keeps the most recently modified file, the one the writes just touched; returns null
            // if no run has one.
            if (candidate.exists() && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }
}
