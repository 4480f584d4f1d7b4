/*
 * Checks that app start-up leaves exactly one Timber tree planted, and that LoggerHolder messages
 * reach Robolectric's ShadowLog. It also checks that logDebug writes a line naming the calling
 * test method.
 */
package fxc.dev.app.logging

import fxc.dev.app.AppTestRunner
import logging.LoggerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(AppTestRunner::class)
class LoggingTest {

    @Test
    fun startPlantsOneTimberTreeThatTheLoggerHoldersWriteTo() {
        // This is read before anything is logged, so it counts only what start-up planted.
        assertEquals(1, Timber.treeCount)
        assertTrue(LoggerHolder.isDebugBuild())

        LoggerHolder.info("cast started")
        LoggerHolder.logger.logDebug()

        val logs = ShadowLog.getLogs()
        assertTrue(logs.any { it.msg == "cast started" })
        assertTrue(logs.any { it.msg.contains("LoggingTest.startPlantsOneTimberTree") })
    }
}
