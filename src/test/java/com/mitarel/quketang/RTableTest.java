/*
 * Checks that the compiled R class agrees with the resource table at run time. For each int field
 * of each R inner class, it looks up the same name and type in Resources, and wherever the table
 * knows the name, the two ids must be equal.
 */
package com.mitarel.quketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;


import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTableTest {

    /** Every R field whose name the app's resources hold has the id that the resource table gives it. */
    @Test
    public void everyResourceTheAppHoldsHasItsRJavaId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                // The nested class's simple name, such as style or drawable, serves as the
                // resource type. Names the table lacks give 0 and are skipped, and int array
                // fields already failed the int.class check.
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), "com.mitarel.quketang");
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), id);
                    checked++;
                }
            }
        }
        // A lower bound on the count keeps the test from passing when the lookups find almost
        // nothing.
        assertTrue("resources checked: " + checked, checked > 300);
        // Looks up one style by its exact name as a direct spot check alongside the loop.
        assertEquals(R.style.AnimBottom2, res.getIdentifier("AnimBottom2", "style", "com.mitarel.quketang"));
    }
}
