/*
 * Builds TLS trust managers. prepareTrustManagers loads the given certificate streams into a fresh
 * in-memory key store and runs it through the platform's trust manager factory. systemTrustManager
 * returns the platform default. WrappedTrustManager checks a server chain against the system first
 * and asks the local manager only when the system rejects it. FallbackTrustManager passes every
 * check to the system.
 */
package app.base2

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Written from its caller (WebActivity): trust managers for the web page client. The app's own
 * certificates, when given, are trusted besides the system ones; with none, the system trust
 * managers decide.
 */
object CertTrustManagers {

    /** The trust managers of a key store holding [certificates]; null when none are given. */
    @JvmStatic
    fun prepareTrustManagers(vararg certificates: InputStream): Array<TrustManager>? {
        // No streams gives null, not an empty array.
        if (certificates.isEmpty()) return null
        val factory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty key store; a key store must be loaded before entries
        // can be set.
        keyStore.load(null)
        // Each certificate is stored with its index as its alias (0, 1, ...), so aliases never
        // clash. use closes each stream after it is read.
        certificates.forEachIndexed { index, stream ->
            stream.use { keyStore.setCertificateEntry(index.toString(), factory.generateCertificate(it)) }
        }
        val trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustFactory.init(keyStore)
        return trustFactory.trustManagers
    }

    /** The platform's default X509 trust manager. */
    @JvmStatic
    fun systemTrustManager(): X509TrustManager {
        val trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory use the platform's default trusted certificates.
        trustFactory.init(null as KeyStore?)
        // first throws NoSuchElementException if the factory returns no X509 manager.
        return trustFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /** Trusts what the system trusts, and else what [local] (the app's certificates) trusts. */
    class WrappedTrustManager(private val local: X509TrustManager?) : X509TrustManager {
        private val system = systemTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
            system.checkClientTrusted(chain, authType)

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                system.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                // When local is null, the elvis rethrows the system's exception. When local also
                // rejects the chain, local's own exception propagates. When local accepts, the
                // check passes.
                local?.checkServerTrusted(chain, authType) ?: throw e
            }
        }

        /**
         * The issuers of both managers are concatenated; duplicates are kept.
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> =
            system.acceptedIssuers + (local?.acceptedIssuers ?: emptyArray())
    }

    /** Used when no certificates of the app are given: the system trust manager decides. */
    class FallbackTrustManager : X509TrustManager {
        private val system = systemTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
            system.checkClientTrusted(chain, authType)

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
            system.checkServerTrusted(chain, authType)

        override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
    }
}
