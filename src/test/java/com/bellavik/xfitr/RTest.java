/*
 * Packages the app resources with aapt, dumps the packed table as text, and asserts that every
 * constant in each nested R class appears there under its id, type and name.
 */
package com.bellavik.xfitr;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdStandsInThePackedTable() throws Exception {
        // Packaging must exit with zero; -f overwrites an older package.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/resources.ap_").inheritIO().start().waitFor());
        Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
        String table = new String(dump.getInputStream().readAllBytes());
        // The nested class name serves as the resource type, and the id is matched as eight hex
        // digits.
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                assertTrue(field.getName(), table.contains(String.format("0x%08x com.bellavik.xfitr:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName())));
    }
}
