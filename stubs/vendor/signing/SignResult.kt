// Stand-in for the vendor SDK's sign result (com.common.support, no registry serves it): the fields
// the app reads; shield is null when there is no detection result.
package signing

data class SignResult(
    val zeus: String,
    val hera: String,
    val time: Long,
    val shield: String?
)
