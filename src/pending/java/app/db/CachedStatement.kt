/*
 * Hands out a compiled SQL statement, reusing one lazily compiled instance while it is free and
 * compiling a fresh one when it is taken.
 */
package app.db

import app.sqlite.SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class CachedStatement(val database: Database) {
    val statementInUse = AtomicBoolean(false)
    val statement = lazy { createStatement() }

    abstract fun createSql(): String
    fun acquire(): SqlStatement {
        database.run {
            assertNotMainThread()
            // compareAndSet lets only one caller claim the shared instance; concurrent callers get
            // fresh statements.
            return if (statementInUse.compareAndSet(false, true)) {
                statement.value
            } else {
                createStatement()
            }
        }
    }

    fun createStatement() = database.run {
        val sql = createSql()
        assertNotMainThread()
        assertNotSuspendingTransaction()
        getOpenHelper().getWritableDatabase().compileStatement(sql)
    }

    fun release(statement: SqlStatement) {
        // Only releasing the shared instance frees it.
        if (statement === this.statement.value) {
            statementInUse.set(false)
        }
    }
}
