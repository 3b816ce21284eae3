/*
 * Lists the processes running under this app's user id as ProcessInfo records, and finds which one
 * is the calling process. getAppProcesses asks ActivityManager for the running processes and keeps
 * those whose uid matches the app's. It flags as default the process whose name equals the
 * application's process name. getCurrentProcess searches that list by pid and builds a fallback
 * record only when the pid is not found.
 */
package app.crashlytics.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashEvent
import report.ProcessInfo

object ProcessInfoReader {
    fun getAppProcesses(context: Context): ArrayList<ProcessInfo> {
        val currentUid: Int = context.applicationInfo.uid
        val processName: String? = context.applicationInfo.processName
        // A missing service, or one that is not an ActivityManager, gives null here; that becomes
        // an empty list, so the method returns no processes.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> =
            (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()
        val processesOfCurrentUid: MutableList<ActivityManager.RunningAppProcessInfo> = ArrayList()
        for (activityManagerProcess in runningAppProcesses) {
            if (activityManagerProcess.uid == currentUid) {
                processesOfCurrentUid.add(activityManagerProcess)
            }
        }

        val importances: ArrayList<ProcessInfo> = ArrayList(processesOfCurrentUid.size)
        for (processOfCurrentUid in processesOfCurrentUid) {
            val runningProcessName = processOfCurrentUid.processName
            val pid = processOfCurrentUid.pid
            val importance = processOfCurrentUid.importance

            val builder = ProcessInfo.Builder()
            // A running process reported without a name ends the whole call with
            // NullPointerException; it is not skipped.
            val str = runningProcessName ?: throw NullPointerException("Null processName")
            builder.setProcessName(str)
            builder.setPid(pid)
            builder.setImportance(importance)
            builder.setDefaultProcess(runningProcessName == processName)
            importances.add(
                builder.build(),
            )
        }
        return importances
    }

    fun getCurrentProcess(context: Context): CrashEvent.Session.Application.Execution.ProcessDetail {
        val currentPid = Process.myPid()
        val processes: List<ProcessInfo> = getAppProcesses(context)
        val thisProcess = processes.firstOrNull { it.pid == currentPid }
        if (thisProcess != null) {
            return thisProcess
        }

        // The name source depends on the API level: 33 and up asks Process, 28 to 32 asks
        // Application, and older levels use an empty name.
        val processName = if (Build.VERSION.SDK_INT >= 33) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }

        val builder = ProcessInfo.Builder()
        builder.setProcessName(processName)
        builder.setPid(currentPid)
        // The fallback record has importance 0 and is never marked default, even when its name
        // matches the app's process name.
        builder.setImportance(0)
        builder.setDefaultProcess(false)
        return builder.build()
    }
}
