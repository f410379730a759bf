package app.base.repo

import java.io.File

/**
 * The certificates (PEM text) that NetworkRepoFactory's clients trust. A setting: the system
 * property "app.server.certs" names a PEM file; without it the list is empty.
 */
object CertificateConfig {
    val certs: List<String>
        get() = System.getProperty("app.server.certs")?.let { listOf(File(it).readText()) } ?: emptyList()
}
