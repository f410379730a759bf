package event.log.net

import qn.a_2
import qn.i_2
import qn.o_2
import zm.b0_2
import zm.e0_2

/**
 * Both calls take the same four values and a body; only the path differs.
 */
interface LogApiService {
    /**
     * reportDeviceEventCoroutine sends to this path.
     */
    @o_2("quality")
    suspend fun reportQuality(
        @i_2("timestamp") timestamp: Long,
        @i_2("auth") signContent: String,
        @i_2("dc_augment") secretContent: String,
        @i_2("is_test") testContent: Boolean,
        @a_2 body: b0_2
    ): e0_2

    @o_2("behavior")
    suspend fun reportBehavior(
        @i_2("timestamp") timestamp: Long,
        @i_2("auth") signContent: String,
        @i_2("dc_augment") secretContent: String,
        @i_2("is_test") testContent: Boolean,
        @a_2 body: b0_2
    ): e0_2
}
