package androidx.datastore.preferences.rxjava3;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import java.io.File;

/**
 * Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served): builds an RxDataStore
 * over the served Preferences DataStore in files/datastore/&lt;name&gt;.preferences_pb.
 */
public final class RxPreferenceDataStoreBuilder {
    private final File file;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        file = new File(context.getApplicationContext().getFilesDir(), "datastore/" + name + ".preferences_pb");
    }

    public RxDataStore<Preferences> build() {
        return RxDataStore.create(PreferenceDataStoreFactory.INSTANCE.create(() -> file));
    }
}
