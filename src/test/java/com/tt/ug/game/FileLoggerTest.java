/*
 * Tests FileLogger on real files in a JUnit temporary folder and waits for the single writer
 * thread before each check. It expects no folder before init and an empty file right after it. It
 * then expects one timestamped line per message, in the order they were logged.
 */
package com.tt.ug.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class FileLoggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Waits for the lines queued so far: the writer takes them one after another
    private static void drain() throws Exception {
        FileLogger.writer.submit(() -> { }).get();
    }

    @Test
    public void nothingIsWrittenBeforeInit() throws Exception {
        // This line comes before any init in this test, and the test expects it to create nothing
        // in the new folder.
        FileLogger.log("too early");
        drain();
        File dir = new File(folder.getRoot(), "logs");
        assertFalse(dir.exists());

        FileLogger.init(dir.getPath(), "game.log");
        drain();
        assertTrue(new File(dir, "game.log").exists());
        // init only creates the file, so it has length 0, and the early line was not kept for it.
        assertEquals(0, new File(dir, "game.log").length());
    }

    @Test
    public void messagesBecomeTimestampedLinesInOrder() throws Exception {
        File dir = folder.newFolder();
        FileLogger.init(dir.getPath(), "game.log");
        FileLogger.log("first");
        FileLogger.log("second");
        drain();
        List<String> lines = Files.readAllLines(new File(dir, "game.log").toPath());
        assertEquals(2, lines.size());
        // Each line must be the time in the format "yyyy-MM-dd HH:mm:ss.SSS", then five spaces,
        // then the message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}     first"));
        assertTrue(lines.get(1), lines.get(1).endsWith("     second"));
    }
}
