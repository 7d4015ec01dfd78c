/*
 * Installs, at most once, a default uncaught-exception handler that first writes a crash log into
 * the given folder. It then hands the same thread and exception to whatever handler was installed
 * before. init must run before a crash for the log to be written, and writeCrash does the file
 * work.
 */
package cn.talrator.merchant.library.app;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception into a file of the crash folder
 * (crash-yyyyMMdd-HHmmss.log), then lets the previous handler end the app as before.
 */
public class CrashUtils {

    private static boolean sInitialized;

    public static synchronized void init(final File crashDir) {
        // A null folder returns without setting the flag, so a later call with a folder still
        // installs the handler.
        if (sInitialized || crashDir == null) {
            return;
        }
        sInitialized = true;
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                writeCrash(crashDir, thread, throwable);
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void writeCrash(File crashDir, Thread thread, Throwable throwable) {
        // If mkdirs fails, FileWriter throws. The IOException is printed and the previous handler
        // still runs.
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        // The stamp is exact to the second, so 15:04:05 gives the time part 150405.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINESE).format(new Date());
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + time + ".log")));
            writer.println("Time: " + time);
            writer.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("Thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
