/*
 * Checks TracerLogRotator against a temporary folder: which log file it picks inside today's dated
 * folder once the existing files have grown, and which folders deleteExpiredFiles removes. Each
 * test writes zero-filled files of chosen sizes with write, then reads the folder back.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TracerLogRotatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void logFilesRotateBySizeAndCountInTheDayFolder() throws Exception {
        File root = tmp.getRoot();
        TracerLogRotator rotator = new TracerLogRotator(root, 2, 10, 4096, "t", 10000L, 10, ".log", Long.MAX_VALUE);
        File day = rotator.getDateDir(System.currentTimeMillis());
        // An empty day folder starts at 1.log.
        assertEquals(new File(day, "1.log"), rotator.getLogFile());

        write(new File(day, "1.log"), 5);
        write(new File(day, "2.log"), 11);
        // With 1.log at 5 bytes and 2.log at 11, the rotator moves on to 3.log and removes 1.log,
        // while 2.log stays.
        File next = rotator.getLogFile();
        assertEquals(new File(day, "3.log"), next);
        assertFalse("the oldest file goes to keep the count", new File(day, "1.log").exists());
        assertTrue(new File(day, "2.log").exists());
    }

    @Test
    public void dayFoldersOlderThanMaxAgeAreDeletedWithTheirFiles() throws Exception {
        File root = tmp.getRoot();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        write(new File(root, "2001-01-01/1.log"), 3);
        write(new File(root, today + "/1.log"), 3);
        write(new File(root, "notes/1.log"), 3);
        // The last argument here is a week in milliseconds. The 2001 folder is older and goes with
        // its file, today's folder stays, and a folder whose name is not a date is left alone.
        TracerLogRotator rotator = new TracerLogRotator(root, 5, 100, 4096, "t", 10000L, 10, ".log", 7L * 24 * 3600 * 1000);
        rotator.deleteExpiredFiles();
        String[] left = root.list();
        // File.list gives no fixed order, hence the sort before comparing.
        java.util.Arrays.sort(left);
        assertArrayEquals(new String[] {today, "notes"}, left);
    }
}
