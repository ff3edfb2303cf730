/*
 * Chooses which file a log writer should use and removes old logs. Logs live under logDir in one
 * directory per day named yyyy-MM-dd, each holding numbered files such as 1.log and 2.log.
 * getLogFile maps the current time to that day's directory, creating it. selectWritableFile then
 * picks the highest-numbered file, moves on to the next number once that file exceeds maxFileSize,
 * and deletes the lowest-numbered files beyond maxFileCount. deleteExpiredFiles separately removes
 * whole day directories older than maxAge.
 */
package com.tencent.open.log;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class TracerLogRotator {
    /**
     * Day-directory name pattern, used both to format a time into a directory name and to parse a
     * name back into a time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * parseFileDate gives -1 for names that do not parse, so other folders under logDir are
     * skipped and never deleted.
     */
    private static FileFilter dirFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            // only the per-day directories
            return file.isDirectory() && parseFileDate(file) > 0;
        }
    };
    /**
     * Orders log files by numeric index, so 10.log sorts after 9.log rather than before it as a
     * name sort would.
     */
    private Comparator<? super File> fileComparator;
    private FileFilter fileFilter;
    private File logDir;
    private String namePrefix;
    private int maxFileSize;
    private int maxFileCount;
    private long maxTotalSize;
    private long maxAge;
    private int bufferSize;
    private String fileSuffix;
    private int bufferCount;

    public TracerLogRotator(File logDir, int maxFileCount, int maxFileSize, int bufferSize, String namePrefix, long maxTotalSize,
            int bufferCount, String fileSuffix, long maxAge) {
        // Each of these defaults is overwritten by the setter calls below, which store every
        // constructor argument as given.
        this.namePrefix = "Tracer.File";
        this.maxFileSize = Integer.MAX_VALUE;
        this.maxFileCount = Integer.MAX_VALUE;
        this.bufferSize = 4096;
        this.maxTotalSize = 10000L;
        this.bufferCount = 10;
        this.fileSuffix = ".log";
        this.maxAge = Long.MAX_VALUE;
        // Reads getFileSuffix on each call, so a later setFileSuffix changes which files are
        // listed.
        this.fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // numbered log files such as "1.log"
                return file.getName().endsWith(getFileSuffix()) && parseFileIndex(file) != -1;
            }
        };
        this.fileComparator = new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Compares by index difference: for 2.log against 10.log this gives 2 - 10 = -8,
                // so 2.log comes first.
                return parseFileIndex(first) - parseFileIndex(second);
            }
        };
        this.setLogDir(logDir);
        this.setMaxFileCount(maxFileCount);
        this.setMaxFileSize(maxFileSize);
        this.setBufferSize(bufferSize);
        this.setNamePrefix(namePrefix);
        this.setMaxTotalSize(maxTotalSize);
        this.setBufferCount(bufferCount);
        this.setFileSuffix(fileSuffix);
        this.setMaxAge(maxAge);
    }

    /**
     * Returns the epoch milliseconds of the date at the start of the file's name, or -1 when the
     * name does not parse, as with "logs".
     */
    public static long parseFileDate(File file) {
        long time = -1L;

        try {
            String name = file.getName();
            time = dateFormat.parse(name).getTime();
        } catch (Exception e) {
        }

        return time;
    }

    private File getFileForTime(long time) {
        File dateDir = this.getDateDir(time);
        return this.selectWritableFile(dateDir);
    }

    // Takes the newest file of the directory, starts a new one once it is too large,
    // and deletes the oldest files beyond the count limit.
    private File selectWritableFile(File dir) {
        File target = null;
        File[] files = this.listLogFiles(dir);
        if (files != null && files.length != 0) {
            this.sortFiles(files);
            target = files[files.length - 1];
            // With maxFileCount 3 and files 1.log to 5.log, deleteCount is 2, so 1.log and 2.log
            // are removed, since the sorted array is cleared from its low end.
            int deleteCount = files.length - this.getMaxFileCount();
            int length = (int) target.length();
            // If the newest file, say 3.log, is over the limit, the target becomes 4.log, which is
            // not yet on disk, and one more old file is deleted to leave room for it.
            if (length > this.getMaxFileSize()) {
                int index = parseFileIndex(target);
                target = new File(dir, index + 1 + this.getFileSuffix());
                ++deleteCount;
            }

            for (int i = 0; i < deleteCount; ++i) {
                files[i].delete();
            }
        } else {
            // An empty or unlistable directory starts at 1.log; the file itself is not created
            // here.
            target = new File(dir, "1" + this.getFileSuffix());
        }

        return target;
    }

    /**
     * Reads the number before the first dot, so "12.log" gives 12; a name with no dot or a
     * non-numeric start gives -1.
     */
    static int parseFileIndex(File file) {
        int index = -1;

        try {
            String name = file.getName();
            index = Integer.parseInt(name.substring(0, name.indexOf('.')));
        } catch (Exception e) {
        }

        return index;
    }

    public File getLogFile() {
        return this.getFileForTime(System.currentTimeMillis());
    }

    /**
     * Creates the day directory on demand; a failed mkdirs is not reported, so the returned
     * directory may not exist.
     */
    public File getDateDir(long time) {
        String name = dateFormat.format(time);
        File dir = new File(this.getLogDir(), name);
        dir.mkdirs();
        return dir;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Sorts the array in place and returns that same array.
     */
    public File[] sortFiles(File[] files) {
        Arrays.sort(files, this.fileComparator);
        return files;
    }

    /**
     * Age is counted from the start of the directory's date, so with a maxAge of one day,
     * yesterday's directory is removed once more than 24 hours have passed since its midnight.
     */
    public void deleteExpiredFiles() {
        if (this.getLogDir() != null) {
            File[] dirs = this.getLogDir().listFiles(dirFilter);
            if (dirs != null) {
                int count = dirs.length;

                for (int i = 0; i < count; ++i) {
                    File dir = dirs[i];
                    long time = parseFileDate(dir);
                    long age = System.currentTimeMillis() - time;
                    if (age > this.getMaxAge()) {
                        delete(dir);
                    }
                }
            }
        }
    }

    /**
     * Removes children depth-first, because File.delete cannot remove a directory that still has
     * entries.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public void setMaxTotalSize(long maxTotalSize) {
        this.maxTotalSize = maxTotalSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    /**
     * Returns null when dir does not exist or cannot be read; selectWritableFile treats that the
     * same as an empty directory.
     */
    public File[] listLogFiles(File dir) {
        return dir.listFiles(this.fileFilter);
    }

    public String getNamePrefix() {
        return this.namePrefix;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setLogDir(File logDir) {
        this.logDir = logDir;
    }

    public int getMaxFileSize() {
        return this.maxFileSize;
    }

    public void setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
    }

    public int getMaxFileCount() {
        return this.maxFileCount;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public File getLogDir() {
        return this.logDir;
    }

    public int getBufferCount() {
        return this.bufferCount;
    }

    public String getFileSuffix() {
        return this.fileSuffix;
    }

    public long getMaxAge() {
        return this.maxAge;
    }
}
