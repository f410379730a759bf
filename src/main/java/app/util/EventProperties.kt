package app.util

import events.EventDefaults
import testflow.InterruptionReason

/**
 * An event's properties: the map's entries that have a value (events take no nulls).
 */
fun Map<String, Any?>.toEventProperties(): Map<String, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

fun Map<String, Any?>.toTrackingProperties(): Map<String, Any> = toEventProperties()

fun Map<String, Any?>.toImmutableMap(): Map<String, Any> = toEventProperties()

fun Map<String, Any?>.toMutableProperties(): MutableMap<String, Any> = toEventProperties().toMutableMap()

fun toPropertyMap(properties: Map<String, Any?>): Map<String, Any> = properties.toEventProperties()

/**
 * The map over EventDefaults.defaultProperties; the map's own entries win.
 */
fun Map<String, Any?>.addDefaultProperties(): Map<String, Any> =
    EventDefaults.defaultProperties + toEventProperties()

fun Map<String, Any?>.copyProperties(): Map<String, Any> = addDefaultProperties()

@JvmName("copyPropertiesOf")
fun copyProperties(properties: Map<String, Any?>): Map<String, Any> = properties.addDefaultProperties()

fun Map<String, Any?>.copyMap(): Map<String, Any> = addDefaultProperties()

fun Map<String, Any?>.withDefaults(): Map<String, Any> = addDefaultProperties()

fun withDefaultProperties(properties: Map<String, Any?>): Map<String, Any> = properties.addDefaultProperties()

/**
 * No property is known for a test session beyond the default ones.
 */
fun withSessionProperties(properties: Map<String, Any?>): Map<String, Any> = properties.addDefaultProperties()

/**
 * "test_type" is the test type's name (MT, PTT).
 */
fun Map<String, Any?>.addTestType(testType: Enum<*>): Map<String, Any> =
    toEventProperties() + ("test_type" to testType.name)

fun Map<String, Any?>.withTestType(testType: Enum<*>): Map<String, Any> = addTestType(testType)

fun Map<String, Any?>.addCount(count: Int): Map<String, Any> = toEventProperties() + ("count" to count)

fun Map<String, Any?>.withSideIndex(index: Int): Map<String, Any> = addCount(index)

fun Map<String, Any?>.addEarSide(side: Enum<*>): Map<String, Any> = toEventProperties() + ("ear_side" to side.name)

fun Map<String, Any?>.withEarSideType(side: Enum<*>): Map<String, Any> = addEarSide(side)

/**
 * No property is known for a test run beyond count and ear side.
 */
fun Map<String, Any?>.addRunProperties(): Map<String, Any> = toEventProperties()

fun Map<String, Any?>.withSideFlag(): Map<String, Any> = addRunProperties()

/**
 * The reason goes under "reason", as TestEventReporter.sendInterruption sends it.
 */
fun Map<String, Any?>.addStopFailureReason(reason: InterruptionReason): Map<String, Any> =
    toEventProperties() + ("reason" to reason.propertyName)
