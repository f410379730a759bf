package parser

/**
 * The JSON parser the group personalization loader is handed through [mapping.ResultWrapper]; the
 * loader reads the group preset through the API client and calls nothing on it.
 */
internal class JsonParser
