/*
 * Writes one debug-level entry under the tag DebugLog.
 */
package unnamed;

import android.util.Log;

/**
 * Logs where it was called from: the caller's class, method and line.
 */
public class DebugLog
{
    public static void log()
    {
        // Frame 0 is log itself, so frame 1 is its caller, logged as e.g. Foo.bar:42.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("DebugLog", caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }
}
