package upload

object FileSizeLimits {
    /** 2 GiB: a larger feedback zip is not uploaded. */
    const val MAX_FILE_SIZE = 2L * 1024 * 1024 * 1024
}
