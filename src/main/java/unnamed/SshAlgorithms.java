/*
 * Configures a JSch Session before use: applyAlgorithms sets fixed options and cipher and MAC
 * lists, then, for each key of the static algorithms map, appends the map's names that the
 * session's current list lacks. The map is built once in the static initializer and only read
 * afterwards.
 */
package unnamed;

import com.jcraft.jsch.Session;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SshAlgorithms {

    // Legacy algorithms kept as fallbacks for each config key
    public static final Map algorithms;

    static {

        // The kex and server_host_key entries get no setConfig below, so their merge starts from
        // whatever the session or JSch defaults hold.
        Pair[] zs = new Pair[6];
        List list = CollectionsKt.listOf(new String[]{"diffie-hellman-group-exchange-sha1", "diffie-hellman-group14-sha1", "diffie-hellman-group1-sha1"});
        zs[0] = new Pair("kex", list);
        List list1 = CollectionsKt.listOf(new String[]{"ssh-rsa", "ssh-dss"});
        zs[1] = new Pair("server_host_key", list1);
        List list2 = CollectionsKt.listOf(new String[]{"aes256-cbc", "aes192-cbc", "aes128-cbc", "3des-cbc"});
        zs[2] = new Pair("cipher.c2s", list2);
        List list3 = CollectionsKt.listOf(new String[]{"aes256-cbc", "aes192-cbc", "aes128-cbc", "3des-cbc"});
        zs[3] = new Pair("cipher.s2c", list3);
        List list4 = Collections.singletonList("hmac-sha1");
        zs[4] = new Pair("mac.c2s", list4);
        List list5 = Collections.singletonList("hmac-sha1");
        zs[5] = new Pair("mac.s2c", list5);
        // mapOf keeps the pairs' order, so kex is merged first and mac.s2c last.
        Map map = MapsKt.mapOf(zs);
        algorithms = map;
    }

    public static void applyAlgorithms(Session session) {
        session.setConfig("StrictHostKeyChecking", "no");
        session.setConfig("PreferredAuthentications", "password,keyboard-interactive");
        // The value is in bytes: 1048576 is 1 MiB.
        session.setConfig("max_input_buffer_size", "1048576");
        // These strings already end with every cbc cipher, so the later merge adds nothing for the
        // cipher keys; hmac-sha1 likewise for the mac keys.
        String s = "aes256-ctr,aes192-ctr,aes128-ctr,chacha20-poly1305@openssh.com,aes256-gcm@openssh.com,aes128-gcm@openssh.com,aes256-cbc,aes192-cbc,aes128-cbc,3des-cbc";
        session.setConfig("cipher.c2s", s);
        String s1 = "aes256-ctr,aes192-ctr,aes128-ctr,chacha20-poly1305@openssh.com,aes256-gcm@openssh.com,aes128-gcm@openssh.com,aes256-cbc,aes192-cbc,aes128-cbc,3des-cbc";
        session.setConfig("cipher.s2c", s1);
        String s2 = "hmac-sha2-512,hmac-sha2-256,hmac-sha2-512-etm@openssh.com,hmac-sha2-256-etm@openssh.com,hmac-sha1";
        session.setConfig("mac.c2s", s2);
        String s3 = "hmac-sha2-512,hmac-sha2-256,hmac-sha2-512-etm@openssh.com,hmac-sha2-256-etm@openssh.com,hmac-sha1";
        session.setConfig("mac.s2c", s3);

        // Append each legacy algorithm that the current config list lacks
        for (Object o : algorithms.entrySet()) {
            String key = (String) ((Map.Entry) o).getKey();
            Iterable iterable1 = (List) ((Map.Entry) o).getValue();

            // With limit 0 the split is unbounded: "a, b,,c" gives "a", " b", "" and "c".
            Iterable iterable = StringsKt.split(session.getConfig(key), new char[]{','}, false, 0);

            List list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator1 = iterable.iterator();
            while (iterator1.hasNext()) {
                Object o1 = iterator1.next();

                list.add(StringsKt.trim((CharSequence) o1).toString());
            }

            List list1 = new ArrayList<>();
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                Object o2 = iterator2.next();

                // Drops empty pieces left by doubled or trailing commas.
                if (((String) o2).length() > 0) {
                    list1.add(o2);
                }
            }

            List list2 = new ArrayList<>();
            Iterator iterator3 = iterable1.iterator();
            while (iterator3.hasNext()) {
                Object o3 = iterator3.next();

                // Only names absent from the current list are kept, in map order, so no name is
                // added twice.
                if (!list1.contains((String) o3)) {
                    list2.add(o3);
                }
            }

            // Current names come first and missing fallbacks last; with a kex of
            // "x,diffie-hellman-group14-sha1" the result is
            // "x,diffie-hellman-group14-sha1,diffie-hellman-group-exchange-sha1,diffie-hellman-group1-sha1".
            session.setConfig(key, CollectionsKt.joinToString(CollectionsKt.plus((java.util.Collection) list1, (Iterable) list2), ",", "", "", -1, "...", null));
        }
    }
}
