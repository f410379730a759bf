/*
 * Same polymorphic pattern for MimiTestResult: the label under TYPE_LABEL_KEY, taken from
 * TestParadigm, selects the MT or PTT result class, and unregistered labels read as null.
 */
package adapters

import app.util.TYPE_LABEL_KEY
import app.util.typeLabel
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults

internal object TestResultTypes {

    val factory = PolymorphicJsonAdapterFactory
            .of<MimiTestResult>(MimiTestResult::class.java, TYPE_LABEL_KEY)
            .withSubtype(MimiTestResults.MimiMTTestResult::class.java, TestParadigm.MT.typeLabel())
            .withSubtype(MimiTestResults.MimiPTTTestResult::class.java, TestParadigm.PTT.typeLabel())
            .withDefaultValue(null)
}
