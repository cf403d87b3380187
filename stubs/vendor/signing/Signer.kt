// Stand-in for the vendor SDK's signer (com.common.support, no registry serves it): only the members
// the app calls. It signs through the given SV2.
package signing

import com.common.support.zeus.SV2

class Signer(private val sv2: SV2) {

    operator fun invoke(data: ByteArray, entropy: String): String = sv2.a3(data, entropy)
}
