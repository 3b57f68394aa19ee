/*
 * Installs a process-wide handler that turns an uncaught exception into a restart on a debug
 * screen. It writes the exception and its causes to text and schedules DebugActivity with that
 * text under the extra "error". It then kills the process. The previous default handler is saved
 * before it is replaced.
 */
package com.elrinor.reart;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SketchApplication extends Application {
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    @Override
    public void onCreate() {
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("error",  getStackTrace(throwable));
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                        11111, intent, PendingIntent.FLAG_ONE_SHOT);

                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The trigger time of 1000 ms since boot has already passed, so AlarmManager fires
                // the one-shot intent at once, after this process is gone.
                mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(2);

                uncaughtExceptionHandler.uncaughtException(thread, throwable);
            }
        });

        super.onCreate();
    }

    private String getStackTrace(Throwable throwable){
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // Prints each throwable of the cause chain in turn until getCause returns null.
        while(throwable != null){
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }

        String result = writer.toString();
        printWriter.close();

        return result;
    }
}
