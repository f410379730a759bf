/*
 * Gathers unrelated helpers on one class and its companion. The instance side implements several
 * interfaces: a Gson ObjectConstructor that yields LinkedHashSets, a mapper from MimiTestResults
 * to a Date, a few forwarding methods, and callbacks that do nothing. The companion reads firmware
 * bytes through the shared filePath and sourceType fields, resolves the connected TwsDevice
 * version from RouterHub and the device database, stores media session tokens in bundles and
 * converts colour values. Its largest part is a set of Kotlin type checks: isSubtypeOf, equalTypes
 * and isSubtypeForSameConstructor call one another recursively. Their supertype searches borrow a
 * deque and a visited set from the context between context.t() and context.f().
 */
package app.util2

import android.bluetooth.BluetoothDevice
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.x_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.w0_2
import androidx.versionedparcelable.ParcelImpl
import cm.s_2
import com.google.gson.internal.ObjectConstructor
import com.taltato.database.entity.DeviceItem
import com.taltato.log.util.AppGlobals
import tws.device.TwsDevice
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import io.mimi.sdk.core.api.personalization.PersonalizationVisualizationDto
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.testflow.activity.TestType
import j5.m_2
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import k0.o0_2
import app.util.LogHelper
import app.router3.RouterHub
import androidx.versionedparcelable.VersionedParcelable
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import rm.a2_2
import rm.e1_2
import rm.w1_2
import sk.f_2
import app.data.AppPreferences
import app.data.DatabaseRegistry
import vj.u_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.coroutines.Continuation
import zm.l_2

/**
 * INSTANCE and ALTERNATE_INSTANCE are two separate objects of this class, but the class declares
 * no instance fields, so both behave the same.
 */
public open class AppUtils : ObjectConstructor<Any>, h1.c_2.c_3, s_2, o0_2, k.a_2<MimiTestResults?, Date?>, l_2 {

    /**
     * Copies each DTO level into a PersonalizationLevelsItem with the same nonPersonalized,
     * personalized and optimal values, in list order. An empty levels list yields a visualization
     * with an empty list.
     */
    public fun mapVisualization(input: PersonalizationVisualizationDto): PersonalizationVisualization {
        val list = input.levels.map { PersonalizationLevelsItem(it.nonPersonalized, it.personalized, it.optimal) }
        return PersonalizationVisualization(list)
    }

    // Latest timestamp of the MT and PTT results, or null when neither has one.
    override fun apply(input: MimiTestResults?): Date? {
        // A missing result, part or timestamp becomes 0L, so zero also means absent. For example,
        // mt 1000 with no ptt gives max 1000 and Date(1000). A real timestamp of exactly 0 on both
        // sides is reported as null.
        val mtTimestamp = input?.mt?.timestamp ?: 0L
        val pttTimestamp = input?.ptt?.timestamp ?: 0L
        val max = Math.max(mtTimestamp, pttTimestamp)
        return if (max == 0L) null else Date(max)
    }

    /**
     * Passes the five configuration fields a to e to i1.d_2 unchanged and in the same order.
     */
    override fun d(configuration: h1.c_2.b_2): h1.c_2 {
        return i1.d_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    override fun f(proto: ll.p_2, flexibleId: String, lowerBound: SimpleType, upperBound: SimpleType): KotlinType {
        // Only the id kotlin.jvm.PlatformType builds a flexible type. Any other id returns the
        // result of gm.u_2.d with a message naming the id and both bounds, such as "Error java
        // flexible type with id: X. (A..B)".
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return gm.u_2.d("Error java flexible type with id: " + flexibleId + ". (" + lowerBound + ".." + upperBound + ")")
        }
        // The proto flag ol.a_2.g selects fl.l_2 for the pair of bounds; without that flag the
        // bounds go to x_2.T.
        if (proto.l(ol.a_2.g)) {
            return fl.l_2(lowerBound, upperBound)
        }
        return x_2.T(lowerBound, upperBound)
    }

    /**
     * Returns the equals result instead of throwing, so callers must act on the Boolean. The two
     * methods below work the same way, delegating to the given procedure's c and i.
     */
    public fun assertEqualTypeConstructors(a: TypeConstructor, b: TypeConstructor): Boolean {
        return a.equals(b)
    }

    public fun assertEqualTypes(a: KotlinType, b: KotlinType, typeCheckingProcedure: hm.k_2): Boolean {
        return typeCheckingProcedure.c(a, b)
    }

    public fun assertSubtype(subtype: KotlinType, supertype: KotlinType, typeCheckingProcedure: hm.k_2): Boolean {
        return typeCheckingProcedure.i(subtype, supertype)
    }

    /**
     * Opens a GET connection and calls connect() before wrapping it in o2.a_2. An IOException from
     * opening or connecting reaches the caller. Nothing here disconnects the connection.
     */
    @Throws(IOException::class)
    public fun fetch(url: String): o2.a_2 {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()
        return o2.a_2(connection)
    }

    /**
     * b, c, e and g ignore their arguments and return without any effect.
     */
    override fun b(url: zm.s_2) {
    }

    override fun c(view: View) {
    }

    override fun e() {
    }

    override fun g(url: zm.s_2, list: List<*>) {
    }

    public fun buildPath(path: m_2, start: Float, end: Float) {
        // Every call throws NullPointerException, whatever the path and bounds.
        throw NullPointerException()
    }

    override fun construct(): Any {
        // A new set is built on every call, so two results never share elements. LinkedHashSet
        // keeps elements in insertion order.
        return LinkedHashSet<Any?>()
    }

    public companion object {
        /**
         * filePath and sourceType are shared mutable state read by getFileData() and
         * getFileDataAligned(), so set both before calling either one. sourceType 0 opens an asset
         * path, 1 a content URI string and 2 a plain file path. Any other value makes those
         * readers return null.
         */
        @JvmField
        public var filePath: String? = null

        @JvmField
        public var sourceType: Int = 0

        @JvmField
        public var lifecycleValue: w0_2? = null

        /**
         * XYZ_TO_CAM16RGB and CAM16RGB_TO_XYZ are numerically inverse. Row 0 of the first times
         * column 0 of the second gives 0.401288*1.8620678 + 0.650173*0.38752654 +
         * 0.051461*0.0158415 ≈ 1.0000. Editing one matrix therefore requires recomputing the
         * other.
         */
        @JvmField
        public val XYZ_TO_CAM16RGB: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        public val CAM16RGB_TO_XYZ: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * argbFromLstar multiplies its x, y and z by these three entries, in that order.
         */
        @JvmField
        public val WHITE_POINT_D65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Each row dotted with a linear channel triple yields one output component. The row sums
         * are 0.95047, 1.0 and 1.08883, which match WHITE_POINT_D65 divided by 100, so three
         * channels of 100 map to that white point.
         */
        @JvmField
        public val SRGB_TO_XYZ: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Two distinct instances; since the class has no instance fields, either one can be used.
         */
        @JvmField
        public val INSTANCE: AppUtils = AppUtils()

        @JvmField
        public val ALTERNATE_INSTANCE: AppUtils = AppUtils()

        /**
         * A shared zero-length array; it holds no elements, so sharing it carries no state between
         * users.
         */
        @JvmField
        public val EMPTY_CONTINUATIONS: Array<Continuation<*>?> = arrayOfNulls(0)

        @JvmField
        public val UNDEFINED: wm.s_2 = wm.s_2("UNDEFINED")

        @JvmField
        public val REUSABLE_CLAIMED: wm.s_2 = wm.s_2("REUSABLE_CLAIMED")

        // Version reported by the connected device, falling back to the stored device record.
        @JvmStatic
        public fun getDeviceVersion(): String {
            // Prefers the firmware version reported by the live device. getConnectedTwsDevice() is
            // called again on each use rather than cached, re-reading preferences and RouterHub
            // every time.
            val version: CharSequence? = getConnectedTwsDevice()?.firmwareVersion
            var result = ""
            if (!version.isNullOrEmpty()) {
                result = getConnectedTwsDevice()?.firmwareVersion!!
            } else {
                // Without a live version, the stored record for the device address is looked up,
                // and find runs twice for the same key. If neither source yields a version, the
                // method returns the initial empty result rather than null.
                if (find(getConnectedTwsDevice()?.address ?: "") != null) {
                    val item = find(getConnectedTwsDevice()?.address ?: "")
                    val deviceVersion = item?.deviceVersion
                    if (deviceVersion != null) {
                        result = deviceVersion
                    }
                }
            }
            return result
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        public fun getFileData(): ByteArray? {
            // Reads the whole source with no alignment; the three branches differ only in how
            // filePath is opened. A null or empty path logs at priority 6 and returns null.
            // FileNotFoundException from openFd or openFileDescriptor propagates as declared.
            val str: String? = filePath
            if (str.isNullOrEmpty()) {
                LogHelper.log(6, "getFileData:filePath is null.")
                return null
            }
            val type = sourceType
            val byteArray: ByteArray?
            if (type == 0) {
                val openFd = AppGlobals.get()!!.getResources().getAssets().openFd(str)
                byteArray = getFileData(openFd, null)
            } else if (type == 1) {
                val resolver = AppGlobals.get()!!.getContentResolver()
                val parse = Uri.parse(str)
                val openFileDescriptor = resolver.openFileDescriptor(parse, "r")
                byteArray = getFileData(openFileDescriptor, null)
            } else if (type == 2) {
                val resolver = AppGlobals.get()!!.getContentResolver()
                val parse2 = Uri.parse("file://${str}")
                val openFileDescriptor2 = resolver.openFileDescriptor(parse2, "r")
                byteArray = getFileData(openFileDescriptor2, null)
            } else {
                byteArray = null
            }
            return byteArray
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun getFileData(assetFileDescriptor: AssetFileDescriptor?, alignSize: Int?): ByteArray? {
            // The method owns the descriptor it is given: both the stream and the descriptor are
            // closed in finally, whether the read succeeds or throws.
            var fd: FileInputStream? = null
            if (assetFileDescriptor == null) {
                LogHelper.log(Log.ERROR, "getFileData:fd is null.")
                return null
            }

            try {
                fd = assetFileDescriptor.createInputStream()
                // available() sets the buffer size, and a single read call fills it. The count
                // actually read is not checked, so any bytes not delivered stay zero.
                var dataSize: Int = fd.available()
                if (alignSize != null) {
                    // Leave out the trailing 4 bytes and round up to the alignment.
                    dataSize -= 4
                    if (dataSize % alignSize > 0) {
                        // Example: with 1000 bytes available and alignSize 16, the size is first
                        // reduced to 996. Since 996 % 16 = 4, it becomes (62 + 1) * 16 = 1008, and
                        // the last bytes stay zero. With 1012 available, the reduced size is 1008,
                        // already a multiple, and is kept.
                        dataSize = (dataSize / alignSize + 1) * alignSize
                    }
                }

                val data = ByteArray(dataSize)
                fd.read(data, 0, dataSize)
                return data
            } catch (e: IOException) {
                // An IOException while creating the stream or reading is printed. The method
                // returns null after finally has closed everything.
                e.printStackTrace()
            } finally {
                fd?.close()
                assetFileDescriptor.close()
            }

            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun getFileData(fd: ParcelFileDescriptor?, alignSize: Int?): ByteArray? {
            // Same algorithm as the AssetFileDescriptor overload, with three differences. A null
            // descriptor returns null without logging. The size is logged at INFO before
            // alignment. The stream is built directly on fd.fileDescriptor.
            var inputStream: FileInputStream? = null
            if (fd == null) {
                return null
            }

            try {
                inputStream = FileInputStream(fd.fileDescriptor)

                var dataSize: Int = inputStream.available()
                LogHelper.log(Log.INFO, "dataSize:${dataSize}")

                if (alignSize != null) {
                    dataSize -= 4
                    if (dataSize % alignSize > 0) {
                        dataSize = (dataSize / alignSize + 1) * alignSize
                    }
                }

                val data = ByteArray(dataSize)
                inputStream.read(data, 0, dataSize)
                return data
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                inputStream?.close()
                // The ParcelFileDescriptor is closed here, so callers must not reuse it after this
                // method returns.
                fd.close()
            }

            return null
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        public fun getFileDataAligned(alignSize: Int?): ByteArray? {
            // Same dispatch on sourceType as getFileData(), but alignSize is passed through, so
            // the size is reduced by 4 and rounded up. A null alignSize gives the same result as
            // getFileData().
            val filePath = filePath
            if (filePath.isNullOrEmpty()) {
                LogHelper.log(Log.ERROR, "getFileData:filePath is null.")
                return null
            }
            val sourceType = sourceType
            val ret: ByteArray?

            if (sourceType == 0) {
                val fd = AppGlobals.get()!!.getResources().getAssets().openFd(filePath)
                ret = getFileData(fd, alignSize)
            } else if (sourceType == 1) {
                val pfd =
                    AppGlobals.get()!!.getContentResolver().openFileDescriptor(Uri.parse(filePath), "r")
                ret = getFileData(pfd, alignSize)
            } else if (sourceType == 2) {
                val pfd = AppGlobals.get()!!.getContentResolver().openFileDescriptor(
                    Uri.parse("file://${filePath}"),
                    "r"
                )
                ret = getFileData(pfd, alignSize)
            } else {
                ret = null
            }
            return ret
        }

        @JvmStatic
        public fun getFunctionalClassKind(descriptor: DeclarationDescriptor): tk.b_2.c_2? {
            // Returns null unless the descriptor is a ClassDescriptor that passes f_2.L. Its
            // qualified name must pass f() and fail e(). The short name h().c() and the parent
            // i().e() are then looked up through tk.a_2.c.a, and a hit returns the kind held in
            // its field a.
            if (descriptor !is ClassDescriptor) {
                return null
            }
            if (!f_2.L(descriptor)) {
                return null
            }
            val fqName = xl.b_2.i(descriptor)
            if (fqName.f() && !fqName.e()) {
                val className = fqName.h().c()
                val packageName = fqName.i().e()
                val kind = tk.a_2.c.a(className, packageName)
                if (kind != null) {
                    return kind.a
                }
            }
            return null
        }

        @JvmStatic
        public fun getReceiverTypeFromFunctionType(type: KotlinType): KotlinType? {
            // The isBuiltinFunctionalType result is discarded, so it guards nothing. The receiver
            // is the first type argument only when the annotation tested by
            // isExtensionFunctionType is present.
            isBuiltinFunctionalType(type)
            return if (isExtensionFunctionType(type)) type.arguments.first().type else null
        }

        @JvmStatic
        public fun getReturnTypeFromFunctionType(type: KotlinType): KotlinType {
            isBuiltinFunctionalType(type)
            // The return type is the last argument; an empty argument list makes last() throw
            // NoSuchElementException.
            return type.arguments.last().type
        }

        @JvmStatic
        public fun getConnectedTwsDevice(): TwsDevice? {
            // A device is returned only when a MAC is selected in AppPreferences and RouterHub
            // currently holds a TwsDevice; otherwise the result is null.
            if (AppPreferences.selectDeviceMac.length > 0) {
                val manager = RouterHub
                if (manager.deviceRouter.twsDevice != null) {
                    return manager.deviceRouter.twsDevice as TwsDevice
                }
            }
            return null
        }

        @JvmStatic
        public fun getValueParameterTypesFromFunctionType(type: KotlinType): List<TypeProjection> {
            isBuiltinFunctionalType(type)
            val arguments = type.arguments
            // Drops the return type at the end and, for extension types, the receiver at the
            // front. Example: arguments [R, A, B, C] of an extension type give subList(1, 3) = [A,
            // B]. The same list for a plain function type gives [R, A, B].
            return arguments.subList(
                if (isBuiltinFunctionalType(type) && isExtensionFunctionType(type)) 1 else 0,
                arguments.size - 1
            )
        }

        @JvmStatic
        public fun getSessionToken(bundle: Bundle): VersionedParcelable? {
            return try {
                // Reads the nested bundle in the layout that putSessionToken writes; a missing
                // entry returns null.
                val tokenBundle: Bundle =
                    bundle.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2") ?: return null
                // The class loader must be set before getParcelable so that the ParcelImpl inside
                // can be unparcelled.
                tokenBundle.classLoader = AppUtils::class.java.classLoader
                val parcelable = tokenBundle.getParcelable<Parcelable>("a")
                if (parcelable !is ParcelImpl) {
                    // A wrong type throws IllegalArgumentException, and the RuntimeException
                    // handler below turns it into null. Any other unparcelling failure that is a
                    // RuntimeException also gives null.
                    throw IllegalArgumentException("Invalid parcel")
                }
                parcelable.getVersionedParcel<VersionedParcelable>()
            } catch (e: RuntimeException) {
                null
            }
        }

        @JvmStatic
        public fun isBuiltinFunctionalType(type: KotlinType): Boolean {
            // A type without a declaration descriptor has no kind and gives false. Only the
            // Function and SuspendFunction kinds count.
            val descriptor = type.constructor.declarationDescriptor
            val kind = if (descriptor != null) getFunctionalClassKind(descriptor) else null
            return kind == tk.b_2.c_2.Function || kind == tk.b_2.c_2.SuspendFunction
        }

        @JvmStatic
        public fun isCommonDenotableType(context: gm.e_2, type: jm.f_2): Boolean {
            // The context must be an hm.b_2, or the cast throws ClassCastException. A constructor
            // that is not a TypeConstructor throws IllegalArgumentException. The type counts only
            // if its constructor passes z(), jm.l_2.a_2.e and d are both false, and classic.n
            // gives the same value for the type's g and j forms.
            val classic = context as hm.b_2
            val typeConstructor = jm.l_2.a_2.i(classic, type)
            if (typeConstructor !is TypeConstructor) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + typeConstructor + ", " + typeConstructor::class)
            }
            return typeConstructor.z() && !jm.l_2.a_2.e(classic, type) && !jm.l_2.a_2.d(classic, type) &&
                classic.n(jm.l_2.a_2.g(classic, type)) == classic.n(jm.l_2.a_2.j(classic, type))
        }

        // Looks at up to 16 code points of the first 64 bytes for control characters.
        @JvmStatic
        public fun isProbablyUtf8(buffer: mn.e_2): Boolean {
            try {
                // The prefix is a separate buffer, so the caller's buffer is not consumed. The
                // copy length is min(size, 64); for example, a 10-byte buffer copies all 10 bytes.
                val prefix = mn.e_2()
                val size = buffer.k
                buffer.L(prefix, 0L, if (size > 64L) 64L else size)
                for (i in 0 until 16) {
                    if (prefix.q()) {
                        break
                    }
                    val codePoint = prefix.k0()
                    // Tab, newline and carriage return are control characters but also whitespace,
                    // so they pass. A NUL code point fails at once.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                // Running out of bytes inside a code point raises EOFException and returns false.
                // This includes the case where the 64-byte cut splits a multi-byte sequence.
                return false
            }
        }

        @JvmStatic
        public fun isSubtypeForSameConstructor(context: gm.e_2, subArguments: jm.h_2, superType: jm.g_2): Boolean {
            val classic = context as hm.b_2
            // Walks each type parameter of the super constructor by index and compares the sub
            // argument at the same index. Arguments for which classic.i is true are skipped.
            val superConstructor = hm.c_2.a_2.r(superType)
            val parameterCount = classic.L(superConstructor)
            for (index in 0 until parameterCount) {
                val superArgument = hm.c_2.a_2.f(superType, index)
                if (!classic.i(superArgument)) {
                    val superArgumentType = hm.c_2.a_2.g(superArgument)
                    val subArgument = jm.l_2.a_2.a(classic, subArguments, index)
                    classic.k(subArgument)
                    val invariant = jm.n_2.INV
                    val subArgumentType = hm.c_2.a_2.g(subArgument)
                    if (superConstructor !is TypeConstructor) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + superConstructor + ", " + superConstructor::class)
                    }
                    val parameter = superConstructor.parameters[index] as jm.k_2
                    if (parameter !is TypeParameterDescriptor) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + parameter + ", " + parameter::class)
                    }
                    // Combines declared and use-site variance. An invariant declaration takes the
                    // use-site variance. A non-invariant use site that differs from the
                    // declaration leaves null. Example: declared OUT with use-site IN conflicts,
                    // so the method returns classic.m. Declared INV with use-site OUT is checked
                    // as OUT.
                    var variance: jm.n_2? = x_2.C(parameter.variance)
                    val useSite = hm.c_2.a_2.h(superArgument)
                    if (variance == invariant) {
                        variance = useSite
                    } else if (useSite != invariant && variance != useSite) {
                        variance = null
                    }
                    if (variance == null) {
                        return classic.m
                    }
                    // context.j counts the nesting of argument checks, and more than 100 levels
                    // throws. It is raised before the recursive check and lowered after it, so
                    // sibling arguments see the same depth.
                    if (context.j > 100) {
                        throw IllegalStateException("Arguments depth is too high. Some related argument: " + subArgumentType)
                    }
                    context.j++
                    val matches = when (variance) {
                        // INV requires equal types. OUT requires the sub argument to be a subtype
                        // of the super argument. IN reverses that direction. The first false
                        // result ends the method with false.
                        jm.n_2.INV -> equalTypes(context, subArgumentType, superArgumentType)
                        jm.n_2.OUT -> isSubtypeOf(context, subArgumentType, superArgumentType)
                        jm.n_2.IN -> isSubtypeOf(context, superArgumentType, subArgumentType)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    context.j--
                    if (!matches) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        public fun isSubtypeOf(context: gm.e_2, subType: jm.f_2, superType: jm.f_2): Boolean {
            // A type is its own subtype at once. Otherwise both types are prepared by context.C
            // and then checked in stages. First comes a quick special-case phase, then a search
            // for any path to the super constructor, then integer-literal handling. Last,
            // arguments are compared against those supertypes of sub that share the super
            // constructor.
            if (subType === superType) {
                return true
            }
            val preparedSub = context.C(subType)
            val preparedSuper = context.C(superType)
            val classic = context as hm.b_2
            val subLower = jm.l_2.a_2.g(classic, preparedSub)
            val superUpper = jm.l_2.a_2.j(classic, preparedSuper)

            // Results that need no supertype search (error types, captured types, intersections).
            val specialResult: Boolean? = run special@{
                // This branch runs when neither form passes classic.H. A captured super type with
                // a lower type is tried against that lower type. A super constructor passing
                // classic.J requires sub to be a subtype of every type in classic.M. Otherwise
                // null lets the full check run. When a form does pass classic.H, the answer is
                // true if classic.m is set. It is false if only sub passes hm.c_2.a_2.m. Otherwise
                // it comes from a1.a_2.l0 on the classic.N forms.
                if (!classic.H(subLower) && !classic.H(superUpper)) {
                    classic.K(subLower)
                    classic.K(superUpper)
                    if (superUpper !is SimpleType) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + superUpper + ", " + superUpper::class)
                    }
                    val captured = superUpper as? hm.g_2
                    val lowerType = captured?.l
                    if (captured != null && lowerType != null) {
                        // The when subject is the constant CHECK_SUBTYPE_AND_LOWER, so only that
                        // branch runs. Success against the lower type returns true; failure falls
                        // through to the constructor test.
                        when (gm.e_2.a_2.CHECK_SUBTYPE_AND_LOWER) {
                            gm.e_2.a_2.CHECK_ONLY_LOWER -> return@special isSubtypeOf(classic, subLower, lowerType)
                            gm.e_2.a_2.CHECK_SUBTYPE_AND_LOWER -> if (isSubtypeOf(classic, subLower, lowerType)) {
                                return@special true
                            }
                            else -> {
                            }
                        }
                    }
                    val superConstructor = hm.c_2.a_2.r(superUpper)
                    if (classic.J(superConstructor)) {
                        hm.c_2.a_2.m(superUpper)
                        // all on an empty list is true, so a constructor with no entries in
                        // classic.M accepts any sub here.
                        classic.M(superConstructor).all { isSubtypeOf(classic, subLower, it) }
                    } else {
                        null
                    }
                } else if (classic.m) {
                    true
                } else if (hm.c_2.a_2.m(subLower) && !hm.c_2.a_2.m(superUpper)) {
                    false
                } else {
                    a1.a_2.l0(classic, classic.N(subLower), classic.N(superUpper))
                }
            }
            // context.a receives both prepared types on either path, before the special result is
            // returned or the full check goes on.
            if (specialResult != null) {
                context.a(preparedSub, preparedSuper)
                return specialResult
            }
            context.a(preparedSub, preparedSuper)

            val sub = jm.l_2.a_2.g(classic, preparedSub)
            val sup = jm.l_2.a_2.j(classic, preparedSuper)
            // If the quick exclusions on sub fail, the check cannot rule the pair out and
            // possibleSubtype is true. If sup fails its exclusions, possibleSubtype is false.
            // Otherwise it is true only when sub matches the super constructor directly or the
            // search reaches a supertype that does.
            val possibleSubtype: Boolean =
                if (!hm.c_2.a_2.m(sup) && !jm.l_2.a_2.d(classic, sub) && !rm.b0_2.e0(context, sub, gm.e_2.c_2.b_2.a)) {
                    if (!jm.l_2.a_2.d(classic, sup) && !rm.b0_2.e0(context, sup, gm.e_2.c_2.d_2.a) && !context.u(sub)) {
                        val end = hm.c_2.a_2.r(sup)
                        if (jm.l_2.a_2.f(classic, sub) || (!hm.c_2.a_2.m(sub) && classic.w(hm.c_2.a_2.r(sub), end))) {
                            true
                        } else {
                            // Walks the supertypes of sub looking for a non-nullable one with the target constructor.
                            run search@{
                                // Each supertype walk in this class follows one pattern.
                                // context.t() prepares context.k, the work deque, and context.l,
                                // the visited set; both are read with !!, so t() must come first.
                                // context.f() runs before each normal exit. A type is expanded at
                                // most once, and more than 1000 visited types throws. A policy of
                                // c_3.a means "do not expand" and is turned into null.
                                context.t()
                                val deque = context.k!!
                                val visited = context.l!!
                                deque.push(sub)
                                while (!deque.isEmpty()) {
                                    if (visited.k > 1000) {
                                        throw IllegalStateException("Too many supertypes for type: " + sub + ". Supertypes = " + u_2.Q1(visited, null, null, null, null, 63))
                                    }
                                    val current = deque.pop()
                                    if (!visited.add(current)) {
                                        continue
                                    }
                                    // Types passing hm.c_2.a_2.m are not expanded; all others
                                    // expand with policy b_2.a. A supertype that passes context.B,
                                    // or that has a non-m form with the target constructor, ends
                                    // the search with true.
                                    var policy: gm.e_2.c_2? =
                                        if (hm.c_2.a_2.m(current)) gm.e_2.c_2.c_3.a else gm.e_2.c_2.b_2.a
                                    if (policy == gm.e_2.c_2.c_3.a) {
                                        policy = null
                                    }
                                    if (policy != null) {
                                        for (supertype in classic.M(hm.c_2.a_2.r(current))) {
                                            val next = policy.a(context, supertype)
                                            if (context.B(next) || (!hm.c_2.a_2.m(next) && classic.w(hm.c_2.a_2.r(next), end))) {
                                                context.f()
                                                return@search true
                                            }
                                            deque.add(next)
                                        }
                                    }
                                }
                                context.f()
                                false
                            }
                        }
                    } else {
                        false
                    }
                } else {
                    true
                }

            if (possibleSubtype) {
                val subLowerBound = jm.l_2.a_2.g(classic, sub)
                val superUpperBound = jm.l_2.a_2.j(classic, sup)
                // Integer-literal types are settled here. If both sides are literal types, the
                // result is true. If only one side is, the result is true only when gm.d_2 accepts
                // the pair in the order shown. Otherwise null lets the general check continue.
                val integerLiteralResult: Boolean? =
                    if (context.z(subLowerBound) || context.z(superUpperBound)) {
                        val checker = gm.d_2(context)
                        if (context.z(subLowerBound) && context.z(superUpperBound)) {
                            true
                        } else if (context.z(subLowerBound)) {
                            if (checker.a(subLowerBound, superUpperBound)) true else null
                        } else if (context.z(superUpperBound) && checker.a(superUpperBound, subLowerBound)) {
                            true
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (integerLiteralResult != null) {
                    context.a(sub, sup)
                    return integerLiteralResult
                }
                val superConstructor = hm.c_2.a_2.r(sup)
                // The same constructor with zero type parameters needs no argument comparison.
                if (classic.w(hm.c_2.a_2.r(sub), superConstructor) && classic.L(superConstructor) == 0) {
                    return true
                }
                val anyConstructor = hm.c_2.a_2.r(sup)
                if (anyConstructor !is TypeConstructor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + anyConstructor + ", " + anyConstructor::class)
                }
                // A super constructor matching f_2.k.a accepts any sub that reached this point.
                if (f_2.K(anyConstructor, f_2.k.a)) {
                    return true
                }
                // Supertypes of sub with the super constructor are found in one of three ways. If
                // context.u(sub) holds, findCorrespondingSupertypes is used. If the constructor
                // fails both j and l, collectSupertypesWithConstructor is used. Otherwise a walk
                // gathers every reached type passing context.u, stops expanding there, and joins
                // their corresponding supertypes.
                val supertypes: List<jm.g_2> = if (context.u(sub)) {
                    findCorrespondingSupertypes(context, sub, superConstructor)
                } else if (!hm.c_2.a_2.j(superConstructor) && !hm.c_2.a_2.l(superConstructor)) {
                    collectSupertypesWithConstructor(context, sub, superConstructor)
                } else {
                    val candidates = mm.g_2<jm.g_2>()
                    context.t()
                    val deque = context.k!!
                    val visited = context.l!!
                    deque.push(sub)
                    while (!deque.isEmpty()) {
                        if (visited.k > 1000) {
                            throw IllegalStateException("Too many supertypes for type: " + sub + ". Supertypes = " + u_2.Q1(visited, null, null, null, null, 63))
                        }
                        val current = deque.pop()
                        if (!visited.add(current)) {
                            continue
                        }
                        var policy: gm.e_2.c_2?
                        if (context.u(current)) {
                            candidates.add(current)
                            policy = gm.e_2.c_2.c_3.a
                        } else {
                            policy = gm.e_2.c_2.b_2.a
                        }
                        if (policy == gm.e_2.c_2.c_3.a) {
                            policy = null
                        }
                        if (policy != null) {
                            for (supertype in classic.M(hm.c_2.a_2.r(current))) {
                                deque.add(policy.a(context, supertype))
                            }
                        }
                    }
                    context.f()
                    val result = ArrayList<jm.g_2>()
                    for (candidate in candidates) {
                        result.addAll(findCorrespondingSupertypes(context, candidate, superConstructor))
                    }
                    result
                }

                // With no candidates, the checks further below decide. One candidate has its
                // arguments compared directly. Several candidates are tried one by one and, if
                // none matches, merged.
                val size = supertypes.size
                if (size != 0) {
                    if (size != 1) {
                        // The subject is the constant INTERSECT_ARGUMENTS_AND_CHECK_AGAIN, so this
                        // when tries each candidate and returns true on the first match. If none
                        // matches, it falls through to the intersection.
                        when (gm.e_2.b_2.INTERSECT_ARGUMENTS_AND_CHECK_AGAIN) {
                            gm.e_2.b_2.FORCE_NOT_SUBTYPE -> return false
                            gm.e_2.b_2.TAKE_FIRST_FOR_SUBTYPING ->
                                return isSubtypeForSameConstructor(context, classic.E(u_2.J1(supertypes)), sup)
                            gm.e_2.b_2.CHECK_ANY_OF_THEM, gm.e_2.b_2.INTERSECT_ARGUMENTS_AND_CHECK_AGAIN -> {
                                if (supertypes.any { isSubtypeForSameConstructor(context, classic.E(it), sup) }) {
                                    return true
                                }
                            }
                            else -> {
                            }
                        }
                        // Intersects the arguments of all candidate supertypes and checks once more.
                        val newArguments = jm.a_2(classic.L(superConstructor))
                        val argumentCount = classic.L(superConstructor)
                        for (index in 0 until argumentCount) {
                            // For each parameter index, the argument type is taken from every
                            // candidate; a missing argument or a non-invariant projection throws
                            // IllegalStateException. Example: candidates C<A> and C<B> give
                            // argumentTypes [A, B] at index 0.
                            val argumentTypes = ArrayList<jm.f_2>(supertypes.size)
                            for (supertype in supertypes) {
                                var argument = context.h(supertype, index)
                                if (argument != null) {
                                    if (hm.c_2.a_2.h(argument) != jm.n_2.INV) {
                                        argument = null
                                    }
                                    if (argument != null) {
                                        val argumentType = hm.c_2.a_2.g(argument)
                                        if (argumentType != null) {
                                            argumentTypes.add(argumentType)
                                            continue
                                        }
                                    }
                                }
                                throw IllegalStateException("Incorrect type: " + supertype + ", subType: " + sub + ", superType: " + sup)
                            }
                            val typeCount = argumentTypes.size
                            if (typeCount == 0) {
                                throw IllegalStateException("Expected some types")
                            }
                            // A single type is used as it is. Several types are intersected. Any
                            // error type gives the gm.u_2.d result. All simple types go to
                            // hm.l_2.a.b. If some are flexible, the simple parts (j of each
                            // flexible type) and the x_2.p1 forms are intersected separately and
                            // paired by x_2.T. A flexible type passing a1.a_2.O is returned alone.
                            val intersection: UnwrappedType = if (typeCount != 1) {
                                run intersect@{
                                    val simpleTypes = ArrayList<SimpleType>(argumentTypes.size)
                                    var hasErrorType = false
                                    var hasFlexibleType = false
                                    for (item in argumentTypes) {
                                        val type = item as UnwrappedType
                                        hasErrorType = hasErrorType || rm.b0_2.k0(type)
                                        val simpleType: SimpleType = when (type) {
                                            is SimpleType -> type
                                            is FlexibleType -> {
                                                if (a1.a_2.O(type)) {
                                                    return@intersect type
                                                }
                                                hasFlexibleType = true
                                                type.j
                                            }
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        simpleTypes.add(simpleType)
                                    }
                                    if (hasErrorType) {
                                        gm.u_2.d("Intersection of error types: " + argumentTypes)
                                    } else if (!hasFlexibleType) {
                                        hm.l_2.a.b(simpleTypes)
                                    } else {
                                        val lowerBounds = ArrayList<SimpleType>(argumentTypes.size)
                                        for (item in argumentTypes) {
                                            lowerBounds.add(x_2.p1(item as UnwrappedType))
                                        }
                                        val intersector = hm.l_2.a
                                        x_2.T(intersector.b(simpleTypes), intersector.b(lowerBounds))
                                    }
                                }
                            } else {
                                u_2.a2(argumentTypes) as UnwrappedType
                            }
                            // Each merged type is wrapped by x_2.k, and the new list is checked
                            // once against sup.
                            newArguments.add(x_2.k(intersection))
                        }
                        return isSubtypeForSameConstructor(context, newArguments, sup)
                    }
                    return isSubtypeForSameConstructor(context, classic.E(u_2.J1(supertypes)), sup)
                }

                val subConstructor = hm.c_2.a_2.r(sub)
                // With no matching supertypes, a sub constructor passing classic.G returns
                // hm.c_2.a_2.n of that constructor, and one passing classic.q returns true.
                // Otherwise a last walk returns true if any reached supertype's classic.n form
                // passes classic.q.
                if (classic.G(subConstructor)) {
                    return hm.c_2.a_2.n(subConstructor)
                }
                if (classic.q(hm.c_2.a_2.r(sub))) {
                    return true
                }
                context.t()
                val deque = context.k!!
                val visited = context.l!!
                deque.push(sub)
                while (!deque.isEmpty()) {
                    if (visited.k > 1000) {
                        throw IllegalStateException("Too many supertypes for type: " + sub + ". Supertypes = " + u_2.Q1(visited, null, null, null, null, 63))
                    }
                    val current = deque.pop()
                    if (!visited.add(current)) {
                        continue
                    }
                    var policy: gm.e_2.c_2? =
                        if (context.u(current)) gm.e_2.c_2.c_3.a else gm.e_2.c_2.b_2.a
                    if (policy == gm.e_2.c_2.c_3.a) {
                        policy = null
                    }
                    if (policy != null) {
                        for (supertype in classic.M(hm.c_2.a_2.r(current))) {
                            val next = policy.a(context, supertype)
                            if (classic.q(classic.n(next))) {
                                context.f()
                                return true
                            }
                            deque.add(next)
                        }
                    }
                }
                context.f()
            }
            // Reached when possibleSubtype was false or when the last walk found nothing.
            return false
        }

        @JvmStatic
        public fun putSessionToken(bundle: Bundle, token: VersionedParcelable?) {
            // A null token leaves the bundle unchanged. Otherwise the token is wrapped in
            // ParcelImpl under key "a" of a nested bundle, which is the exact layout
            // getSessionToken reads back.
            if (token == null) {
                return
            }
            val tokenBundle = Bundle()
            tokenBundle.putParcelable("a", ParcelImpl(token))
            bundle.putParcelable("android.support.v4.media.session.SESSION_TOKEN2", tokenBundle)
        }

        @JvmStatic
        public fun resumeCancellableWith(continuation: Continuation<Any?>, result: Any?, onCancellation: gk.l_2<*, *>?) {
            // Only wm.e_2 continuations take the dispatching path; any other continuation is
            // resumed directly at the end.
            if (continuation is wm.e_2<*>) {
                val dispatched = continuation as wm.e_2<Any?>
                // ae.a_2.g1 combines the result and onCancellation into the state later stored in
                // dispatched.o.
                val state = ae.a_2.g1(result, onCancellation)
                // If dispatched.m.t0 accepts the context, the state is stored, l is set to 1, and
                // the continuation is handed to dispatched.m.r0 instead of running here.
                if (dispatched.m.t0(dispatched.context)) {
                    dispatched.o = state
                    dispatched.l = 1
                    dispatched.m.r0(dispatched.context, dispatched)
                } else {
                    val eventLoop = w1_2.a()
                    // When the current event loop reports y0(), the same state is queued on it
                    // through w0 instead of running nested.
                    if (eventLoop.y0()) {
                        dispatched.o = state
                        dispatched.l = 1
                        eventLoop.w0(dispatched)
                    } else {
                        // Otherwise the continuation runs now, between x0(true) and u0(true). The
                        // finally block keeps that pair balanced even when resumption throws.
                        eventLoop.x0(true)
                        try {
                            val job: e1_2? = dispatched.context.a(e1_2.b_2.j)
                            val cancelled: Boolean
                            // If the context holds an e1_2 that is no longer active, the
                            // continuation is resumed with ae.a_2.Q(cause) instead of the result.
                            // Before that, an rm.s_2 state has its b invoked with the cause.
                            if (job != null && !job.isActive) {
                                val cause = job.u()
                                if (state is rm.s_2) {
                                    state.b.invoke(cause)
                                }
                                dispatched.resumeWith(ae.a_2.Q(cause))
                                cancelled = true
                            } else {
                                cancelled = false
                            }
                            if (!cancelled) {
                                val inner = dispatched.n
                                val countOrElement = dispatched.p
                                val context = inner.context
                                // wm.u_2.c installs context values for countOrElement and returns
                                // the previous ones. An rm.v_2.d record is made only when that
                                // value is not wm.u_2.a_5. The old values are restored with
                                // wm.u_2.a when there is no record or its o0() is true.
                                val oldValue = wm.u_2.c(context, countOrElement)
                                val undispatched: a2_2? =
                                    if (oldValue !== wm.u_2.a_5) rm.v_2.d(inner, context, oldValue) else null
                                try {
                                    dispatched.n.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.o0()) {
                                        wm.u_2.a(context, oldValue)
                                    }
                                }
                            }
                            // Drains the event loop by calling A0() until it returns false. Any
                            // Throwable from the whole block is passed to dispatched.g.
                            while (eventLoop.A0()) {
                            }
                        } catch (e: Throwable) {
                            dispatched.g(e, null)
                        } finally {
                            eventLoop.u0(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        public fun launchTestFlow(fragment: Fragment, type: TestType?, onResult: gk.l_2<*, *>?, mask: Int) {
            // Bit 1 of mask discards the given type and passes null; bit 2 selects ei.e_2.j as the
            // indicator. Example: mask 3 does both.
            val testType = if ((mask and 1) != 0) null else type
            val loadingIndicator: ei.e_2? = if ((mask and 2) != 0) ei.e_2.j else null
            val indicator = loadingIndicator!!
            val callback = ei.f_2(onResult)
            // Builds ei.d_2 from the indicator, fragment, type and wrapped callback. It passes
            // that to rm.b0_2.y0, with a1.a_2.G(fragment) as the first argument and 3 as the last.
            rm.b0_2.y0(a1.a_2.G(fragment), null, null, ei.d_2(indicator, fragment, testType, callback, null), 3)
        }

        @JvmStatic
        public fun signature(method: Method): String {
            // The result is the name, then each parameter class's ReflectClassUtilKt.getDesc
            // string inside parentheses with no separator, then om.b_2.c of the return class.
            // Example: a method run with two parameters gives "run(" + desc1 + desc2 + ")" plus
            // the return part; with no parameters the middle part is "()".
            val name = method.name
            val parameters = method.parameterTypes.joinToString("", "(", ")", transform = { ReflectClassUtilKt.getDesc(it) })
            return name + parameters + om.b_2.c(method.returnType)
        }

        @JvmStatic
        public fun logTask(task: cn.a_2, queue: cn.c_2, message: String) {
            val logger = cn.d_2.i
            // %-22s left-justifies the message and pads it to at least 22 characters. For example,
            // "starting" gets 14 trailing spaces, and longer messages are kept whole. The logged
            // line is queue.f, a space, the padded message, ": ", then task.c.
            val padded = String.format("%-22s", message)
            logger.fine(queue.f + " " + padded + ": " + task.c)
        }

        @JvmStatic
        public fun resetView(view: View) {
            // Resets every transform to its neutral value and centres the pivot on the measured
            // size. Before the view is measured, both sizes are 0, so the pivot lands at the
            // top-left corner.
            view.alpha = 1.0f
            view.scaleY = 1.0f
            view.scaleX = 1.0f
            view.translationY = 0.0f
            view.translationX = 0.0f
            view.rotation = 0.0f
            view.rotationY = 0.0f
            view.rotationX = 0.0f
            view.pivotY = view.measuredHeight / 2.0f
            view.pivotX = view.measuredWidth / 2.0f
            // view.animate() returns the view's shared animator, so clearing its interpolator and
            // start delay keeps later animate() chains from inheriting them.
            view.animate().setInterpolator(null).setStartDelay(0L)
        }

        @JvmStatic
        public fun collectSupertypesWithConstructor(context: gm.e_2, type: jm.g_2, typeConstructor: TypeConstructorMarker): List<jm.g_2> {
            val classic = context as hm.b_2
            // A constructor failing hm.c_2.a_2.j, combined with a type passing context.u, yields
            // no supertypes.
            if (!hm.c_2.a_2.j(typeConstructor) && context.u(type)) {
                return emptyList()
            }
            if (typeConstructor !is TypeConstructor) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + typeConstructor + ", " + typeConstructor::class)
            }
            val classDescriptor = typeConstructor.y() as? ClassDescriptor
            // For a class passing rm.b0_2.l0 that is neither an enum entry nor an annotation
            // class, only the type itself is checked. A matching constructor yields a one-item
            // list holding its captured form, or the type when capture gives null. No walk runs.
            if (classDescriptor != null && rm.b0_2.l0(classDescriptor) &&
                classDescriptor.kind != ClassKind.ENUM_ENTRY && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            ) {
                return if (context.d(hm.c_2.a_2.r(type), typeConstructor)) {
                    val captured = classic.F(type, jm.b_2.FOR_SUBTYPING)
                    ae.a_2.x0(captured ?: type)
                } else {
                    emptyList()
                }
            }
            val result = mm.g_2<jm.g_2>()
            context.t()
            val deque = context.k!!
            val visited = context.l!!
            deque.push(type)
            while (!deque.isEmpty()) {
                if (visited.k > 1000) {
                    throw IllegalStateException("Too many supertypes for type: " + type + ". Supertypes = " + u_2.Q1(visited, null, null, null, null, 63))
                }
                val current = deque.pop()
                if (!visited.add(current)) {
                    continue
                }
                // Each reached type is captured before matching, falling back to itself, and the
                // captured form is what gets stored. Expansion still uses the constructor of the
                // uncaptured type.
                val captured = classic.F(current, jm.b_2.FOR_SUBTYPING) ?: current
                // A match is collected and not expanded further. A type with zero arguments
                // expands with b_2.a; otherwise context.D chooses the policy.
                var policy: gm.e_2.c_2?
                if (context.d(hm.c_2.a_2.r(captured), typeConstructor)) {
                    result.add(captured)
                    policy = gm.e_2.c_2.c_3.a
                } else if (hm.c_2.a_2.a(captured) == 0) {
                    policy = gm.e_2.c_2.b_2.a
                } else {
                    policy = context.D(captured)
                }
                if (policy == gm.e_2.c_2.c_3.a) {
                    policy = null
                }
                if (policy != null) {
                    for (supertype in classic.M(hm.c_2.a_2.r(current))) {
                        deque.add(policy.a(context, supertype))
                    }
                }
            }
            context.f()
            return result
        }

        // Prefers supertypes whose arguments are all free of captured types.
        @JvmStatic
        public fun findCorrespondingSupertypes(context: gm.e_2, type: jm.g_2, typeConstructor: TypeConstructorMarker): List<jm.g_2> {
            val supertypes = collectSupertypesWithConstructor(context, type, typeConstructor)
            // Example: with candidates S1, S2 and S3, where only S2 has no argument giving a
            // non-null classic.v(classic.m(...)), the result is [S2]. If all three have such an
            // argument, all three are returned. Zero or one candidate is returned unchanged.
            if (supertypes.size >= 2) {
                val filtered = ArrayList<jm.g_2>()
                for (supertype in supertypes) {
                    val classic = context as hm.b_2
                    val arguments = classic.E(supertype)
                    val argumentCount = jm.l_2.a_2.h(classic, arguments)
                    var allUncaptured = true
                    for (index in 0 until argumentCount) {
                        if (classic.v(classic.m(jm.l_2.a_2.a(classic, arguments, index))) != null) {
                            allUncaptured = false
                            break
                        }
                    }
                    if (allUncaptured) {
                        filtered.add(supertype)
                    }
                }
                return if (!filtered.isEmpty()) filtered else supertypes
            }
            return supertypes
        }

        @JvmStatic
        public fun createFunctionType(
            builtIns: f_2,
            annotations: wk.h_2,
            receiverType: KotlinType?,
            parameterTypes: List<KotlinType>,
            returnType: KotlinType,
            suspendFunction: Boolean
        ): SimpleType {
            // Arguments are ordered receiver (if any), then parameters, then return type, and the
            // list is sized exactly. Example: receiver R, parameters [A, B] and return T give [R,
            // A, B, T] with parameterCount 3. A non-suspend type then uses builtIns.j(f_2.m(3)),
            // and a suspend one uses builtIns.w(3).
            val arguments = ArrayList<TypeProjection>(parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
            val receiverProjection = if (receiverType != null) x_2.k(receiverType) else null
            if (receiverProjection != null) {
                arguments.add(receiverProjection)
            }
            for (parameterType in parameterTypes) {
                arguments.add(x_2.k(parameterType))
            }
            arguments.add(x_2.k(returnType))
            var parameterCount = parameterTypes.size
            if (receiverType != null) {
                parameterCount++
            }
            val classDescriptor = if (suspendFunction) builtIns.w(parameterCount) else builtIns.j(f_2.m(parameterCount))
            val typeAnnotations: wk.h_2
            if (receiverType != null) {
                val names = f_2.k
                // The f_2.k.w annotation is added only if it is absent, so an annotation set that
                // already has it is kept. isExtensionFunctionType looks for this same annotation,
                // and getReceiverTypeFromFunctionType relies on that check to find the receiver.
                if (annotations.q(names.w) == null) {
                    // Marks the type as an extension function type.
                    val list = u_2.V1(annotations, wk.j_2(builtIns, names.w, emptyMap()))
                    // An empty merged list maps to the shared wk.h_2.a_2.a value instead of a new
                    // wk.i_2.
                    typeAnnotations = if (list.isEmpty()) wk.h_2.a_2.a else wk.i_2(list)
                } else {
                    typeAnnotations = annotations
                }
            } else {
                typeAnnotations = annotations
            }
            return x_2.Q0(typeAnnotations, classDescriptor, arguments)
        }

        @JvmStatic
        public fun describeTypeConstructor(typeConstructor: TypeConstructor): String {
            val builder = StringBuilder()
            // Emits the constructor, its hash code and its class. It then follows
            // containingDeclaration from the constructor's own descriptor outward until null,
            // adding the name and class of each descriptor.
            val appendLine = hm.p_2(builder)
            appendLine.invoke("type: " + typeConstructor)
            appendLine.invoke("hashCode: " + typeConstructor.hashCode())
            appendLine.invoke("javaClass: " + typeConstructor.javaClass.canonicalName)
            var descriptor: DeclarationDescriptor? = typeConstructor.declarationDescriptor
            while (descriptor != null) {
                appendLine.invoke("fqName: " + sl.c_2.a_5.O(descriptor))
                appendLine.invoke("javaClass: " + descriptor.javaClass.canonicalName)
                descriptor = descriptor.containingDeclaration
            }
            return builder.toString()
        }

        @JvmStatic
        public fun equalTypes(context: gm.e_2, a: jm.f_2, b: jm.f_2): Boolean {
            // The same reference is equal at once.
            if (a === b) {
                return true
            }
            // For two common denotable types, different constructors (per context.d) give false.
            // If classic.A of a's g form is 0, the answer is true when jm.l_2.a_2.c holds for a or
            // b, or when hm.c_2.a_2.m(lowerA) equals classic.s of b's g form; no subtype check
            // runs. Otherwise both a <: b and b <: a must hold.
            if (isCommonDenotableType(context, a) && isCommonDenotableType(context, b)) {
                val classic = context as hm.b_2
                val lowerA = jm.l_2.a_2.g(classic, a)
                if (!context.d(jm.l_2.a_2.i(classic, a), jm.l_2.a_2.i(classic, b))) {
                    return false
                }
                if (classic.A(lowerA) == 0) {
                    return !(!jm.l_2.a_2.c(classic, a) && !jm.l_2.a_2.c(classic, b) &&
                        hm.c_2.a_2.m(lowerA) != classic.s(jm.l_2.a_2.g(classic, b)))
                }
            }
            return isSubtypeOf(context, a, b) && isSubtypeOf(context, b, a)
        }

        @JvmStatic
        public fun extractParameterName(type: KotlinType): ql.e_2? {
            // The name comes from the f_2.k.x annotation, whose values are passed to u_2.b2. Only
            // a StringValue that passes ql.e_2.h becomes a name, through ql.e_2.g. A missing
            // annotation, a non-string value or a rejected name gives null.
            val annotation = type.annotations.findAnnotation(f_2.k.x)
            if (annotation != null) {
                val value = u_2.b2(annotation.a().values)
                val name = (value as? StringValue)?.value as String?
                if (name != null && ql.e_2.h(name)) {
                    return ql.e_2.g(name)
                }
            }
            return null
        }

        @JvmStatic
        public fun formatDuration(nanos: Long): String {
            // Picks s, ms or µs by magnitude, rounds half away from zero, then right-aligns the
            // text to 6 characters. Example: 1,234,567 ns gives (1234567 + 500000) / 1000000 = 1,
            // shown as "  1 ms". 999,499 ns gives 999 µs, while 999,500 ns already rounds to 1 ms.
            // -1500 ns gives -2000 / 1000 = -2 µs, and 0 gives 0 µs. The seconds unit has a
            // trailing space so all units are two characters wide.
            val text = if (nanos <= -999500000) {
                "" + (nanos - 500000000) / 1000000000 + " s "
            } else if (nanos <= -999500) {
                "" + (nanos - 500000) / 1000000 + " ms"
            } else if (nanos <= 0L) {
                "" + (nanos - 500) / 1000 + " \u00b5s"
            } else if (nanos < 999500) {
                "" + (nanos + 500) / 1000 + " \u00b5s"
            } else if (nanos < 999500000) {
                "" + (nanos + 500000) / 1000000 + " ms"
            } else {
                "" + (nanos + 500000000) / 1000000000 + " s "
            }
            return String.format("%6s", text)
        }

        // Calls the hidden BluetoothDevice.isConnected() through reflection.
        @JvmStatic
        public fun isConnected(device: BluetoothDevice): Boolean {
            try {
                // getDeclaredMethod searches only the device's runtime class, not its
                // superclasses. Any exception, including a missing method, is printed and gives
                // false. A result other than Boolean true is also false.
                val method = device.javaClass.getDeclaredMethod("isConnected")
                method.isAccessible = true
                if (method.invoke(device) == true) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        public fun argbFromLstar(lstar: Float): Int {
            // Inputs below 1 and above 99 return fixed constants without any conversion.
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            // Example for lstar 50: fy = 66/116 ≈ 0.5690 and cube ≈ 0.1842. Since 50 > 8, y equals
            // cube, and cube > 0.008856452, so x and z also equal cube. Scaled by WHITE_POINT_D65,
            // about 17.51, 18.42 and 20.06 are passed to b0.a_2.a.
            val fy = (lstar + 16.0f) / 116.0f
            val y = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            val cube = fy * fy * fy
            val aboveEpsilon = cube > 0.008856452f
            val x = if (aboveEpsilon) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val z = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
            val whitePoint = WHITE_POINT_D65
            return b0.a_2.a(
                (x * whitePoint[0]).toDouble(),
                (y * whitePoint[1]).toDouble(),
                (z * whitePoint[2]).toDouble()
            )
        }

        @JvmStatic
        public fun isSuspendFunctionType(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            // Narrower than isBuiltinFunctionalType: only the SuspendFunction kind counts, and a
            // missing descriptor gives false.
            return (if (descriptor != null) getFunctionalClassKind(descriptor) else null) == tk.b_2.c_2.SuspendFunction
        }

        @JvmStatic
        public fun isExtensionFunctionType(type: KotlinType): Boolean {
            // The presence of the f_2.k.w annotation is the only test; createFunctionType adds
            // that annotation whenever a receiver is supplied.
            return type.annotations.findAnnotation(f_2.k.w) != null
        }

        // sRGB channel (0..255) to linear value scaled to 0..100.
        @JvmStatic
        public fun linearized(channel: Int): Float {
            // Channels up to 0.04045 of full scale are divided by 12.92; the rest use the 2.4
            // power curve. Both results are then scaled by 100. Examples: 10 gives 0.0392 / 12.92
            // * 100 ≈ 0.30, 128 gives about 21.59, and 255 gives 100.
            val normalized = channel / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f
            else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        // Relative luminance Y for L* = 50.
        @JvmStatic
        public fun middleGrayY(): Float {
            // (66/116)^3 ≈ 0.18419, so the result is about 18.42.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        @JvmStatic
        public fun find(address: String): DeviceItem? {
            // Looks up stored records by address. A null from the DAO gives null; otherwise the
            // list is passed to u_2.L1, whose result is returned.
            val list = DatabaseRegistry.recordDao.findByAddress(address)
            return if (list != null) u_2.L1(list) else null
        }
    }
}
