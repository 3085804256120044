package com.tt.ug.game;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes log lines to one file. init names and creates the file; log queues each line on a
 * single background thread, so lines keep their order and the caller never waits on the disk.
 */
public final class FileLogger {
    static String logDirectory;
    static String logFileName;
    // Used only on the writer thread, so its lack of thread safety does not matter.
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private FileLogger() {
    }

    public static void init(String directory, String fileName) {
        logDirectory = directory;
        logFileName = fileName;
        File logFile = getLogFile(directory, fileName);
        try {
            logFile.getParentFile().mkdirs();
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void log(String message) {
        writer.execute(new LogWriteRunnable(message));
    }

    static File getLogFile(String directory, String fileName) {
        if (directory == null || fileName == null) {
            return null;
        }
        return new File(directory, fileName);
    }
}
