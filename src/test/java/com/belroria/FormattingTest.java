/*
 * Runs under Robolectric and pins down two plugin-library helpers: how a millisecond duration
 * prints as hours, minutes and seconds, and how the string checks treat null, empty and
 * whitespace-only input.
 */
package com.belroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;
import com.belroria.EplayerPluginLibary.util.TimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    @Test
    public void durationsPrintAsHoursMinutesSeconds() {
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", TimeFormatter.formatDuration(3725000));
        // 59999 ms truncates to 59 s instead of rounding up to a minute.
        assertEquals("00:00:59", TimeFormatter.formatDuration(59999));
        // 360000000 ms is 100 hours, so the hour field grows past two digits instead of wrapping.
        assertEquals("100:00:00", TimeFormatter.formatDuration(360000000L));
    }

    @Test
    public void emptyAndBlankStringsAreToldApart() {
        assertTrue(PluginStringUtil.isEmpty(""));
        assertTrue(PluginStringUtil.isEmpty(null));
        // isEmpty counts only null or zero length, so a lone space is not empty, while isNotBlank
        // treats whitespace-only text as blank.
        assertFalse(PluginStringUtil.isEmpty(" "));
        assertFalse(PluginStringUtil.isNotBlank(" "));
        assertTrue(PluginStringUtil.isNotBlank(" a "));
    }
}
