/*
 * Appends one message to the log file named by FileLogger, as a Runnable, prefixed by the current
 * time in FileLogger's date format and five spaces. Each run opens the file in append mode, writes
 * one line, flushes and closes it.
 */
package com.tt.ug.game;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

final class LogWriteRunnable implements Runnable {
    final String message;

    LogWriteRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        PrintWriter printWriter = null;
        try {
            File logFile = FileLogger.getLogFile(FileLogger.logDirectory, FileLogger.logFileName);
            // A null or missing file drops the message; nothing here creates the file.
            if (logFile == null || !logFile.exists()) {
                return;
            }
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
            printWriter.print(FileLogger.dateFormat.format(new Date()));
            printWriter.print("     ");
            printWriter.print(this.message);
            printWriter.println();
            printWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                try {
                    printWriter.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
