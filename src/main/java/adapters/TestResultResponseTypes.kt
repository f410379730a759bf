/*
 * Builds a polymorphic factory for MimiTestResultResponse that picks the MT or PTT subtype from
 * the label stored under TYPE_LABEL_KEY.
 */
package adapters

import app.util.TYPE_LABEL_KEY
import app.util.typeLabel
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import io.mimi.sdk.core.model.tests.response.MimiMtTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiPttTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponseType

internal object TestResultResponseTypes {

    /**
     * withDefaultValue(null) makes a label value not registered here decode to null rather than
     * throw.
     */
    val factory = PolymorphicJsonAdapterFactory
            .of<MimiTestResultResponse>(MimiTestResultResponse::class.java, TYPE_LABEL_KEY)
            .withSubtype(MimiMtTestResultResponse::class.java, MimiTestResultResponseType.MT.typeLabel())
            .withSubtype(MimiPttTestResultResponse::class.java, MimiTestResultResponseType.PTT.typeLabel())
            .withDefaultValue(null)
}
