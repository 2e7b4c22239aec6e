/*
 * Runs AppLauncher through JUnitCore from a plain JVM entry point, prints each failure's trace and
 * exits with 0 only when the run succeeded.
 */
package com.welsalia.word.launch

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Plain main() for exec: runs AppLauncher under Robolectric. */
object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { println(it.trace) }
        println("[launch] ok=${result.wasSuccessful()}")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
