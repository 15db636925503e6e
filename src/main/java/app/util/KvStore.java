/*
 * Process-wide key-value store backed by MMKV's default instance, exposing int, string and
 * string-set reads and writes. The instance is opened once in the static initializer, so MMKV must
 * already be initialised when this class is first touched. The getters take a mask whose bit 2
 * swaps the given default for 0 or null.
 */
package app.util;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class KvStore {
    public static final KvStore INSTANCE = new KvStore();
    public static final MMKV kv;

    public static int getInt$default(KvStore store, String key, int defaultValue, int mask) {
        // With bit 2 set, a missing key yields 0 regardless of defaultValue; PermissionHelper
        // reads its denial counters with mask 2.
        int value = (mask & 2) != 0 ? 0 : defaultValue;
        Intrinsics.checkNotNullParameter(key, "key");
        return kv.getInt(key, value);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        kv.putInt(key, value);
    }

    public static String getString$default(KvStore store, String key, String defaultValue, int mask) {
        Intrinsics.checkNotNullParameter(key, "key");
        return kv.getString(key, (mask & 2) != 0 ? null : defaultValue);
    }

    public static Set getStringSet$default(KvStore store, String key, Set defaultValue, int mask) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Values are decoded into a LinkedHashSet; with bit 2 set, a missing key returns null
        // rather than an empty set.
        return kv.decodeStringSet(key, (mask & 2) != 0 ? null : defaultValue, LinkedHashSet.class);
    }

    public final void putStringSet(String key, Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        kv.putStringSet(key, value);
    }

    static {
        MMKV store = MMKV.defaultMMKV(1, null);
        // Fails class initialisation if MMKV returns no default instance, so later calls never see
        // a null kv.
        Intrinsics.checkNotNull(store);
        kv = store;
    }
}
