/*
 * Groups a list of ItemAlveRia light entries under one display name.
 */
package com.taltato.ear.one.core.protocol.entity

class ItemAlveRiaList (
    val name: String,
    val lights: List<ItemAlveRia>
)
