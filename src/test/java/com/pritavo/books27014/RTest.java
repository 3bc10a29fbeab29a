/*
 * Checks by reflection that every field id in R's nested classes is unique, has top byte 0x7f, and
 * that each nested class uses one middle byte of its own.
 */
package com.pritavo.books27014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowThePackageTypeEntryScheme() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field f : kind.getFields()) {
                int id = f.getInt(null);
                String name = kind.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // Bits 16 to 23 give the middle byte, so an id of 0x7f020005 adds 0x02.
                kindTypes.add(id >> 16 & 0xff);
            }
            assertEquals(kind.getSimpleName(), 1, kindTypes.size());
            // addAll returns false when an earlier class already claimed this class's single
            // middle byte.
            assertTrue(kind.getSimpleName() + " shares a type", types.addAll(kindTypes));
        }
    }
}
