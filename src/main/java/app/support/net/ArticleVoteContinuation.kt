package app.support.net

import com.taltato.network.core.ApiCommonResponse

/**
 * Vote for an article (up or down).
 * @param upvote true for up, false for down.
 * @param articleId article id.
 */
suspend fun articleVoteContinuation(upvote: Boolean, articleId: String): ApiCommonResponse<String> {
    // The path segment is "up" or "down".
    val behavior = if (upvote) "up" else "down"
    // One timestamp is used for both the signature and the timestamp header.
    val time = System.currentTimeMillis()
    val auth = SupportRepo.createSignature(time)
    return SupportRepo.getApiService().voteArticle(
        articleId,
        behavior,
        "application/json",
        auth,
        time.toString()
    )
}
