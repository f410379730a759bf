/*
 * Appends log entries to a file in a given directory, named by the yy-MM-dd date at the moment the
 * file is opened. A LogWriteThread takes entries from a blocking queue and passes each one to
 * writeEntry. writeEntry opens the file in append mode when needed and keeps the file, date and
 * writer in LogFileState. It then writes a time|level|tag|: header line followed by the message
 * and flushes. writeEntry has no locking of its own, and LogFileState is shared through the
 * writer.
 */
package app.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public final class FileLogWriter implements LogSink {
    public static FileLogWriter instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final String directory;
    public final long maxBytes;
    public volatile LogWriteThread writeThread;
    public FileLogWriter.LogFileState fileState;

    public FileLogWriter(String path) {
        this.directory = path;
        this.maxBytes = 0L;
        // Building the LogWriteThread only creates its Runnable and empty queue; nothing runs
        // until that Runnable is executed on some thread.
        this.writeThread = new LogWriteThread();
        this.fileState = new FileLogWriter.LogFileState();
    }

    public static void writeEntry(FileLogWriter writer, LogEntry entry) {
        // A null date means no file is open, which is true on first use and after any failed open.
        // Once the date is set it is never recomputed here, so a long-lived writer keeps appending
        // to the file named for the day it opened.
        if (writer.fileState.date == null) {
            DateFormat format = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
            format.setTimeZone(TimeZone.getDefault());
            Date date = new Date(System.currentTimeMillis());
            String dateStr = format.format(date);

            FileLogWriter.LogFileState state = writer.fileState;
            boolean isOpen = false;
            // Any writer still held is closed first, and the finally block clears all three fields
            // even when close throws.
            if (state.writer != null) {
                isOpen = true;
            }
            if (isOpen) {
                BufferedWriter bw = state.writer;
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        state.writer = null;
                        state.date = null;
                        state.file = null;
                    }
                }
            }

            LogFileState stateB = writer.fileState;
            stateB.date = dateStr;
            File f = new File(writer.directory, dateStr);
            stateB.file = f;

            boolean shouldReturn = false;
            // A missing file is created along with its parent directories. On IOException the
            // state is cleared and this entry is dropped, and the next entry retries.
            if (!f.exists()) {
                try {
                    File parent = stateB.file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    stateB.file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    stateB.date = null;
                    stateB.file = null;
                    shouldReturn = true;
                }
            }

            boolean opened = false;
            if (!shouldReturn) {
                try {
                    stateB.writer = new BufferedWriter(new FileWriter(stateB.file, true));
                    opened = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    stateB.date = null;
                    stateB.file = null;
                }
            }

            // Any failure leaves date null, so this entry is discarded and the next call starts
            // the open sequence again.
            if (!opened) {
                return;
            }
        }
        LogFileState state = writer.fileState;
        long ts = entry.timestamp;
        String timeStrNew = LogEntry.timeFormat.format(ts);
        String time = new StringBuilder(String.valueOf(timeStrNew)).append("|").toString();
        int lvl = entry.level;
        String timeLvl = new StringBuilder(time).append(lvl).append("|").toString();
        String tag = entry.tag;
        String timeLvlTag = new StringBuilder(timeLvl).append(tag).append("|").toString();
        String line = new StringBuilder(timeLvlTag).append(":").toString();
        // Example: level 4, tag Net and message ok produce the formatted time followed by
        // |4|Net|:, a newline, ok, and then the line separator added by newLine.
        String msgLine = new StringBuilder(line).append("\n").append(entry.message).toString();
        try {
            state.writer.write(msgLine);
            state.writer.newLine();
            // Flushing after every entry keeps the file current if the process ends. A failed
            // write is only printed, and that entry is lost.
            state.writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file, date and writer are set and cleared together, and date also serves as the flag
     * that says whether a file is open.
     */
    public final class LogFileState {
        public File file;
        public String date;
        public BufferedWriter writer;
    }

    public final class LogWriteThread implements Runnable {
        public LinkedBlockingDeque queue = new LinkedBlockingDeque();
        public volatile boolean running;

        @Override
        public final void run() {
            LogEntry entry = null;
            while (true) {
                try {
                    // take blocks until an entry arrives. An interrupt is the only way out of the
                    // loop, and it marks the thread as not running.
                    entry = (LogEntry) this.queue.take();
                    FileLogWriter.writeEntry(FileLogWriter.this, entry);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    synchronized (this) {
                        running = false;
                    }
                    return;
                }
            }
        }
    }
}
