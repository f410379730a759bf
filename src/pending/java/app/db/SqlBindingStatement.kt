/*
 * Routes ProgramBinder bind and close calls by kind. With 1, they go straight to the wrapped
 * SQLiteProgram. With 0, values are stored through setArgument and close does nothing.
 */
package app.db

import android.database.sqlite.SQLiteProgram
import sqlite.ProgramBinder

open class SqlBindingStatement(delegate: SQLiteProgram) : ProgramBinder {

    // 1: bind straight to the wrapped SQLiteProgram; 0: collect arguments in a list.
    @JvmField
    val kind: Int = 1

    /**
     * Held as Any and cast at each use: to SQLiteProgram in the kind 1 branches and to a mutable
     * list in setArgument.
     */
    @JvmField
    val delegate: Any = delegate

    final override fun bindNull2(index: Int) {
        when (kind) {
            0 -> setArgument(index, null)
            else -> (delegate as SQLiteProgram).bindNull(index)
        }
    }

    final override fun bindLong2(index: Int, value: Long) {
        when (kind) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindLong(index, value)
        }
    }

    fun bindDouble2(index: Int, value: Double) {
        when (kind) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindDouble(index, value)
        }
    }

    final override fun bindString2(index: Int, value: String) {
        when (kind) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindString(index, value)
        }
    }

    final override fun bindBlob2(index: Int, value: ByteArray?) {
        when (kind) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindBlob(index, value)
        }
    }

    final override fun close() {
        when (kind) {
            0 -> return
            else -> (delegate as SQLiteProgram).close()
        }
    }

    /** Stores [value] at the 1-based [index], padding the argument list with nulls as needed. */
    fun setArgument(index: Int, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val arguments = delegate as MutableList<Any?>
        // The index is converted from 1-based to 0-based. An index of 0 or less gives a negative
        // position, which the list rejects.
        val argIndex = index - 1
        if (argIndex >= arguments.size) {
            // Example: an empty list with index 3 gets three nulls, and then position 2 takes the
            // value.
            for (i in arguments.size..argIndex) {
                arguments.add(null)
            }
        }
        arguments[argIndex] = value
    }
}
